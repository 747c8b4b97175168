/*
 * Holds four profile values of a WeChat user as strings. The fields openid, nickname and
 * headimgurl keep the all-lowercase key names of the WeChat reply instead of camel case.
 */
package com.zd.zjsj.bean;

/**
 * WeChat user info (sns/userinfo).
 */
public class WeiXinInfo {
    private String openid;
    private String nickname;
    private String age;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A string like the rest, so no number parsing happens.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
