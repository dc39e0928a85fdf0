package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import cb.b_2;
import cb.d_2;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;

import lb.f_2;

/**
 * Single shared instance from getInstance. Creation is not synchronized, so obtain it from one
 * thread.
 */
public class LocationTracker {
    private final static String TAG = BaseActivity.class.getSimpleName();

    private static LocationTracker instance;

    private b_2 locationClient;
    private LocationRequest locationRequest;
    private d_2 locationCallback;
    private Location lastLocation;
    private LocationUpdateListener listener;

    private LocationTracker() {
    }

    private void createLocationCallback() {
        // This callback reports to the current listener. startLocationUpdates assigns the listener
        // before it registers this callback.
        locationCallback = new d_2() {
            @Override
            public void b(LocationResult result) {
                super.b(result);
                lastLocation = result.d();
                listener.onLocationUpdate(lastLocation);
            }
        };
    }

    @SuppressLint("MissingPermission")
    public void requestLastLocation(Activity activity) {
        locationClient.s().f(activity, new f_2<Location>() {
            @Override
            public void a(Location location) {
                if (location != null) {
                    lastLocation = location;
                    listener.onLocationUpdate(lastLocation);
                } else {
                    // No known location: report a placeholder at 0,0
                    location = new Location("Mock Location");
                    location.setLongitude(0.0);
                    location.setLatitude(0.0);
                    lastLocation = location;
                    listener.onLocationUpdate(lastLocation);
                }
            }
        });
    }


    private void configureLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.z(60000);
        locationRequest.l(30000);
        com.cytevik.mpos.R(30);
        locationRequest.M(100);
    }

    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates(Activity activity, LocationUpdateListener listener) {
        AppLog.log(TAG + " : Start Location update.");
        this.listener = listener;
        locationClient = cb.f_2.a(activity);
        configureLocationRequest();
        createLocationCallback();
        if (locationClient != null && locationRequest != null && locationCallback != null) {
            // Updates arrive on the calling thread's looper, so call this from a thread that has
            // one, such as the main thread.
            locationClient.u(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    /**
     * Does nothing until startLocationUpdates has created a client and a callback.
     */
    public void stopLocationUpdates() {
        if (locationClient != null && locationCallback != null) {
            AppLog.info(TAG + " : Stop Location update.");
            locationClient.t(locationCallback);
        }
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);
    }
}
