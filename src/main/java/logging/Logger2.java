package logging;

import android.util.Log;

/**
 * Formatted log lines (String.format patterns) of the screens that follow hub and device events.
 */
public final class Logger2 {
    private static final String TAG = "mpos";

    private Logger2() {
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, String.format(format, args));
    }
}
