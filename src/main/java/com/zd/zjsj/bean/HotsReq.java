/*
 * Request for one page of items for a park: a type string plus page index, page size and park id.
 */
package com.zd.zjsj.bean;

/**
 * Paged request for news ("1") or policies ("2") of a park.
 */
public class HotsReq {
    /**
     * type is free text, and this class accepts any value, null included. The paging ints below
     * default to 0 when left unset.
     */
    private String type;
    private int pageIndex;
    private int pageSize;
    private String parkId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }
}
