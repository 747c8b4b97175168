package com.zd.zjsj.bean;

/**
 * Makes one delivery address the default.
 */
public class SetDefaultAddrReq {
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
