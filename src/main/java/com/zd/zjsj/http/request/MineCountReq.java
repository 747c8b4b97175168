/*
 * Request body carrying a customer user id and a park id, both as strings.
 */
package com.zd.zjsj.http.request;

public class MineCountReq {
    private String customerUserId;
    private String parkId;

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
