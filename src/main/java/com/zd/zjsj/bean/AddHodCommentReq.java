/*
 * Holds the activity, the comment text and the author for one new comment; it has no logic of its
 * own.
 */
package com.zd.zjsj.bean;

/**
 * Request to add a comment to an activity.
 */
public class AddHodCommentReq {
    private String activityId;
    private String content;
    private String creatorId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
}
