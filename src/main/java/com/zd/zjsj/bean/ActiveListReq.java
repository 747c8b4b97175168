package com.zd.zjsj.bean;

/**
 * Request body for the activity list (getActiveList). No caller sets any field yet,
 * so it is sent as an empty JSON object.
 */
public class ActiveListReq {
}
