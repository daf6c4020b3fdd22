/*
 * Holds a response envelope of code, payload, message and status, with a nested LoginData of
 * string, int and untyped fields; all values are stored and returned exactly as set, with no
 * checks, so unset fields read as null, zero or false.
 */
package com.example.administrator.game.model;

public class LoginResponse {
    private int code;
    /**
     * Null until setData runs; callers must check it before reading the token.
     */
    private LoginData data;
    private Object message;
    private boolean status;

    public int getCode() {
        return code;
    }

    public LoginData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class LoginData {
        /**
         * Kept as the String given, with no format check; getAccessToken returns this same value.
         */
        private String accessToken;
        /**
         * account and areaCode are untyped Objects, so readers must check the runtime type before
         * casting.
         */
        private Object account;
        private Object areaCode;
        private String createTime;
        private int id;
        /**
         * An int rather than a boolean, so any integer is stored; nothing here limits its values.
         */
        private int maintainLogin;
        private String openId;
        /**
         * Defaults to 0 when unset, which cannot be told apart from a stored 0.
         */
        private int taskId;
        private String updateTime;
        /**
         * Stored as given; nothing here compares it with openId or id.
         */
        private String userId;

        public String getAccessToken() {
            return accessToken;
        }

        public Object getAccount() {
            return account;
        }

        public Object getAreaCode() {
            return areaCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getMaintainLogin() {
            return maintainLogin;
        }

        public String getOpenId() {
            return openId;
        }

        public int getTaskId() {
            return taskId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAccount(Object account) {
            this.account = account;
        }

        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaintainLogin(int maintainLogin) {
            this.maintainLogin = maintainLogin;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
