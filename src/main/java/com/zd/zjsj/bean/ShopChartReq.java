/*
 * Holds the shop id, a start time, an end time and a period flag for a shop chart request, all as
 * strings with plain getters and setters.
 */
package com.zd.zjsj.bean;

/**
 * 商圈升级 请求参数
 */
public class ShopChartReq {
    private String shopId;//(string,必传) 商圈id
    private String queryEndTime;//(string,必传) 结束时间
    /**
     * The period flag and both times are plain strings, so their format, and whether the start
     * comes before the end, are not enforced here.
     */
    private String timeStr;//(string,必穿)统计标志00:月,1：半年,2：年,3：季度',
    private String queryStartTime;//(string,必传) 开始时间

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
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

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
