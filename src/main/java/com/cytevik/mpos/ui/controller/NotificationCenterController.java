/*
 * Requests one page of notifications and keeps only the message types that are supported. The
 * filtered list is handed, along with the requested offset, to a NotificationCenterInteractor held
 * through a weak reference. Every callback hides progress before reporting success or failure, and
 * skips the call when the interactor has been collected.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import app.helpers.NotificationHelper;
import com.cytevik.mpos.model.CheckInNotification;
import com.cytevik.mpos.model.GetNotificationsResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.NotificationCenterInteractor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NotificationCenterController extends BaseController {

    /**
     * Held weakly so the queued request does not keep the screen alive; callbacks check get() for
     * null before using it.
     */
    private WeakReference<NotificationCenterInteractor> weakReference;


    public NotificationCenterController(NotificationCenterInteractor presenter) {
        super(presenter);
        weakReference = new WeakReference<>(presenter);
    }

    /**
     * To get the notifications for the current center
     *
     * @param context     The context
     * @param accessToken Access Token
     * @param freshDate   The date sent with the request
     * @param offset      The offset value for pagination
     */
    public void getNotifications(Context context, String accessToken, String freshDate, final int offset) {
        // The page size is fixed at 10. Progress is not shown here, only hidden in the callbacks.
        // The offset is captured and sent back with the results so the interactor knows which page
        // they belong to.
        RestClient.get().getNotifications(accessToken, freshDate, offset, 10)
                .enqueue(new ApiCallback<GetNotificationsResponseModel>(context) {
            @Override
            protected void onSuccess(GetNotificationsResponseModel getNotificationsResponseModel) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // An error in the response body is reported as failure, the same as a network
                    // failure.
                    if (getNotificationsResponseModel.getError() == null) {
                        List<CheckInNotification> notificationList = filterSupportedNotifications(getNotificationsResponseModel.getNotifications());
                        weakReference.get().onGetNotificationsSuccess(notificationList, offset);
                    } else {
                        weakReference.get().onGetNotificationsFailed();
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetNotificationsFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetNotificationsFailed();
                }
            }
        });
    }

    /**
     * Keeps only the notifications whose message type is supported
     *
     * @param notifications List of notifications
     * @return Filtered Notifications list
     */
    private List<CheckInNotification> filterSupportedNotifications(List<CheckInNotification> notifications) {
        // The capacity of 10 only pre-sizes the list and does not limit it. A null input gives
        // back an empty list, so the success callback never gets null.
        List<CheckInNotification> supportedNotifications = new ArrayList<>(10);
        if(notifications != null) {
            for (CheckInNotification notification : notifications) {
                // A notification is kept if its type is one of the three listed codes or
                // NotificationHelper recognises it; input order is kept.
                if (notification.getMessageType() == 61 || notification.getMessageType() == 62 ||
                        notification.getMessageType() == 72 ||
                        NotificationHelper.isKnownNotificationType(notification.getMessageType())) {
                    supportedNotifications.add(notification);
                }
            }
        }
        return supportedNotifications;
    }
}
