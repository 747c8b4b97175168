package com.zd.zjsj.bean;

/**
 * Request for the details of one activity (id) or for cancelling an enrolment (activityId).
 */
public class ActivityDetailsReq {
    /**
     * Only the fields a call needs are set. The others stay null.
     */
    private String id;
    private String activityId;
    private String customerUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
