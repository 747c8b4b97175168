package com.zd.zjsj.bean;

/**
 * Asks for the delivery addresses of one buyer.
 */
public class ReceiverAddressReq {
    /**
     * buyerId is a String and stays null until set.
     */
    private String buyerId;

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }
}
