package com.zd.zjsj.http.request;

/**
 * Request to check for a newer app version.
 */
public class CheckVersionReq {
    /**
     * Current app version, e.g. "1.2.5".
     */
    private String version;
    /**
     * Platform, "android".
     */
    private String type;
    /**
     * No field has a default here, so an unset field stays null.
     */
    private String source;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
