/*
 * Holds one news item as six string fields with plain getters and setters.
 */
package com.zd.zjsj.bean;

/**
 * One news item. content is HTML; countRead is shown as text.
 */
public class NewsDetailsResp {
    private String title;
    /**
     * content holds HTML markup as text. It needs an HTML-aware view, because shown as plain text
     * the tags would appear.
     */
    private String content;
    private String creatorName;
    /**
     * countRead is a string, not a number, so it is shown as received and would have to be parsed
     * before any arithmetic.
     */
    private String countRead;
    private String createTime;
    private String photo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCountRead() {
        return countRead;
    }

    public void setCountRead(String countRead) {
        this.countRead = countRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
