/*
 * Reply carrying notification messages and an optional error; the list starts as null, so a
 * missing Notifications key leaves it null.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

	@SerializedName("Notifications")
	private List<AppointmentMessage> notifications = null;

	@SerializedName("Error")
	private ApiError error;

	@SerializedName("Error")
	public ApiError getError() {
		return error;
	}

	@SerializedName("Notifications")
	public List<AppointmentMessage> getNotifications() {
		return notifications;
	}

}
