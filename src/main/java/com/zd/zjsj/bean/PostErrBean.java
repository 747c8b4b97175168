/*
 * Collects the details of one failed request into a bean for upload: the api and addresses
 * involved, the input and its length, the error message, the token in use, the time, and the app
 * and device identity. Every field is a String set through its setter, so values such as length
 * and time arrive as text. Nothing is derived here, so whoever builds the report must fill each
 * field before sending it.
 */
package com.zd.zjsj.bean;

/**
 * Report of a failed request, sent to saveAppException.
 */
public class PostErrBean {
    private String api;
    /**
     * url, baseUrl and api are stored apart, and nothing here rebuilds the full address from a
     * base and a path.
     */
    private String url;
    private String baseUrl;
    private String input;
    /**
     * Held as a String, not a number, so a caller must convert the length to text first.
     */
    private String length;
    private String msg;
    private String token;
    private String time;
    private String appName;
    private String appVersion;
    private String os;
    private String osVersion;
    private String platform;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
