package com.zd.zjsj.bean;

import java.util.List;

/**
 * Second level of the service tree: its service in map and its third-level services.
 */
public class TwoLevelItemBean {
    /**
     * This level has no id field of its own, unlike ThreeLevelItemBean. Both map and children stay
     * null until set.
     */
    private ApplicationSingleBean map;
    private List<ThreeLevelItemBean> children;

    public ApplicationSingleBean getMap() {
        return map;
    }

    public void setMap(ApplicationSingleBean map) {
        this.map = map;
    }

    public List<ThreeLevelItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<ThreeLevelItemBean> children) {
        this.children = children;
    }
}
