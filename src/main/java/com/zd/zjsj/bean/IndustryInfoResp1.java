/*
 * Represents one node of an industry tree: an id, a name, a code and a list of child nodes of the
 * same type. Both levels of the list therefore share this one class.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * An industry of the two-level industry list; first-level entries hold their sub-industries
 * in children.
 */
public class IndustryInfoResp1 {
    private String id;
    private String name;
    private String industryCode;
    /**
     * Null or empty on second-level entries. Nothing in the class limits the tree to two levels,
     * so deeper nesting would be held as given.
     */
    private List<IndustryInfoResp1> children;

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

    public List<IndustryInfoResp1> getChildren() {
        return children;
    }

    public void setChildren(List<IndustryInfoResp1> children) {
        this.children = children;
    }
}
