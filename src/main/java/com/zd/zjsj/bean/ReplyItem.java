/*
 * Plain bean for one reply: the name of its writer and its text, each a String read and set
 * through accessors.
 */
package com.zd.zjsj.bean;

/**
 * One reply to an activity comment.
 */
public class ReplyItem {
    private String creatorName;
    private String content;

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
