/*
 * A process-wide singleton map from string keys to objects of any type, created on the first
 * getInstance call.
 */
package com.cytevik.mpos.util;

import java.util.HashMap;

public class KeyValueStore {
    private static KeyValueStore instance;
    final HashMap<String, Object> store = new HashMap<>();

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        if (instance == null)
            instance = new KeyValueStore();

        return instance;
    }

    /**
     * type is never checked, and the cast is unchecked, so a wrong type throws ClassCastException
     * where the caller uses the result. A missing key and a stored null both return null.
     */
    public <T> T get(String key, Class<T> type) {
        if (store.containsKey(key)) {
            return (T) store.get(key);
        } else {
            return null;
        }
    }

    public void put(String key, Object value) {
        store.put(key, value);
    }
    
    public void remove(String key) {
        store.remove(key);
    }
}
