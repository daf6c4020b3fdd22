/*
 * Plain holder pairing a user id with a token, written and read through getters and setters with
 * no checks.
 */
package com.melvetro.model;

public class Account {
    /** 用户编号 */
    private String userId;
    /** 商户标识 */
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
