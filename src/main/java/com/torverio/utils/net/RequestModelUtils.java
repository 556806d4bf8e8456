package com.torverio.utils.net;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Request models to form parameters.
 */
public final class RequestModelUtils {

    private RequestModelUtils() {
    }

    /**
     * Each non-static field of model that holds a value, by field name, as text; null fields are
     * left out.
     */
    public static HashMap<String, String> toMaps(Object model) {
        HashMap<String, String> map = new HashMap<>();
        for (Field f : model.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            try {
                f.setAccessible(true);
                Object value = f.get(model);
                if (value != null) {
                    map.put(f.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
