/*
 * Request bean to save a personal account. Besides the icon and names, it carries the account id
 * and a user type, all as Strings.
 */
package com.zd.zjsj.bean;

/**
 * Saves a personal account: icon, real name and nickname.
 */
public class SavePersonalReq {
    private String id;
    /**
     * userType is text, and no allowed values are listed or checked here.
     */
    private String userType;
    /**
     * userIcon is stored as given, and nothing here uploads an image or checks the value.
     */
    private String userIcon;
    private String personName;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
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
}
