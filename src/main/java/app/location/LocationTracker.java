/*
 * Wraps the fused location provider in a lazily created singleton that forwards locations to one
 * LocationUpdateListener. startLocationUpdates stores the listener, removes any earlier
 * registration, then creates the client, the request and the callback in that order before asking
 * for periodic updates. Each result is saved in lastLocation and passed on. requestLastLocation
 * makes a single query of the client's last known location, and when none exists it reports a
 * placeholder at 0,0.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppLog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.location.LocationServices;

public class LocationTracker {
    /**
     * Log lines carry BaseActivity's simple name rather than this class's name.
     */
    private final static String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created by getInstance on its first call and shared by every later caller.
     */
    private static LocationTracker instance;

    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Location lastLocation;
    private LocationUpdateListener listener;

    private LocationTracker() {
    }

    private void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);
                lastLocation = result.getLastLocation();
                // startLocationUpdates sets the listener before this callback exists, so the
                // listener is in place when results arrive.
                listener.onLocationUpdate(lastLocation);
            }
        };
    }

    @SuppressLint("MissingPermission")
    public void requestLastLocation(Activity activity) {
        // Registering with the activity ties the success listener to that activity's lifecycle.
        locationClient.getLastLocation().addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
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
        // Asks for updates every 60 s, accepts them no more often than every 30 s, and only after
        // a move of at least 30 m.
        locationRequest.setInterval(60000);
        locationRequest.setFastestInterval(30000);
        locationRequest.setSmallestDisplacement(30);
        locationRequest.setPriority(100);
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
        // Removing the old callback first means a repeated start does not leave the previous
        // registration active once the fields are replaced.
        stopLocationUpdates();
        locationClient = LocationServices.getFusedLocationProviderClient(activity);
        configureLocationRequest();
        createLocationCallback();
        if (locationClient != null && locationRequest != null && locationCallback != null) {
            // Results are delivered on the looper of the thread that calls this method.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

    public void stopLocationUpdates() {
        // Does nothing before the first start; the fields are kept, so a later start replaces
        // them.
        if (locationClient != null && locationCallback != null) {
            AppLog.info(TAG + " : Stop Location update.");
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);
    }
}
