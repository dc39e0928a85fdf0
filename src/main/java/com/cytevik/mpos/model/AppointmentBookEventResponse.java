/*
 * Response body for a list of appointment book events plus an error, which Gson fills from the
 * "Appointments" and "Error" keys and which is passed between Android components as a Parcelable.
 * writeToParcel writes the list and then the error, and the Parcel constructor reads them back in
 * that same order, so the two must always change together.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppointmentBookEventResponse implements Parcelable{

@SerializedName("Appointments")
@Expose
private List<AppointmentBookEvent> appointmentBookEventsList = null;
@SerializedName("Error")
@Expose
private Error error;

public AppointmentBookEventResponse() {
}

public List<AppointmentBookEvent> getAppointmentBookEventsList() {
	return appointmentBookEventsList;
}

public void setAppointmentBookEventsList(List<AppointmentBookEvent> appointmentBookEventsList) {
	this.appointmentBookEventsList = appointmentBookEventsList;
}

public Error getError() {
	return error;
}

public void setError(Error error) {
	this.error = error;
}

protected AppointmentBookEventResponse(Parcel in) {
	// readList fills the given list, so it must exist before reading
	this.appointmentBookEventsList = new ArrayList<>();
	in.readList(this.appointmentBookEventsList, AppointmentBookEvent.class.getClassLoader());
	this.error = (Error) in.readValue(Error.class.getClassLoader());
}

public static final Creator<AppointmentBookEventResponse> CREATOR
		= new Creator<AppointmentBookEventResponse>() {
	@Override
	public AppointmentBookEventResponse createFromParcel(Parcel in) {
		return new AppointmentBookEventResponse(in);
	}

	@Override
	public AppointmentBookEventResponse[] newArray(int size) {
		return new AppointmentBookEventResponse[size];
	}
};


@Override
public int describeContents() {
	// Returns zero because the parcel carries no file descriptors.
	return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
	dest.writeList(this.appointmentBookEventsList);
	dest.writeValue(this.error);
}

}
