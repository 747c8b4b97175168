/*
 * Bundles the paging and filter values of one field-list query, and the setters store them
 * unchecked. Price and capacity bounds come as min/max string pairs, while paging uses ints.
 */
package com.zd.zjsj.bean;

/**
 * Paged request for the field (venue) list with the filter values.
 */
public class FieldListReq {
    /**
     * Both paging ints read 0 until set, so a caller that forgets them asks for page 0 with size
     * 0.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Price order: "asc" or "desc".
     */
    private String dataOrder;
    /**
     * Bounds are text, so an empty or non-numeric value passes through unchanged, and this class
     * never compares min against max.
     */
    private String minPrice;
    private String maxPrice;
    private String minContain;
    private String maxContain;
    private String useFor;
    /**
     * Scopes the list to one park; null when not set.
     */
    private String parkId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDataOrder() {
        return dataOrder;
    }

    public void setDataOrder(String dataOrder) {
        this.dataOrder = dataOrder;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinContain() {
        return minContain;
    }

    public void setMinContain(String minContain) {
        this.minContain = minContain;
    }

    public String getMaxContain() {
        return maxContain;
    }

    public void setMaxContain(String maxContain) {
        this.maxContain = maxContain;
    }

    public String getUseFor() {
        return useFor;
    }

    public void setUseFor(String useFor) {
        this.useFor = useFor;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
