/*
 * Carries one therapist's data as Gson reads it from JSON keys such as "TherapistId" and "Rooms",
 * and passes it between Android components as a Parcelable. The Parcel constructor rebuilds the
 * room, equipment and warning lists through each element type's CREATOR. writeToParcel and the
 * Parcel constructor must handle fields in the same order: the two strings first, then the three
 * typed lists.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Therapist implements Parcelable {

	@Expose
	@SerializedName("Rooms")
	private List<Room> rooms = new ArrayList<>();

	@Expose
	@SerializedName("Equipments")
	private List<Equipment> equipments = new ArrayList<>();

	@Expose
	@SerializedName("Warnings")
	private List<Warning> warnings = new ArrayList<>();

	@Expose
	@SerializedName("TherapistId")
	private String therapistId;

	@Expose
	@SerializedName("EndTime")
	private String endTime;

	public Therapist() {
	}

	public String getTherapistId() {
		return therapistId;
	}

	public void setTherapistId(String therapistId) {
		this.therapistId = therapistId;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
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

	public List<Warning> getWarnings() {
		return warnings;
	}

	public void setWarnings(List<Warning> warnings) {
		this.warnings = warnings;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(therapistId);
		dest.writeString(endTime);
		// writeTypedList records a null list as a count of -1, and createTypedArrayList reads that
		// back as null, so a list set to null stays null after the round trip rather than becoming
		// empty.
		dest.writeTypedList(rooms);
		dest.writeTypedList(equipments);
		dest.writeTypedList(warnings);
	}

	protected Therapist(Parcel in) {
		therapistId = in.readString();
		endTime = in.readString();
		rooms = in.createTypedArrayList(Room.CREATOR);
		equipments = in.createTypedArrayList(Equipment.CREATOR);
		warnings = in.createTypedArrayList(Warning.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Therapist> CREATOR = new Creator<Therapist>() {
		@Override
		public Therapist createFromParcel(Parcel in) {
			return new Therapist(in);
		}

		@Override
		public Therapist[] newArray(int size) {
			return new Therapist[size];
		}
	};
}
