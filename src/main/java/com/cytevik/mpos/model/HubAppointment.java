/*
 * Groups appointment items under a group id and an appointment id, which Gson fills from JSON and
 * Android passes between components as a Parcelable. The Parcel constructor and writeToParcel
 * share one order: group id, appointment id, then the typed list of AppointmentItem.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class HubAppointment implements Parcelable {

    @SerializedName("AppointmentGroupId")
    private String AppointmentGroupId;

    @SerializedName("AppointmentId")
    private String AppointmentId;

    /**
     * The capitalised field names match the JSON keys. The Parcel constructor replaces this
     * initial list with the one it reads.
     */
    @SerializedName("Appointments")
    private List<AppointmentItem> Appointments = new ArrayList<AppointmentItem>();

    protected HubAppointment(Parcel in) {
        AppointmentGroupId = in.readString();
        AppointmentId = in.readString();
        // createTypedArrayList reads back the list that writeTypedList wrote, building each
        // element through AppointmentItem.CREATOR.
        Appointments = in.createTypedArrayList(AppointmentItem.CREATOR);
    }

    public static final Creator<HubAppointment> CREATOR = new Creator<HubAppointment>() {
        @Override
        public HubAppointment createFromParcel(Parcel in) {
            return new HubAppointment(in);
        }

        @Override
        public HubAppointment[] newArray(int size) {
            return new HubAppointment[size];
        }
    };

    public String getAppointmentGroupId() {
        return AppointmentGroupId;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public List<AppointmentItem> getAppointments() {
        return Appointments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The output is labelled HubAppointmentModel rather than with the class name. Each item
        // prints through its own toString, giving for example Appointments=[a, b].
        return "HubAppointmentModel{" +
                "AppointmentGroupId='" + AppointmentGroupId + '\'' +
                ", AppointmentId='" + AppointmentId + '\'' +
                ", Appointments=" + Arrays.toString(Appointments.toArray()) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AppointmentGroupId);
        dest.writeString(AppointmentId);
        dest.writeTypedList(Appointments);
    }
}
