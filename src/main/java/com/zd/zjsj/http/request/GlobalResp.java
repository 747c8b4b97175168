package com.zd.zjsj.http.request;

/**
 * Global app configuration reply. It is only logged, no field is read yet.
 */
public class GlobalResp {
}
