/*
 * Holds one city of the park list and a flag for whether it is the selected one, as a plain bean
 * whose four fields are only read and written through accessors.
 */
package com.zd.zjsj.bean;

/**
 * A city with parks; select marks the city shown in the pager.
 */
public class ParkCityRespItem {
    private String cityCode;
    private String cityName;
    private String imageUrl;
    /**
     * A primitive boolean, so it starts false and every new item is unselected until
     * setSelect(true) runs.
     */
    private boolean select;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
