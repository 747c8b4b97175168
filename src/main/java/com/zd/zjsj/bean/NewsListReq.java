package com.zd.zjsj.bean;

/**
 * A page of news of one activity type in a park; index and size are sent as strings.
 */
public class NewsListReq {
    /**
     * These are Strings, unlike the int page fields of MyReportReq and ParkInfoReq, so an unset
     * page index or size is null, not 0.
     */
    private String pageIndex;
    private String pageSize;
    private String parkId;
    /**
     * activityType is a String; this class fixes none of its values.
     */
    private String activityType;

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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
