package com.example.administrator.game.model;

/**
 * The plain answer envelope: code, message, and data of whatever shape the call returns.
 */
public class CommonResponse {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * data is left as Object because its shape differs per call; callers must check its type
     * before using it.
     */
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
