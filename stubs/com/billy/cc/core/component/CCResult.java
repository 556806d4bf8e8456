package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for CC (com.billy.cc): the answer of a component call. Code 0 is success.
 */
public class CCResult {
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;

    private final int code;
    private final Map<String, Object> data = new HashMap<>();

    CCResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }
}
