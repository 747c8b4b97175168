/*
 * Request holder for two string identifiers, a comment id and a creating user id, with no checks;
 * each stays null until set.
 */
package com.zd.zjsj.bean;

public class HodReplyReq {

    private String commentId;
    private String createUserId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
