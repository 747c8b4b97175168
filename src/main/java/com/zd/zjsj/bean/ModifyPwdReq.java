/*
 * Request to reset a password, made of four string fields that are set one at a time.
 */
package com.zd.zjsj.bean;

/**
 * Reset-password request: the login name, the new password twice (Base64) and the SMS code.
 */
public class ModifyPwdReq {
    private String loginName;
    private String newPwd;
    /**
     * rePwd is meant to repeat newPwd, but this class never compares the two, so a mismatched pair
     * is carried exactly as set.
     */
    private String rePwd;
    private String verifyCode;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getRePwd() {
        return rePwd;
    }

    public void setRePwd(String rePwd) {
        this.rePwd = rePwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
