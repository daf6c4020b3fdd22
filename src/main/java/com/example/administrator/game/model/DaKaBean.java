/*
 * Maps the daily-task answer into a read-only tree: the envelope holds code and message beside
 * DaKaData, which carries the coin total and a TaskInfo with the background and the Task list.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * The daily tasks: the user's gold coins, the page background and five tasks; picture names are
 * relative to ServerUrls.uploadBaseUrl. A task's status 1 means it can be claimed, 2 claimed.
 */
public class DaKaBean {
    private int code;
    private String message;
    /**
     * An unset object field is null, so check data, info and taskList before chaining getters.
     */
    private DaKaData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DaKaData getData() {
        return data;
    }

    public static class DaKaData {
        private int goldCoin;
        private TaskInfo info;

        public int getGoldCoin() {
            return goldCoin;
        }

        public TaskInfo getInfo() {
            return info;
        }
    }

    public static class TaskInfo {
        private String bgImage;
        private List<Task> taskList;

        public String getBgImage() {
            return bgImage;
        }

        /**
         * Returns the stored list itself, so a change to it is seen by every holder of this
         * TaskInfo.
         */
        public List<Task> getTaskList() {
            return taskList;
        }
    }

    public static class Task {
        private int id;
        /**
         * An int code; values other than 1 and 2 are given no meaning here.
         */
        private int status;
        private int goldCoin;
        private String image;
        private String imageFocus;
        private String statusImage;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public String getImage() {
            return image;
        }

        public String getImageFocus() {
            return imageFocus;
        }

        public String getStatusImage() {
            return statusImage;
        }
    }
}
