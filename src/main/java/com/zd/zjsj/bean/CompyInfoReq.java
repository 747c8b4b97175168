package com.zd.zjsj.bean;

/**
 * Request body for the account (company) info query: the logged-in customer user's id.
 */
public class CompyInfoReq {
    /**
     * The only field of the body; it is null until set.
     */
    private String customerUserId;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }
}
