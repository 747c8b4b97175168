/*
 * Holds a list of units, each an id and a name, in UnitItem entries. getList returns the stored
 * list itself, which is null if never set.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Reply of the unit list query: the building's units.
 */
public class FindUnitResp {
    private List<UnitItem> list;

    public List<UnitItem> getList() {
        return list;
    }

    public void setList(List<UnitItem> list) {
        this.list = list;
    }

    /**
     * One unit.
     */
    public static class UnitItem {
        /**
         * Kept as a string; nothing here checks that it is present or unique.
         */
        private String id;
        private String unitName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }
}
