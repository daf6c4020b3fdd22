package com.example.administrator.game.model;

import java.util.List;

/** Random names offered when editing the profile. */
public class NameBean {
    private int code;
    /**
     * No message field; data is null when the reply has no names.
     */
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
