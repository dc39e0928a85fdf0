/*
 * Holds the reply to a slot reservation: the centre id and time, whether the slot was reserved,
 * the reservation id, its expiry, a blocking time, the slot bookings and an error block. Gson
 * fills it from JSON by the keys in the field annotations, and it implements Parcelable so the
 * result can be passed between Android components. writeToParcel and the Parcel constructor must
 * list the same fields in the same order. The error block is not in that list, so a copy rebuilt
 * from a Parcel always has a null error.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReserveSlot implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild a ReserveSlot and newArray to size arrays; the
     * field must remain public static final and be named CREATOR.
     */
    public static final Parcelable.Creator<ReserveSlot> CREATOR = new Creator<ReserveSlot>() {

        @SuppressWarnings({
                "unchecked"
        })
        public ReserveSlot createFromParcel(Parcel in) {
            return new ReserveSlot(in);
        }

        public ReserveSlot[] newArray(int size) {
            return (new ReserveSlot[size]);
        }

    };
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterTime")
    private String centerTime;
    @SerializedName("IsReserved")
    private Boolean isReserved;
    @SerializedName("ReservationId")
    private String reservationId;
    @SerializedName("ExpiryTime")
    private String expiryTime;
    @SerializedName("BlockingTime")
    private Integer blockingTime;
    @SerializedName("SlotBookings")
    private List<SlotBooking> slotBookings;
    @SerializedName("Error")
    private com.cytevik.mpos.model.Error error;

    /**
     * Kept because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor, which callers need to build an instance through the setters.
     */
    public ReserveSlot() {
    }

    protected ReserveSlot(Parcel in) {
        this.centerId = in.readString();
        this.centerTime = in.readString();
        // readValue with a class loader mirrors writeValue, so a null isReserved or blockingTime
        // comes back as null instead of false or zero.
        this.isReserved = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        this.reservationId = in.readString();
        this.expiryTime = in.readString();
        this.blockingTime = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // A new ArrayList is always assigned before reading, so after a round trip slotBookings is
        // never null. Each element is restored with SlotBooking's class loader, so SlotBooking
        // must be a type that Parcel.writeValue can write.
        in.readList(this.slotBookings = new ArrayList<>(), (com.cytevik.mpos.screens.bookingwizard.model.SlotBooking.class.getClassLoader()));
    }

    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @SerializedName("CenterTime")
    public String getCenterTime() {
        return centerTime;
    }

    @SerializedName("CenterTime")
    public void setCenterTime(String centerTime) {
        this.centerTime = centerTime;
    }

    @SerializedName("IsReserved")
    public Boolean getIsReserved() {
        return isReserved;
    }

    @SerializedName("IsReserved")
    public void setIsReserved(Boolean isReserved) {
        this.isReserved = isReserved;
    }

    @SerializedName("ReservationId")
    public String getReservationId() {
        return reservationId;
    }

    @SerializedName("ReservationId")
    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    @SerializedName("ExpiryTime")
    public String getExpiryTime() {
        return expiryTime;
    }

    @SerializedName("ExpiryTime")
    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    @SerializedName("BlockingTime")
    public Integer getBlockingTime() {
        return blockingTime;
    }

    @SerializedName("BlockingTime")
    public void setBlockingTime(Integer blockingTime) {
        this.blockingTime = blockingTime;
    }

    @SerializedName("SlotBookings")
    public List<SlotBooking> getSlotBookings() {
        return slotBookings;
    }

    @SerializedName("SlotBookings")
    public void setSlotBookings(List<SlotBooking> slotBookings) {
        this.slotBookings = slotBookings;
    }

    @SerializedName("Error")
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    @SerializedName("Error")
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

    /**
     * Writes seven fields in the order centerId, centerTime, isReserved, reservationId,
     * expiryTime, blockingTime, slotBookings; a new field must be added at the same place in the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(centerId);
        dest.writeString(centerTime);
        dest.writeValue(isReserved);
        dest.writeString(reservationId);
        dest.writeString(expiryTime);
        dest.writeValue(blockingTime);
        dest.writeList(slotBookings);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
