/*
 * Holds a list of buildings, each an id and a name. getList returns the stored list itself, which
 * is null if it was never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Reply of the building list query: the stage's buildings.
 */
public class FindBuildingResp {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One building.
     */
    public static class Item {
        /**
         * Kept as a string; nothing here checks that it is present or unique.
         */
        private String id;
        private String buildName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }
    }
}
