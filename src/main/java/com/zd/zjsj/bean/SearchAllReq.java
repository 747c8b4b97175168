/*
 * Request bean for a keyword search within one park, choosing which kinds to search and which page
 * to return.
 */
package com.zd.zjsj.bean;

/**
 * Search in a park. searchType "0" is all, "1" services, "2" staff, "3" news; index and size
 * are strings.
 */
public class SearchAllReq {
    private String parkId;
    /**
     * The keyword is stored exactly as given, and no trimming happens here.
     */
    private String keyword;
    private String searchType;
    /**
     * Both paging values are Strings, so numbers must be turned into text before they are set.
     * Null means the field was never set.
     */
    private String pageIndex;
    private String pageSize;

    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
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
