package com.zd.zjsj.bean;

/**
 * The "content" of a push message. isWeb 1 means androidUrl is an H5 address; otherwise
 * androidUrl names a native page, opened with mid and detailId.
 */
public class PushCommentBean {
    /**
     * isWeb is an int, so a missing value reads as 0 and leads to the native-page case rather than
     * the H5 one.
     */
    private int isWeb;
    private String androidUrl;
    /**
     * mid and detailId are null unless the message carries them.
     */
    private String mid;
    private String detailId;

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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
