/*
 * Describes one top-level category with an int id, a category id string, a name, a selection flag
 * and a list of SortItem children. The fields are public as well as exposed through getters and
 * setters, so callers can read and write them without the setters.
 */
package com.zd.zjsj.bean;

import java.util.List;

public class SortBean {
    public int bigSortId;
    public String categoryId;
    public String bigSortName;
    /**
     * Leaves the list null and isSelected false, so callers must set the list before iterating it.
     */
    public SortBean() {
    }

    public int getBigSortId() {
        return bigSortId;
    }

    public void setBigSortId(int bigSortId) {
        this.bigSortId = bigSortId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBigSortName() {
        return bigSortName;
    }

    public void setBigSortName(String bigSortName) {
        this.bigSortName = bigSortName;
    }

    public List<SortItem> getList() {
        return list;
    }

    public void setList(List<SortItem> list) {
        this.list = list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected;
    public List<SortItem> list;

    /**
     * Leaves isSelected false; the list reference is stored as given, so later changes the caller
     * makes to that list show through here.
     */
    public SortBean(int bigSortId, String bigSortName,String categoryId, List<SortItem> list) {
        this.bigSortId = bigSortId;
        this.bigSortName = bigSortName;
        this.categoryId=categoryId;
        this.list = list;
    }
}
