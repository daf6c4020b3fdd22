/*
 * Holds four fields of WeChat's user info reply, each read through a getter.
 */
package com.example.administrator.game.model;

/**
 * WeChat's user info answer; sex 1 is male.
 */
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;
    /**
     * An int code; only the value 1 is given a meaning here.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
