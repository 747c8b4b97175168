package com.zd.zjsj.push;

/**
 * Ids of the message a push refers to.
 */
public class MsgPushBean {
    /**
     * Both ids are strings, and nothing here checks that either is present.
     */
    private String id;
    private String detailId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
