/*
 * Clears the app's notifications and checks whether Google Play services are available, reporting
 * the result to the ChangeListener passed in. Success calls onComplete. A user-resolvable error
 * passes its result code to onStatusChanged, and any other error passes the not-supported string
 * id to onIndexChanged.
 */
package notifications;

import android.app.NotificationManager;
import android.content.Context;

import com.cytevik.mpos.R;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.settings.ChangeListener;

public class NotificationHelper {

    private final ChangeListener presenter;

    public NotificationHelper(ChangeListener viewGuide) {
        this.presenter = viewGuide;
    }

    public void cancelAllNotifications(Context context)
    {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from cancelAll is caught and ignored, so clearing does not fail the
        // caller.
        try {
            notificationManager.cancelAll();
        } catch (Exception e) {
        }
    }

    public void checkPlayServices(Context context) {
        GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
        int resultCode = checker.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (checker.isUserResolvableError(resultCode)) {
                presenter.onStatusChanged(resultCode);
            } else {
                presenter.onIndexChanged(R.string.play_service_not_supported);
            }
        } else {
            presenter.onComplete();
        }

    }
}
