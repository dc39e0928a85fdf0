/*
 * Groups a list of AppointmentBookEvent entries under an appointment group id and an appointment
 * id, which Gson maps from the AppointmentGroupId, AppointmentId and Appointments keys. The three
 * values go through a Parcel in a fixed order. The list is written as typed Parcelables and
 * rebuilt with AppointmentBookEvent.CREATOR, and toString prints all three values.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HubAppointmentModel implements Parcelable {
    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;

    @SerializedName("AppointmentId")
    private String AppointmentId;

    /**
     * The field starts as an empty list. Gson builds objects through the public no-arg
     * constructor, so a payload without an Appointments key leaves the list empty rather than
     * null.
     */
    @SerializedName("Appointments")
    private List<AppointmentBookEvent> Appointments = new ArrayList<>();

    public HubAppointmentModel() {
    }

    public String getAppointmentGroupId() {
        return AppointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        AppointmentGroupId = appointmentGroupId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public List<AppointmentBookEvent> getAppointments() {
        return Appointments;
    }

    public void setAppointments(List<AppointmentBookEvent> appointments) {
        Appointments = appointments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AppointmentGroupId);
        dest.writeString(this.AppointmentId);
        // writeTypedList stores a count followed by each element. A null list is written as -1,
        // and createTypedArrayList then returns null, not an empty list.
        dest.writeTypedList(Appointments);
    }

    protected HubAppointmentModel(Parcel in) {
        this.AppointmentGroupId = in.readString();
        this.AppointmentId = in.readString();
        this.Appointments = in.createTypedArrayList(AppointmentBookEvent.CREATOR);
    }

    public static final Creator<HubAppointmentModel> CREATOR = new Creator<HubAppointmentModel>() {
        @Override
        public HubAppointmentModel createFromParcel(Parcel source) {
            return new HubAppointmentModel(source);
        }

        @Override
        public HubAppointmentModel[] newArray(int size) {
            return new HubAppointmentModel[size];
        }
    };

    @Override
    public String toString() {
        // Calls Appointments.toArray(), so the list must be non-null when this runs.
        return "HubAppointmentModel{" +
            "AppointmentGroupId='" + AppointmentGroupId + '\'' +
            ", AppointmentId='" + AppointmentId + '\'' +
            ", Appointments=" + Arrays.toString(Appointments.toArray()) +
            '}';
    }
}
