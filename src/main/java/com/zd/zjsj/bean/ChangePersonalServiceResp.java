package com.zd.zjsj.bean;

/**
 * Reply to a change of the personal (frequently used) services.
 */
public class ChangePersonalServiceResp {
    /**
     * Id of the personal service record.
     */
    private String id;

    /**
     * Null until set; nothing here checks the id's form.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
