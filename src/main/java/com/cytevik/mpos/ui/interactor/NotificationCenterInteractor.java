/*
 * Declares the success and failure outcomes of loading check-in notifications.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CheckInNotification;

import java.util.List;

public interface NotificationCenterInteractor extends BaseInteractor {
    /**
     * The count is a separate argument from the list, so nothing here forces it to equal the
     * list's size.
     */
    void onGetNotificationsSuccess(List<CheckInNotification> notifications, int notificationsCount);

    void onGetNotificationsFailed();
}
