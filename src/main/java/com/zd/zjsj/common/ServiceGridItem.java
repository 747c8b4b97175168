package com.zd.zjsj.common;

/**
 * One cell of the service grid on the "mine" page: an icon (image URL) and its label.
 */
public class ServiceGridItem {

    /**
     * An image URL, not a drawable resource id, so the icon is loaded from the network.
     */
    private String icon;
    private String text;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
