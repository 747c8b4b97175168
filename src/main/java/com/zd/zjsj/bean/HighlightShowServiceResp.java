/*
 * Gives the shape of one highlighted home-page service in the nested DataBean. The outer class has
 * no fields of its own and serves only as a namespace for that type.
 */
package com.zd.zjsj.bean;

/**
 * Highlighted services of the home page; the Result envelope carries a list of DataBean.
 */
public class HighlightShowServiceResp {
    /**
     * One highlighted service.
     */
    public static class DataBean {
        /**
         * All four fields are strings with no validation, and each reads null when absent.
         * appServiceUrl and appH5Url are separate fields, so an entry may carry either one, both
         * or neither.
         */
        private String highlightShowLogo;
        private String serviceName;
        private String appServiceUrl;
        private String appH5Url;

        public String getHighlightShowLogo() {
            return highlightShowLogo;
        }

        public void setHighlightShowLogo(String highlightShowLogo) {
            this.highlightShowLogo = highlightShowLogo;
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
    }
}
