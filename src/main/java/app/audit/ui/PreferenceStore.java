/*
 * Stores boolean flags in the app's private SharedPreferences file. Each write opens an editor,
 * puts one value and applies it at once, so no edit is left pending between calls.
 */
package app.audit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private final String prefsName = "my_preferences";

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Commit all the editor's pending changes and reset it to null.
     */
    private void flushEditor() {
        if (editor != null) {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a getBoolean right after setBoolean already sees the new value.
            editor.apply();
            editor = null;
        }
    }

    /**
     * Initialize the editor if necessary.
     */
    @SuppressLint("CommitPrefEdits")
    private void ensureEditor() {
        if (editor == null)
            editor = preferences.edit();
    }

    public void setBoolean(String key, boolean value) {
        ensureEditor();
        editor.putBoolean(key, value);
        flushEditor();
    }

    public boolean getBoolean(String key) {
        // Defaults to true, so a key that was never written reads as set until false is stored.
        return preferences.getBoolean(key, true);
    }
}
