/*
 * Groups the view and presenter interfaces for editing a geofence. The presenter takes an id and a
 * setup request, and the view then gets either updateUIWithGeofenceData with the server response
 * or onUpdateFailure.
 */
package com.cytevik.mpos.geofencing;

import android.content.Context;

import com.cytevik.mpos.model.geofence.SetupGeofenceRequest;
import com.cytevik.mpos.model.geofence.SetupGeofenceResponse;
import com.cytevik.mpos.screens.common.BaseContract;

public class GeofenceContract {
    /**
     * Both nested interfaces have no access modifier, so only classes in this package can
     * implement or call them.
     */
    interface GeofenceView extends BaseContract.View {

        void updateUIWithGeofenceData(SetupGeofenceResponse data);

        void onUpdateFailure();
    }

    interface Presenter {
        // sends the edited geofence setup to the server
        void updateGeofence(Context context, String id, SetupGeofenceRequest setupGeofenceRequest);
    }
}
