/*
 * Reservation result that Gson reads from the server and that Android components pass around as a
 * Parcelable. It holds the center and time, a reserved flag, the reservation id, the expiry and
 * blocking times, the booked SlotBooking list and an error. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and CREATOR links the two for the
 * platform.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ReservationSlot implements Parcelable {

    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterTime")
    private String centerTime;
    @SerializedName("IsReserved")
    private Boolean reserved;
    @SerializedName("ReservationId")
    private String reservationId;
    @SerializedName("ExpiryTime")
    private String expiryTime;
    @SerializedName("BlockingTime")
    private Integer blockingTime;
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings = null;
    @SerializedName("Error")
    private ServiceError error;

    /**
     * Public no-argument constructor, so Gson and other code can create empty instances.
     */
    public ReservationSlot() {
    }

    /**
     * 
     * @return
     *     The blockingTime
     */
    @SerializedName("BlockingTime")
    public Integer getBlockingTime() {
        return blockingTime;
    }

    @SerializedName("Error")
    public ServiceError getError() {
        return error;
    }

    /**
     * 
     * @return
     *     The reservationId
     */
    @SerializedName("ReservationId")
    public String getReservationId() {
        return reservationId;
    }

    /**
     * 
     * @return
     *     The slotBookings
     */
    @SerializedName("SlotBookings")
    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.centerId);
        dest.writeString(this.centerTime);
        // writeValue is used for the boxed Boolean and Integer so that null survives the round
        // trip; writeInt could not carry null.
        dest.writeValue(this.reserved);
        dest.writeString(this.reservationId);
        dest.writeString(this.expiryTime);
        dest.writeValue(this.blockingTime);
        // The error field is not written, so an instance rebuilt from a Parcel has a null error.
        dest.writeList(this.slotBookings);
    }

    protected ReservationSlot(Parcel in) {
        this.centerId = in.readString();
        this.centerTime = in.readString();
        this.reserved = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reservationId = in.readString();
        this.expiryTime = in.readString();
        this.blockingTime = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so one is created first. Each element is rebuilt
        // through SlotBooking's own Parcelable support, using its class loader.
        this.slotBookings = new ArrayList();
        in.readList(this.slotBookings, SlotBooking.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReservationSlot> CREATOR = new Parcelable.Creator<ReservationSlot>() {
        @Override
        public ReservationSlot createFromParcel(Parcel source) {
            return new ReservationSlot(source);
        }

        @Override
        public ReservationSlot[] newArray(int size) {
            return new ReservationSlot[size];
        }
    };
}
