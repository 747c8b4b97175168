/*
 * Holds the values of a service list request: an app version, an int main type and a park id.
 */
package com.zd.zjsj.bean;

/**
 * 服务列表请求类
 */
public class MainSerListReq {

    private String appVersion;
    /**
     * As a primitive int, mainType reads 0 when never set, while the String fields read null.
     */
    private int mainType;
    private String parkId;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
