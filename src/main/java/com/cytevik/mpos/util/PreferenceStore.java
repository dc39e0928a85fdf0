/*
 * Wraps a context as a process-wide singleton and reads and writes key-value pairs in one private
 * SharedPreferences file, storing objects as Gson JSON strings. init must run before any static
 * read or write, since each of them goes through the singleton instance. Writes pass through
 * putValue and are applied asynchronously, while reads go straight to the same file. The object
 * readers parse the stored string back and yield null both for a missing key and for malformed
 * JSON.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.SecurityRole;

import java.lang.reflect.Type;
import java.util.List;

//store the preferences to sharedpreferences
@Instrumented
public class PreferenceStore extends ContextWrapper {
    private static PreferenceStore instance;

    private PreferenceStore(Context base) {
        super(base);
        // The singleton is assigned here as well as in init, so it is set as soon as construction
        // finishes.
        instance = this;
    }

    /**
     * With synchronized and the null check, only the first call creates the store and later
     * contexts are ignored.
     */
    public static synchronized void init(Context base) {
        if (instance == null)
            instance = new PreferenceStore(base);
    }

    public static <T> T getObject(String key, Class<T> type) {
        Object retValue = null;
        String json = getStringPref(key, null);
        if (json != null) {
            try {
                Gson gson = new GsonBuilder().create();
                // A JsonSyntaxException leaves retValue null, so the caller cannot tell bad JSON
                // from a missing key.
                retValue = GsonInstrumentation.fromJson(gson, json, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        AppLog.info("" + retValue);
        // Unchecked cast: a type mismatch does not throw here but at the caller's assignment, as a
        // ClassCastException.
        return (T) retValue;
    }

    // The given type is ignored; the stored value is always read as a list of security roles.
    public static <T> T getObjectList(String key, Type type) {
        Object retValue = null;
        String json = getStringPref(key, null);
        if (json != null) {
            try {
                Gson gson = new GsonBuilder().create();
                retValue = GsonInstrumentation.fromJson(gson, json, new TypeToken<List<SecurityRole>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        AppLog.info("" + retValue);
        return (T) retValue;
    }

    /**
     * valueKind picks the typed put, and value must match it, for example a Long for LONG; any
     * other type makes the cast throw ClassCastException.
     */
    private static <T> void putValue(String key, T value, ValueKind valueKind) {
        // All values share one private preferences file named "cytevik".
        SharedPreferences.Editor editor = instance.getSharedPreferences("cytevik", MODE_PRIVATE).edit();
        switch (valueKind) {
            case STRING:
                editor.putString(key, (String) value);
                break;
            case BOOLEAN:
                editor.putBoolean(key, (Boolean) value);
                break;
            case LONG:
                editor.putLong(key, (Long) value);
                break;
            case INT:
                editor.putInt(key, (Integer) value);
                break;
        }

        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getStringPref already sees the new value.
        editor.apply();
    }


    public static String getStringPref(String key, String defaultValue) {
        // The default comes back only when the key is absent; the object readers pass null so
        // absence reads as null.
        String retValue = instance.getSharedPreferences("cytevik", MODE_PRIVATE).getString(key, defaultValue);
        AppLog.info("get : <" + key + ", " + retValue + ">");
        return retValue;
    }

    public static String saveString(String key, String value) {
        AppLog.info("set : >" + key + ", " + value + ">");
        putValue(key, value, ValueKind.STRING);
        // Returns the value it was given, so a caller can save and use it in one expression.
        return value;
    }

    public static void saveObject(String key, Object value) {
        Gson gson = new Gson();
        AppLog.info("saveClass : >" + key + ", " + GsonInstrumentation.toJson(gson, value) + ">");
        // Objects are always stored as STRING values, which getObject and getObjectList read back
        // through getStringPref.
        putValue(key, GsonInstrumentation.toJson(gson, value), ValueKind.STRING);
    }

    /**
     * Removes every key in the "cytevik" file, including a saved role list.
     */
    public static void clearAll() {
        SharedPreferences.Editor editor = instance.getSharedPreferences("cytevik", MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }


    private enum ValueKind {STRING, LONG, INT, BOOLEAN}

}
