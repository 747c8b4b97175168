/*
 * Request holder for three strings: app version, main type and park id, with no validation; unset
 * fields stay null.
 */
package com.zd.zjsj.bean;

public class HotsReq2 {
    private String appVersion;
    /**
     * mainType is a String here, while MainSerListReq holds a field of the same name as an int.
     */
    private String mainType;
    private String parkId;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
