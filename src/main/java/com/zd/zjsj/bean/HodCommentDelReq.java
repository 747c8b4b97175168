package com.zd.zjsj.bean;

/**
 * Request to delete an activity comment.
 */
public class HodCommentDelReq {
    /**
     * Id of one comment, as listed in HodCommentResp.Item.id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
