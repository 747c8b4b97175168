package com.zd.zjsj.bean;

import com.zd.zjsj.http.response.LoginResp;

/**
 * Result of register, with the new account in data; the WeChat one-key login returns a
 * DataBean directly.
 */
public class RegisterResp {
    /**
     * data is null until set; read the account through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The signed-in account, stored in SP after login: the same fields as a password login.
     */
    public static class DataBean extends LoginResp {
    }
}
