/*
 * Describes one warning as Gson reads it: an integer type code, a message and the ids of the
 * guest, therapist, service, room and equipment it concerns. It also travels between Android
 * components as a Parcelable. writeToParcel emits the int first and then six strings in a fixed
 * order, and the Parcel constructor reads them back in that same order. Adding a field means
 * changing both places identically, or every later field shifts.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warning implements Parcelable {

	/**
	 * Primitive int, so when the JSON omits "Type" the value stays 0 rather than null.
	 */
	@Expose
	@SerializedName("Type")
	private int type;

	@Expose
	@SerializedName("Message")
	private String message;

	@Expose
	@SerializedName("GuestId")
	private String guestId;

	@Expose
	@SerializedName("TherapistId")
	private String therapistId;

	@Expose
	@SerializedName("ServiceId")
	private String serviceId;

	@Expose
	@SerializedName("RoomId")
	private String roomId;

	@Expose
	@SerializedName("EquipmentId")
	private String equipmentId;


	public Warning() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getGuestId() {
		return guestId;
	}

	public void setGuestId(String guestId) {
		this.guestId = guestId;
	}

	public String getTherapistId() {
		return therapistId;
	}

	public void setTherapistId(String therapistId) {
		this.therapistId = therapistId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(message);
		dest.writeString(guestId);
		dest.writeString(therapistId);
		dest.writeString(serviceId);
		dest.writeString(roomId);
		dest.writeString(equipmentId);
	}

	/**
	 * Reads the exact sequence that writeToParcel writes; a mismatch would silently shift values,
	 * for instance placing the guest id into message.
	 */
	protected Warning(Parcel in) {
		type = in.readInt();
		message = in.readString();
		guestId = in.readString();
		therapistId = in.readString();
		serviceId = in.readString();
		roomId = in.readString();
		equipmentId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets Parcel readers, including the createTypedArrayList call in Therapist, rebuild Warning
	 * objects.
	 */
	public static final Creator<Warning> CREATOR = new Creator<Warning>() {
		@Override
		public Warning createFromParcel(Parcel in) {
			return new Warning(in);
		}

		@Override
		public Warning[] newArray(int size) {
			return new Warning[size];
		}
	};
}
