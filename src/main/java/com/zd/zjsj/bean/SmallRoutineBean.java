package com.zd.zjsj.bean;

/**
 * A WeChat mini program to open: its user name and the page path.
 */
public class SmallRoutineBean {
    /**
     * userName names the mini program to open, not the app's user. Both values are stored as given
     * and may be null.
     */
    private String userName;
    private String path;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
