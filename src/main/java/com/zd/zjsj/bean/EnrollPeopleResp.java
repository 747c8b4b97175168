/*
 * Holds one page of enrolled people as a list of name-and-icon items. The list is null until set,
 * and getData returns it without copying.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * One page of people enrolled in an activity.
 */
public class EnrollPeopleResp {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    /**
     * One enrolled person.
     */
    public static class Item {
        private String name;
        /**
         * Kept as the text the reply gives, with no check of its form.
         */
        private String userIcon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
