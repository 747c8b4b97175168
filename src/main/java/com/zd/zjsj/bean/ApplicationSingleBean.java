/*
 * Holds one service entry: server fields such as id, logo URLs, service and H5 URLs, and status
 * flags. It also has two client-side booleans, edit and add, which start as false and control
 * whether a delete or add control is shown. The fields are declared between their accessors, not
 * grouped at the top.
 */
package com.zd.zjsj.bean;

public class ApplicationSingleBean {

    private String appH5Url;//H5地址 跳转个人服务 APP
    /**
     * isAddAble is a String, so check it with equals against the text values, not as a number.
     */
    private String isAddAble;// 是否添加（表示出现待转态） 0 不是 1 是

    public String getAppH5Url() {
        return appH5Url;
    }

    public void setAppH5Url(String appH5Url) {
        this.appH5Url = appH5Url;
    }

    private  String id;// 个人服务中唯一的code

    public int getIsRecently() {
        return isRecently;
    }

    public void setIsRecently(int isRecently) {
        this.isRecently = isRecently;
    }

    /**
     * Being an int, an unset isRecently reads as 0, which is the same as the normal state.
     */
    private  int isRecently;//是否是最近使用的，是否为1,是（1 为最近常用，0为正常

    public int getIsDevelop() {
        return isDevelop;
    }

    public void setIsDevelop(int isDevelop) {
        this.isDevelop = isDevelop;
    }

     /**
      * Like isRecently, an unset isDevelop defaults to 0 and so looks like the normal state.
      */
     private int isDevelop;//是否开发中,是否为1（1为有更新，0为正常）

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

    private  String appLogoUrl ;
    private  String appServiceUrl;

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

    private String isPerService;
    private String serviceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Set only through setEdit. It stays false until that is called.
     */
    private boolean edit = false; //是否显示可删除

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    /**
     * Set only through setAdd. It is separate from isAddAble, and neither value changes the other.
     */
    private boolean    add = false; //是否显示增加按钮

    public String getAppLogo2() {
        return appLogo2;
    }

    public void setAppLogo2(String appLogo2) {
        this.appLogo2 = appLogo2;
    }

    /**
     * A second logo URL, kept separately from appLogoUrl. Setting one does not affect the other.
     */
    private String appLogo2;
}
