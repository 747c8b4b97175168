/*
 * Holds the customer's chosen home-page services: a record id, an upper bound on how many may be
 * shown, and the list of chosen Item rows. No method checks the list against the bound, so any
 * trimming or refusal past limimtNum happens outside this class. Each Item carries its own service
 * id plus parentId, the id of the group it belongs to.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * The services the customer put on the home page (at most limimtNum), and the id of that record.
 */
public class PersonalServiceResp {
    private String id;
    /**
     * A primitive int, so it reads 0 if never set. The size of serviceList is not compared to it
     * here.
     */
    private int limimtNum;
    /**
     * Stored by reference, so getServiceList returns the very list passed to setServiceList, and
     * null until then.
     */
    private List<Item> serviceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLimimtNum() {
        return limimtNum;
    }

    public void setLimimtNum(int limimtNum) {
        this.limimtNum = limimtNum;
    }

    public List<Item> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<Item> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * One home-page service and the id of its group.
     */
    public static class Item {
        private String serviceId;
        private String parentId;
        private String serviceName;
        /**
         * Two logo fields and two address fields, appServiceUrl and appH5Url, are kept side by
         * side, and this class does not say which one is used when both are set.
         */
        private String appLogoUrl;
        private String appLogo2;
        private String appServiceUrl;
        private String appH5Url;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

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

        public String getAppLogo2() {
            return appLogo2;
        }

        public void setAppLogo2(String appLogo2) {
            this.appLogo2 = appLogo2;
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
