/*
 * Holds intervalSec from an SMS code request. It is kept as a String, so callers must parse it
 * before using it as a number of seconds.
 */
package com.zd.zjsj.bean;

public class GetSmsCodeResp {

    /**
     * intervalSec : 60
     */

    private String intervalSec;

    public String getIntervalSec() {
        return intervalSec;
    }

    public void setIntervalSec(String intervalSec) {
        this.intervalSec = intervalSec;
    }
}
