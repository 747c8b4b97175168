/*
 * Carries one message between the app and its H5 pages as a flat set of fields: page navigation
 * (nextPage, url, title, hideSatusBar, titleStyle), identity fields for a user, park and company,
 * and a payment outcome (errCode, errStr, transaction, openId). It holds no logic. Each field is
 * private, with a getter that returns it and a setter that overwrites it without any check. An
 * instance is therefore a mutable record filled by whichever code builds or parses the message.
 * Fields that are never set stay null, except errCode, which stays 0.
 */
package com.zd.zjsj.bean;

/**
 * JSON message exchanged with the H5 pages: pages send navigation requests
 * (nextPage, url, title...), and the app sends user, park and payment data back.
 */
public class H5MessageBean {
    /**
     * The navigation fields are all strings. hideSatusBar is text, not a boolean, so whatever
     * value the page sends is kept verbatim and any reader has to compare it as a string.
     */
    private String nextPage;
    private String url;
    private String title;
    private String hideSatusBar;
    private String titleStyle;
    /**
     * token begins the identity block that runs down to billId. Each of these is a nullable string
     * with no format rule in this class, so an empty or malformed id is stored exactly as given.
     */
    private String token;
    private String parkId;
    private String parkName;
    private String parkUserId;
    private String phone;
    private String userType;
    private String nickName;
    private String loginName;
    private String personName;
    private String companyId;
    private String companyName;
    private String userId;
    private String yqtPersonId;
    private String personId;
    /**
     * versionCode is held as text, so ordering two versions needs parsing first. A plain string
     * comparison would sort "10" before "9".
     */
    private String versionCode;
    private String emsUserId;
    private String emsPersonId;
    private String shopId;
    private String billId;
    /**
     * WeChat pay result code; 0 means success.
     */
    private int errCode;
    /**
     * errStr, transaction and openId travel with errCode as the payment outcome. Unlike errCode,
     * they read as null when the message leaves them out.
     */
    private String errStr;
    private String transaction;
    private String openId;

    public String getNextPage() {
        return nextPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHideSatusBar() {
        return hideSatusBar;
    }

    public void setHideSatusBar(String hideSatusBar) {
        this.hideSatusBar = hideSatusBar;
    }

    public String getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(String titleStyle) {
        this.titleStyle = titleStyle;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkUserId() {
        return parkUserId;
    }

    public void setParkUserId(String parkUserId) {
        this.parkUserId = parkUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getYqtPersonId() {
        return yqtPersonId;
    }

    public void setYqtPersonId(String yqtPersonId) {
        this.yqtPersonId = yqtPersonId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getEmsUserId() {
        return emsUserId;
    }

    public void setEmsUserId(String emsUserId) {
        this.emsUserId = emsUserId;
    }

    public String getEmsPersonId() {
        return emsPersonId;
    }

    public void setEmsPersonId(String emsPersonId) {
        this.emsPersonId = emsPersonId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    /**
     * Returns 0 when the field was never set, because it is a primitive int. A message with no
     * errCode therefore reads the same as one that reports 0, the success value.
     */
    public int getErrCode() {
        return errCode;
    }

    /**
     * Takes an int, so a caller holding the code as text has to parse it before calling, and a
     * non-numeric value cannot be stored here at all.
     */
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrStr() {
        return errStr;
    }

    public void setErrStr(String errStr) {
        this.errStr = errStr;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Like every setter in this class, it stores the reference as passed, including null, with no
     * trimming or validation.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
