/*
 * Holds one set of filter choices as strings: capacity and price ranges, a start and end time, and
 * comma-joined lists of device or use types, weather and time types, plus a display name for the
 * time types. Nothing here validates, trims or orders the values; each field can be null when not
 * chosen.
 */
package com.zd.zjsj.bean;

/**
 * Filter choices picked in a filter popup; every value is a string as it is put into the request.
 */
public class BoardroomFilter {
    /**
     * The range bounds are kept as text, so nothing here checks that they are numbers or that min
     * is not above max.
     */
    private String minContains;
    private String maxContains;
    private String minPrice;
    private String maxPrice;
    /**
     * Comma-separated device types, or the selected use types of a field.
     */
    private String deviceType;
    /**
     * Start and end of the query window as text; no format or ordering is enforced here.
     */
    private String queryStartTime;
    private String queryEndTime;
    /**
     * Comma-separated weather values.
     */
    private String weather;
    /**
     * Comma-separated time type codes (1: holiday, 2: rest day).
     */
    private String timeType;
    /**
     * Stored separately from timeType; nothing here keeps the two in step.
     */
    private String timeTypeName;

    public String getMinContains() {
        return minContains;
    }

    public void setMinContains(String minContains) {
        this.minContains = minContains;
    }

    public String getMaxContains() {
        return maxContains;
    }

    public void setMaxContains(String maxContains) {
        this.maxContains = maxContains;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getQueryStartTime() {
        return queryStartTime;
    }

    public void setQueryStartTime(String queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getTimeTypeName() {
        return timeTypeName;
    }

    public void setTimeTypeName(String timeTypeName) {
        this.timeTypeName = timeTypeName;
    }
}
