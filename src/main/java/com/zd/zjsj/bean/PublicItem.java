/*
 * Bean for one entry of a fixed menu: an int drawable resource id shown as its icon, a label, an
 * id, and an address that stays null when the entry has none.
 */
package com.zd.zjsj.bean;

/**
 * A row of a fixed menu: icon resource, label, id and optional page address.
 */
public class PublicItem {
    private String id;
    private String name;
    /**
     * An Android resource id. It is 0 if never set, and 0 names no resource.
     */
    private int drawableResId;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
