/*
 * One eagerly created instance holds a string-keyed map that clear() empties; the map is a plain
 * HashMap without locking.
 */
package com.dorrivik.guagua.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * State kept while the app runs; Home clears it when it closes.
 */
public class AppStateManager {

    private static final AppStateManager instance = new AppStateManager();
    private final Map<String, Object> states = new HashMap<>();

    public static AppStateManager getInstance() {
        return instance;
    }

    public void clear() {
        states.clear();
    }
}
