/*
 * Plain bean carrying one personal account's id, real name, nickname and phone, filled and read
 * only through its accessors.
 */
package com.zd.zjsj.bean;

/**
 * A personal account: its id, names and phone.
 */
public class PersonalInfoResp {
    private String id;
    /**
     * personName and nickName are separate fields, and neither falls back to the other here, so a
     * reader must choose which one to show.
     */
    private String personName;
    private String nickName;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
