/*
 * Request bean naming a city code and a page number for a paged park query.
 */
package com.zd.zjsj.bean;

/**
 * A page of the parks of one city.
 */
public class ParkInfoReq {
    private String cityCode;
    /**
     * An int, so it is 0 when never set.
     */
    private int pageIndex;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
