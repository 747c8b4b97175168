/*
 * Carries the user id and shop id for a seller detail request, both plain strings stored exactly
 * as set with no checks.
 */
package com.zd.zjsj.bean;

/**
 * 卖家详情 请求参数
 */
public class SellerInfoReq{

    /** 请求参数 */
    private String parkUserId;//(string,必传) 用户ID
    private String shopId;//(string,必传) 商家ID

    public String getParkUserId() {
        return parkUserId;
    }

    public void setParkUserId(String parkUserId) {
        this.parkUserId = parkUserId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
