package com.zd.zjsj.bean;

/**
 * Request that collects an activity for a customer user.
 */
public class CollectHodReq {

    private String activityId;
    private String customerUserId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }
}
