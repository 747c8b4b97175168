/*
 * Request for one page of the activities a customer enrolled in within a park: two id strings plus
 * page index and page size.
 */
package com.zd.zjsj.bean;

/**
 * A page of the activities the customer enrolled in, in one park.
 */
public class MyReportReq {
    private String customerUserId;
    private String parkId;
    /**
     * The paging fields are primitives, so a request that skips their setters sends 0 for both.
     */
    private int pageIndex;
    private int pageSize;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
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
}
