package com.zd.zjsj.bean;

/**
 * Payment data that the JD payment page passes Base64-encoded as the last URL segment
 * (BaseH5Aty.loadJDpay): the bill to pay and the keys for the JD order detail page.
 */
public class JDPayResp {
    private String billId;
    /**
     * accessKey and orderId are used together to open the JD order detail page; billId alone
     * identifies the bill to pay.
     */
    private String accessKey;
    private String orderId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
