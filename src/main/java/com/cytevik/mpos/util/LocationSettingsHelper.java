package com.cytevik.mpos.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.cytevik.mpos.application.MposApplication;
import com.google.android.gms.common.api.GoogleApiClient.Builder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsHelper
{
    /**
     * The tag is the application class's name, not this helper's, so these log lines are prefixed
     * with that name.
     */
    public static final String tag = MposApplication.class.getSimpleName();

    /**
     * Each call builds and starts its own client and disconnects it once the result arrives.
     */
    public static void checkLocationSettings(final Activity activity)
    {
        final GoogleApiClient mGoogleApiClient = new Builder(activity)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
        com.google.android.gms.location.LocationSettingsRequest.Builder mLocationSettingsRequest;
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(100);
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationSettingsRequest = new com.google.android.gms.location.LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        mLocationSettingsRequest.setAlwaysShow(true);
        LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, mLocationSettingsRequest.build()).setResultCallback(new ResultCallback<LocationSettingsResult>()
        {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                mGoogleApiClient.disconnect();
                // Status codes not listed here are ignored and nothing is logged for them.
                switch (status.getStatusCode())
                {
                    // success
                    case 0:
                        AppLog.log(tag+" : All location settings are satisfied.");
                        break;
                    // resolution required
                    case 6:
                        AppLog.log(tag+" : Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // 4008 is the request code the activity gets back with the result. It
                            // must stay distinct from the activity's other request codes.
                            status.startResolutionForResult(activity, 4008);
                        } catch (IntentSender.SendIntentException e) {
                            AppLog.log(tag+" : PendingIntent unable to execute request.");
                        }
                        break;
                    // settings change unavailable
                    case 8502:
                        AppLog.log(tag+" : Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

}
