/*
 * Request bean for publishing a park activity: which park it is in, who creates it, its type and
 * mold, and its title, time span, place and body text. Every field is a String with no checks
 * here, so empty or reversed times are passed on exactly as given.
 */
package com.zd.zjsj.bean;

/**
 * Publishes an activity in a park.
 */
public class PublishActivityReq {
    private String parkId;
    private String creatorId;
    /**
     * activityType and mold are separate codes. Both are sent as Strings, and neither is derived
     * from the other here.
     */
    private String activityType;
    private String mold;
    private String title;
    /**
     * startTime and endTime carry no format rule in this class, so the caller must write them in
     * the form the server parses.
     */
    private String startTime;
    private String endTime;
    private String address;
    private String content;

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
