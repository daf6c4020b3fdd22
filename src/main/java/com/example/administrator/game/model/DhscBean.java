/*
 * Maps the shop answer into a tree reached through data, then dataMap, which pairs one UserInfo
 * with the list of ShopItem entries. Every class has getters only, except ShopItem, whose count
 * can be rewritten in place.
 */
package com.example.administrator.game.model;

import java.util.List;

/**
 * The shop: the user's coins and profile (sent again when an owned avatar is put on) and the items.
 * An item's path is the avatar it puts on; count is how many the user holds, repeat 0 a single item.
 */
public class DhscBean {
    private int code;
    private String message;
    private ShopData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShopData getData() {
        return data;
    }

    public static class ShopData {
        private DataMap dataMap;

        public DataMap getDataMap() {
            return dataMap;
        }
    }

    public static class DataMap {
        private UserInfo userInfo;
        /**
         * Returned as the stored list, not a copy, so a count changed through setCount is seen
         * wherever this list is held.
         */
        private List<ShopItem> shopList;

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public List<ShopItem> getShopList() {
            return shopList;
        }
    }

    /**
     * A separate type from ShopResponse.UserInfo, which carries only the coin total; import one
     * and qualify the other.
     */
    public static class UserInfo {
        private int goldCoin;
        private String headPortrait;
        private String userName;
        private String gender;
        private int age;

        public int getGoldCoin() {
            return goldCoin;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getUserName() {
            return userName;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }
    }

    public static class ShopItem {
        private int id;
        private String image;
        private String path;
        /**
         * The only field with a setter, so the held count can be changed on the item in place.
         */
        private int count;
        /**
         * An int code; only the value 0 is given a meaning here.
         */
        private int repeat;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPath() {
            return path;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRepeat() {
            return repeat;
        }
    }
}
