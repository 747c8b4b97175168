/*
 * Holds four string parameters for a personal service request: the user id, app version, park id
 * and use type. Each is stored exactly as set, with no checks or defaults, so every field stays
 * null until its setter is called.
 */
package com.zd.zjsj.bean;

public class PersonalServiceReq {

    private String customerUserId; //(String,必传) 用户ID
    private String appVersion; //(String,必传) APP版本号
    private String parkId;


    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    private String useType;  //(string,必穿)     场景值：（1,项目参数;2应用参数）

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }
}
