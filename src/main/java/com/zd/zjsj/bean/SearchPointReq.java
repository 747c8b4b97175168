/*
 * Holds a park id and a search keyword as plain strings, each with one getter and setter and no
 * default.
 */
package com.zd.zjsj.bean;

/**
 * 获取发展分期点位 请求参数
 */
public class SearchPointReq  {
    private String parkId;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
