/*
 * Keeps one shared map from string keys to any objects, so screens can pass data by key. Callers
 * store with putKey, read with getValue, and may tie a key to an activity or fragment so its entry
 * is removed when that owner is destroyed.
 */
package com.cytevik.mpos.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

public class DataTranslateHelper {
    // to hold data
    private final HashMap<String, Object> keyMapData;

    private static DataTranslateHelper instance;

    private DataTranslateHelper() {
        // instance creation
        keyMapData = new HashMap<>();
    }

    /**
     * Creates the single instance on the first call; every later call returns that same object and
     * map.
     */
    public static DataTranslateHelper get() {
        if (instance == null) {
            instance = new DataTranslateHelper();
        }
        return instance;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void putKey(String key, Object value) {
        // caching data
        keyMapData.put(key, value);
    }

    /**
     * The cast is unchecked, so a wrong type fails where the caller uses the result. A missing key
     * and a key stored with null both give null.
     */
    public <T> T getValue(String key, Class<T> type) {
            if (keyMapData.containsKey(key))
                return (T) keyMapData.get(key);
            else
                return null;

    }

    // adding lifecycle to activity
    public void addActivityLifeCycle(final String key, Activity activity) {
        try {
            // Any exception from registering is swallowed, so the entry then stays until remove is
            // called.
            activity.registerActivityLifecycleCallbacks(new ActivityCallBacks(key));
        }
        catch (Exception ignored){

        }
    }
    // adding lifecycle to fragment
    public void addFragmentLifeCycle(final String key, Fragment fragment) {
        try {
            fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Runs when the fragment's lifecycle reaches destroyed, dropping this key's
                    // entry.
                    keyMapData.remove(key);
                }
            });
        }
        catch (Exception ignored){

        }
    }

    // to remove
    public void remove(String key) {
        keyMapData.remove(key);
    }

    // class to hold activity callback's
    class ActivityCallBacks implements Application.ActivityLifecycleCallbacks {
        private final String key;

        public ActivityCallBacks(String key) {
            this.key = key;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {

        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            keyMapData.remove(key);
            // Unregistering stops this callback from firing again for the same activity.
            activity.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
