package com.example.administrator.game.model;

/**
 * WeChat's answers to the token, ticket and OAuth access-token calls (each fills its own fields).
 */
public class WxTokenResponse {
    private String access_token;
    private String ticket;
    private String openid;
    /**
     * Stays 0 when WeChat's answer has no errcode.
     */
    private int errcode;

    public String getAccess_token() {
        return access_token;
    }

    public String getTicket() {
        return ticket;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }
}
