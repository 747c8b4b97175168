package com.zd.zjsj.bean;

/**
 * Payload of RequestService.whetherCollection; the caller only checks that a result came.
 */
public class WhetherColletResp {
}
