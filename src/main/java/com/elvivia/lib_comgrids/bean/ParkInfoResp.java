/*
 * Holds one page of parks as a list of Items, each with a name, an icon url, an address and a
 * city, all as plain strings.
 */
package com.elvivia.lib_comgrids.bean;

import java.util.List;

/**
 * One page of parks of a city.
 */
public class ParkInfoResp {
    /**
     * Null until setParkList is called; an empty page and a missing list are different cases for
     * callers.
     */
    private List<Item> parkList;

    public List<Item> getParkList() {
        return parkList;
    }

    public void setParkList(List<Item> parkList) {
        this.parkList = parkList;
    }

    /**
     * One park.
     */
    public static class Item {
        private String parkName;
        /**
         * The icon url is stored as is and not checked.
         */
        private String parkIcon;
        private String address;
        private String city;

        public String getParkName() {
            return parkName;
        }

        public void setParkName(String parkName) {
            this.parkName = parkName;
        }

        public String getParkIcon() {
            return parkIcon;
        }

        public void setParkIcon(String parkIcon) {
            this.parkIcon = parkIcon;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
