package com.example.administrator.game.model;

/**
 * The game-data answer as the Kotlin games read it: code, message and the series as model.Data.
 */
public class GameBean {
    private int code;
    private String message;
    /**
     * The shared model.Data type, not a nested class.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
