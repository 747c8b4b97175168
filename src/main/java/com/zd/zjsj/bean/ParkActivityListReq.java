/*
 * Holds the paging and filter values for a park activity list query as plain mutable fields, each
 * with its own getter and setter; nothing is validated or derived, so a getter returns exactly
 * what its setter last stored.
 */
package com.zd.zjsj.bean;

public class ParkActivityListReq {
    private int pageIndex;
    /**
     * Page size starts at 10, so a request built without calling setPageSize asks for ten items
     * per page, while pageIndex starts at 0.
     */
    private int pageSize = 10;
    private String activityType;//1 精彩活动/队伍招募、2招聘、3拼团、4资源转让、5房屋出租
    private String parkId;
    private String creatorId;//发布用户id

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    private String useType;

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    private String mold;

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageindex) {
        this.pageIndex = pageindex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pagesize) {
        this.pageSize = pagesize;
    }
}
