/*
 * Three network states: Wi-Fi, a mobile data link, or no connection.
 */
package com.zd.zjsj.utils;

/**
 * 网络的状态
 */
public enum NetWorkState {
    WIFI,
    GPRS,
    NONE;
}
