package haptics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Provides a simple haptic feedback engine.
 */
public class HapticFeedback {
	/**
	 * Only a stored value of exactly 1 enables feedback. A missing setting reads as 0 and counts
	 * as disabled.
	 */
	private static boolean isHapticEnabled(Context context) {
		return (Settings.System.getInt(context.getContentResolver(),
				Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1);
	}

    private final Context context;
    private final ContentObserver settingsObserver;
	private Vibrator vibrator;
	private boolean hapticEnabled;
	private long lastVibrateTime;

	/**
	 * Creates the HapticFeedback instance.
	 * 
	 * @param context the context to receive haptic events.
	 */
	public HapticFeedback(Context context) {
		this.context = context;

		// Create observer to watch for settings changes.
		settingsObserver = new ContentObserver(null) {
			@Override
			public void onChange(boolean selfChange) {
				// The setting is read again on every change instead of relying on selfChange. With
				// a null handler the callback is not posted to a looper.
				hapticEnabled = isHapticEnabled(HapticFeedback.this.context);
			}
		};

	}
	
	private boolean hasVibratePermission(Context context) {
	    PackageManager m = context.getPackageManager();
	    String p = context.getPackageName();
	    int result = m.checkPermission(Manifest.permission.VIBRATE, p);
	    return result == PackageManager.PERMISSION_GRANTED;
	}
	/**
	 * Call to start vibration by requesting the vibrator service and registering
	 * for settings changes.
	 */
	public void start() {
		// Request the vibrator service.
		if (hasVibratePermission(context)) {
			// Without the VIBRATE permission the vibrator stays null, and vibrate() then does
			// nothing.
			vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}

        // Query initial haptic enabled state and register observer to watch
        // for changes to the haptic setting at runtime.
        hapticEnabled = isHapticEnabled(context);
        Uri uri =
			Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
		context.getContentResolver().registerContentObserver(uri, false,
                settingsObserver);
	}
	
	/**
	 * Call to stop vibration by clearing the vibrator service and unregistering
	 * for settings changes.
	 */
	public void stop() {
		// Clear vibrator.
		vibrator = null;

		// Unregister observer.
		context.getContentResolver().unregisterContentObserver(settingsObserver);
	}
	
	public void vibrate() {
		// Needs both start() and an enabled setting. Before start() or after stop() the vibrator
		// is null.
		if (vibrator != null && hapticEnabled) {
			// Uses the uptime clock, so wall-clock changes don't affect throttling. Calls less
			// than 125 ms after the last pulse are dropped; a call 100 ms later does nothing.
			long currentTime = SystemClock.uptimeMillis();

			// Only perform haptic feedback if hasn't vibrated recently.
			if (currentTime - lastVibrateTime >= 125) {
				// A single 50 ms pulse.
				vibrator.vibrate(50);
				lastVibrateTime = currentTime;
			}
		}
	}
}
