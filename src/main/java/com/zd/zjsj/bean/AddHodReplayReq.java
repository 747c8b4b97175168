/*
 * Holds one new reply: the comment it answers, its text and the user who replies.
 */
package com.zd.zjsj.bean;

/**
 * Request to add a reply to an activity comment.
 */
public class AddHodReplayReq {
    /**
     * Refers to an existing comment by its id, not to the activity.
     */
    private String commentId;
    private String content;
    private String replierId;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplierId() {
        return replierId;
    }

    public void setReplierId(String replierId) {
        this.replierId = replierId;
    }
}
