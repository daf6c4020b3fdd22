/*
 * Reads and writes single values in named SharedPreferences files through the application context.
 * put picks the typed editor method from the value's runtime type, falls back to toString for
 * other types, and saves through EditorCompat. get uses the type of the default to choose the
 * typed getter, so the default decides both the return type and the result when the key is
 * missing.
 */
package com.example.administrator.game.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.game.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

    /**
     * 存储
     */
    public static void put(String name, String key, Object value) {
        SharedPreferences sp = MyApplication.getAppContext().getSharedPreferences(name,  Context.MODE_PRIVATE); // 参数1是文件名称 参数2是操作模式
        SharedPreferences.Editor editor = sp.edit();
        // Each branch matches one boxed type; any other type, e.g. a Double 1.5, is stored as the
        // string "1.5" and must be read back with a String default.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else {
            editor.putString(key, value.toString());
        }
        EditorCompat.apply(editor); //只需要异步记录退出，而不需要反馈  是否成功提交
    }

    /**
     * get 取
     */
    public static Object get(String name, String key, Object one) {
        SharedPreferences sp;
        try {
            sp = MyApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        } catch (Exception e) {
            // If opening the file throws, an empty string is written under the literal key "key"
            // and the open is retried.
            put(name, "key", "");
            sp = MyApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        // If the default's type differs from the stored type, the typed getter throws
        // ClassCastException, e.g. reading a stored String with an Integer default; a default of
        // any other type returns null without reading.
        if (one instanceof String)
            return sp.getString(key, (String) one);
        else if (one instanceof Integer)
            return sp.getInt(key, (int) one);
        else if (one instanceof Boolean)
            return sp.getBoolean(key, (boolean) one);
        else if (one instanceof Float)
            return sp.getFloat(key, (float) one);
        else if (one instanceof Long)
            return sp.getLong(key, (long) one);
        else return null;
    }


    /**
     * Wrapper for {@link android.content.SharedPreferences.Editor#apply()}.
     */
    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used; null means apply was not found and
         * commit is used instead.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                // fall through
            }
            // Reached when apply is missing or its reflective call fails; commit writes
            // synchronously.
            editor.commit();
        }
    }
}
