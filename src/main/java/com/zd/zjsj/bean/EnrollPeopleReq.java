package com.zd.zjsj.bean;

/**
 * Paged request for the people enrolled in an activity. Page values are sent as strings.
 */
public class EnrollPeopleReq {
    private String id;
    /**
     * Page index and size are strings here, while FieldListReq sends them as ints. The caller
     * formats the numbers itself.
     */
    private String pageIndex;
    private String pageSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
