/*
 * Mutable bean pairing one style key with its value; both strings start null until the setters
 * fill them, and nothing checks or converts them.
 */
package com.zd.zjsj.http.request;

/**
 * Request to save the home page style.
 */
public class MyStyleReq {
    private String styleKey;
    private String styleValue;

    public String getStyleKey() {
        return styleKey;
    }

    public void setStyleKey(String styleKey) {
        this.styleKey = styleKey;
    }

    public String getStyleValue() {
        return styleValue;
    }

    public void setStyleValue(String styleValue) {
        this.styleValue = styleValue;
    }
}
