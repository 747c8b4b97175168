/*
 * Holds one message's title, send time, content, link and link kind as plain fields with getters
 * and setters.
 */
package com.zd.zjsj.bean;

/**
 * One message. isWeb 1 means androidUrl is an H5 address; otherwise androidUrl names a native page.
 */
public class MyMsgDetailsResp {
    private String title;
    private String sendTime;
    private String content;
    /**
     * isWeb is a primitive that reads 0 when absent. Under the class rule, 0 falls in the
     * native-page case, not the H5 case.
     */
    private int isWeb;
    private String androidUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(int isWeb) {
        this.isWeb = isWeb;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }
}
