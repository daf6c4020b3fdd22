/*
 * Holds a response envelope of code, payload, message and status whose payload, ExerciseData,
 * types only two members concretely: a list of ExerciseGame entries and one ExerciseLog, while its
 * other list-like members are plain Object. The classes are mutable holders; setters store
 * references and values as given and getters return them unchanged, so lists and nested objects
 * are shared with whoever set them. Unset reference fields read as null and unset numbers as zero,
 * so callers walking from the envelope to a game entry or to the log must null-check each step.
 * The nested classes are static and can be built without an outer instance.
 */
package com.example.administrator.game.model;

import java.util.List;

public class ExerciseResponse {
    private int code;
    /**
     * Null until setData is called; a caller needs that check before reaching the exercise list or
     * log.
     */
    private ExerciseData data;
    /**
     * Object-typed, so anything may be stored and a cast needs a runtime type check first.
     */
    private Object message;
    /**
     * Defaults to false and is stored apart from code; nothing here keeps the two consistent.
     */
    private boolean status;

    public int getCode() {
        return code;
    }

    public ExerciseData getData() {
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

    public void setData(ExerciseData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Shares its member names with HomeData in HomeResponse2, but the two differ in which members
     * are concrete: here the exercise list and log are typed and weeklyHomeList is Object, there
     * it is the reverse.
     */
    public static class ExerciseData {
        private String bgImage;
        /**
         * Object here but String in HomeData, so code that handles both payloads cannot read this
         * field the same way without a type check.
         */
        private Object createTime;
        private Object desc;
        private int id;
        /**
         * medalList, taskList and trophyList are untyped Objects; whatever value is stored comes
         * back as-is and must be cast by the reader.
         */
        private Object medalList;
        private Object taskList;
        private String title;
        private Object trophyList;
        /**
         * Null until set and distinct from an empty list; the list keeps whatever order it was
         * given in, and nothing here sorts it by seq.
         */
        private List<ExerciseGame> weeklyExerciseList;
        private ExerciseLog weeklyExerciseLog;
        private Object weeklyHomeList;
        private Object weeklyList;

        public String getBgImage() {
            return bgImage;
        }

        public Object getCreateTime() {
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

        /**
         * Returns the stored list itself rather than a copy, so changes through the result alter
         * this object.
         */
        public List<ExerciseGame> getWeeklyExerciseList() {
            return weeklyExerciseList;
        }

        public ExerciseLog getWeeklyExerciseLog() {
            return weeklyExerciseLog;
        }

        public Object getWeeklyHomeList() {
            return weeklyHomeList;
        }

        public Object getWeeklyList() {
            return weeklyList;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setCreateTime(Object createTime) {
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

        public void setWeeklyExerciseList(List<ExerciseGame> weeklyExerciseList) {
            this.weeklyExerciseList = weeklyExerciseList;
        }

        /**
         * Stores the given reference, so the caller and this object then share one ExerciseLog.
         */
        public void setWeeklyExerciseLog(ExerciseLog weeklyExerciseLog) {
            this.weeklyExerciseLog = weeklyExerciseLog;
        }

        public void setWeeklyHomeList(Object weeklyHomeList) {
            this.weeklyHomeList = weeklyHomeList;
        }

        public void setWeeklyList(Object weeklyList) {
            this.weeklyList = weeklyList;
        }

        /**
         * Static nested holder for one exercise entry, with separate id, gameId and templateId
         * ints that nothing here relates to each other.
         */
        public static class ExerciseGame {
            private String bgImage;
            private String categoryName;
            private String createTime;
            private String fieldName;
            private int gameId;
            private String gameName;
            private String href;
            private int id;
            private String image;
            /**
             * A String here, while GameInfo in AbilityResponse types the field of the same name as
             * Object.
             */
            private String imageFocus;
            /**
             * Primitive int reading 0 when unset, so entries with no stored seq cannot be told
             * apart from a real 0.
             */
            private int seq;
            private int templateId;

            public String getBgImage() {
                return bgImage;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFieldName() {
                return fieldName;
            }

            public int getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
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

            public String getImageFocus() {
                return imageFocus;
            }

            public int getSeq() {
                return seq;
            }

            public int getTemplateId() {
                return templateId;
            }

            public void setBgImage(String bgImage) {
                this.bgImage = bgImage;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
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

            public void setImageFocus(String imageFocus) {
                this.imageFocus = imageFocus;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }
        }

        /**
         * Static nested holder for the single log object; its five float fields share names with
         * those in AbilityData but are separate storage, and nothing here copies values between
         * them.
         */
        public static class ExerciseLog {
            /**
             * Untyped Object, so its content is stored and returned without any interpretation.
             */
            private Object channel;
            private float commonSense;
            private String createTime;
            private int id;
            /**
             * Kept as a raw String with no format check.
             */
            private String ipAddr;
            /**
             * Primitive int defaulting to 0; no range is enforced.
             */
            private int level;
            private float logicalReasoning;
            private float mathematicalStatistics;
            private float observerMemory;
            private float spatialGraphic;
            private String userId;

            public Object getChannel() {
                return channel;
            }

            public float getCommonSense() {
                return commonSense;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getIpAddr() {
                return ipAddr;
            }

            public int getLevel() {
                return level;
            }

            public float getLogicalReasoning() {
                return logicalReasoning;
            }

            public float getMathematicalStatistics() {
                return mathematicalStatistics;
            }

            public float getObserverMemory() {
                return observerMemory;
            }

            public float getSpatialGraphic() {
                return spatialGraphic;
            }

            public String getUserId() {
                return userId;
            }

            public void setChannel(Object channel) {
                this.channel = channel;
            }

            public void setCommonSense(float commonSense) {
                this.commonSense = commonSense;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIpAddr(String ipAddr) {
                this.ipAddr = ipAddr;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setLogicalReasoning(float logicalReasoning) {
                this.logicalReasoning = logicalReasoning;
            }

            public void setMathematicalStatistics(float mathematicalStatistics) {
                this.mathematicalStatistics = mathematicalStatistics;
            }

            public void setObserverMemory(float observerMemory) {
                this.observerMemory = observerMemory;
            }

            public void setSpatialGraphic(float spatialGraphic) {
                this.spatialGraphic = spatialGraphic;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }

}
