package com.zd.zjsj.bean;

/**
 * A single-choice item of a one-level picker: its id, label and checked state.
 */
public class OneLevelItem {
    private String id;
    private String text;
    /**
     * checked starts false, and nothing here keeps only one item checked at a time.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
