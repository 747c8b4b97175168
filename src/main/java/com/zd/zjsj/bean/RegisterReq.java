package com.zd.zjsj.bean;

/**
 * Registration request: the phone number as login name, the SMS code and the password (Base64).
 */
public class RegisterReq {
    /**
     * loginName holds the phone number.
     */
    private String loginName;
    private String verifyCode;
    /**
     * Base64 is an encoding, not encryption: this text decodes straight back to the password.
     */
    private String password;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
