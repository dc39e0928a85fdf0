/*
 * Holds one open time window, with its start and end times as strings and the therapists, rooms
 * and equipment tied to it. Gson fills the fields from JSON through the serialized names, and the
 * class moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same five fields in the same order, so a slot written by one is rebuilt by the other.
 * Changing the order on only one side shifts every later read.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpenSlot  implements Parcelable {
    @Expose
    @SerializedName("StartTimeInCenter")
    private String startTimeInCenter;

    @Expose
    @SerializedName("EndTimeInCenter")
    private String endTimeInCenter;

    public String getStartTimeInCenter() {
        return startTimeInCenter;
    }

    public void setStartTimeInCenter(String startTimeInCenter) {
        this.startTimeInCenter = startTimeInCenter;
    }

    public String getEndTimeInCenter() {
        return endTimeInCenter;
    }

    public void setEndTimeInCenter(String endTimeInCenter) {
        this.endTimeInCenter = endTimeInCenter;
    }

    /**
     * The lists start empty, so a new slot, or one built from JSON that lacks the key, yields an
     * empty list rather than null. The Parcel constructor replaces them with whatever the parcel
     * holds.
     */
    @Expose
    @SerializedName("Therapists")
    private List<Therapist> therapists = new ArrayList<>();

    @Expose
    @SerializedName("Rooms")
    private List<Room> rooms = new ArrayList<>();

    @Expose
    @SerializedName("Equipments")
    private List<Equipment> equipments = new ArrayList<>();

    public List<Therapist> getTherapists() {
        return therapists;
    }

    public void setTherapists(List<Therapist> therapists) {
        this.therapists = therapists;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public List<Equipment> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<Equipment> equipments) {
        this.equipments = equipments;
    }


    public OpenSlot() {
    }

    protected OpenSlot(Parcel in) {
        startTimeInCenter = in.readString();
        endTimeInCenter = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so after a
        // round trip a list can be null even though the fields start as empty lists.
        therapists = in.createTypedArrayList(Therapist.CREATOR);
        rooms = in.createTypedArrayList(Room.CREATOR);
        equipments = in.createTypedArrayList(Equipment.CREATOR);
    }

    public static final Creator<OpenSlot> CREATOR = new Creator<OpenSlot>() {
        @Override
        public OpenSlot createFromParcel(Parcel in) {
            return new OpenSlot(in);
        }

        @Override
        public OpenSlot[] newArray(int size) {
            return new OpenSlot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startTimeInCenter);
        parcel.writeString(endTimeInCenter);
        parcel.writeTypedList(therapists);
        parcel.writeTypedList(rooms);
        parcel.writeTypedList(equipments);
    }
}
