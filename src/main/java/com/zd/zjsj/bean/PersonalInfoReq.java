/*
 * Carries only a customer user id, read and written through one getter and setter.
 */
package com.zd.zjsj.bean;

public class PersonalInfoReq {
    private String customerUserId;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }
}
