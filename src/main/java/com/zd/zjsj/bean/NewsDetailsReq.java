/*
 * Request naming one news item by its id, which stays null until set.
 */
package com.zd.zjsj.bean;

/**
 * Identifies one news item.
 */
public class NewsDetailsReq {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
