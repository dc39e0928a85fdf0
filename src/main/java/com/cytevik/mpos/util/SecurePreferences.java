package com.cytevik.mpos.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store of the sign-in secrets (access_token, refresh_token, userName, password, ...), kept apart
 * from the general preferences in a private file. initialize runs after PreferenceUtil's builder,
 * whose application context it uses. A missing key reads as null.
 */
public class SecurePreferences {

    private static SecurePreferences instance;
    private final SharedPreferences preferences;

    private SecurePreferences(Context context) {
        preferences = context.getSharedPreferences("secure_preferences", Context.MODE_PRIVATE);
    }

    public static void initialize() {
        instance = new SecurePreferences(PreferenceUtil.getContext());
    }

    public static SecurePreferences getInstance() {
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
