package com.zd.zjsj.bean;

/**
 * WeChat SDK result posted on EventBus: type 1 = login (code is the auth code), 2 = share,
 * 3 = pay; errCode is the SDK error code.
 */
public class WeiXin {
    /**
     * A plain int, so the code that posts the event and every subscriber must agree on 1, 2 and 3.
     */
    private int type;
    private String code;
    /**
     * Kept apart from type, so a subscriber can tell which kind of call failed.
     */
    private int errCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
