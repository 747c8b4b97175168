package com.zd.zjsj.push;

/**
 * Login reminder push: the account that logged in elsewhere.
 */
public class LogoutPushBean {
    /**
     * Only the account name is carried, with no device or time of the other login.
     */
    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
