/*
 * Body of the password login call, holding the login name, the encoded password and the push
 * device token.
 */
package com.zd.zjsj.http.request;

/**
 * Password login request.
 */
public class LoginReq {
    /**
     * The account name the user typed, sent unchanged.
     */
    private String loginName;
    /**
     * Base64 of the password.
     */
    private String password;
    /**
     * Push device token.
     */
    private String umengToken;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUmengToken() {
        return umengToken;
    }

    public void setUmengToken(String umengToken) {
        this.umengToken = umengToken;
    }
}
