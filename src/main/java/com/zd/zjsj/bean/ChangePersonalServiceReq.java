/*
 * Request body for changing a user's personal services in a park. It carries the park id, the
 * customer user id, an entry id and serviceIds. serviceIds is a single String, so several service
 * ids have to be combined into that one value by the caller.
 */
package com.zd.zjsj.bean;

public class ChangePersonalServiceReq {

    private String parkId;
    private String customerUserId;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceIds() {
        return serviceIds;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    private String id;
    private String serviceIds;
}
