package com.zd.zjsj.bean;

/**
 * Result of RequestService.getParkUserType, whose payload is DataBean. That endpoint has no
 * caller yet, so no member is read.
 */
public class ParkUserTypeBean {
    /**
     * Payload of getParkUserType.
     */
    public static class DataBean {
    }
}
