/*
 * Request holding a park id and a park user id for checking a company's confirmation. Both are
 * plain strings with a getter and setter each.
 */
package com.zd.zjsj.bean;

public class CheckCompConfirmReq {

    private String parkId;
    private String parkUserId;

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkUserId() {
        return parkUserId;
    }

    public void setParkUserId(String parkUserId) {
        this.parkUserId = parkUserId;
    }
}
