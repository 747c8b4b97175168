/*
 * Describes one menu entry stored through Realm: a service name, logo fields, H5 and service URLs,
 * a permission string and an int main type. Entries are ordered by orderNo through compareTo, so a
 * list sorted with Collections.sort puts lower orderNo values first.
 */
package com.zd.zjsj.bean;

import io.realm.RealmObject;

public class MenuBean extends RealmObject implements Comparable<MenuBean> {

    private String id;
    private int mainType;
    private String appServiceUrl;
    private String appH5Url;
    private String appLogoUrl;
    private String appLogo2;
    /**
     * Sort key read by compareTo; it is 0 when never set.
     */
    private int orderNo;
    private String serviceName;
    private String permission;

    public String getAppH5Url() {
        return appH5Url;
    }

    public void setAppH5Url(String appH5Url) {
        this.appH5Url = appH5Url;
    }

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

    public String getAppServiceUrl() {
        return appServiceUrl;
    }

    public void setAppServiceUrl(String appServiceUrl) {
        this.appServiceUrl = appServiceUrl;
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

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Returns this orderNo minus the other's: 2 against 5 gives -3, so this entry sorts first, and
     * equal values give 0. another must not be null, since its getter is called directly.
     */
    @Override
    public int compareTo(MenuBean another) {
        return this.getOrderNo() - another.getOrderNo();
    }
}
