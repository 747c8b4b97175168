/*
 * Holds one set of business figures for a shop, with its takings, deal count, unit price, status,
 * time and remark plus park and shop ids. Each value is a string with a plain getter and setter
 * and no default.
 */
package com.zd.zjsj.bean;

public class SubmitResetShopDataReq {

    private String businessDataId;//营业数据id，传值则编辑修改，不传值则新增
    /**
     * Money, count and unit price are strings, so this class does no numeric parsing, and nothing
     * checks that takings equal deal count times unit price.
     */
    private String businessMoney;//营业额
    private String businessRemark;//备注
    private String businessStatus;//营业数据状态编码
    /**
     * Time is a free string with no format check here.
     */
    private String businessTime;//营业时间
    private String dealNum;//成交量
    private String guestUnitPrice;//客单价
    private String parkId;//园区id
    private String shopId;//商圈id

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }


    /**
     * If one instance is reused for a new record, this must be set back to null first, because a
     * leftover id turns the add into an edit.
     */
    public String getBusinessDataId() {
        return businessDataId;
    }

    public void setBusinessDataId(String businessDataId) {
        this.businessDataId = businessDataId;
    }

    public String getBusinessMoney() {
        return businessMoney;
    }

    public void setBusinessMoney(String businessMoney) {
        this.businessMoney = businessMoney;
    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public String getGuestUnitPrice() {
        return guestUnitPrice;
    }

    public void setGuestUnitPrice(String guestUnitPrice) {
        this.guestUnitPrice = guestUnitPrice;
    }

    public String getBusinessRemark() {
        return businessRemark;
    }

    public void setBusinessRemark(String businessRemark) {
        this.businessRemark = businessRemark;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }
}
