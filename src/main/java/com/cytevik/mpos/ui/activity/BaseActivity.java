package com.cytevik.mpos.ui.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevik.mpos.R;
import com.cytevik.mpos.geofencing.GeofencingExit;
import com.cytevik.mpos.geofencing.LocationUpdateHelper;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ids.AppConfiguration;
import app.common.ids.ConfigManager;
import app.event.CloseEvent;
import app.event.ToggleState;
import callbacks.AutoTimeoutListener;
import resources2.Localizer;

/**
 * Base of the signed-in screens. It reads the access token, registers the screen on the event bus
 * while it is started (for the subclasses' @Subscribe handlers), runs the inactivity timer that
 * logs out after the automatic-logout time the Dart side set, and checks the center geofence.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set when the appointment book must reload on its next resume.
     */
    public static boolean shouldRefreshAppointments = false;

    /**
     * Automatic logout after this many ms without a touch; 0 while the setting is off.
     */
    private static long inactiveTimeoutMs = 0;

    static {
        PosActivity.autoTimeoutListener = new AutoTimeoutListener() {
            @Override
            public void onTimeoutUpdated(int timeout, boolean enabled) {
                inactiveTimeoutMs = enabled && timeout > 0 ? timeout * 60_000L : 0;
            }
        };
    }

    protected String accessToken;
    private ProgressDialog progressDialog;
    private final Handler inactiveHandler = new Handler(Looper.getMainLooper());
    private final Runnable inactiveLogout = () -> logout(true, false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = SecurePreferences.getInstance().getString("access_token");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen without @Subscribe handlers has nothing to register.
            }
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetDisconnectTimer();
    }

    @Override
    protected void onPause() {
        stopInactiveTimer();
        super.onPause();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resetDisconnectTimer();
    }

    @Override
    protected void onDestroy() {
        stopInactiveTimer();
        showProgress(false);
        super.onDestroy();
    }

    /**
     * Whether this screen logs out after the inactivity time. Screens meant for guests say no.
     */
    public boolean isInActiveRequired() {
        return true;
    }

    public void resetDisconnectTimer() {
        inactiveHandler.removeCallbacks(inactiveLogout);
        if (inactiveTimeoutMs > 0 && isInActiveRequired())
            inactiveHandler.postDelayed(inactiveLogout, inactiveTimeoutMs);
    }

    public void stopInactiveTimer() {
        inactiveHandler.removeCallbacks(inactiveLogout);
    }

    public void showProgress(boolean show) {
        if (show) {
            if (isFinishing() || isDestroyed())
                return;
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait));
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * For the screens' view contracts: whether the screen is closing or gone.
     */
    public boolean isFinished() {
        return isFinishing() || isDestroyed();
    }

    public void showProgressDialog(boolean show) {
        showProgress(show);
    }

    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends the session: the stored tokens and session are cleared and the open screens closed.
     * sessionExpired is set when the inactivity timer ends it. fromPos is set when the Dart screen
     * logged out and shows its own login; otherwise, or when that screen's host has closed since
     * (the native home replaced it), the login screen opens.
     */
    public void logout(boolean sessionExpired, boolean fromPos) {
        stopInactiveTimer();
        CommonUtils.clearSession();
        EventBus.getDefault().post(new CloseEvent());
        if (!fromPos || isFinished()) {
            PosActivity.launchLogin(this);
            finish();
        }
    }

    /**
     * The open native screens close on a logout; the Flutter host stays for its login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseEvent event) {
        if (!(this instanceof PosActivity))
            finish();
    }

    /**
     * Posted where the server refuses the session (a renewal refused, a 401, a hub's "Forbidden").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionRefused(ToggleState state) {
        logout(true, false);
    }

    /**
     * Whether this screen is closed while the device is outside the center's geofence.
     */
    protected boolean hasGeofenceRestriction() {
        return true;
    }

    /**
     * Follows the device's location while the center has a geofence (saved with the center
     * settings) and geofencing is on in the configuration; outside it, a restricted screen opens
     * the geofence notice.
     */
    @SuppressLint("MissingPermission")
    public void enableGeoFencing() {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        AppConfiguration configuration = ConfigManager.getInstance().getCurrentConfiguration();
        if (configuration == null || !configuration.isGeofenceMode() || !preferences.contains("CenterLatitude"))
            return;
        LocationUpdateHelper.getInstance().startLocationUpdates(this, this::checkGeofence);
    }

    private void checkGeofence(Location location) {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                preferences.getFloat("CenterLatitude", 0), preferences.getFloat("CenterLongitude", 0), distance);
        if (distance[0] > preferences.getFloat("GeofenceRadius", 300) && hasGeofenceRestriction() && !isFinishing())
            startActivity(new Intent(this, GeofencingExit.class));
    }
}
