/*
 * Holds the same four strings as the personal service request: user id, app version, park id and
 * use type, each behind a plain getter and setter. No field has a default, so any field left unset
 * reads back as null.
 */
package com.zd.zjsj.bean;

public class ServiceTreeReq {

    private String customerUserId; //(String,必传) 用户ID
    private String appVersion; //(String,必传) APP版本号
    private String parkId;
    private String useType;  //(string,必穿)     场景值：（1,项目参数;2应用参数）

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
