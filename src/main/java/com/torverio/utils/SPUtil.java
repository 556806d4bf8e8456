package com.torverio.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Key-value store in the app's SharedPreferences. Strings are kept as they are, other objects as
 * JSON. The Application calls init first.
 */
public final class SPUtil {
    private static final String NAME = "torverio_sp";
    private static final Gson GSON = new Gson();
    private static Context context;

    private SPUtil() {
    }

    public static void init(Context context) {
        SPUtil.context = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * "" when nothing is stored under key.
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, Object value) {
        putString(key, value instanceof String ? (String) value : GSON.toJson(value));
    }

    /**
     * null when nothing is stored under key.
     */
    public static <T> T get(String key, Class<T> type) {
        String s = getString(key);
        if (s.isEmpty()) {
            return null;
        }
        return type == String.class ? type.cast(s) : GSON.fromJson(s, type);
    }
}
