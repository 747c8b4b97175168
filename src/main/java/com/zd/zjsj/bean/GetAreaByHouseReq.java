package com.zd.zjsj.bean;

/**
 * Request body for the area-by-house query.
 */
public class GetAreaByHouseReq {
    /**
     * Id of a house from the house list query.
     */
    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
