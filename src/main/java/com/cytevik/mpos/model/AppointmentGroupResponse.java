/*
 * Wraps the JSON reply for one appointment group: the group detail under AppointmentGroup and an
 * optional error under Error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;

public class AppointmentGroupResponse {
	@SerializedName("AppointmentGroup")
	private AppointmentGroupDetail AppointmentGroup;

	@SerializedName("Error")
	private ApiError error;

	@SerializedName("AppointmentGroup")
	public AppointmentGroupDetail getAppointmentGroup() {
		return AppointmentGroup;
	}

}
