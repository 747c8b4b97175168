package com.zd.zjsj.bean;

/**
 * Payment state of one bill.
 */
public class AppPayResp {
    /**
     * 2 means paid.
     */
    private int orderStatus;
    /**
     * Pay channel, e.g. "aliPayMiniApp", "wxPayApp" or "unionPayApp".
     */
    private String payType;
    /**
     * Amount in cents.
     */
    private int totalAmount;
    /**
     * Time when payment expires, in milliseconds.
     */
    private long payExpireTime;
    /**
     * Server time in milliseconds, used with payExpireTime for the countdown.
     */
    private long systemTime;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * The amount is in cents: 1999 shows as 19.99.
     */
    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Time left = payExpireTime - systemTime. With 1,000,000 and 940,000, that is 60,000 ms, or 60
     * s. Both come from the server, so the device clock does not shift the result.
     */
    public long getPayExpireTime() {
        return payExpireTime;
    }

    public void setPayExpireTime(long payExpireTime) {
        this.payExpireTime = payExpireTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
