package com.example.administrator.game.model;

import java.util.List;

/**
 * The trophies page: up to ten trophies; status 0 shows image, any other status imageFocus (picture
 * names relative to ServerUrls.uploadBaseUrl); desc is shown when a trophy is clicked.
 */
public class ProfileResponse {
    private int code;
    private String message;
    private TrophyData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public TrophyData getData() {
        return data;
    }

    public static class TrophyData {
        /**
         * Nested as data.info.trophyList; either level may be null when the reply omits it.
         */
        private TrophyInfo info;

        public TrophyInfo getInfo() {
            return info;
        }
    }

    public static class TrophyInfo {
        private List<Trophy> trophyList;

        public List<Trophy> getTrophyList() {
            return trophyList;
        }
    }

    public static class Trophy {
        private int status;
        private String image;
        private String imageFocus;
        private String name;
        /**
         * May be null; it is only read when a trophy is clicked.
         */
        private String desc;

        public int getStatus() {
            return status;
        }

        public String getImage() {
            return image;
        }

        public String getImageFocus() {
            return imageFocus;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
