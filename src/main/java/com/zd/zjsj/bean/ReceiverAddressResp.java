/*
 * Describes the delivery-address payload. The outer class holds no field of its own, and each
 * address is a DataBean. An address keeps the consignee's name, mobile and gender, then three
 * region levels (province, city and county), each as a numeric code next to its display name, and
 * finally the street detail and the default flag.
 */
package com.zd.zjsj.bean;

/**
 * Delivery addresses; the payload is a list of DataBean.
 */
public class ReceiverAddressResp {
    /**
     * One delivery address. Region codes, gender and isDefault (1 = default) are numbers.
     */
    public static class DataBean {
        /**
         * The id that names this address. It is a String, unlike the numeric region codes below.
         */
        private String addressId;
        private String consigneeName;
        private String consigneeMobile;
        /**
         * A primitive int, so an unset gender reads 0 and cannot be told apart from a real 0.
         */
        private int gender;
        /**
         * Each region is stored twice, as an int code and as a name. Nothing keeps the two in
         * step, so when one changes the other must be set as well.
         */
        private int provinceCode;
        private String provinceName;
        private int cityCode;
        private String cityName;
        private int countyCode;
        private String countyName;
        private String addressDetail;
        /**
         * An int flag that is 0 when unset. Only 1 marks the default address, and nothing in this
         * class limits a list to a single default.
         */
        private int isDefault;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(int countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
