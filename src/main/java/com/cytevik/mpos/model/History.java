/*
 * Holds one appointment's id and date as strings. Gson fills them from the AppointmentId and
 * AppointmentDate JSON keys, and the object travels between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must handle the two strings in the same
 * order, because a Parcel is read back by position.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class History implements Parcelable {

	@SerializedName("AppointmentId")
	private String appointmentId;

	@SerializedName("AppointmentDate")
	private String appointmentDate;

	@SerializedName("AppointmentId")
	public String getAppointmentId() {
		return appointmentId;
	}

	@SerializedName("AppointmentId")
	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	@SerializedName("AppointmentDate")
	public String getAppointmentDate() {
		return appointmentDate;
	}

	@SerializedName("AppointmentDate")
	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public History() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(appointmentId);
		parcel.writeString(appointmentDate);
	}


	protected History(Parcel parcel) {
		appointmentId = parcel.readString();
		appointmentDate = parcel.readString();
	}

	public static final Creator<History> CREATOR = new Creator<History>() {
		@Override
		public History createFromParcel(Parcel parcel) {
			return new History(parcel);
		}

		@Override
		public History[] newArray(int size) {
			return new History[size];
		}
	};
}
