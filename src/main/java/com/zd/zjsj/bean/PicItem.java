/*
 * Describes one picture slot, holding a local Uri, a url, a net url, a relative path and a type
 * tag, along with flags that say whether the slot acts as an add button, shows a delete control or
 * is being edited.
 */
package com.zd.zjsj.bean;

import android.net.Uri;

import com.alibaba.fastjson.annotation.JSONField;

public class PicItem {
    /**
     * Both display flags start true, so a newly built item counts as an add button with a delete
     * control until setters change them.
     */
    private boolean isAddBtn = true;
    private boolean isShowDel = true;
    private Uri picUri;
    private String url;
    private boolean isEdit;
    private String relativePath;
    private String typeTag;  //pic    video快照

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    private String netUrl;

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }

    public boolean isShowDel() {
        return isShowDel;
    }

    public void setShowDel(boolean showDel) {
        isShowDel = showDel;
    }

    /**
     * Excluded from fastjson serialization, so the Android Uri never appears in JSON built from
     * this item.
     */
    @JSONField(serialize = false)
    public Uri getPicUri() {
        return picUri;
    }

    public void setPicUri(Uri picUri) {
        this.picUri = picUri;
    }
}
