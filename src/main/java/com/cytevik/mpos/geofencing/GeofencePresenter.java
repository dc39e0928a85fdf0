/*
 * Asks the server for a center's geofence state and passes progress, results and failures back to
 * a view held only weakly. requestGeofence turns the view's progress on and enqueues the call.
 * Each of the three callbacks turns progress off if the view is still reachable. The two failure
 * paths then ask an unfinished view to refresh, while success shows the state only when the
 * response carries no error.
 */
package com.cytevik.mpos.geofencing;

import android.content.Context;

import app.model.settings.CenterGeofence;
import app.model.settings.CenterGeofenceResponse;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import java.lang.ref.WeakReference;

/**
 * Job of presenter layer is to hold the logic of interaction here we fetch the data by making
 * network request and interact with the view
 */
public class GeofencePresenter implements GeofencingRequestHandler {

  /**
   * A weak reference lets the view be collected while the call is pending, so each callback
   * re-reads get() and skips the view when it returns null.
   */
  private WeakReference<GeofencingView> viewRef;

  GeofencePresenter(GeofencingView geofenceView) {
    viewRef = new WeakReference<>(geofenceView);
  }

  @Override
  public void requestGeofence(Context context, String token, CenterGeofence geofence) {
    // Unlike the callbacks, this call does not check for null, so the view must still be reachable
    // when requestGeofence runs.
    viewRef.get().showProgress(true);
    ApiClient2.getService()
        .getCenterGeofence(token, geofence)
        .enqueue(
            new BaseCallback<CenterGeofenceResponse>(context) {
              @Override
              protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                  viewRef.get().showProgress(false);
                }

                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                  viewRef.get().onGeofenceRefresh();
                }
              }

              @Override
              protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                  viewRef.get().showProgress(false);
                }

                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                  viewRef.get().onGeofenceRefresh();
                }
              }

              @Override
              protected void onSuccess(CenterGeofenceResponse data) {
                if (viewRef.get() != null) {
                  viewRef.get().showProgress(false);
                }

                // A response whose error field is set only hides progress; the view gets neither
                // the state nor a refresh request.
                if (viewRef.get() != null && data.getError() == null) {
                  viewRef.get().showGeofenceState(data);
                }
              }
            });
  }
}
