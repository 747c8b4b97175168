package com.zd.zjsj.bean;

/**
 * A service (third level of the service tree, or a home-page entry): its id, the id of its
 * group and its display data in map. Also stored as JSON under SP "recently_application_list".
 */
public class ThreeLevelItemBean {
    /**
     * Instances are also saved as JSON under "recently_application_list". Renaming a field leaves
     * entries saved earlier without that value when read back.
     */
    private String id;
    private String parentId;
    private ApplicationSingleBean map;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ApplicationSingleBean getMap() {
        return map;
    }

    public void setMap(ApplicationSingleBean map) {
        this.map = map;
    }
}
