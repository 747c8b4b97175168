/*
 * Carries a customer user id and an activity id as plain strings, each stored as set and read
 * through one getter and setter.
 */
package com.zd.zjsj.bean;

public class WhetherColletReq  {
    /** 请求参数 */
    private String customerUserId;//(string,必传) 用户ID
    private String activityId;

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
