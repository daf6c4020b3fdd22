/*
 * Data holders for a user statistics reply: the usual code, message and status envelope wraps one
 * UserStats with profile and score values and a nested StatsInfo. StatsInfo in turn carries a
 * typed list of WeeklyScore records with per-category float scores. Every class only stores and
 * returns what was assigned and computes nothing between fields, so averages and totals are
 * whatever the filling code put there. Unset numbers read 0 and unset references read null.
 */
package com.example.administrator.game.model;

import java.util.List;

public class UserStatsResponse {

    private int code;
    private Object message;
    private boolean status;
    /**
     * Null until set; reaching the weekly list through getData().getInfo() needs two null checks,
     * since info may be unset too.
     */
    private UserStats data;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public UserStats getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(UserStats data) {
        this.data = data;
    }

    public static class UserStats {

        /**
         * A double, unlike the int counters beside it, so fractions survive; it is not derived
         * from the weekly scores.
         */
        private double accuracy;
        private int age;
        /**
         * averageTime and duration are plain ints; this class fixes no unit for them.
         */
        private int averageTime;
        private int capability;
        private int duration;
        /**
         * epg, hrefPrefix and weeklyList are declared as Object, so callers must check the runtime
         * type before casting.
         */
        private Object epg;
        private String gender;
        private int goldCoin;
        private String headPortrait;
        private Object hrefPrefix;
        private int id;
        private StatsInfo info;
        /**
         * Held as a String although the other score-like fields are numeric; no parsing is done
         * here.
         */
        private String mentalValue;
        /**
         * Stored separately from MyApplication.userId; nothing here copies one into the other.
         */
        private String userId;
        private String userName;
        /**
         * Shares its name with StatsInfo.weeklyList but is an untyped Object; the typed
         * List<WeeklyScore> is reached through getInfo().getWeeklyList().
         */
        private Object weeklyList;

        public double getAccuracy() {
            return accuracy;
        }

        public int getAge() {
            return age;
        }

        public int getAverageTime() {
            return averageTime;
        }

        public int getCapability() {
            return capability;
        }

        public int getDuration() {
            return duration;
        }

        public Object getEpg() {
            return epg;
        }

        public String getGender() {
            return gender;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public Object getHrefPrefix() {
            return hrefPrefix;
        }

        public int getId() {
            return id;
        }

        public StatsInfo getInfo() {
            return info;
        }

        public String getMentalValue() {
            return mentalValue;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public Object getWeeklyList() {
            return weeklyList;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAverageTime(int averageTime) {
            this.averageTime = averageTime;
        }

        public void setCapability(int capability) {
            this.capability = capability;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEpg(Object epg) {
            this.epg = epg;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setHrefPrefix(Object hrefPrefix) {
            this.hrefPrefix = hrefPrefix;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(StatsInfo info) {
            this.info = info;
        }

        public void setMentalValue(String mentalValue) {
            this.mentalValue = mentalValue;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWeeklyList(Object weeklyList) {
            this.weeklyList = weeklyList;
        }

        /**
         * Extra details attached to UserStats; medalList, taskList and trophyList are untyped
         * Objects, and only weeklyList has an element type.
         */
        public static class StatsInfo {

            private String bgImage;
            private Object createTime;
            private String desc;
            private int id;
            private Object medalList;
            private Object taskList;
            private String title;
            private Object trophyList;
            /**
             * getWeeklyList returns this list itself, so a caller that sorts or edits it changes
             * the stored data.
             */
            private List<WeeklyScore> weeklyList;

            public String getBgImage() {
                return bgImage;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getDesc() {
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

            public List<WeeklyScore> getWeeklyList() {
                return weeklyList;
            }

            public void setBgImage(String bgImage) {
                this.bgImage = bgImage;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setDesc(String desc) {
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

            public void setWeeklyList(List<WeeklyScore> weeklyList) {
                this.weeklyList = weeklyList;
            }

            /**
             * One week's record: five float category scores, an int score and level, and two
             * separate averages.
             */
            public static class WeeklyScore {

                private String capacityBg;
                private float commonSense;
                /**
                 * Held as text; no date parsing happens here.
                 */
                private String createTime;
                private int id;
                private int level;
                /**
                 * The "= 0f" applies only to average; the other four floats start at 0 anyway as
                 * default field values, so all five read 0 until set.
                 */
                private float logicalReasoning, mathematicalStatistics, observerMemory, spatialGraphic, average = 0f;
                private int score;
                /**
                 * Kept on each record, separate from UserStats.userId; nothing checks that the two
                 * match.
                 */
                private String userId;
                private Object weekly;
                /**
                 * An int id, while weekly is an untyped Object; the class does not tie the two
                 * together.
                 */
                private int weeklyId;
                /**
                 * A double kept apart from the float average; setting one leaves the other
                 * unchanged, and neither is computed from the five category fields, e.g. category
                 * scores of 80, 90, 70, 60 and 100 leave both at 0 until set.
                 */
                private double avg;

                public float getAverage() {
                    return average;
                }

                public double getAvg() {
                    return avg;
                }

                public String getCapacityBg() {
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

                public Object getWeekly() {
                    return weekly;
                }

                public int getWeeklyId() {
                    return weeklyId;
                }

                public void setAverage(float average) {
                    this.average = average;
                }

                public void setAvg(double avg) {
                    this.avg = avg;
                }

                public void setCapacityBg(String capacityBg) {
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

                public void setWeekly(Object weekly) {
                    this.weekly = weekly;
                }

                public void setWeeklyId(int weeklyId) {
                    this.weeklyId = weeklyId;
                }
            }
        }
    }
}
