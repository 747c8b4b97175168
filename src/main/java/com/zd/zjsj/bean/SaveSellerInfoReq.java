/*
 * Request bean that saves a shop's details: its name and contact, business form, working hours,
 * three meal periods, logo, licences and a list of pictures. Each meal has a disable flag plus a
 * start and an end time, kept as three separate Strings, so a served meal needs all three set. No
 * field is checked or derived here, so times and flags pass through as the caller wrote them.
 * Pictures travel as ShopImgList rows, each a URL and a type.
 */
package com.zd.zjsj.bean;

import java.util.List;

/**
 * Saves a shop's details. disable* are "0" when that meal is served.
 */
public class SaveSellerInfoReq {
    private String shopId;
    private String shopName;
    private String shopContact;
    private String shopContactPhone;
    /**
     * businessFromId and businessFromName name the same business form twice. The class does not
     * keep them in step, so set both together.
     */
    private String businessFromId;
    private String businessFromName;
    /**
     * workTime and fromWorkTime are two free Strings for the shop's working hours, and no format
     * is enforced here.
     */
    private String workTime;
    private String fromWorkTime;
    /**
     * Compared as a String, so "0" must match as text. The start and end times beside it are kept
     * even when the meal is off.
     */
    private String disableBreakfast;
    private String breakfastStartTime;
    private String breakfastEndTime;
    /**
     * Lunch uses the same layout as breakfast: a disable flag, then its start and end times.
     */
    private String disableLunch;
    private String lunchStartTime;
    private String lunchEndTime;
    /**
     * Dinner uses the same three fields. Each meal is set independently, so turning one off leaves
     * the others unchanged.
     */
    private String disableDinner;
    private String dinnerStartTime;
    private String dinnerEndTime;
    /**
     * The logo and both licence fields are single Strings set by the caller, and this class holds
     * no upload or checking step for them.
     */
    private String shopLogo;
    private String businessLicense;
    private String qualificationsLicense;
    /**
     * Null until set. It is stored by reference, so the getter returns the same list the caller
     * passed.
     */
    private List<ShopImgList> shopImgList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopContact() {
        return shopContact;
    }

    public void setShopContact(String shopContact) {
        this.shopContact = shopContact;
    }

    public String getShopContactPhone() {
        return shopContactPhone;
    }

    public void setShopContactPhone(String shopContactPhone) {
        this.shopContactPhone = shopContactPhone;
    }

    public String getBusinessFromId() {
        return businessFromId;
    }

    public void setBusinessFromId(String businessFromId) {
        this.businessFromId = businessFromId;
    }

    public String getBusinessFromName() {
        return businessFromName;
    }

    public void setBusinessFromName(String businessFromName) {
        this.businessFromName = businessFromName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getFromWorkTime() {
        return fromWorkTime;
    }

    public void setFromWorkTime(String fromWorkTime) {
        this.fromWorkTime = fromWorkTime;
    }

    public String getDisableBreakfast() {
        return disableBreakfast;
    }

    public void setDisableBreakfast(String disableBreakfast) {
        this.disableBreakfast = disableBreakfast;
    }

    public String getBreakfastStartTime() {
        return breakfastStartTime;
    }

    public void setBreakfastStartTime(String breakfastStartTime) {
        this.breakfastStartTime = breakfastStartTime;
    }

    public String getBreakfastEndTime() {
        return breakfastEndTime;
    }

    public void setBreakfastEndTime(String breakfastEndTime) {
        this.breakfastEndTime = breakfastEndTime;
    }

    public String getDisableLunch() {
        return disableLunch;
    }

    public void setDisableLunch(String disableLunch) {
        this.disableLunch = disableLunch;
    }

    public String getLunchStartTime() {
        return lunchStartTime;
    }

    public void setLunchStartTime(String lunchStartTime) {
        this.lunchStartTime = lunchStartTime;
    }

    public String getLunchEndTime() {
        return lunchEndTime;
    }

    public void setLunchEndTime(String lunchEndTime) {
        this.lunchEndTime = lunchEndTime;
    }

    public String getDisableDinner() {
        return disableDinner;
    }

    public void setDisableDinner(String disableDinner) {
        this.disableDinner = disableDinner;
    }

    public String getDinnerStartTime() {
        return dinnerStartTime;
    }

    public void setDinnerStartTime(String dinnerStartTime) {
        this.dinnerStartTime = dinnerStartTime;
    }

    public String getDinnerEndTime() {
        return dinnerEndTime;
    }

    public void setDinnerEndTime(String dinnerEndTime) {
        this.dinnerEndTime = dinnerEndTime;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getQualificationsLicense() {
        return qualificationsLicense;
    }

    public void setQualificationsLicense(String qualificationsLicense) {
        this.qualificationsLicense = qualificationsLicense;
    }

    public List<ShopImgList> getShopImgList() {
        return shopImgList;
    }

    public void setShopImgList(List<ShopImgList> shopImgList) {
        this.shopImgList = shopImgList;
    }

    /**
     * One shop picture and its type.
     */
    public static class ShopImgList {
        private String imgUrl;
        /**
         * imgType is free text, and no allowed values are listed or checked here.
         */
        private String imgType;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }
    }
}
