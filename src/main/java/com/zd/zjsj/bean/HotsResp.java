/*
 * Holds one page of HotsItem entries, each a flat set of string fields with getters and setters.
 * getData returns the stored list itself, not a copy.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * One page of news / policy items.
 */
public class HotsResp {
    /**
     * Null until set, which is a different state from an empty page.
     */
    private List<HotsItem> data;

    public List<HotsItem> getData() {
        return data;
    }

    public void setData(List<HotsItem> data) {
        this.data = data;
    }

    /**
     * One news or policy item.
     */
    public static class HotsItem {
        private String id;
        private String title;
        private String theme;
        /**
         * "1": news, other values: policy.
         */
        private String type;
        /**
         * Time as "yyyy-MM-dd HH:mm:ss".
         */
        private String createTime;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        /**
         * Under the field rule, any value other than "1", including null, falls in the policy
         * case, so an item with no type reads as a policy.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the time as stored text. The pattern in the field comment is not enforced, so
         * anything that parses it should expect input that fails to match.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
