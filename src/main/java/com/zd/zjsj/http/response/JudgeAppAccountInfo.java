/*
 * Holds a single string value from the reply; it stays null until set.
 */
package com.zd.zjsj.http.response;

/**
 * Account judgement reply.
 */
public class JudgeAppAccountInfo {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
