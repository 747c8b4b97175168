/*
 * Carries the filters of an operating chart query: business status, shop id, park id, start and
 * end times and a timeStr, all held as strings without validation. Nothing here links the start
 * and end times or checks that one comes before the other.
 */
package com.zd.zjsj.bean;

public class OperateChartListReq {

    private String businessStatus;
    private String shopId;
    /**
     * Times are kept as text in whatever format the caller supplies.
     */
    private String queryStartTime;
    private String queryEndTime;
    private String timeStr;

    private String parkId;

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getQueryStartTime() {
        return queryStartTime;
    }

    public void setQueryStartTime(String queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
