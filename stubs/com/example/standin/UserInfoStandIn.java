// Part of the stand-in for the app's own server: the user info paths (profile, shop, ranking, likes, profile
// edit), answered from the "userinfo" data and keeping in memory what the app sends (coins, avatar, likes, profile).
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One profile per userId (the data's "userinfo.user", then what the app saves), the items each user
 * holds, and who likes whom. The trophies, the report, the random names and the heads are answered
 * from the data keys of those paths (StandInServer's default).
 */
public final class UserInfoStandIn {
    private static final Map<String, Map<String, Object>> users = new HashMap<>();
    private static final Map<String, Map<Integer, Integer>> owned = new HashMap<>();
    private static final Map<String, Set<String>> likedBy = new HashMap<>();

    private UserInfoStandIn() {
    }

    /** Routes the user info paths here, starting from the data again (nothing saved, nothing bought, no likes). */
    public static synchronized void routes() {
        users.clear();
        owned.clear();
        likedBy.clear();
        StandInServer.handle("gameDatumFindUserMedalUrl", UserInfoStandIn::gameDatumFindUserMedalUrl);
        StandInServer.handle("gameShopFindShopListUrl", UserInfoStandIn::gameShopFindShopListUrl);
        StandInServer.handle("gameShopUserBuyUrl", UserInfoStandIn::gameShopUserBuyUrl);
        StandInServer.handle("gameUserUpdateUserUrl", UserInfoStandIn::gameUserUpdateUserUrl);
        StandInServer.handle("saveUserInfoUrl", UserInfoStandIn::saveUserInfoUrl);
        StandInServer.handle("gameUserMentalRankingUrl", UserInfoStandIn::gameUserMentalRankingUrl);
        StandInServer.handle("gameUserAddUserLikeUrl", UserInfoStandIn::gameUserAddUserLikeUrl);
        StandInServer.handle("gameUserCancelLikeUserUrl", UserInfoStandIn::gameUserCancelLikeUserUrl);
    }

    private static JsonObject data() {
        JsonElement v = StandInServer.data().value("userinfo");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray list(String key) {
        JsonElement v = data().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    /** The profile of userId, made from the data's user on first use. */
    private static Map<String, Object> user(String userId) {
        String id = userId == null ? "" : userId;
        Map<String, Object> u = users.get(id);
        if (u == null) {
            JsonElement d = data().get("user");
            JsonObject o = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            u = new LinkedHashMap<>();
            u.put("userId", id);
            u.put("userName", str(o, "userName"));
            u.put("gender", str(o, "gender"));
            u.put("age", num(o, "age"));
            u.put("headPortrait", str(o, "headPortrait"));
            u.put("goldCoin", num(o, "goldCoin"));
            u.put("duration", num(o, "duration"));
            u.put("mentalValue", str(o, "mentalValue"));
            u.put("ipAddr", str(o, "ipAddr"));
            u.put("like", num(o, "like"));
            users.put(id, u);
        }
        return u;
    }

    /** A copy of the user's record (home's gameUser). */
    static synchronized Map<String, Object> profile(String userId) {
        return new LinkedHashMap<>(user(userId));
    }

    /** The user's coins: one balance for these pages and the daily tasks (AccountStandIn). */
    static synchronized int coins(String userId) {
        return (Integer) user(userId).get("goldCoin");
    }

    static synchronized void setCoins(String userId, int coins) {
        user(userId).put("goldCoin", coins);
    }

    private static Map<Integer, Integer> owned(String userId) {
        return owned.computeIfAbsent(userId == null ? "" : userId, k -> new HashMap<>());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** StatsResponse: the profile and the five medals. */
    static synchronized Object gameDatumFindUserMedalUrl(Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>(user(p.get("userId")));
        data.put("info", map("medalList", list("medals")));
        return StandInServer.ok(data);
    }

    /** DhscBean: the user's coins and profile, and every item with how many the user holds. */
    static synchronized Object gameShopFindShopListUrl(Map<String, String> p) {
        String userId = p.get("userId");
        Map<String, Object> u = user(userId);
        List<Object> shopList = new ArrayList<>();
        for (JsonElement e : list("shop")) {
            JsonObject item = e.getAsJsonObject();
            int id = num(item, "id");
            shopList.add(map("id", id, "name", str(item, "name"), "image", str(item, "image"), "path", str(item, "path"),
                    "price", num(item, "price"), "count", owned(userId).getOrDefault(id, 0), "repeat", num(item, "repeat")));
        }
        Map<String, Object> userInfo = map("goldCoin", u.get("goldCoin"), "headPortrait", u.get("headPortrait"),
                "userName", u.get("userName"), "gender", u.get("gender"), "age", u.get("age"));
        return StandInServer.ok(map("dataMap", map("userInfo", userInfo, "shopList", shopList)));
    }

    /** ShopResponse: buys one of item shopId when the user has the coins; else no shopInfo and the coins unchanged. */
    static synchronized Object gameShopUserBuyUrl(Map<String, String> p) {
        String userId = p.get("userId");
        int shopId = StandInServer.parseInt(p.get("shopId"));
        JsonObject item = null;
        for (JsonElement e : list("shop")) {
            if (num(e.getAsJsonObject(), "id") == shopId) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            return StandInServer.answer(404, "没有这件商品", null);
        }
        Map<String, Object> u = user(userId);
        int coins = (Integer) u.get("goldCoin");
        int price = num(item, "price");
        if (coins < price) {
            return StandInServer.answer(200, "星币不足", map("shopInfo", null, "userInfo", map("goldCoin", coins)));
        }
        u.put("goldCoin", coins - price);
        int count = owned(userId).getOrDefault(shopId, 0) + 1;
        owned(userId).put(shopId, count);
        return StandInServer.ok(map("shopInfo", map("name", str(item, "name"), "count", count, "repeat", num(item, "repeat")),
                "userInfo", map("goldCoin", coins - price)));
    }

    /** Puts on an avatar: the JSON {user_id, user_name, gender, head_portrait, age}, as saveUserInfoUrl. */
    static synchronized Object gameUserUpdateUserUrl(Map<String, String> p) {
        return save(p);
    }

    /** Saves the edited profile {user_id, user_name, gender, head_portrait, age}; a name and an age of 1-3 digits are required. */
    static synchronized Object saveUserInfoUrl(Map<String, String> p) {
        return save(p);
    }

    private static Object save(Map<String, String> p) {
        String name = p.get("user_name");
        String age = p.get("age");
        if (name == null || name.trim().isEmpty()) {
            return StandInServer.answer(400, "名字不能为空", null);
        }
        if (age == null || !age.matches("\\d{1,3}")) {
            return StandInServer.answer(400, "年龄不对", null);
        }
        Map<String, Object> u = user(p.get("user_id"));
        u.put("userName", name);
        u.put("gender", p.get("gender") == null ? "" : p.get("gender"));
        String head = p.get("head_portrait") == null ? "" : p.get("head_portrait");
        // a head by name (the head list's, shown under imageBaseUrl) is kept as the address the app loads
        u.put("headPortrait", head.isEmpty() || head.contains("/") ? head : StandInServer.base() + "/res/" + head);
        u.put("age", Integer.parseInt(age));
        return StandInServer.ok(null);
    }

    private static Map<String, Object> rankEntry(Map<String, Object> u, String viewer) {
        Map<String, Object> e = new LinkedHashMap<>(u);
        Set<String> likers = likedBy.getOrDefault(String.valueOf(u.get("userId")), new HashSet<String>());
        e.put("like", ((Number) u.get("like")).intValue() + likers.size());
        e.put("likeCount", likers.contains(viewer) ? 1 : 0);
        return e;
    }

    /** ApiResponse: the user and the ranking list (the data's others and the user) by mental value, highest first. */
    static synchronized Object gameUserMentalRankingUrl(Map<String, String> p) {
        String viewer = p.get("userId") == null ? "" : p.get("userId");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : list("others")) {
            JsonObject o = e.getAsJsonObject();
            all.add(map("userId", str(o, "userId"), "userName", str(o, "userName"), "gender", str(o, "gender"),
                    "headPortrait", str(o, "headPortrait"), "goldCoin", num(o, "goldCoin"), "mentalValue", str(o, "mentalValue"),
                    "ipAddr", str(o, "ipAddr"), "like", num(o, "like")));
        }
        all.add(user(viewer));
        all.sort((a, b) -> Integer.compare(StandInServer.parseInt(String.valueOf(b.get("mentalValue"))),
                StandInServer.parseInt(String.valueOf(a.get("mentalValue")))));
        List<Object> userList = new ArrayList<>();
        for (Map<String, Object> u : all) {
            userList.add(rankEntry(u, viewer));
        }
        return StandInServer.ok(map("dataMap", map("user", rankEntry(user(viewer), viewer), "userList", userList)));
    }

    /** The user (userId) likes likeUserId; a second like of the same user is refused. */
    static synchronized Object gameUserAddUserLikeUrl(Map<String, String> p) {
        String target = p.get("likeUserId");
        if (target == null || target.isEmpty()) {
            return StandInServer.answer(400, "没有这个用户", null);
        }
        if (!likedBy.computeIfAbsent(target, k -> new HashSet<>()).add(p.get("userId") == null ? "" : p.get("userId"))) {
            return StandInServer.answer(400, "已经点过赞了", null);
        }
        return StandInServer.ok(null);
    }

    /** The user (userId) takes back the like of likeUserId; there must be one. */
    static synchronized Object gameUserCancelLikeUserUrl(Map<String, String> p) {
        Set<String> likers = likedBy.get(p.get("likeUserId"));
        if (likers == null || !likers.remove(p.get("userId") == null ? "" : p.get("userId"))) {
            return StandInServer.answer(400, "还没有点赞", null);
        }
        return StandInServer.ok(null);
    }
}
