package com.cytevik.mpos.util;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.cytevik.mpos.application.MposApplication;

public class LocationSettingsHelper
{
    /**
     * The tag is the application class's name, not this helper's, so these log lines are prefixed
     * with that name.
     */
    public static final String tag = MposApplication.class.getSimpleName();

    /**
     * Each call builds and starts its own client. Nothing here keeps or releases it.
     */
    public static void checkLocationSettings(final Activity activity)
    {
        ha.f_2 mGoogleApiClient = new ha.f_2.a_2(activity)
                .a(cb.f_2.c)
                .b();
        mGoogleApiClient.d();
        cb.g_2.a_2 mLocationSettingsRequest;
        LocationRequest mLocationRequest = LocationRequest.d();
        mLocationRequest.M(100);
        mLocationRequest.z(10000L);
        mLocationRequest.l(5000L);
        mLocationSettingsRequest = new cb.g_2.a_2()
                .a(mLocationRequest);
        mLocationSettingsRequest.c(true);
        cb.f_2.f
                .a(mGoogleApiClient, mLocationSettingsRequest.b()).d(new ha.l_2<cb.i_2>()
        {
            @Override
            public void a(cb.i_2 locationSettingsResult) {
                final Status status = locationSettingsResult.a();
                // Status codes not listed here are ignored and nothing is logged for them.
                switch (status.g())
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
                            status.R(activity, 4008);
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
