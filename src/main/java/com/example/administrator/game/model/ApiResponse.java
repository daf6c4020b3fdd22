/*
 * Holds a nested set of plain value objects and does no work beyond storing and returning them.
 * The outer object keeps an int code, a boolean status, an untyped message and one ContentData.
 * ContentData adds page-level strings and a DataMap. DataMap holds one User plus a list of
 * UserInfo entries. Each setter stores its argument as given and each getter returns the stored
 * value or reference, so nothing is checked, copied or derived. Any call order works, but a
 * reference left unset reads back as null, so chained reads such as
 * getData().getDataMap().getUser() need a null check at each step.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * Top-level holder whose code, status and message sit beside one ContentData. OrderResponse and
 * PayResponse use the same four names, but these are separate classes with no shared parent, so
 * one cannot stand in for another.
 */
public class ApiResponse {
    /**
     * Defaults to 0 when never set. Nothing here ties code to status, so both must be read if
     * either matters.
     */
    private int code;
    private ContentData data;
    /**
     * Typed Object, so any value can be stored; callers must check the runtime type before casting
     * what getMessage returns.
     */
    private Object message;
    /**
     * Defaults to false; it is independent of code, and a status of true says nothing about the
     * value code holds.
     */
    private boolean status;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData is called, so guard before reading nested fields.
     */
    public ContentData getData() {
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

    public void setData(ContentData data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Carries page-level text fields and the DataMap; it is a static nested class, so it can be
     * built without an ApiResponse instance.
     */
    public static class ContentData {
        private String bgImage;
        /**
         * Kept as a String exactly as set; nothing here parses it into a time value, so
         * comparisons on it are text comparisons.
         */
        private String createTime;
        /**
         * Null until setDataMap is called; the User and the list of UserInfo are reached only
         * through this reference.
         */
        private DataMap dataMap;
        /**
         * desc and hrefPrefix are typed Object, so any value, including a string, number or nested
         * map, can be stored and must be type-checked on read.
         */
        private Object desc;
        private Object hrefPrefix;
        /**
         * Defaults to 0 when never set, so 0 cannot tell an unset id from a real one.
         */
        private int id;
        private String title;

        public String getBgImage() {
            return bgImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public DataMap getDataMap() {
            return dataMap;
        }

        public Object getDesc() {
            return desc;
        }

        public Object getHrefPrefix() {
            return hrefPrefix;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDataMap(DataMap dataMap) {
            this.dataMap = dataMap;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public void setHrefPrefix(Object hrefPrefix) {
            this.hrefPrefix = hrefPrefix;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Groups the single User with the list of UserInfo entries and an untyped menu list; each
         * of its three references starts as null.
         */
        public static class DataMap {
            /**
             * Elements are typed Object, so each entry must be type-checked before use; the list
             * itself is null until set.
             */
            private List<Object> pageMenuList;
            private User user;
            /**
             * Typed as UserInfo, not User, so entries get UserInfo's empty-string defaults for
             * their text fields.
             */
            private List<UserInfo> userList;

            public List<Object> getPageMenuList() {
                return pageMenuList;
            }

            public User getUser() {
                return user;
            }

            /**
             * Returns the stored list itself, so changes made through it change what this DataMap
             * holds, and the result is null if setUserList was never called.
             */
            public List<UserInfo> getUserList() {
                return userList;
            }

            /**
             * Keeps the caller's list reference instead of a copy, so later changes the caller
             * makes to that list show through this getter.
             */
            public void setPageMenuList(List<Object> pageMenuList) {
                this.pageMenuList = pageMenuList;
            }

            public void setUser(User user) {
                this.user = user;
            }

            public void setUserList(List<UserInfo> userList) {
                this.userList = userList;
            }

            /**
             * Holds one person's figures as plain fields. Its String fields start as null, unlike
             * the same fields in UserInfo, which start as empty strings.
             */
            public static class User {
                /**
                 * Stored as given; nothing here computes it from correctTotal and answerTotal, so
                 * the three can disagree if set separately.
                 */
                private double accuracy;
                private int age;
                private int answerTotal;
                private int averageTime;
                private int capability;
                private int correctTotal;
                /**
                 * days, epg, info, phone, token and weeklyList in this class are typed Object and
                 * accept any value, so readers must check the runtime type.
                 */
                private Object days;
                private int duration;
                private Object epg;
                private String gender;
                private int goldCoin;
                private String headPortrait;
                private Object hrefPrefix;
                /**
                 * The int id and the String userId are separate fields; setting one leaves the
                 * other unchanged.
                 */
                private int id;
                private Object info;
                private String ipAddr;
                private int like;
                private int likeCount;
                private String mentalValue;
                /**
                 * A double, while duration and averageTime are ints; assigning a fractional value
                 * to those int fields needs an explicit cast.
                 */
                private double onlineTime;
                private Object phone;
                private Object token;
                private String userId;
                private String userName;
                private Object weeklyList;

                public double getAccuracy() {
                    return accuracy;
                }

                public int getAge() {
                    return age;
                }

                public int getAnswerTotal() {
                    return answerTotal;
                }

                public int getAverageTime() {
                    return averageTime;
                }

                public int getCapability() {
                    return capability;
                }

                public int getCorrectTotal() {
                    return correctTotal;
                }

                public Object getDays() {
                    return days;
                }

                public int getDuration() {
                    return duration;
                }

                public Object getEpg() {
                    return epg;
                }

                /**
                 * Returns null for a User that was never given a gender, because this class has no
                 * field initializer for it.
                 */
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

                public Object getInfo() {
                    return info;
                }

                public String getIpAddr() {
                    return ipAddr;
                }

                public int getLike() {
                    return like;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public String getMentalValue() {
                    return mentalValue;
                }

                public double getOnlineTime() {
                    return onlineTime;
                }

                public Object getPhone() {
                    return phone;
                }

                public Object getToken() {
                    return token;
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

                public void setAnswerTotal(int answerTotal) {
                    this.answerTotal = answerTotal;
                }

                public void setAverageTime(int averageTime) {
                    this.averageTime = averageTime;
                }

                public void setCapability(int capability) {
                    this.capability = capability;
                }

                public void setCorrectTotal(int correctTotal) {
                    this.correctTotal = correctTotal;
                }

                public void setDays(Object days) {
                    this.days = days;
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

                public void setInfo(Object info) {
                    this.info = info;
                }

                public void setIpAddr(String ipAddr) {
                    this.ipAddr = ipAddr;
                }

                public void setLike(int like) {
                    this.like = like;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public void setMentalValue(String mentalValue) {
                    this.mentalValue = mentalValue;
                }

                public void setOnlineTime(double onlineTime) {
                    this.onlineTime = onlineTime;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setToken(Object token) {
                    this.token = token;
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
            }

            /**
             * Has the same 25 field names and types as User but is a separate class with no shared
             * parent, so moving values between the two means copying each field by hand.
             */
            public static class UserInfo {
                private double accuracy;
                private int age;
                private int answerTotal;
                private int averageTime;
                private int capability;
                private int correctTotal;
                /**
                 * As in User, these Object fields take any value and default to null.
                 */
                private Object days;
                private int duration;
                private Object epg;

                /**
                 * Defaults to 0 like every int field here; unset and zero read the same.
                 */
                private int goldCoin;

                private Object hrefPrefix;
                private int id;
                private Object info;

                private int like;
                private int likeCount;
                private double onlineTime;
                private Object phone;
                private Object token;

                private Object weeklyList;
                /**
                 * These six String fields start as empty strings, so a fresh UserInfo returns ""
                 * from getUserName where a fresh User returns null. The initializers run before
                 * any setter call, so later setters still replace them.
                 */
                private String userId = "";
                private String  userName = "";
                private String  gender = "";
                private String  mentalValue = "";
                private String  headPortrait = "";
                private String  ipAddr = "";
                public double getAccuracy() {
                    return accuracy;
                }

                public int getAge() {
                    return age;
                }

                public int getAnswerTotal() {
                    return answerTotal;
                }

                public int getAverageTime() {
                    return averageTime;
                }

                public int getCapability() {
                    return capability;
                }

                public int getCorrectTotal() {
                    return correctTotal;
                }

                public Object getDays() {
                    return days;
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

                public Object getInfo() {
                    return info;
                }

                public String getIpAddr() {
                    return ipAddr;
                }

                public int getLike() {
                    return like;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public String getMentalValue() {
                    return mentalValue;
                }

                public double getOnlineTime() {
                    return onlineTime;
                }

                public Object getPhone() {
                    return phone;
                }

                public Object getToken() {
                    return token;
                }

                /**
                 * Returns the empty-string default unless setUserId stored something else.
                 */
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

                public void setAnswerTotal(int answerTotal) {
                    this.answerTotal = answerTotal;
                }

                public void setAverageTime(int averageTime) {
                    this.averageTime = averageTime;
                }

                public void setCapability(int capability) {
                    this.capability = capability;
                }

                public void setCorrectTotal(int correctTotal) {
                    this.correctTotal = correctTotal;
                }

                public void setDays(Object days) {
                    this.days = days;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setEpg(Object epg) {
                    this.epg = epg;
                }

                /**
                 * Stores the argument as given, so passing null replaces the empty-string default
                 * with null and later reads return null.
                 */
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

                public void setInfo(Object info) {
                    this.info = info;
                }

                public void setIpAddr(String ipAddr) {
                    this.ipAddr = ipAddr;
                }

                public void setLike(int like) {
                    this.like = like;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public void setMentalValue(String mentalValue) {
                    this.mentalValue = mentalValue;
                }

                public void setOnlineTime(double onlineTime) {
                    this.onlineTime = onlineTime;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setToken(Object token) {
                    this.token = token;
                }

                public void setUserId(String userId) {
                    // Like the other string setters in this class, this does not guard against
                    // null, so the empty-string default holds only while the setter is never
                    // called with null.
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setWeeklyList(Object weeklyList) {
                    this.weeklyList = weeklyList;
                }
            }
        }
    }
}
