/*
 * Callbacks the connect presenter drives: one method per successful reply type and one shared
 * failure notice, alongside the progress and finished-state calls inherited from ProgressView.
 */
package com.cytevik.mpos.screens.connect;

import app.notifications.EmployeeListResponse;
import app.notifications.MessageResponse;
import app.notifications.NotificationsResponse;
import app.notifications.SuccessResponse;
import progress.ProgressView;

interface ConnectView extends ProgressView {

    void showVerifyResult(SuccessResponse result);

    void showConnectInfo(EmployeeListResponse connectEmployee);

    void onEmployeeNotificationResponse(NotificationsResponse employeeNotificationResponse);

    void showEmployee(MessageResponse response);

    void onRequestFailed();

}
