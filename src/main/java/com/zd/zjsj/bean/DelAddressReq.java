package com.zd.zjsj.bean;

/**
 * Request to delete one receiving address.
 */
public class DelAddressReq {
    /**
     * Id of the address to delete; the only field in the body.
     */
    private String addressId;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
