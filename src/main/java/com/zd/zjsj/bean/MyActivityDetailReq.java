package com.zd.zjsj.bean;

/**
 * Request body of RequestService.getPublishDetailById. That endpoint has no caller yet,
 * so no field is set.
 */
public class MyActivityDetailReq {
}
