package com.zd.zjsj.http.response;

/**
 * Launch image reply of the nearest park. No caller reads any field yet.
 */
public class LaunchImgResp {
}
