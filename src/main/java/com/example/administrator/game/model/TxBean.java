package com.example.administrator.game.model;

import java.util.List;

/** The heads a user may pick when editing the profile; image is relative to ServerUrls.imageBaseUrl. */
public class TxBean {
    private int code;
    private String message;
    private List<Item> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        /**
         * Relative to imageBaseUrl, not to the uploadBaseUrl used by the other page models.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
