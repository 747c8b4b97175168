/*
 * Holds the fields of one activity page query. Paging is by index and size; creator, park and
 * activity type narrow the rows. Nothing here checks or defaults the values.
 */
package com.zd.zjsj.bean;

/**
 * Paged request for activities of one type created by one user in one park.
 */
public class ActivityListReq {
    /**
     * The int paging fields stay 0 when no setter is called, while the String filters stay null.
     */
    private int pageIndex;
    private int pageSize;
    private String creatorId;
    private String parkId;
    private String activityType;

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

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
