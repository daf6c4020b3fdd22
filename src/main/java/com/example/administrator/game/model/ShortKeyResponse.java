/*
 * Holds a reply whose data is one shortKey string and whose status is an int, not the boolean used
 * by the other responses; both are stored as given.
 */
package com.example.administrator.game.model;

public class ShortKeyResponse {

    private ShortKeyData data;
    private int status;

    public ShortKeyData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(ShortKeyData data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ShortKeyData {

        private String shortKey;

        public String getShortKey() {
            return shortKey;
        }

        public void setShortKey(String shortKey) {
            this.shortKey = shortKey;
        }
    }
}
