package com.zd.zjsj.bean;

/**
 * Identifies one message: the message id and its detail id.
 */
public class MyMsgDetailsReq {
    /**
     * Set both ids from the same notice row; each row carries its own id and detailId.
     */
    private String detailId;
    private String id;

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
