/*
 * Groups the activity, park, user and contact values of one enrolment into a plain request. Every
 * field is a String with a getter and setter, and none is checked or defaulted, so each stays null
 * until its setter is called.
 */
package com.zd.zjsj.bean;

/**
 * Request to enrol the current user in an activity.
 */
public class EnrollReq {
    private String activityId;
    private String parkId;
    private String customerUserId;
    /**
     * Stored as given; no format check is made here.
     */
    private String mobile;
    private String name;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
