/*
 * Holds one history entry as four string fields, stored by Realm because the class extends
 * RealmObject; it has no behaviour beyond its getters and setters.
 */
package com.zd.zjsj.bean;

import io.realm.RealmObject;

public class HistoryBean extends RealmObject {

    private String id;
    private String title;
    private String actionTo;
    /**
     * addTime is plain text, and nothing here parses or checks its format.
     */
    private String addTime;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionTo() {
        return actionTo;
    }

    public void setActionTo(String actionTo) {
        this.actionTo = actionTo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
