/*
 * Mutable holder for one push message: plain text fields, two optional parsed beans and a boolean
 * flag, all set by whoever builds it and read back unchanged.
 */
package com.zd.zjsj.push;

/**
 * A push message as shown in a notification: title, text, type, id, the raw "content" JSON
 * (contents) and the bean parsed from it. dontShow suppresses the notification.
 */
public class NotificationModel {
    private String title;
    /**
     * content holds the notification text and is separate from contents, the raw JSON; nothing
     * keeps the two in sync.
     */
    private String content;
    private String type;
    private String id;
    private String contents;
    /**
     * Both beans, one of them or neither may be set; nothing here ties which one is filled to
     * type, so readers should null-check.
     */
    private MsgPushBean msgPushBean;
    private LogoutPushBean logoutPushBean;
    /**
     * Defaults to false, so a model built without calling setDontShow is shown.
     */
    private boolean dontShow;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public MsgPushBean getMsgPushBean() {
        return msgPushBean;
    }

    public void setMsgPushBean(MsgPushBean msgPushBean) {
        this.msgPushBean = msgPushBean;
    }

    public LogoutPushBean getLogoutPushBean() {
        return logoutPushBean;
    }

    public void setLogoutPushBean(LogoutPushBean logoutPushBean) {
        this.logoutPushBean = logoutPushBean;
    }

    public boolean isDontShow() {
        return dontShow;
    }

    public void setDontShow(boolean dontShow) {
        this.dontShow = dontShow;
    }
}
