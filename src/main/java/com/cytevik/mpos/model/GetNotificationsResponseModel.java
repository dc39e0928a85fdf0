/*
 * Carries a notifications reply: a list of CheckInNotification entries under Notifications and an
 * error object under Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNotificationsResponseModel {

    @SerializedName("Notifications")
    private List<CheckInNotification> notifications = null;
    @SerializedName("Error")
    private Error error;

    @SerializedName("Notifications")
    public List<CheckInNotification> getNotifications() {
        return notifications;
    }

    @SerializedName("Notifications")
    public void setNotifications(List<CheckInNotification> notifications) {
        this.notifications = notifications;
    }

    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
