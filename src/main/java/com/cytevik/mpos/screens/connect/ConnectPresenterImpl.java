/*
 * Sends four kinds of employee requests to the backend and routes each reply to a ConnectView.
 * Each public method turns progress on in the view, enqueues one call from ApiClient2's service,
 * and passes a callback that turns progress off and forwards either the typed response or a
 * failure to the view. The view is held through a WeakReference, so every callback first checks
 * that it still exists; the failure hooks also skip a view that reports isFinished(), while the
 * success hooks check only for null. The calls share no state beyond that reference, so several
 * can be in flight at once and their replies can arrive in any order.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import app.notifications.EmployeeListResponse;
import app.notifications.MessageResponse;
import app.notifications.NotificationRequest;
import app.notifications.NotificationsResponse;
import app.notifications.SuccessResponse;

public class ConnectPresenterImpl implements ConnectActionListener {

    /**
     * Weak so that a pending network call does not keep the view alive; once the view is
     * collected, get() returns null and the callbacks do nothing.
     */
    private WeakReference<ConnectView> viewRef;

    /**
     * Package-private, so only code in this package creates the presenter with its view.
     */
    ConnectPresenterImpl(ConnectView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void sendMessage(final Context context, String centerId, String phoneNo, NotificationRequest notificationRequest) {
        // The view is dereferenced here without a null check, so the caller must invoke this while
        // the view is still alive.
        viewRef.get().showProgress(true);
        // Posts the notification request for the given center and phone number; the
        // SuccessResponse reply goes to showVerifyResult.
        ApiClient2.getService()
                .sendEmployeeNotification(centerId, phoneNo, notificationRequest)
                .enqueue(new BaseCallback<SuccessResponse>(context) {
            @Override
            protected void onSuccess(final SuccessResponse result) {
                // Success is delivered even if the view reports finished, as long as it has not
                // been collected.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showVerifyResult(result);
                }
            }

            @Override
            protected void onError(Throwable t) {
                // Both failure hooks end the same way, with progress off and the generic
                // onRequestFailed; no detail from the Throwable or ApiError reaches the view.
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }
        });
    }

    @Override
    public void scheduleMessage(final Context context, String centerId, String phoneNo, int shiftType, boolean sendNow) {
        viewRef.get().showProgress(true);
        // Sends shiftType and sendNow as an employee notification update; the MessageResponse
        // reply goes to showEmployee.
        ApiClient2.getService()
                .updateEmployeeNotification(centerId, phoneNo, shiftType, sendNow)
                .enqueue(new BaseCallback<MessageResponse>(context) {
            @Override
            protected void onSuccess(MessageResponse result) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showEmployee(result);
                }
            }

            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }
        });
    }

    @Override
    public void cancelMessage(final Context context, String centerId, String phoneNo) {
        viewRef.get().showProgress(true);
        // Only reads the connected-employee list for this center and phone number; the
        // EmployeeListResponse goes to showConnectInfo.
        ApiClient2.getService().getConnectedEmployees(centerId, phoneNo)
                .enqueue(new BaseCallback<EmployeeListResponse>(context) {
            @Override
            protected void onSuccess(EmployeeListResponse connectEmployee) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showConnectInfo(connectEmployee);
                }
            }

            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }
        });
    }

    @Override
    public void sendNotification(Context context, String centreId, boolean canSendMessage, String employeeId) {
        viewRef.get().showProgress(true);
        // The service takes centreId, employeeId and then canSendMessage, which differs from this
        // method's parameter order; the NotificationsResponse goes to
        // onEmployeeNotificationResponse.
        ApiClient2.getService().getEmployeeNotifications(centreId, employeeId, canSendMessage)
                .enqueue(new BaseCallback<NotificationsResponse>(context) {
            @Override
            protected void onSuccess(final NotificationsResponse result) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeNotificationResponse(result);
                }
            }

            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onRequestFailed();
                }
            }
        });
    }

}
