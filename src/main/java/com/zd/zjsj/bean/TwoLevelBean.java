/*
 * Models one first-level category and its list of second-level Child entries for a two-level
 * picker, with a selected flag on both levels to mark the choice. Parent and child carry the same
 * id, name and industry code fields, so a chosen child's values can be copied straight onto a
 * parent instance. The strings and the list start null, while selected starts false.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * A first-level category of a two-level picker with its children. The picker also posts one
 * as its result, carrying the chosen child's name, id and industry code.
 */
public class TwoLevelBean {
    private String id;
    private String name;
    private String industryCode;
    /**
     * A primitive, so it is never null and defaults to false. Nothing here keeps only one entry
     * selected, so any single-choice rule lives with the code that sets the flags.
     */
    private boolean selected;
    private List<Child> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

    /**
     * A second-level category.
     */
    public static class Child {
        private String id;
        private String name;
        private String industryCode;
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIndustryCode() {
            return industryCode;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
