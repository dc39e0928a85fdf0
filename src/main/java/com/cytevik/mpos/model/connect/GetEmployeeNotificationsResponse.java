package com.cytevik.mpos.model.connect;

import app.notifications.NotificationsResponse;

/**
 * The answer of GET v1/connect/{employee_id}/notifications, the same notifications (and unread
 * count) that ApiService reads from this endpoint as NotificationsResponse.
 */
public class GetEmployeeNotificationsResponse extends NotificationsResponse {
}
