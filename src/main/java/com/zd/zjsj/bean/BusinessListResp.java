/*
 * Plain data holder for one business-source record of a park. It holds an id, name, sort order,
 * icon, remark, deletion flag, creator and timestamps. Every field has a getter and setter and
 * there is no other logic.
 */
package com.zd.zjsj.bean;

public class BusinessListResp {

    private String businessFromId;
    private String businessFromName;
    /**
     * The sort order is an int, so an unset value reads as 0 and sorts with any record whose real
     * value is 0.
     */
    private int businessFromSort;
    private String businessFromIcon;
    private String businessFromRemark;
    /**
     * isDeleted is an int flag that defaults to 0 when never assigned. Its meaning is not checked
     * here.
     */
    private int isDeleted;
    private String creatorId;
    /**
     * createTime and modifyTime are kept as raw Strings. Any parsing or ordering by time is left
     * to the caller.
     */
    private String createTime;
    private String modifyTime;
    private String parkId;
    /**
     * creatorName is typed Object, so a reader must check its runtime type before casting it to
     * text.
     */
    private Object creatorName;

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

    public int getBusinessFromSort() {
        return businessFromSort;
    }

    public void setBusinessFromSort(int businessFromSort) {
        this.businessFromSort = businessFromSort;
    }

    public String getBusinessFromIcon() {
        return businessFromIcon;
    }

    public void setBusinessFromIcon(String businessFromIcon) {
        this.businessFromIcon = businessFromIcon;
    }

    public String getBusinessFromRemark() {
        return businessFromRemark;
    }

    public void setBusinessFromRemark(String businessFromRemark) {
        this.businessFromRemark = businessFromRemark;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public Object getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(Object creatorName) {
        this.creatorName = creatorName;
    }
}
