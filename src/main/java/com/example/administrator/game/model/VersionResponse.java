package com.example.administrator.game.model;

/**
 * Reply of the version check (update, updateDesc, url) and of the home promo dialog (isShow,
 * image): both answers share this shape.
 */
public class VersionResponse {
    private int code;
    private VersionData data;
    /**
     * Object rather than String, so it holds whatever type the reply uses; convert it before
     * showing.
     */
    private Object message;

    public int getCode() {
        return code;
    }

    public VersionData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public static class VersionData {
        /**
         * False when the reply omits it, so a promo answer never reads as an update.
         */
        private boolean update;
        private String updateDesc;
        private String url;
        /**
         * Left at 0, and image at null, when the version check fills this object.
         */
        private int isShow;
        private String image;

        public boolean isUpdate() {
            return update;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public String getUrl() {
            return url;
        }

        public int getIsShow() {
            return isShow;
        }

        public String getImage() {
            return image;
        }
    }
}
