/*
 * Holds a response envelope whose payload, HomeData, types only weeklyHomeList concretely, as a
 * list of HomeItem entries, and keeps the other list-like members as plain Object. Setters store
 * values and references as given and getters return them unchanged, so the list is shared with
 * whoever set it and unset fields read as null, zero or false.
 */
package com.example.administrator.game.model;

import java.util.List;

public class HomeResponse2 {
    private int code;
    /**
     * Null until setData runs, so reaching the item list takes two null checks: one here and one
     * on weeklyHomeList.
     */
    private HomeData data;
    /**
     * Object-typed, holding any value; a reader must check its runtime type before casting.
     */
    private Object message;
    private boolean status;

    public int getCode() {
        return code;
    }

    public HomeData getData() {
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

    public void setData(HomeData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested holder for the payload; createTime is a String here, not Object as in
     * ExerciseData, and the exercise members are untyped.
     */
    public static class HomeData {
        private String bgImage;
        private String createTime;
        private Object desc;
        private int id;
        private Object medalList;
        private Object taskList;
        private String title;
        private Object trophyList;
        private Object weeklyExerciseList;
        private Object weeklyExerciseLog;
        /**
         * Null until set and distinct from an empty list; items keep the order they were given in,
         * with nothing here sorting by seq.
         */
        private List<HomeItem> weeklyHomeList;
        private Object weeklyList;

        public String getBgImage() {
            return bgImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public Object getMedalList() {
            return medalList;
        }

        public Object getTaskList() {
            return taskList;
        }

        public String getTitle() {
            return title;
        }

        public Object getTrophyList() {
            return trophyList;
        }

        public Object getWeeklyExerciseList() {
            return weeklyExerciseList;
        }

        public Object getWeeklyExerciseLog() {
            return weeklyExerciseLog;
        }

        /**
         * Returns the stored list itself, so edits through the result change this object.
         */
        public List<HomeItem> getWeeklyHomeList() {
            return weeklyHomeList;
        }

        public Object getWeeklyList() {
            return weeklyList;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMedalList(Object medalList) {
            this.medalList = medalList;
        }

        public void setTaskList(Object taskList) {
            this.taskList = taskList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrophyList(Object trophyList) {
            this.trophyList = trophyList;
        }

        public void setWeeklyExerciseList(Object weeklyExerciseList) {
            this.weeklyExerciseList = weeklyExerciseList;
        }

        public void setWeeklyExerciseLog(Object weeklyExerciseLog) {
            this.weeklyExerciseLog = weeklyExerciseLog;
        }

        public void setWeeklyHomeList(List<HomeItem> weeklyHomeList) {
            this.weeklyHomeList = weeklyHomeList;
        }

        public void setWeeklyList(Object weeklyList) {
            this.weeklyList = weeklyList;
        }

        /**
         * Static nested holder for one entry of weeklyHomeList; every field is stored and returned
         * without checks.
         */
        public static class HomeItem {
            private String createTime;
            private String href;
            private int id;
            private String image;
            /**
             * Object-typed, unlike the String image above it, so use as text needs a type check.
             */
            private Object imageFocus;
            /**
             * An int rather than a boolean, so any integer can be stored; nothing here limits it
             * to two values.
             */
            private int isFree;
            /**
             * left and top are plain ints with no range check, so negative or very large values
             * are kept as given.
             */
            private int left;
            private String name;
            /**
             * Reads 0 when unset; nothing in this class orders items by it.
             */
            private int seq;
            private int top;
            /**
             * Stored independently; no code here checks it against the enclosing HomeData id.
             */
            private int weeklyId;

            public String getCreateTime() {
                return createTime;
            }

            public String getHref() {
                return href;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Object getImageFocus() {
                return imageFocus;
            }

            public int getIsFree() {
                return isFree;
            }

            public int getLeft() {
                return left;
            }

            public String getName() {
                return name;
            }

            public int getSeq() {
                return seq;
            }

            public int getTop() {
                return top;
            }

            public int getWeeklyId() {
                return weeklyId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHref(String href) {
                this.href = href;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImageFocus(Object imageFocus) {
                this.imageFocus = imageFocus;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public void setLeft(int left) {
                this.left = left;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTop(int top) {
                this.top = top;
            }

            public void setWeeklyId(int weeklyId) {
                this.weeklyId = weeklyId;
            }
        }
    }
}
