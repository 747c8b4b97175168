/*
 * One request type serves two calls. Reading an order's detail sets only orderSn, while changing a
 * status sets orderId, orderStatus and shopId; fields left unset stay null.
 */
package com.zd.zjsj.bean;

/**
 * Request for an order detail (orderSn) or to change an order status (orderId, orderStatus, shopId).
 */
public class GoodsDetailReq {
    private String orderSn;
    private String orderId;
    /**
     * Status travels as a string here, although GoodsDetailResp holds it as an int.
     */
    private String orderStatus;
    private String shopId;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
