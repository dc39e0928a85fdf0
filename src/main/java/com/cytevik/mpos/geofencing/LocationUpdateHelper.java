package com.cytevik.mpos.geofencing;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.Trace;

/**
 * Wraps the fused location provider in one shared instance that forwards location fixes to a
 * single listener. startLocationUpdates stores the listener, cancels any earlier subscription,
 * then builds a new request and callback and subscribes. Each fix is cached in mCurrentLocation
 * and passed to whichever listener is current. getLastLocationUpdates reuses the client and
 * listener that startLocationUpdates sets, so a start must come first. stopLocationUpdates ends
 * the active subscription but leaves the client and callback in place.
 */
public class LocationUpdateHelper {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created by the first getInstance call, after which every caller shares its client, callback
     * and listener.
     */
    private static LocationUpdateHelper locationUpdateHelper = null;

    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Both callbacks read this field when a fix arrives, so a later start sends all further fixes
     * to the newer listener.
     */
    private LocationUpdateListener locationUpdateListener;

    /**
     * The desired interval for active location updates.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 60000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 30000;
    /**
     * Minimum movement in meters before a fix is delivered; with the intervals above, a fix
     * arrives at most every 30 seconds and only after a move of at least 30 meters.
     */
    private static final long DISPLACEMENT_METER = 30;

    /**
     * Most recent fix from either the subscription or getLastLocationUpdates, including the
     * zero-coordinate fallback.
     */
    private Location mCurrentLocation;

    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);
    }

    public static LocationUpdateHelper getInstance() {
        if (locationUpdateHelper == null) {
            locationUpdateHelper = new LocationUpdateHelper();
        }
        return locationUpdateHelper;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private LocationUpdateHelper() {

    }

    /**
     * Each call removes the callback registered by the previous call before registering a new one.
     */
    public void startLocationUpdates(Activity activity, LocationUpdateListener locationUpdateListener) {
        Trace.i(TAG + " : Start Location update.");
        this.locationUpdateListener = locationUpdateListener;
        // This must run before createLocationCallback replaces mLocationCallback, or the old
        // callback reference would be lost and could never be removed; on the first call both
        // fields are null and nothing happens.
        stopLocationUpdates();
        // The client is rebuilt from the given activity on every start, so it belongs to the most
        // recent caller.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        createLocationRequest();
        createLocationCallback();
        if (mFusedLocationClient != null && mLocationRequest != null && mLocationCallback != null) {
            // Fixes are delivered on the looper of the thread that calls this method.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        }
    }

    private void createLocationRequest() {
        // A new request is built on each start; high accuracy priority asks for the most precise
        // fix the device can give.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT_METER);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void createLocationCallback() {

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Of a batched result, only the newest fix is kept and forwarded.
                mCurrentLocation = locationResult.getLastLocation();
                // There is no null check here; the listener is whatever startLocationUpdates
                // stored before subscribing.
                locationUpdateListener.onLocationUpdate(mCurrentLocation);
            }
        };
    }

    /**
     * Does nothing until startLocationUpdates has run once; because neither field is cleared, a
     * repeated call removes the same callback again.
     */
    public void stopLocationUpdates() {
        if (mFusedLocationClient != null && mLocationCallback != null) {
            Trace.d(TAG + " : Stop Location update.");
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    /**
     * Requires an earlier startLocationUpdates call, which is where the client and listener are
     * set; the success listener is tied to the activity's lifecycle, and a failed task reports
     * nothing.
     */
    public void getLastLocationUpdates(final Activity activity) {
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {

                        // the last known location can be null; fall back to a zero location
                        if (location != null) {
                            mCurrentLocation = location;
                            locationUpdateListener.onLocationUpdate(mCurrentLocation);
                        } else {
                            // On every successful lookup the listener is thus called with a
                            // non-null value; for example, with no cached fix it receives latitude
                            // 0.0 and longitude 0.0 under the provider name shown.
                            Location zeroLocation = new Location("Mock Location");
                            zeroLocation.setLongitude(0.0);
                            zeroLocation.setLatitude(0.0);
                            mCurrentLocation = zeroLocation;
                            locationUpdateListener.onLocationUpdate(mCurrentLocation);
                        }
                    }
                });
    }

}
