// Stand-in of the payment-terminal SDK's log helper (the SDK is not served): writes to Android's log.
package io.mpos.shared.helper;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
