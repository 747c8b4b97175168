package com.zd.zjsj.http.response;

/**
 * Version check reply.
 */
public class CheckVersionResp {
    /**
     * "0" means a newer version is available.
     */
    private String status;
    /**
     * "1" means the update is forced.
     */
    private String isforce;
    /**
     * Download URL of the new apk.
     */
    private String url;
    /**
     * Release notes.
     */
    private String desc;

    /**
     * These are strings, not numbers. Compare them as "0".equals(getStatus()) and
     * "1".equals(getIsforce()), which also treats null as no update and not forced.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsforce() {
        return isforce;
    }

    public void setIsforce(String isforce) {
        this.isforce = isforce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
