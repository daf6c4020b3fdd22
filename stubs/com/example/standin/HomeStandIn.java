// Part of the stand-in for the app's own server: the home page (gameIndexFindGameHomeUrl) and the
// all-games list (ALL_GAMES_URL), made from the "home" data and the game series of StandInData.
package com.example.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The home page of a model (tab) holds the data's items of that model, then a row title (seq 10,
 * 20, ... 50) and the series of every template t with (t - 1) % pages == the tab's index, in rows
 * of nine (seq 11-19, 21-29, ...); a tab without items of seq 1-2 gets its first two series as
 * the head row. So the six tabs reach a series of every template (free: series t is template t),
 * and the data's items add the paid series and the other item types (2 web home, 3 all games,
 * 4 weekly exercise); the series made here carry the data's label of a free or a paid series.
 * gameUser is the asked user's record (UserInfoStandIn: name, head, coins,
 * mental value, duration), only when a userId is asked.
 * checkVersionUrl and homeDialogUrl are answered from the data keys of those names.
 */
public final class HomeStandIn {

    private HomeStandIn() {
    }

    public static void routes() {
        StandInServer.handle("gameIndexFindGameHomeUrl", HomeStandIn::gameIndexFindGameHomeUrl);
        StandInServer.handle("ALL_GAMES_URL", p -> StandInServer.ok(allGames()));
    }

    private static JsonObject home() {
        JsonElement v = StandInServer.data().value("home");
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray list(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static Object gameIndexFindGameHomeUrl(Map<String, String> p) {
        JsonObject home = home();
        JsonArray pages = list(home, "pages");
        String model = String.valueOf(p.get("model"));
        int page = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getAsString().equals(model)) {
                page = i;
            }
        }
        if (page < 0) {
            return StandInServer.answer(404, "no home page " + model, null);
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"hrefPrefix", "bgList", "categoryList", "starList"}) {
            data.add(key, home.get(key));
        }
        JsonArray index = new JsonArray();
        boolean head = false;
        for (JsonElement e : list(home, "indexList")) {
            JsonObject item = e.getAsJsonObject();
            if (model.equals(item.get("model").getAsString())) {
                head |= item.get("seq").getAsInt() <= 2;
                index.add(item(item));
            }
        }
        int n = 0;
        for (int t = page + 1; t <= StandInData.TEMPLATES; t += pages.size(), n++) {
            int seq = !head && n < 2 ? n + 1 : rowSeq(head ? n : n - 2);
            JsonObject item = new JsonObject();
            item.addProperty("model", model);
            item.addProperty("seq", seq);
            item.addProperty("name", "series " + t);
            item.addProperty("type", 1);
            item.addProperty("typeId", t);
            item.addProperty("template", t);
            item.addProperty("images", "series" + t + ".png");
            item.addProperty("imagesFocus", "series" + t + "Focus.png");
            item.addProperty("labelImage", game(t).get("isFree").getAsInt() == 1 ? "homeLabelPaid.png" : "homeLabelFree.png");
            index.add(item(item));
        }
        for (int row = 1; row <= 5; row++) {
            JsonObject title = new JsonObject();
            title.addProperty("model", model);
            title.addProperty("seq", row * 10);
            title.addProperty("images", "homeRowTitle" + row + ".png");
            index.add(title);
        }
        data.add("indexList", index);
        String userId = p.get("userId");
        if (userId != null && !userId.isEmpty()) {
            data.add("gameUser", new Gson().toJsonTree(UserInfoStandIn.profile(userId)));
        }
        return StandInServer.ok(data);
    }

    /** The n-th series (from 0) goes to rows of nine after the titles: seq 11-19, 21-29, ... 51-59, then 60 on. */
    private static int rowSeq(int n) {
        return n < 45 ? (n / 9 + 1) * 10 + n % 9 + 1 : 60 + n - 45;
    }

    /** An index item as the app reads it: template as {id}. */
    private static JsonObject item(JsonObject in) {
        JsonObject item = in.deepCopy();
        if (item.has("template")) {
            JsonObject template = new JsonObject();
            template.addProperty("id", in.get("template").getAsInt());
            template.addProperty("templateName", "template " + in.get("template").getAsInt());
            item.add("template", template);
        }
        return item;
    }

    /** Every template's series (id t), then the data's other series on the home page, with name, age, isFree, template. */
    private static JsonArray allGames() {
        JsonArray games = new JsonArray();
        for (int t = 1; t <= StandInData.TEMPLATES; t++) {
            games.add(game(t));
        }
        for (JsonElement e : list(home(), "indexList")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("template") && item.get("typeId").getAsInt() > StandInData.TEMPLATES) {
                games.add(game(item.get("typeId").getAsInt()));
            }
        }
        return games;
    }

    private static JsonObject game(int id) {
        JsonObject r = StandInServer.data().record(id);
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", r != null && r.has("name") ? r.get("name").getAsString() : "series " + id);
        g.addProperty("age", "3-6岁");
        g.addProperty("isFree", r != null && r.has("isFree") ? r.get("isFree").getAsInt() : 0);
        JsonObject template = new JsonObject();
        template.addProperty("id", r != null && r.has("template") ? r.get("template").getAsInt() : id);
        g.add("template", template);
        return g;
    }
}
