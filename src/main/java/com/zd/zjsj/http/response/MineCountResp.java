/*
 * Holds four counts returned by the server: activity collections, customer messages, integral and
 * service orders.
 */
package com.zd.zjsj.http.response;

public class MineCountResp {
    /**
     * Each count is kept as a string exactly as received, so numeric use needs parsing, and a
     * field absent from the response stays null.
     */
    private String countActivityCollection;

    private String countCustomerMessage;
    private String countIntegral;
    private String countServiceOrder;

    public String getCountCustomerMessage() {
        return countCustomerMessage;
    }

    public void setCountCustomerMessage(String countCustomerMessage) {
        this.countCustomerMessage = countCustomerMessage;
    }

    public String getCountActivityCollection() {
        return countActivityCollection;
    }

    public void setCountActivityCollection(String countActivityCollection) {
        this.countActivityCollection = countActivityCollection;
    }

    public String getCountIntegral() {
        return countIntegral;
    }

    public void setCountIntegral(String countIntegral) {
        this.countIntegral = countIntegral;
    }

    public String getCountServiceOrder() {
        return countServiceOrder;
    }

    public void setCountServiceOrder(String countServiceOrder) {
        this.countServiceOrder = countServiceOrder;
    }
}
