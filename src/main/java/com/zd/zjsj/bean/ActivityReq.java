package com.zd.zjsj.bean;

/**
 * Request to remove (ids) or revoke (id) an activity.
 */
public class ActivityReq {
    private String id;
    /**
     * ids is a single string, not a list.
     */
    private String ids;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
