/*
 * Holds one city, its code, a first letter, a pinyin sort key, a location flag and its ParkBean
 * list. compareTo orders cities by the pinyin field alone, so the sort order is only as good as
 * that field.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A city with its parks. Lists of these are sorted by pinyin.
 */
public class CityParkListBean implements Comparable<CityParkListBean> {
    private String city;
    private String cityCode;
    private String firstLetter;
    /**
     * Sort key; the screen fills it with the city name before sorting.
     */
    private String pinyin;
    /**
     * Null unless set, so readers must allow for a city with no park list.
     */
    private List<ParkBean> park;
    /**
     * True for the city the device is located in.
     */
    private boolean location;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<ParkBean> getPark() {
        return park;
    }

    public void setPark(List<ParkBean> park) {
        this.park = park;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    @Override
    public int compareTo(CityParkListBean o) {
        // Plain String.compareTo: the order follows UTF-16 code units and is case-sensitive.
        // "Beijing" sorts before "anqing" because 'B' (66) is less than 'a' (97). A null pinyin on
        // this object or the other throws NullPointerException, so every element needs pinyin set
        // before sorting.
        return pinyin.compareTo(o.getPinyin());
    }

    /**
     * One park of the city.
     */
    public static class ParkBean {
        /**
         * The park's id and display fields are kept as received.
         */
        private String id;
        private String parkName;
        private String parkIcon;
        /**
         * A park's own city text is stored apart from the outer city and is not checked against
         * it.
         */
        private String city;
        /**
         * Whether this park is the chosen one in the list.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
