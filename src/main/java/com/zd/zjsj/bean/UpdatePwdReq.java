package com.zd.zjsj.bean;

/**
 * Change-password request: the old password and the new one twice, all Base64-encoded.
 */
public class UpdatePwdReq {
    /**
     * Set each value already Base64-encoded, because this class does no encoding. rePwd is not
     * compared with newPwd here.
     */
    private String oldPwd;
    private String newPwd;
    private String rePwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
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
}
