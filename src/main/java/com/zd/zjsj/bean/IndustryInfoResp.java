/*
 * Response holder for an industry list in which each Item pairs an id with a dicItem string.
 */
package com.zd.zjsj.bean;

import java.util.List;

public class IndustryInfoResp {

    /**
     * Null until set; the setter stores the given list reference and the getter returns that same
     * list, so callers share it.
     */
    private List<Item> industry;

    public List<Item> getIndustry() {
        return industry;
    }

    public void setIndustry(List<Item> industry) {
        this.industry = industry;
    }

    public static class Item {

        private String id;
        private String dicItem;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDicItem() {
            return dicItem;
        }

        public void setDicItem(String dicItem) {
            this.dicItem = dicItem;
        }

    }
}
