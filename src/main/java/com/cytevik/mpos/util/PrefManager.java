package com.cytevik.mpos.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.cytevik.mpos.model.SecurityRole;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Static access to the private "cytevik" SharedPreferences file. init must run first: every method
 * uses sMe and throws NullPointerException before that.
 */
public class PrefManager extends ContextWrapper {
    public static final String PREF_FILE = "cytevik";


    /**
     * Assigns sMe itself, so any instance made also becomes the shared one.
     */
    private PrefManager(Context ctx) {
        super(ctx);
        sMe = this;
    }


    private static PrefManager sMe;

    /**
     * Init me
     *
     * @param ctx context to use
     */
    public static synchronized void init(Context ctx) {
        // Later calls are ignored, so the first context passed is kept for the life of the
        // process.
        if (null == sMe) {
            sMe = new PrefManager(ctx);
        }
    }

    /**
     * Data types
     */
    private enum DataType {
        STRING, LONG, INT, BOOLEAN;
    }

    /* ======================================================================
       =============================== S TRING ==============================
       ====================================================================== */
    /**
     * Set a string preference
     *
     * @param key
     * @param value
     */
    public static String setString(String key, String value) {
        Trace.d("set : >" + key + ">");
        put(key, value, DataType.STRING);
        return value;
    }

    /**
     * Read a string from shared preference
     *
     * @param key
     * @return
     */
    public static String getString(String key, String def) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        // Returns def when the key is absent; a key holding another type makes SharedPreferences
        // throw ClassCastException.
        String value = sharedPreferences.getString(key, def);
        Trace.d("get : <" + key + ">");
        return value;
    }

    /* ======================================================================
          ================================ I NT ================================
          ====================================================================== */
    /**
     * Set an int preference
     *
     * @param key
     * @param value
     */
    public static void setInt(String key, int value) {
        Trace.d("set : >" + key + ", " + value + ">");
        put(key, value, DataType.INT);
    }

    /**
     * Get an int preference
     *
     * @param key
     * @return
     */
    public static int getInt(String key, int def) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        int value = sharedPreferences.getInt(key, def);

        Trace.d("get : <" + key + ", " + value + ">");
        return value;
    }

    /* ======================================================================
       ================================ L ONG ===============================
       ====================================================================== */
    /**
     * Set a long preference
     *
     * @param key
     * @param value
     */
    public static void setLong(String key, long value) {
        Trace.d(("set : >" + key + ", " + value + ">"));
        put(key, value, DataType.LONG);
    }

    /**
     * Get a long preference
     *
     * @param key
     * @return
     */
    public static long getLong(String key, long def) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        long value = sharedPreferences.getLong(key, def);

        Trace.d("get : <" + key + ", " + value + ">");
        return value;
    }


    /* ======================================================================
       =============================== B OOLEAN =============================
       ====================================================================== */
    /**
     * Set a boolean preference
     *
     * @param key
     * @param value
     */
    public static void setBoolean(String key, boolean value) {
        Trace.d(("set : <" + key + ", " + value + ">"));
        put(key, value, DataType.BOOLEAN);
    }

    /**
     * Get a boolean preference
     *
     * @param key
     * @param def
     * @return
     */
    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        Boolean value = sharedPreferences.getBoolean(key, def);
        Trace.d("get : <" + key + ", " + value + ">");
        return value;
    }


    /**
     * Stores the object as JSON text under key; read it back with getSavedClass. A null object is
     * stored as the text "null", which reads back as null.
     */
    public static void saveClass(String key, Object object) {
        Trace.d("saveClass : >" + key + ", " + new Gson().toJson(object) + ">");
        put(key, new Gson().toJson(object), DataType.STRING);
    }

    /**
     * Returns null when the key is absent or the JSON does not parse; parse errors are only
     * printed.
     */
    public static <T> T getSavedClass(String key, Class<T> clazz) {
        String json = getString(key, null);
        T t = null;
        if (json != null) {
            try {
                t = new GsonBuilder().create().fromJson(json, clazz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        Trace.d(t + "");
        return t;
    }

    /**
     * Returns null when the key is absent or the JSON does not parse.
     */
    public static <T> T getSavedClass(String key, Type clazz) {
        String json = getString(key, null);
        T t = null;
        if (json != null) {
            try {
                Gson gson = new GsonBuilder().create();
                // The passed type is ignored; always read as a list of security roles
                clazz = new TypeToken<List<SecurityRole>>() {
                }.getType();
                t = gson.fromJson(json, clazz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        Trace.d(t + "");
        return t;
    }

    /* ======================================================================
           ================================ C OMMON =============================
           ====================================================================== */

    /**
     * Delete key
     *
     * @param key
     */
    public static void deleteKey(String key) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        // Skips the write when the key is absent.
        if (sharedPreferences.contains(key)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * delete whole preferences!
     */
    public static void deleteSharedPref() {
        // Clears every key in the file, including the access token and centre id.
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Puts value in preferences
     *
     * @param key   : key
     * @param value : value
     * @param type  : type of the data
     */
    private static <T> void put(String key, T value, DataType type) {
        SharedPreferences sharedPreferences = sMe.getSharedPreferences(PREF_FILE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        switch (type) {
            case INT:
                editor.putInt(key, ((Integer) value).intValue());
                break;
            case STRING:
                // A null string removes the key, as SharedPreferences treats putString with null
                // as remove.
                editor.putString(key, ((String) value));
                break;
            case BOOLEAN:
                editor.putBoolean(key, ((Boolean) value).booleanValue());
                break;
            case LONG:
                editor.putLong(key, ((Long) value).longValue());
                break;
        }

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Base64-encodes a string
     *
     * @param strToEncrypt encode this string
     */
    private static String encryptSimple(String strToEncrypt) {
        // getBytes uses the platform default charset. Base64.DEFAULT breaks lines every 76
        // characters and adds a trailing newline.
        return Base64.encodeToString(strToEncrypt.getBytes(), Base64.DEFAULT);
    }

    /**
     * Decodes a Base64-encoded string.
     *
     * @param s encoded string
     * @return decoded string
     */
    private static String decryptSimple(String s) {
        return new String(Base64.decode(s, Base64.DEFAULT));
    }


}
