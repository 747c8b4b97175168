package com.zd.zjsj.bean;

/**
 * Result of register, with the new account in data; the WeChat one-key login returns a
 * DataBean directly.
 */
public class RegisterResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The signed-in account, stored in SP after login.
     */
    public static class DataBean {
        private String token;
        private String loginName;
        private String userIcon;
        private String parkId;
        private String parkName;
        private String parkUserId;
        private String userType;
        private String domainId;
        private String personId;
        private String personName;
        private String nickName;
        private String phone;
        private String isVirtual;
        private String companyName;
        private String companyId;
        private String isAdmin;
        private String emsUserId;
        private String emsPersonId;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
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

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getDomainId() {
            return domainId;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public String getPersonId() {
            return personId;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsVirtual() {
            return isVirtual;
        }

        public void setIsVirtual(String isVirtual) {
            this.isVirtual = isVirtual;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(String isAdmin) {
            this.isAdmin = isAdmin;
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
    }
}
