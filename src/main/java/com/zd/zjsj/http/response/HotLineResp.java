package com.zd.zjsj.http.response;

/**
 * Customer hotline config entry.
 */
public class HotLineResp {
    /**
     * The hotline phone number.
     */
    private String sysValue;

    /**
     * Kept as a string, so a leading zero or dashes in the number are preserved.
     */
    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }
}
