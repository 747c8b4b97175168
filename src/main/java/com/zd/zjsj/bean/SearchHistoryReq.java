package com.zd.zjsj.bean;

/**
 * A page of the search history; index and size are strings.
 */
public class SearchHistoryReq {
    /**
     * Both are kept as text and not checked here. A null or non-numeric value is stored as given.
     */
    private String pageIndex;
    private String pageSize;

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
