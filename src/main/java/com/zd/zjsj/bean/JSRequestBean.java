/*
 * Bundles a redirect value and a UserInfo as the page's start data. UserInfo receives all its
 * values through its constructor and exposes only getters, so its fields cannot be changed through
 * this class once it is built. The outer bean keeps setters for both of its own fields, so a
 * different UserInfo can be swapped in.
 */
package com.zd.zjsj.bean;

/**
 * Start data for the employee H5 page, sent as JSON in the "data" query parameter.
 */
public class JSRequestBean {
    /**
     * redirect is a primitive int, so it reads 0 when never set.
     */
    private int redirect;
    private UserInfo userInfo;

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The signed-in user as the H5 page reads it.
     */
    public static class UserInfo {
        private String token;
        private String personId;
        private String url;
        private String parkId;
        private String personName;
        private String parkName;

        /**
         * This is the only constructor, and it takes token, personId, url, parkId, personName,
         * parkName in that order. All six are strings, so a call that swaps two of them still
         * compiles.
         */
        public UserInfo(String token, String personId, String url, String parkId, String personName, String parkName) {
            this.token = token;
            this.personId = personId;
            this.url = url;
            this.parkId = parkId;
            this.personName = personName;
            this.parkName = parkName;
        }

        public String getToken() {
            return token;
        }

        public String getPersonId() {
            return personId;
        }

        public String getUrl() {
            return url;
        }

        public String getParkId() {
            return parkId;
        }

        public String getPersonName() {
            return personName;
        }

        public String getParkName() {
            return parkName;
        }
    }
}
