/*
 * Thin Gson wrappers: fromJson parses a string into the given class and toJson serialises a map,
 * and each returns null instead of throwing when Gson fails.
 */
package com.example.administrator.game.utile;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 解析框架封装
 */

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> clas) {
        T t = null;
        Gson gson = new Gson();
        try {
            t = gson.fromJson(json, clas);
        } catch (Exception e) {
            return null;
        }
        return t;

    }

    public static String toJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            return null;
        }

    }
}
