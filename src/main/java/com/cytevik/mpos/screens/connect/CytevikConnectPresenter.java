/*
 * Runs the connect screen's four network requests through RestClient and routes each result back
 * to the view it was created with. Every method shows the view's progress indicator, enqueues its
 * call, and lets the ApiCallback overrides hide progress and deliver either the typed response or
 * the shared error callback. The view is held weakly so pending calls do not keep a closed screen
 * reachable, and each callback rechecks the reference before touching the view.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;

import com.cytevik.mpos.model.connect.GetCenterEmployeesResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.connect.SendNotificationRequest;
import com.cytevik.mpos.model.connect.SendNotificationResponse;
import com.cytevik.mpos.model.connect.UpdateNotificationStatusResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;

import java.lang.ref.WeakReference;

public class CytevikConnectPresenter implements CytevikConnectContract.ConnectPresenter {
    /**
     * Read again inside every callback; a cleared reference means the view was collected and the
     * result is dropped.
     */
    private WeakReference<CytevikConnectContract.ConnectView> weakReference;

    /**
     * Only the view is kept; context, tenant code and center id are supplied on each call.
     */
    CytevikConnectPresenter(CytevikConnectContract.ConnectView connectView) {
        weakReference = new WeakReference<>(connectView);
    }

    @Override
    public void getEmployeeNotification(Context context, String tenantCode, boolean unreadOnly, String centerId) {
        // Progress is shown before the call is enqueued, and each callback path that reaches the
        // view hides it again before delivering the result.
        weakReference.get().showProgress(true);
        RestClient.get().getCytevikConnectNotificationsList(tenantCode, centerId, unreadOnly).
                enqueue(new ApiCallback<GetEmployeeNotificationsResponse>(context) {
                    @Override
                    protected void onSuccess(GetEmployeeNotificationsResponse response) {
                        // Success only requires the view to still exist, while the error paths
                        // below also skip a view whose isFinished returns true.
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationResponse(response);
                        }
                    }

                    // Both onApiError overloads, one for an APIError and one for a Throwable,
                    // handle failure the same way.
                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }
                });

    }

    @Override
    public void getCenterEmployeesList(Context context, String tenantCode, String centerId) {
        weakReference.get().showProgress(true);
        RestClient.get().getCytevikConnectNotificationsList(tenantCode, centerId).
                enqueue(new ApiCallback<GetCenterEmployeesResponse>(context) {
                    @Override
                    protected void onSuccess(GetCenterEmployeesResponse response) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onCenterEmployeesResponse(response);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            // Failures here reuse onEmployeeNotificationError, as do the send and
                            // status-update requests.
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }
                });

    }

    @Override
    public void sendConnectMessage(Context context, String tenantCode, String centerId,
                                   SendNotificationRequest sendNotificationRequest) {
        weakReference.get().showProgress(true);
        // The request object is passed to RestClient unchanged; the presenter never reads its
        // contents.
        RestClient.get().sendConnectMessage(tenantCode, centerId, sendNotificationRequest).
                enqueue(new ApiCallback<SendNotificationResponse>(context) {
                    @Override
                    protected void onSuccess(SendNotificationResponse response) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onSendNotificationResponse(response);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }
                });
    }

    @Override
    public void updateNotificationStatus(Context context, String tenantCode, String centerId,
                                         int notificationId, boolean isIgnored) {
        weakReference.get().showProgress(true);
        // notificationId and isIgnored go straight to UpdateNotificationStatus, and the view
        // learns the outcome through onUpdateNotificationStatusResponse.
        RestClient.get().UpdateNotificationStatus(tenantCode, centerId,
                notificationId, isIgnored).
                enqueue(new ApiCallback<UpdateNotificationStatusResponse>(context) {
                    @Override
                    protected void onSuccess(UpdateNotificationStatusResponse response) {
                        if (weakReference.get() != null) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onUpdateNotificationStatusResponse(response);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            // A failed status update also ends in onEmployeeNotificationError,
                            // with progress hidden first.
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (weakReference.get() != null && !weakReference.get().isFinished()) {
                            weakReference.get().showProgress(false);
                            weakReference.get().onEmployeeNotificationError();
                        }
                    }
                });
    }
}
