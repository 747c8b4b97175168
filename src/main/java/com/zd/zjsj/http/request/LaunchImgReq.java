package com.zd.zjsj.http.request;

/**
 * Location sent when asking for the launch image of the nearest park.
 */
public class LaunchImgReq {
    /**
     * Both coordinates are kept as strings, and no range is checked here.
     */
    private String latitudes;
    private String longitude;

    public String getLatitudes() {
        return latitudes;
    }

    public void setLatitudes(String latitudes) {
        this.latitudes = latitudes;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
