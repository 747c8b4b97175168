/*
 * Gathers the values for publishing a boardroom: location ids (park, stage, build, house, ground
 * number), name, area, capacity, devices, photos, price, creator contact and a view scope. Every
 * value is a string held as set, with a plain getter and setter and no checks or conversion. The
 * three VIEW_SCOPE constants give the string codes a caller can pass to setViewScope.
 */
package com.zd.zjsj.bean;

public class PublishBoardroomReq {

    private String area;//面积（㎡）
    private String customerUserId;
    /**
     * Capacity is held as a string, so counts are not range-checked here.
     */
    private String avaliablePersons;
    private String parkId;
    private String buildId;
    private String boardroomName;
    private String deviceType;
    /**
     * The class never fills this itself, so it stays null until setId is called.
     */
    private String id;
    private String viewScope;
    private String houseId;
    private String creatorPhone;
    private String creatorName;

    public String getViewScope() {
        return viewScope;
    }

    public void setViewScope(String viewScope) {
        this.viewScope = viewScope;
    }

    private String groundNumber;//楼层
    private String stageId;
    /**
     * Holds all photos as one string rather than a list, and this class does no joining or
     * splitting of it.
     */
    private String photos;//图片
    /**
     * Price is kept as a string, so no numeric parsing or rounding happens here.
     */
    private String singlePrice;//价格

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorPhone() {
        return creatorPhone;
    }

    public void setCreatorPhone(String creatorPhone) {
        this.creatorPhone = creatorPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvaliablePersons() {
        return avaliablePersons;
    }

    public void setAvaliablePersons(String avaliablePersons) {
        this.avaliablePersons = avaliablePersons;
    }

    public String getBoardroomName() {
        return boardroomName;
    }

    public void setBoardroomName(String boardroomName) {
        this.boardroomName = boardroomName;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getGroundNumber() {
        return groundNumber;
    }

    public void setGroundNumber(String groundNumber) {
        this.groundNumber = groundNumber;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }


    /**
     * The three scope codes are strings, matching the String type of viewScope, so they can be
     * passed to setViewScope directly.
     */
    public static final String VIEW_SCOPE_1 = "1";//区级
    public static final String VIEW_SCOPE_2 = "2";//企业级
    public static final String VIEW_SCOPE_3 = "3";//个人
}
