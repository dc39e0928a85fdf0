/*
 * Holds the resources attached to an appointment as Gson maps them from JSON: a therapist id, an
 * end time, and lists of rooms, equipment and warnings. It lets that data cross Android component
 * boundaries as a Parcelable. The parcel constructor and writeToParcel must handle the five fields
 * in the same order, because a Parcel carries no field names.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppointmentResources implements Parcelable {

    @Expose
    @SerializedName("TherapistId")
    private String therapistId;

   @Expose
    @SerializedName("EndTime")
    private String endTime;


    @Expose
    @SerializedName("Rooms")
    private List<IdNameItem> rooms = new ArrayList<>();

    @Expose
    @SerializedName("Equipments")
    private List<Equipment> equipments = new ArrayList<>();

    @Expose
    @SerializedName("Warnings")
   private List<AppointmentAlert> warnings = new ArrayList<>();

    protected AppointmentResources(Parcel in) {
        therapistId = in.readString();
        endTime = in.readString();
        // Each list is rebuilt through its element type's CREATOR, and a list written as null
        // comes back as null rather than empty.
        rooms = in.createTypedArrayList(IdNameItem.CREATOR);
        equipments = in.createTypedArrayList(Equipment.CREATOR);
        warnings = in.createTypedArrayList(AppointmentAlert.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(therapistId);
        parcel.writeString(endTime);
        // Typed lists write each element's own parcel form without its class name, so the reader
        // has to name the matching CREATOR at the same position.
        parcel.writeTypedList(rooms);
        parcel.writeTypedList(equipments);
        parcel.writeTypedList(warnings);
    }

    public static final Parcelable.Creator<AppointmentResources> CREATOR = new Parcelable.Creator<AppointmentResources>() {
        @Override
        public AppointmentResources createFromParcel(Parcel in) {
            return new AppointmentResources(in);
        }

        @Override
        public AppointmentResources[] newArray(int size) {
            return new AppointmentResources[size];
        }
    };
}
