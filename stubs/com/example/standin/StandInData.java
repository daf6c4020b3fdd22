// Part of the stand-in for the app's own server: its data, read from the JSON files of one directory.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every *.json file of the directory (in name order) holds one JSON object; the objects are merged
 * by top-level key (two objects under one key merge their members, anything else is replaced).
 * The key "series" is a list of game series records merged by "id" over the defaults: for every
 * template t in 1..288 a free series with id t. A record may set id, template, name, isFree,
 * items (25), extras (8), seq (item seq values), extraSeq (extra seq values, or one list per item),
 * data (GameInfo fields), item (fields on every item), extra (fields on every extra).
 * Strings that start with /res/ or /page/ are answered as addresses of the running server.
 */
public final class StandInData {
    public static final int TEMPLATES = 288;

    private final JsonObject root = new JsonObject();
    private final Map<Integer, JsonObject> series = new LinkedHashMap<>();

    StandInData(File dir) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o;
            try {
                o = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("stand-in data " + f + ": " + e, e);
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equals("series")) {
                    for (JsonElement r : e.getValue().getAsJsonArray()) {
                        int id = r.getAsJsonObject().get("id").getAsInt();
                        series.put(id, merge(series.get(id), r.getAsJsonObject()));
                    }
                } else {
                    JsonElement old = root.get(e.getKey());
                    root.add(e.getKey(), old != null && old.isJsonObject() && e.getValue().isJsonObject()
                            ? merge(old.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue());
                }
            }
        }
    }

    /** The value under a top-level key, addresses resolved; null when absent. */
    public JsonElement value(String key) {
        JsonElement v = root.get(key);
        return v == null ? null : resolve(v);
    }

    /** The series record (as in the data, defaults not filled in), or null. */
    public JsonObject record(int id) {
        return series.get(id);
    }

    /** GameInfo of series id (model GameListResponse2.GameInfo), or null when there is no such series. */
    public JsonObject game(int id) {
        JsonObject r = series.get(id);
        if (r == null && (id < 1 || id > TEMPLATES)) {
            return null;
        }
        if (r == null) {
            r = new JsonObject();
        }
        int template = num(r, "template", id);
        int items = num(r, "items", 25);
        int extras = num(r, "extras", 8);
        String p = StandInServer.base() + "/res/s" + id + "_";
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("name", r.has("name") ? r.get("name").getAsString() : "series " + id);
        g.addProperty("isFree", num(r, "isFree", 0));
        g.addProperty("status", 1);
        g.addProperty("seq", 1);
        g.addProperty("age", "3-6");
        JsonObject t = new JsonObject();
        t.addProperty("id", template);
        t.addProperty("templateName", "template " + template);
        t.addProperty("status", "1");
        g.add("template", t);
        g.addProperty("hrefPrefix", "");
        g.addProperty("images", p + "rule.png");
        g.addProperty("bgImages", p + "bg.png");
        g.addProperty("logo", p + "logo.png");
        g.addProperty("imagesFocus", p + "success.png");
        g.addProperty("imagesCurrent", p + "fail.png");
        for (String v : new String[]{"voice", "voiceHome", "voiceCorrect", "voiceError", "voiceFail", "voiceSuccess"}) {
            g.addProperty(v, p + v + ".mp3");
        }
        JsonArray list = new JsonArray();
        for (int i = 1; i <= items; i++) {
            String q = p + "i" + i;
            JsonObject item = new JsonObject();
            item.addProperty("id", id * 1000 + i);
            item.addProperty("image", q + ".png");
            item.addProperty("imageFocus", q + "_focus.png");
            item.addProperty("imageBlur", q + "_blur.png");
            item.addProperty("imageShow", q + "_show.png");
            item.addProperty("bgImage", q + "_bg.png");
            item.addProperty("name", "item " + i);
            item.addProperty("voice", q + "_voice.mp3");
            item.add("seq", at(r.get("seq"), i - 1, new JsonPrimitive(i)));
            JsonElement seqs = r.get("extraSeq");
            if (seqs != null && seqs.isJsonArray() && seqs.getAsJsonArray().size() > 0
                    && seqs.getAsJsonArray().get(0).isJsonArray()) {
                seqs = at(seqs, i - 1, null);
            }
            JsonArray extraList = new JsonArray();
            for (int j = 1; j <= extras; j++) {
                JsonObject extra = new JsonObject();
                extra.addProperty("id", (id * 1000 + i) * 100 + j);
                extra.addProperty("imagesId", id * 1000 + i);
                extra.addProperty("image", q + "_e" + j + ".png");
                extra.addProperty("imageFocus", q + "_e" + j + "_focus.png");
                extra.addProperty("imageBlur", q + "_e" + j + "_blur.png");
                extra.addProperty("name", "extra " + j);
                extra.addProperty("voice", q + "_e" + j + "_voice.mp3");
                extra.add("seq", at(seqs, j - 1, new JsonPrimitive(j)));
                set(extra, r.get("extra"));
                extraList.add(extra);
            }
            item.add("extraList", extraList);
            set(item, r.get("item"));
            list.add(item);
        }
        g.add("imagesList", list);
        set(g, r.get("data"));
        return g;
    }

    private void set(JsonObject target, JsonElement fields) {
        if (fields != null && fields.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                target.add(e.getKey(), resolve(e.getValue()));
            }
        }
    }

    private static JsonElement at(JsonElement list, int index, JsonElement otherwise) {
        if (list != null && list.isJsonArray() && index < list.getAsJsonArray().size()) {
            return list.getAsJsonArray().get(index);
        }
        return otherwise;
    }

    private static int num(JsonObject o, String key, int otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : otherwise;
    }

    private static JsonObject merge(JsonObject old, JsonObject add) {
        JsonObject m = new JsonObject();
        if (old != null) {
            for (Map.Entry<String, JsonElement> e : old.entrySet()) {
                m.add(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> e : add.entrySet()) {
            JsonElement prev = m.get(e.getKey());
            m.add(e.getKey(), prev != null && prev.isJsonObject() && e.getValue().isJsonObject()
                    ? merge(prev.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue());
        }
        return m;
    }

    /** A copy in which strings starting with /res/ or /page/ carry the server's address. */
    static JsonElement resolve(JsonElement v) {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
            String s = v.getAsString();
            return s.startsWith("/res/") || s.startsWith("/page/") ? new JsonPrimitive(StandInServer.base() + s) : v;
        }
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) {
                a.add(resolve(e));
            }
            return a;
        }
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), resolve(e.getValue()));
            }
            return o;
        }
        return v;
    }
}
