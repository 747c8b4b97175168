package com.zd.zjsj.bean;

import java.util.List;

/**
 * Banner services of the home page; the Result envelope carries DataBean.
 */
public class HotsResp2 {
    /**
     * The banner list.
     */
    public static class DataBean {
        private List<MainListBean> mainList;

        public List<MainListBean> getMainList() {
            return mainList;
        }

        public void setMainList(List<MainListBean> mainList) {
            this.mainList = mainList;
        }

        /**
         * One banner service.
         */
        public static class MainListBean {
            private String serviceName;
            private String appLogoUrl;
            private String appServiceUrl;
            private String appH5Url;

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getAppLogoUrl() {
                return appLogoUrl;
            }

            public void setAppLogoUrl(String appLogoUrl) {
                this.appLogoUrl = appLogoUrl;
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
}
