// Part of the stand-in for the app's own server: the weekly exercise (a week's five games by week id,
// and the five-stage exercise), answered from the "weekly" data and keeping the scores the app submits.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's record of a week (and of the exercise) starts at level 1 with no scores. A submitted
 * score is kept under the game's field name (spatialGraphic, logicalReasoning, observerMemory,
 * mathematicalStatistics, commonSense); for a week the record takes the level the app sends (never
 * lowering it), for the exercise the score belongs to the stage of the current level and the level
 * moves on by one, up to 6 (all five played).
 */
public final class WeeklyStandIn {
    private static final String[] FIELDS = {"spatialGraphic", "logicalReasoning", "observerMemory",
            "mathematicalStatistics", "commonSense"};
    private static final Map<String, JsonObject> records = new HashMap<>();

    private WeeklyStandIn() {
    }

    /** Routes the weekly paths here, starting from no records. */
    public static synchronized void routes() {
        records.clear();
        StandInServer.handle("gameWeeklyFindUserWeeklyByIdUrl", WeeklyStandIn::findUserWeekly);
        StandInServer.handle("weeklyScoreSubmitUrl", WeeklyStandIn::submitWeeklyScore);
        StandInServer.handle("gameWeeklyFindWeeklyExerciseUrl", WeeklyStandIn::findExercise);
        StandInServer.handle("gameWeeklyUpdateWeeklyExerciseLogUrl", WeeklyStandIn::updateExerciseLog);
    }

    private static JsonObject data() {
        JsonElement v = StandInServer.data().value("weekly");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject week(String weeklyId) {
        JsonElement weeks = data().get("weeks");
        if (weeks != null && weeks.isJsonArray()) {
            for (JsonElement w : weeks.getAsJsonArray()) {
                if (w.getAsJsonObject().get("id").getAsString().equals(weeklyId)) {
                    return w.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject record(String key, String userId) {
        return records.computeIfAbsent(key, k -> {
            JsonObject r = new JsonObject();
            r.addProperty("id", records.size() + 1);
            r.addProperty("userId", userId);
            r.addProperty("level", 1);
            for (String f : FIELDS) {
                r.addProperty(f, 0f);
            }
            return r;
        });
    }

    private static float score(Map<String, String> p) {
        try {
            return Float.parseFloat(p.get("score"));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static synchronized Object findUserWeekly(Map<String, String> p) {
        String weeklyId = String.valueOf(p.get("weeklyId"));
        JsonObject week = week(weeklyId);
        if (week == null) {
            return StandInServer.answer(404, "没有该周练习", null);
        }
        String userId = String.valueOf(p.get("userId"));
        JsonObject data = record("week:" + weeklyId + ":" + userId, userId).deepCopy();
        float sum = 0;
        for (String f : FIELDS) {
            sum += data.get(f).getAsFloat();
        }
        data.addProperty("weeklyId", week.get("id").getAsInt());
        data.addProperty("score", Math.round(sum));
        data.addProperty("avg", Math.round(sum / FIELDS.length));
        data.add("weekly", week);
        return StandInServer.ok(data);
    }

    static synchronized Object submitWeeklyScore(Map<String, String> p) {
        String weeklyId = String.valueOf(p.get("weekly_id"));
        float score = score(p);
        int level = StandInServer.parseInt(String.valueOf(p.get("level")));
        if (week(weeklyId) == null || score < 0 || level < 2 || level > 6) {
            return StandInServer.answer(400, "提交数据错误", null);
        }
        String userId = String.valueOf(p.get("user_id"));
        JsonObject r = record("week:" + weeklyId + ":" + userId, userId);
        for (String f : FIELDS) {
            if (p.containsKey(f)) {
                r.addProperty(f, score);
            }
        }
        r.addProperty("level", Math.max(level, r.get("level").getAsInt()));
        if ("1".equals(p.get("weekly_type"))) {
            r.addProperty("weeklyType", 1);
        }
        return StandInServer.ok(null);
    }

    static synchronized Object findExercise(Map<String, String> p) {
        String userId = String.valueOf(p.get("userId"));
        JsonObject data = data().has("exercise") ? data().getAsJsonObject("exercise") : new JsonObject();
        data.add("weeklyExerciseLog", record("exercise:" + userId, userId).deepCopy());
        return StandInServer.ok(data);
    }

    static synchronized Object updateExerciseLog(Map<String, String> p) {
        String userId = String.valueOf(p.get("userId"));
        float score = score(p);
        JsonObject r = record("exercise:" + userId, userId);
        int level = r.get("level").getAsInt();
        JsonElement list = data().has("exercise") ? data().getAsJsonObject("exercise").get("weeklyExerciseList") : null;
        if (score < 0 || level > 5 || list == null || !list.isJsonArray() || list.getAsJsonArray().size() < level) {
            return StandInServer.answer(400, "提交数据错误", null);
        }
        JsonArray games = list.getAsJsonArray();
        r.addProperty(games.get(level - 1).getAsJsonObject().get("fieldName").getAsString(), score);
        r.addProperty("level", level + 1);
        r.addProperty("channel", String.valueOf(p.get("channel")));
        return StandInServer.ok(null);
    }
}
