// Stand-in for Flutter's io.flutter.Log (Flutter is not served): hands each line to android.util.Log.
package io.flutter;

/**
 * Flutter's Log also offers v, wtf and setLogLevel, which this stub leaves out.
 */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, String.valueOf(message), error);
    }
}
