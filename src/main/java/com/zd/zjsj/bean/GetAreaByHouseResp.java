package com.zd.zjsj.bean;

/**
 * Area-by-house reply: the house's area as display text.
 */
public class GetAreaByHouseResp {
    /**
     * Text, not a number; parse it before any arithmetic.
     */
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
