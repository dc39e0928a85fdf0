/*
 * Wraps a list of appointment items and an optional API error read from JSON, and carries them
 * between Android components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupRedemption implements Parcelable {
    @Expose
    @SerializedName("Appointments")
    private List<AppointmentItem> appointmentBookEventsList = null;

    @Expose
    @SerializedName("Error")
    private ApiError error;

    /**
     * readList needs an existing list to fill, so one is created first. writeList marks a null
     * list as count -1, and readList then adds nothing, so a null list arrives as an empty one.
     */
    protected GroupRedemption(Parcel in) {
        appointmentBookEventsList = new ArrayList<AppointmentItem>();
        in.readList(appointmentBookEventsList, AppointmentItem.class.getClassLoader());
        // readValue returns Object, hence the cast; a null error round-trips as null.
        error = (ApiError) in.readValue(ApiError.class.getClassLoader());
    }
    public List<AppointmentItem> getAppointmentBookEventsList() {
        return appointmentBookEventsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(appointmentBookEventsList);
        parcel.writeValue(error);
    }

    public static final Creator<GroupRedemption> CREATOR = new Creator<GroupRedemption>() {
        @Override
        public GroupRedemption createFromParcel(Parcel in) {
            return new GroupRedemption(in);
        }

        @Override
        public GroupRedemption[] newArray(int size) {
            return new GroupRedemption[size];
        }
    };

    public GroupRedemption() {
    }
}
