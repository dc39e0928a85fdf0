/*
 * Carries a center id and an employee break id; an instance is built from a Parcel and written
 * back in the same two-string order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeeBreakRequest implements Parcelable {

	@SerializedName("CenterId")
	private String centerId;

	@SerializedName("EmployeeBreakId")
	private String employeeBreakId;

	@Override
	public String toString() {
		// For centerId c1 and employeeBreakId b2 this returns HubAppointmentModel{CenterId='c1',
		// EmployeeBreakId='b2'}; a null field prints as null.
		return "HubAppointmentModel{" + "CenterId='" + centerId + '\'' + ", EmployeeBreakId='" + employeeBreakId + '\'' + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(centerId);
		dest.writeString(employeeBreakId);
	}

	public static final Parcelable.Creator<EmployeeBreakRequest> CREATOR = new Parcelable.Creator<EmployeeBreakRequest>() {
		@Override
		public EmployeeBreakRequest createFromParcel(Parcel source) {
			return new EmployeeBreakRequest(source);
		}

		@Override
		public EmployeeBreakRequest[] newArray(int size) {
			return new EmployeeBreakRequest[size];
		}
	};

	/**
	 * Reads centerId then employeeBreakId, matching writeToParcel; it is the sole constructor, so
	 * code that creates an instance directly needs a Parcel.
	 */
	public EmployeeBreakRequest(Parcel in) {
		this.centerId = in.readString();
		this.employeeBreakId = in.readString();
	}

}
