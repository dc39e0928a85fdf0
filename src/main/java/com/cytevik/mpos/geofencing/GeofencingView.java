package com.cytevik.mpos.geofencing;

import progress.ProgressView;

import app.model.settings.CenterGeofenceResponse;

/**
 * Progress view that can also show a center's geofence response and react when the geofence is
 * refreshed.
 */
interface GeofencingView extends ProgressView {
    void showGeofenceState(CenterGeofenceResponse centerGeofence);

    void onGeofenceRefresh();
}
