/*
 * Holds one page of fields as a list of FieldItem values, each a set of display strings for name,
 * photos, area, capacity, position, phone and price. No field is parsed or converted here, and
 * numbers such as price stay text for callers to handle.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * One page of fields (venues).
 */
public class FieldListResp {
    /**
     * Returned as stored, not copied; null when no list was set.
     */
    private List<FieldItem> data;

    public List<FieldItem> getData() {
        return data;
    }

    public void setData(List<FieldItem> data) {
        this.data = data;
    }

    /**
     * One field.
     */
    public static class FieldItem {
        private String name;
        /**
         * A single string; this class applies no splitting or format to it.
         */
        private String photos;
        private String area;
        private String contain;
        private String position;
        /**
         * Kept as text, with no check of its form.
         */
        private String phone;
        /**
         * Price as text; callers parse it as a number when they can.
         */
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContain() {
            return contain;
        }

        public void setContain(String contain) {
            this.contain = contain;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
