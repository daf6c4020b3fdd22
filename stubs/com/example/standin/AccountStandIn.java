// Part of the stand-in for the app's own server and WeChat's sign-in API (both unreachable here):
// the QR sign-in session, WeChat's token/ticket/OAuth/user-info answers, the app's login by WeChat
// user and by saved token, and the daily tasks, kept in memory.
package com.example.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountStandIn {
    private static final AtomicInteger NEXT = new AtomicInteger(1);
    /** QR sessions that have asked for their status: uuid -> auth code once scanned, "" before. */
    private static final Map<String, String> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, String> CODE_TO_OPENID = new ConcurrentHashMap<>();
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /** app access token -> user id */
    private static final Map<String, String> LOGINS = new ConcurrentHashMap<>();
    /** user id -> claimed task ids (the coins are the user's one balance, in UserInfoStandIn) */
    private static final Map<String, Set<Integer>> CLAIMED = new ConcurrentHashMap<>();

    private AccountStandIn() {
    }

    static void routes() {
        // WeChat checks appid and secret here; this stub ignores every parameter and gives a new
        // token on each call.
        StandInServer.handle("wechat/cgi-bin/token", p -> {
            String token = "wx-token-" + NEXT.getAndIncrement();
            TOKENS.add(token);
            return map("access_token", token, "expires_in", 7200);
        });
        StandInServer.handle("wechat/cgi-bin/ticket/getticket", p -> TOKENS.contains(p.get("access_token"))
                ? map("errcode", 0, "ticket", "ticket-" + NEXT.getAndIncrement())
                : map("errcode", 40001, "errmsg", "invalid access_token"));
        StandInServer.handle("wechat/diffdev/status", p -> {
            String code = SESSIONS.computeIfAbsent(String.valueOf(p.get("uuid")), k -> "");
            return code.isEmpty() ? map("status", "waiting") : map("status", "scanned", "code", code);
        });
        StandInServer.handle("wechat/diffdev/scan", p -> {
            scan(String.valueOf(p.get("uuid")));
            return map("status", "scanned");
        });
        // Unlike WeChat, this exchange checks no appid or secret and returns no expires_in,
        // refresh_token or scope; a code still works only once.
        StandInServer.handle("wechat/sns/oauth2/access_token", p -> {
            String openid = CODE_TO_OPENID.remove(String.valueOf(p.get("code")));
            if (openid == null) {
                return map("errcode", 40029, "errmsg", "invalid code");
            }
            String token = "wx-user-token-" + NEXT.getAndIncrement();
            TOKENS.add(token);
            return map("access_token", token, "openid", openid);
        });
        // WeChat ties the user token to its openid; here any token issued above passes for any
        // openid.
        StandInServer.handle("wechat/sns/userinfo", p -> TOKENS.contains(p.get("access_token"))
                ? map("openid", p.get("openid"), "nickname", "Child " + p.get("openid"),
                "headimgurl", StandInServer.base() + "/res/headPortrait.png", "sex", 1)
                : map("errcode", 40001, "errmsg", "invalid access_token"));
        StandInServer.handle("gameLoginUserLoginUrl", p -> {
            String openId = p.get("openId");
            if (openId == null || openId.isEmpty()) {
                return StandInServer.answer(400, "openId missing", null);
            }
            return login("user-" + openId);
        });
        StandInServer.handle("gameLoginUserLoginTokenUrl", p -> {
            String userId = LOGINS.get(String.valueOf(p.get("accessToken")));
            return userId == null ? StandInServer.answer(401, "登录已过期", null) : login(userId);
        });
        StandInServer.handle("gameTaskFindUserTaskUrl", p -> StandInServer.ok(tasks(String.valueOf(p.get("userId")))));
        StandInServer.handle("gameTaskUpdateUserTaskStatusUrl", p -> {
            String userId = String.valueOf(p.get("userId"));
            int taskId = Integer.parseInt(p.get("taskId"));
            if (taskId < 1 || taskId > 4 || !CLAIMED.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(taskId)) {
                return StandInServer.answer(400, "任务不可领取", null);
            }
            UserInfoStandIn.setCoins(userId, Integer.parseInt(p.get("goldCoin")));
            return StandInServer.ok(null);
        });
    }

    /** Marks every QR session that is waiting as scanned by a new WeChat user (what a phone does); true when one was waiting. */
    public static boolean scanPending() {
        boolean scanned = false;
        for (String uuid : new ArrayList<>(SESSIONS.keySet())) {
            scanned |= scan(uuid);
        }
        return scanned;
    }

    private static boolean scan(String uuid) {
        if (SESSIONS.getOrDefault(uuid, "").isEmpty()) {
            String code = "code-" + NEXT.getAndIncrement();
            CODE_TO_OPENID.put(code, "openid-" + NEXT.getAndIncrement());
            SESSIONS.put(uuid, code);
            return true;
        }
        return false;
    }

    private static Map<String, Object> login(String userId) {
        String token = "app-token-" + NEXT.getAndIncrement();
        LOGINS.put(token, userId);
        return StandInServer.ok(map("userId", userId, "accessToken", token));
    }

    /** Five tasks worth 10..50 coins; the fifth is not done yet (0), a claimed one has status 2, the others can be claimed (1). */
    private static Map<String, Object> tasks(String userId) {
        Set<Integer> claimed = CLAIMED.getOrDefault(userId, ConcurrentHashMap.newKeySet());
        List<Object> list = new ArrayList<>();
        for (int id = 1; id <= 5; id++) {
            int status = id == 5 ? 0 : claimed.contains(id) ? 2 : 1;
            list.add(map("id", id, "status", status, "goldCoin", id * 10, "image", "taskImage" + id + ".png",
                    "imageFocus", "taskFocusImage" + id + ".png", "statusImage", "taskStatus" + status + "Image.png"));
        }
        return map("goldCoin", UserInfoStandIn.coins(userId),
                "info", map("bgImage", "taskBgImage.png", "taskList", list));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
