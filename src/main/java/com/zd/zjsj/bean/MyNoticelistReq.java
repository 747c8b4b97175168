/*
 * Request for one page of a customer's notices. The filters and the paging are plain fields, each
 * set on its own.
 */
package com.zd.zjsj.bean;

/**
 * A page of a customer's notices, filtered by notice type or by read status ("0" unread,
 * "1" read).
 */
public class MyNoticelistReq {
    private String customerUserId;
    /**
     * type and readStatus are both optional strings. The class neither stops both from being set
     * nor requires either one.
     */
    private String type;
    private String readStatus;
    /**
     * Page index and page size default to 0 when their setters are not called.
     */
    private int pageIndex;
    private int pageSize;

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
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
