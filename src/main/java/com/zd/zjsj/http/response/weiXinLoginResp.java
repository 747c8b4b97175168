package com.zd.zjsj.http.response;

/**
 * WeChat login reply; the Result envelope carries DataBean.
 */
public class weiXinLoginResp {
    /**
     * The user session data: the same account fields as a password login.
     */
    public static class DataBean extends LoginResp {
    }
}
