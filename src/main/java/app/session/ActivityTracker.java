/*
 * Counts started and resumed activities in static counters shared by all instances, and locks the
 * screen orientation of each activity as it is created. Resuming increments the resumed count and
 * pausing decrements it, so isAnyActivityResumed reports whether at least one activity is in the
 * foreground. The started count is kept the same way from start and stop.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.cytevik.mpos.util.AppUtils;

/**
 * Tracks foreground/visibility state across all Activities in the process.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static int startedCount;

    private static int resumedCount;

    public static boolean isAnyActivityResumed() {
        return resumedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // lock the orientation
        try {
            boolean isEloDevice = Build.MANUFACTURER.toLowerCase().contains("elo");
            boolean v2Enabled = FeatureFlags.instance.isV2Enabled();
            // Landscape only for a tablet-sized screen when either the v2 flag is on or the
            // manufacturer name contains "elo". For example, a phone from that maker still gets
            // portrait. Any exception in these checks leaves the activity's orientation unchanged.
            activity.setRequestedOrientation(AppUtils.isTabletScreen(activity) && (v2Enabled || isEloDevice)
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) { }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no-op
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // no-op
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }
}
