/*
 * Static wrappers over android.util.Log: d and debug both write at debug level, and info writes at
 * info level.
 */
package logging;

import android.util.Log;

/**
 * Debug lines under a tag.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
