package com.zd.zjsj.http.request;

/**
 * Request for an SMS verification code.
 */
public class GetSmsCodeReq {
    /**
     * Not validated here. AppUtils.isMobile checks the 11-digit mainland format.
     */
    private String mobile;
    /**
     * Purpose of the code; "2" when resetting the password.
     */
    private String type;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
