/*
 * Plain holder for one service node: its service name, logo, H5 and service URLs, and three flags.
 * isDevelop is an int while isPerService and isAddAble are strings, so the three flags are read
 * and compared in different ways.
 */
package com.zd.zjsj.bean;

public class NodeInfo {

    private String appH5Url;
    /**
     * As a primitive int, isDevelop reads 0 when never set, while the string flags read null
     * instead.
     */
    private int isDevelop;
    private String appLogoUrl;
    private String appServiceUrl;
    private String isPerService;
    private String serviceName;
    private String isAddAble;

    public String getAppH5Url() {
        return appH5Url;
    }

    public void setAppH5Url(String appH5Url) {
        this.appH5Url = appH5Url;
    }

    public int getIsDevelop() {
        return isDevelop;
    }

    public void setIsDevelop(int isDevelop) {
        this.isDevelop = isDevelop;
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

    public String getIsPerService() {
        return isPerService;
    }

    public void setIsPerService(String isPerService) {
        this.isPerService = isPerService;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getIsAddAble() {
        return isAddAble;
    }

    public void setIsAddAble(String isAddAble) {
        this.isAddAble = isAddAble;
    }
}
