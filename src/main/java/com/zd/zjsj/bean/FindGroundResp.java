/*
 * Holds a list of floors, each an id and a name. getList returns the stored list without copying,
 * and it is null if never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Reply of the floor list query: the unit's floors.
 */
public class FindGroundResp {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One floor.
     */
    public static class Item {
        /**
         * Kept as a string; nothing here checks that it is present or unique.
         */
        private String id;
        private String floorName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }
    }
}
