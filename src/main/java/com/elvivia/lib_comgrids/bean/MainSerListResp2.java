/*
 * Plain holder for the main menu: an int id of the tab to open first, plus a list of entries, each
 * with an id, a type code, a name, two links, two logos, an order number and a permission string.
 * Nothing here sorts mainList by orderNo or picks the entry matching defalutMainId. That lookup
 * needs a conversion, because defalutMainId is an int while MainListBean.id is a String. Every
 * reference field starts null, and the int fields start at 0.
 */
package com.elvivia.lib_comgrids.bean;

import java.util.List;

/**
 * Main menu (bottom tabs) reply; the Result envelope carries DataBean.
 */
public class MainSerListResp2 {
    /**
     * The main menu.
     */
    public static class DataBean {
        /**
         * Id of the tab to show first.
         */
        private int defalutMainId;
        /**
         * Entries in the order they were set; null until setMainList is called.
         */
        private List<MainListBean> mainList;

        public int getDefalutMainId() {
            return defalutMainId;
        }

        public void setDefalutMainId(int defalutMainId) {
            this.defalutMainId = defalutMainId;
        }

        public List<MainListBean> getMainList() {
            return mainList;
        }

        public void setMainList(List<MainListBean> mainList) {
            this.mainList = mainList;
        }

        /**
         * One main menu entry.
         */
        public static class MainListBean {
            /**
             * A String, unlike the int defalutMainId it is matched against, so one side must be
             * converted before comparing.
             */
            private String id;
            /**
             * Int code read by callers; this class gives it no meaning and never checks its value.
             */
            private int mainType;
            private String serviceName;
            private String appServiceUrl;
            private String appH5Url;
            /**
             * There are two logo fields, appLogoUrl and appLogo2; this class does not say which
             * one callers show when.
             */
            private String appLogoUrl;
            private String appLogo2;
            /**
             * Only stored here; any ordering by this number has to be done by the caller.
             */
            private int orderNo;
            /**
             * Kept as an opaque string; nothing here checks it against the user's rights.
             */
            private String permission;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMainType() {
                return mainType;
            }

            public void setMainType(int mainType) {
                this.mainType = mainType;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getAppServiceUrl() {
                return appServiceUrl;
            }

            public void setAppServiceUrl(String appServiceUrl) {
                this.appServiceUrl = appServiceUrl;
            }

            public String getAppH5Url() {
                return appH5Url;
            }

            public void setAppH5Url(String appH5Url) {
                this.appH5Url = appH5Url;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public void setAppLogoUrl(String appLogoUrl) {
                this.appLogoUrl = appLogoUrl;
            }

            public String getAppLogo2() {
                return appLogo2;
            }

            public void setAppLogo2(String appLogo2) {
                this.appLogo2 = appLogo2;
            }

            public int getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(int orderNo) {
                this.orderNo = orderNo;
            }

            public String getPermission() {
                return permission;
            }

            public void setPermission(String permission) {
                this.permission = permission;
            }
        }
    }
}
