/*
 * Holds a list of houses, each an id and a name, in FindHouseItem entries. getList returns the
 * stored list itself, which is null if never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Reply of the house (room) list query: the floor's houses.
 */
public class FindHouseResp {
    private List<FindHouseItem> list;

    public List<FindHouseItem> getList() {
        return list;
    }

    public void setList(List<FindHouseItem> list) {
        this.list = list;
    }

    /**
     * One house (room).
     */
    public static class FindHouseItem {
        /**
         * Kept as a string; nothing here checks that it is present or unique.
         */
        private String id;
        private String houseName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
