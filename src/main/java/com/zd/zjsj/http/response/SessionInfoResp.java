/*
 * Mutable bean for the current user's session with ten string fields, each exposed through a plain
 * getter and setter; nothing is validated, defaulted or derived, so absent values stay null.
 */
package com.zd.zjsj.http.response;

/**
 * Session info of the logged-in user.
 */
public class SessionInfoResp {
    private String parkUserId;
    /**
     * Merchant id.
     */
    private String mid;
    /**
     * Three separate name fields are kept; none falls back to another when empty, so display code
     * has to handle each one being null.
     */
    private String loginName;
    private String nickName;
    private String personName;
    private String userIcon;
    /**
     * 1: personal, 2: company, 3: employee.
     */
    private String userType;
    /**
     * The company fields are filled independently of userType; nothing here checks that they are
     * present for the company or employee codes.
     */
    private String companyId;
    private String companyName;
    private String domainId;

    public String getParkUserId() {
        return parkUserId;
    }

    public void setParkUserId(String parkUserId) {
        this.parkUserId = parkUserId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * Returns the raw string code, so comparisons must be made against text such as "1", not the
     * number 1.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
