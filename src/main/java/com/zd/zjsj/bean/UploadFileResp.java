package com.zd.zjsj.bean;

/**
 * Payload of RequestService.uploadFile. That endpoint has no caller yet, so no member is read.
 */
public class UploadFileResp {
}
