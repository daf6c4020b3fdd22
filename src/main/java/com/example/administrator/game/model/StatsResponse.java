/*
 * Maps the profile answer: UserData holds the user's identity, age, duration and coin total, plus
 * a MedalInfo with the medal list. Each medal carries two picture names and a count.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * The profile page: the user's own data and five medals (picture names relative to
 * ServerUrls.uploadBaseUrl); a medal's count gives its stars (11-20 one, 21-30 two, over 30 three).
 */
public class StatsResponse {
    private int code;
    private String message;
    private UserData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }

    public static class UserData {
        private String headPortrait;
        private String userName;
        private String gender;
        /**
         * userId is a String, while age, duration and goldCoin are ints, which default to 0 when
         * never set.
         */
        private String userId;
        private int age;
        private int duration;
        private int goldCoin;
        private MedalInfo info;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getUserName() {
            return userName;
        }

        public String getGender() {
            return gender;
        }

        public String getUserId() {
            return userId;
        }

        public int getAge() {
            return age;
        }

        public int getDuration() {
            return duration;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public MedalInfo getInfo() {
            return info;
        }
    }

    public static class MedalInfo {
        private List<Medal> medalList;

        public List<Medal> getMedalList() {
            // The stored list, not a copy. Five entries are expected, but the length is not
            // checked here.
            return medalList;
        }
    }

    public static class Medal {
        private String image;
        private String imageFocus;
        /**
         * The caller turns this count into stars, not this class: 25 falls in 21-30 and gives two
         * stars, 31 gives three, and 10 or below gives none.
         */
        private int count;

        public String getImage() {
            return image;
        }

        public String getImageFocus() {
            return imageFocus;
        }

        public int getCount() {
            return count;
        }
    }
}
