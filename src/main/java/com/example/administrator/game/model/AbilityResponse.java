/*
 * Holds a response envelope made of a status code, a payload, a loosely typed message and a
 * boolean flag, with the payload nested three levels deep: AbilityData holds numeric and text
 * fields plus one WeeklyInfo, which in turn holds lists of TaskInfo and GameInfo. Every class is a
 * plain mutable holder whose setters store values exactly as given and whose getters return them
 * the same way, with no checking, conversion or copying. An unset field therefore reads as null
 * for objects and as zero or false for primitives, so a caller reaching a nested value must test
 * each level for null. Because the nested classes are static, each can be created and filled on
 * its own.
 */
package com.example.administrator.game.model;

import java.util.List;

public class AbilityResponse {
    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from a
     * stored 0.
     */
    private int code;
    /**
     * Null until setData is called; getData hands back this same object, so edits made through the
     * returned reference change what this response holds.
     */
    private AbilityData data;
    /**
     * Typed as Object, so any value or null can be stored; a caller must check the runtime type
     * before casting, since nothing here constrains it.
     */
    private Object message;
    /**
     * Defaults to false and is set independently of code; no method here derives one from the
     * other or checks that they agree.
     */
    private boolean status;

    public int getCode() {
        return code;
    }

    public AbilityData getData() {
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

    public void setData(AbilityData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be built and filled without an AbilityResponse instance; it
     * mixes int and float fields, strings, one Object and one nested WeeklyInfo.
     */
    public static class AbilityData {
        private int avg;
        /**
         * Typed as Object here although WeeklyInfo declares a field of the same name as String;
         * the two are separate and nothing copies one into the other.
         */
        private Object capacityBg;
        /**
         * The five float fields keep fractional values and read as 0.0f until set; they are
         * independent of the int fields, so nothing here recomputes one from the others.
         */
        private float commonSense;
        /**
         * Kept as a raw String; nothing in this class parses or checks it as a time value.
         */
        private String createTime;
        private int id;
        private int level;
        private float logicalReasoning;
        private float mathematicalStatistics;
        private float observerMemory;
        private int score;
        private float spatialGraphic;
        private String userId;
        /**
         * Null until setWeekly runs, so any chain through getWeekly needs a null check first.
         */
        private WeeklyInfo weekly;
        /**
         * Stored separately from weekly; no code here keeps this number equal to weekly.getId() or
         * to the weeklyId of the GameInfo entries.
         */
        private int weeklyId;
        private int weeklyType;

        public int getAvg() {
            return avg;
        }

        public Object getCapacityBg() {
            return capacityBg;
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

        public int getScore() {
            return score;
        }

        public float getSpatialGraphic() {
            return spatialGraphic;
        }

        public String getUserId() {
            return userId;
        }

        public WeeklyInfo getWeekly() {
            return weekly;
        }

        public int getWeeklyId() {
            return weeklyId;
        }

        public int getWeeklyType() {
            return weeklyType;
        }

        public void setAvg(int avg) {
            this.avg = avg;
        }

        public void setCapacityBg(Object capacityBg) {
            this.capacityBg = capacityBg;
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

        public void setScore(int score) {
            this.score = score;
        }

        public void setSpatialGraphic(float spatialGraphic) {
            this.spatialGraphic = spatialGraphic;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Stores the given reference without copying, so later changes to that WeeklyInfo object
         * show through getWeekly.
         */
        public void setWeekly(WeeklyInfo weekly) {
            this.weekly = weekly;
        }

        public void setWeeklyId(int weeklyId) {
            this.weeklyId = weeklyId;
        }

        public void setWeeklyType(int weeklyType) {
            this.weeklyType = weeklyType;
        }

        /**
         * Static nested holder reached through AbilityData.getWeekly(); it groups strings, ints
         * and two typed lists, of TaskInfo and of GameInfo, and applies no checks to any of them.
         */
        public static class WeeklyInfo {
            private String bgImage;
            private String capacityBg;
            private String createTime;
            /**
             * Object-typed while TaskInfo declares its desc as String, so values of the two fields
             * cannot be assigned to each other without a cast.
             */
            private Object desc;
            /**
             * fullMark, passLevel and totalScore are independent ints; nothing here compares them
             * or limits one by another, so a totalScore above fullMark is stored as given.
             */
            private int fullMark;
            /**
             * Null until set, which is a different state from an empty list; callers iterating it
             * must handle both.
             */
            private List<GameInfo> gameList;
            private String hrefPrefix;
            private int id;
            private String image;
            private int passLevel;
            /**
             * An int held apart from taskList; no code here links it to the id of any TaskInfo
             * entry.
             */
            private int taskId;
            private List<TaskInfo> taskList;
            private String titleName;
            private int totalScore;

            public String getBgImage() {
                return bgImage;
            }

            public String getCapacityBg() {
                return capacityBg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getDesc() {
                return desc;
            }

            public int getFullMark() {
                return fullMark;
            }

            /**
             * Returns the stored list itself, so adding or removing items through the result
             * changes this object.
             */
            public List<GameInfo> getGameList() {
                return gameList;
            }

            public String getHrefPrefix() {
                return hrefPrefix;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getPassLevel() {
                return passLevel;
            }

            public int getTaskId() {
                return taskId;
            }

            public List<TaskInfo> getTaskList() {
                return taskList;
            }

            public String getTitleName() {
                return titleName;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setBgImage(String bgImage) {
                this.bgImage = bgImage;
            }

            public void setCapacityBg(String capacityBg) {
                this.capacityBg = capacityBg;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDesc(Object desc) {
                this.desc = desc;
            }

            public void setFullMark(int fullMark) {
                this.fullMark = fullMark;
            }

            /**
             * Keeps the caller's list reference, so the caller and this object share one list from
             * then on.
             */
            public void setGameList(List<GameInfo> gameList) {
                this.gameList = gameList;
            }

            public void setHrefPrefix(String hrefPrefix) {
                this.hrefPrefix = hrefPrefix;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPassLevel(int passLevel) {
                this.passLevel = passLevel;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setTaskList(List<TaskInfo> taskList) {
                this.taskList = taskList;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

            /**
             * Static nested holder for one entry of taskList; its five fields are set and read
             * with no validation.
             */
            public static class TaskInfo {
                private String createTime;
                private String desc;
                /**
                 * Primitive int, so an entry whose goldCoin was never set reads as 0.
                 */
                private int goldCoin;
                private int id;
                private String taskName;

                public String getCreateTime() {
                    return createTime;
                }

                public String getDesc() {
                    return desc;
                }

                public int getGoldCoin() {
                    return goldCoin;
                }

                public int getId() {
                    return id;
                }

                public String getTaskName() {
                    return taskName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setGoldCoin(int goldCoin) {
                    this.goldCoin = goldCoin;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setTaskName(String taskName) {
                    this.taskName = taskName;
                }
            }
            /**
             * Static nested holder for one entry of gameList, with two separate ids (id and
             * gameId) and a weeklyId that nothing here ties to the enclosing WeeklyInfo.
             */
            public static class GameInfo {
                private String createTime;
                private String fieldName;
                private int gameId;
                private String gameName;
                private String href;
                private int id;
                private String image;
                /**
                 * Object-typed, unlike the String image beside it and unlike the String imageFocus
                 * in ExerciseGame, so it needs a type check before use as text.
                 */
                private Object imageFocus;
                /**
                 * An int, unlike the boolean status of the response envelope; nothing here
                 * restricts which integer values it holds.
                 */
                private int status;
                private int templateId;
                private int type;
                private int weeklyId;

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

                public Object getImageFocus() {
                    return imageFocus;
                }

                public int getStatus() {
                    return status;
                }

                public int getTemplateId() {
                    return templateId;
                }

                public int getType() {
                    return type;
                }

                public int getWeeklyId() {
                    return weeklyId;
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

                public void setImageFocus(Object imageFocus) {
                    this.imageFocus = imageFocus;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTemplateId(int templateId) {
                    this.templateId = templateId;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setWeeklyId(int weeklyId) {
                    this.weeklyId = weeklyId;
                }
            }
        }
    }

}
