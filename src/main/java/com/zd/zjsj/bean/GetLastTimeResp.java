/*
 * Response wrapper with a numeric code, a message and one DataBean. The DataBean holds a single
 * business data record for a shop: money, deal count, unit price, weather, status, plus several
 * query and display fields. Each field has only a getter and setter. Nothing is computed, so
 * guestUnitPrice, for example, is stored as given and not derived from businessMoney and dealNum.
 */
package com.zd.zjsj.bean;

public class GetLastTimeResp {

    private int code;
    private String msg;
    /**
     * data stays null until setData is called, so check it before reading any record field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing GetLastTimeResp instance.
     */
    public static class DataBean {

        private String businessDataId;
        private String shopId;
        private String shopName;
        private String businessFromId;
        /**
         * businessMoney, dealNum and guestUnitPrice are ints. They cannot hold fractional amounts,
         * and an unset value reads as 0, the same as a real zero.
         */
        private int businessMoney;
        /**
         * businessTime is a raw String. Parsing or formatting it is left to the caller.
         */
        private String businessTime;
        /**
         * Object-typed fields such as timeTypeId, businessRemark and submitTime can hold a value
         * of any runtime type, so callers must check with instanceof before casting.
         */
        private Object timeTypeId;
        private String timeTypeName;
        private int dealNum;
        private int guestUnitPrice;
        private Object businessRemark;
        /**
         * businessStatus and isDeleted are int flags whose meanings are not coded here. Both
         * default to 0.
         */
        private int businessStatus;
        private String weather;
        private int isDeleted;
        private Object submitTime;
        private String creatorId;
        private String createTime;
        private String modifyTime;
        private String parkId;
        /**
         * yearOnYearGrowth and the query fields below it are Object-typed like timeTypeId and are
         * not calculated from the other record fields.
         */
        private Object yearOnYearGrowth;
        private Object queryStartTime;
        private Object queryEndTime;
        private Object queryWeather;
        private Object queryTimeTypeName;
        private Object timeStr;
        /**
         * businessFromName is Object while businessFromId is a String, so reading the name as text
         * needs a type check first.
         */
        private Object businessFromName;

        public String getBusinessDataId() {
            return businessDataId;
        }

        public void setBusinessDataId(String businessDataId) {
            this.businessDataId = businessDataId;
        }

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

        public String getBusinessFromId() {
            return businessFromId;
        }

        public void setBusinessFromId(String businessFromId) {
            this.businessFromId = businessFromId;
        }

        public int getBusinessMoney() {
            return businessMoney;
        }

        public void setBusinessMoney(int businessMoney) {
            this.businessMoney = businessMoney;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        /**
         * Returns the raw Object as stored. Comparing it as text needs a type check and a cast, or
         * toString on a non-null value.
         */
        public Object getTimeTypeId() {
            return timeTypeId;
        }

        public void setTimeTypeId(Object timeTypeId) {
            this.timeTypeId = timeTypeId;
        }

        public String getTimeTypeName() {
            return timeTypeName;
        }

        public void setTimeTypeName(String timeTypeName) {
            this.timeTypeName = timeTypeName;
        }

        public int getDealNum() {
            return dealNum;
        }

        public void setDealNum(int dealNum) {
            this.dealNum = dealNum;
        }

        public int getGuestUnitPrice() {
            return guestUnitPrice;
        }

        public void setGuestUnitPrice(int guestUnitPrice) {
            this.guestUnitPrice = guestUnitPrice;
        }

        public Object getBusinessRemark() {
            return businessRemark;
        }

        public void setBusinessRemark(Object businessRemark) {
            this.businessRemark = businessRemark;
        }

        public int getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(int businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Object getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(Object submitTime) {
            this.submitTime = submitTime;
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

        /**
         * Returned exactly as stored. No growth figure is worked out from businessMoney in this
         * class.
         */
        public Object getYearOnYearGrowth() {
            return yearOnYearGrowth;
        }

        public void setYearOnYearGrowth(Object yearOnYearGrowth) {
            this.yearOnYearGrowth = yearOnYearGrowth;
        }

        /**
         * The query start and end times are Objects, not Strings, so they cannot be compared as
         * dates without first checking and converting their type.
         */
        public Object getQueryStartTime() {
            return queryStartTime;
        }

        public void setQueryStartTime(Object queryStartTime) {
            this.queryStartTime = queryStartTime;
        }

        public Object getQueryEndTime() {
            return queryEndTime;
        }

        public void setQueryEndTime(Object queryEndTime) {
            this.queryEndTime = queryEndTime;
        }

        public Object getQueryWeather() {
            return queryWeather;
        }

        public void setQueryWeather(Object queryWeather) {
            this.queryWeather = queryWeather;
        }

        public Object getQueryTimeTypeName() {
            return queryTimeTypeName;
        }

        public void setQueryTimeTypeName(Object queryTimeTypeName) {
            this.queryTimeTypeName = queryTimeTypeName;
        }

        public Object getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(Object timeStr) {
            this.timeStr = timeStr;
        }

        public Object getBusinessFromName() {
            return businessFromName;
        }

        public void setBusinessFromName(Object businessFromName) {
            this.businessFromName = businessFromName;
        }
    }
}
