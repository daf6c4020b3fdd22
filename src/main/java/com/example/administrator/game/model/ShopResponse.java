/*
 * Maps a purchase answer: BuyData pairs an optional ShopInfo with a UserInfo that carries only the
 * coin total, and all fields are read through getters.
 */
package com.example.administrator.game.model;

/**
 * The answer to a purchase: the item bought (shopInfo; absent when the purchase failed) and the
 * user's coins after it.
 */
public class ShopResponse {
    private int code;
    private String message;
    private BuyData data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BuyData getData() {
        return data;
    }

    public static class BuyData {
        /**
         * Null when no item came back, so test it before reading name, count or repeat.
         */
        private ShopInfo shopInfo;
        private UserInfo userInfo;

        public ShopInfo getShopInfo() {
            return shopInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class ShopInfo {
        private String name;
        private int count;
        private int repeat;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getRepeat() {
            return repeat;
        }
    }

    /**
     * Separate from DhscBean.UserInfo despite the same name; qualify one when both are imported.
     */
    public static class UserInfo {
        private int goldCoin;

        public int getGoldCoin() {
            return goldCoin;
        }
    }
}
