/*
 * Declares the connect screen's view callbacks and the presenter requests for notifications,
 * center employees, sending a message and updating a notification's status.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;

import com.cytevik.mpos.model.connect.GetCenterEmployeesResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.connect.SendNotificationRequest;
import com.cytevik.mpos.model.connect.SendNotificationResponse;
import com.cytevik.mpos.model.connect.UpdateNotificationStatusResponse;
import com.cytevik.mpos.screens.common.BaseContract;

public class CytevikConnectContract {

    /**
     * Each request ends in its own response callback on success, while the presenter in this
     * package reports failures of all four requests through onEmployeeNotificationError.
     */
    interface ConnectView extends BaseContract.View {
        void onEmployeeNotificationResponse(GetEmployeeNotificationsResponse
                                                    getEmployeeNotificationsResponse);

        void onEmployeeNotificationError();

        void onCenterEmployeesResponse(GetCenterEmployeesResponse getCenterEmployeesResponse);

        void onSendNotificationResponse(SendNotificationResponse sendNotificationResponse);

        void onUpdateNotificationStatusResponse(UpdateNotificationStatusResponse updateNotificationStatusResponse);
    }

    /**
     * Every request takes a Context, tenant code and center id; updateNotificationStatus also
     * carries a notification id and a boolean that the implementation passes straight to
     * RestClient.
     */
    interface ConnectPresenter {
        void getEmployeeNotification(Context context, String tenantCode, boolean unreadOnly,
                                     String centerId);

        void getCenterEmployeesList(Context context, String tenantCode, String centerId);

        void sendConnectMessage(Context context, String tenantCode, String centerId, SendNotificationRequest sendNotificationRequest);

        void updateNotificationStatus(Context context, String tenantCode, String centerId, int id, boolean isRead);

    }
}
