package com.cytevik.mpos.geofencing;

import android.content.Context;

import app.model.settings.CenterGeofence;

/**
 * Sends a geofence request for a center, given a Context and a token.
 */
interface GeofencingRequestHandler {

    void requestGeofence(Context context, String token, CenterGeofence geofence);
}
