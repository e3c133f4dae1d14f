package com.qualtrics.digital;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Qualtrics SDK's targeting properties: the values the app sets, by name. */
public final class Properties {

    private final Map<String, String> strings = new HashMap<>();

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    public String getString(String key) {
        return strings.get(key);
    }
}
