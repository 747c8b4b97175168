package com.zd.zjsj.bean;

import java.util.List;

/**
 * First level of the service tree: its service in map and its second-level groups.
 */
public class OneLevelItemBean {
    /**
     * map holds this node's own service; it is not a key-value map.
     */
    private ApplicationSingleBean map;
    /**
     * children is null until set, so check it before walking the second level.
     */
    private List<TwoLevelItemBean> children;

    public ApplicationSingleBean getMap() {
        return map;
    }

    public void setMap(ApplicationSingleBean map) {
        this.map = map;
    }

    public List<TwoLevelItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<TwoLevelItemBean> children) {
        this.children = children;
    }
}
