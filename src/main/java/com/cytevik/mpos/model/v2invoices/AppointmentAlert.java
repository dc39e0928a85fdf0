/*
 * Holds one alert tied to an appointment. Gson reads it from JSON by the serialized field names,
 * and it is passed between Android components as a Parcelable. writeToParcel writes the int type
 * followed by six strings, and the Parcel constructor reads them back in that same order, so the
 * two must change together.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentAlert implements Parcelable {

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

    /**
     * Reached only through CREATOR. Each read must match the type and position of its write in
     * writeToParcel, or every later field gets a shifted value.
     */
    protected AppointmentAlert(Parcel in) {
        this.type = in.readInt();
        this.message = in.readString();
        this.guestId = in.readString();
        this.therapistId = in.readString();
        this.serviceId = in.readString();
        this.roomId = in.readString();
        this.equipmentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.message);
        dest.writeString(this.guestId);
        dest.writeString(this.therapistId);
        dest.writeString(this.serviceId);
        dest.writeString(this.roomId);
        dest.writeString(this.equipmentId);
    }

    /**
     * Lets the Android framework rebuild single alerts and arrays of alerts from a Parcel.
     */
    public static final Creator<AppointmentAlert> CREATOR = new Creator<AppointmentAlert>() {
        @Override
        public AppointmentAlert createFromParcel(Parcel source) {
            return new AppointmentAlert(source);
        }

        @Override
        public AppointmentAlert[] newArray(int size) {
            return new AppointmentAlert[size];
        }
    };
}
