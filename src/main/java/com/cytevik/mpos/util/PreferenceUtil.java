/*
 * Holds one SharedPreferences and the application context in static fields, and reads and writes
 * through static methods. Several methods are other names for the same call: getPreferences,
 * getSharedPreferences and getInstance; putString, saveString and put; contains and hasKey.
 * Builder.build must run before any of them, because until then both fields are null and every
 * read or write throws NullPointerException. Each write opens its own editor and applies it, so
 * the new value can be read at once while the disk write happens in the background.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's shared preferences. The Builder, run once from MposApplication,
 * records the application context and picks the file: the default preferences file when enabled,
 * else the file named by the tag.
 */
public class PreferenceUtil {

    private static Context context;
    private static SharedPreferences preferences;

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public static SharedPreferences getInstance() {
        return preferences;
    }

    /**
     * Returns a fresh editor, and nothing is saved until the caller applies or commits it.
     */
    public static SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Stores an int through putInt.
     */
    public static void putValue(String key, int value) {
        putInt(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Writes the value as putInt does; the key is not removed first.
     */
    public static void resetInt(String key, int value) {
        putInt(key, value);
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }

    public static boolean hasKey(String key) {
        return contains(key);
    }

    /**
     * After removal, reads of the key return the caller's default.
     */
    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public static class Builder {
        private Context context;
        /**
         * Used only for the tag's file; the default file ignores it.
         */
        private int mode = Context.MODE_PRIVATE;
        private String tag;
        private boolean enabled;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void build() {
            // The static field keeps the application context, not the caller's context.
            PreferenceUtil.context = context.getApplicationContext();
            // The tag's file is used only when enabled is false and a tag is set. setTag alone
            // gives that file; no tag, or setEnabled(true), gives the default file.
            PreferenceUtil.preferences = enabled || tag == null
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(tag, mode);
        }
    }
}
