/*
 * Request for one page of comments on an activity, held as four plain fields with direct getters
 * and setters.
 */
package com.zd.zjsj.bean;

/**
 * Paged request for the comments of an activity.
 */
public class HodCommentReq {
    /**
     * pageIndex and pageSize are primitives that default to 0. A request built without setting
     * them carries index 0 and size 0.
     */
    private int pageIndex;
    private int pageSize;
    private String customerUserId;
    private String activityId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
