/*
 * Carries every value of the address form in one request, with setters storing values unchecked
 * and getters returning them as stored. Whether the call adds or edits rests only on addressId, so
 * a caller reusing one instance must clear it before adding a new address. Each region level is
 * kept as a code beside a name for province, city and county.
 */
package com.zd.zjsj.bean;

/**
 * Request to add (no addressId) or edit a receiving address.
 */
public class EditReceiveAddressReq {
    /**
     * Leave null for a new address; set it to the stored id to edit that address instead.
     */
    private String addressId;
    private String consigneeName;
    private String consigneeMobile;
    /**
     * 1: male, 2: female.
     */
    private int gender;
    /**
     * Each region code is set together with its name, and nothing here checks that the two match.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String addressDetail;
    /**
     * 1: default address, 0: not default.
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

    /**
     * An unset gender reads 0, which is neither of the two allowed codes, so callers must set it
     * explicitly.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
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

    /**
     * An unset isDefault reads 0, so a new request is not the default address unless it is set to
     * 1.
     */
    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
