/*
 * Holds a block of availability read from JSON through Gson, a start and end time as strings plus
 * lists of therapists, rooms and equipment, and carries it through an Android Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, because a
 * Parcel stores values in sequence with no keys.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Availability implements Parcelable{


	@Expose
	@SerializedName("StartTimeInCenter")
	private String startTimeInCenter;

	@Expose
	@SerializedName("EndTimeInCenter")
	private String endTimeInCenter;

	@Expose
	@SerializedName("Therapists")
	private List<AppointmentResources> therapists = new ArrayList<>();

	@Expose
	@SerializedName("Rooms")
	private List<IdNameItem> rooms = new ArrayList<>();

	@Expose
	@SerializedName("Equipments")
	private List<Equipment> equipments = new ArrayList<>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.startTimeInCenter);
		dest.writeString(this.endTimeInCenter);
		// writeTypedList writes the list size and then each element through its own writeToParcel,
		// with no class names; a null list is written as size -1 and comes back as null from
		// createTypedArrayList.
		dest.writeTypedList(this.therapists);
		dest.writeTypedList(this.rooms);
		dest.writeTypedList(this.equipments);
	}

	protected Availability(Parcel in) {
		this.startTimeInCenter = in.readString();
		this.endTimeInCenter = in.readString();
		// Each CREATOR must match the element type written at the same position, or the following
		// bytes are read as the wrong type.
		this.therapists = in.createTypedArrayList(AppointmentResources.CREATOR);
		this.rooms = in.createTypedArrayList(IdNameItem.CREATOR);
		this.equipments = in.createTypedArrayList(Equipment.CREATOR);
	}

	public static final Parcelable.Creator<Availability> CREATOR = new Parcelable.Creator<Availability>() {
		@Override
		public Availability createFromParcel(Parcel source) {
			return new Availability(source);
		}

		@Override
		public Availability[] newArray(int size) {
			return new Availability[size];
		}
	};
}
