/*
 * Holds the values for binding a WeChat account to a phone. phone and authCode prove the number,
 * openId names the WeChat user, and umToken is sent along with them. All six values are plain
 * strings that are set before the request is sent.
 */
package com.zd.zjsj.bean;

/**
 * Binds a WeChat openId to a phone number checked with an SMS code. appId and appSecret are
 * sent Base64-encoded.
 */
public class WeiXinLoginReq {
    private String phone;
    private String authCode;
    private String openId;
    private String umToken;
    /**
     * Whoever fills appId and appSecret must encode them first; the setters store whatever they
     * are given.
     */
    private String appId;
    private String appSecret;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUmToken() {
        return umToken;
    }

    public void setUmToken(String umToken) {
        this.umToken = umToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
