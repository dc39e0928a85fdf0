// Stand-in of Play services' location settings API (Play services are not served): the settings
// are satisfied when Android's LocationManager has the provider that each request's priority needs.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        int code = Status.SUCCESS;
        if (manager == null) {
            code = Status.SETTINGS_CHANGE_UNAVAILABLE;
        } else {
            for (LocationRequest r : request.getLocationRequests()) {
                String provider = r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
                if (!manager.isProviderEnabled(provider)) {
                    code = Status.RESOLUTION_REQUIRED;
                }
            }
        }
        return new PendingResult<>(new LocationSettingsResult(new Status(code)));
    }
}
