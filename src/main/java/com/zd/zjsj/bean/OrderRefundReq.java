/*
 * Request holder for a refund action: a refund id, an order id and an int refundApplyStatus, with
 * no validation of any of them.
 */
package com.zd.zjsj.bean;

public class OrderRefundReq {
    private String refundId;
    /**
     * As a primitive int, refundApplyStatus reads 0 when never set rather than null.
     */
    private int refundApplyStatus;
    private String orderId;

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public int getRefundApplyStatus() {
        return refundApplyStatus;
    }

    public void setRefundApplyStatus(int refundApplyStatus) {
        this.refundApplyStatus = refundApplyStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
