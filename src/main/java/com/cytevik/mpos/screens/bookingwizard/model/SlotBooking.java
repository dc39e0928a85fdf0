/*
 * One guest's booking inside a reservation: guest and appointment group ids, services and price,
 * therapist and room ids, quantity, notes, service-ordering flags, cart item ids, and email and
 * sms links. Gson maps it to and from JSON through the field annotations. It implements
 * Parcelable, so it can travel inside ReservationSlot and between components. writeToParcel and
 * the Parcel constructor must keep the same fifteen values in the same order, so a new field has
 * to be added at the same position in both.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Price;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SlotBooking implements Parcelable {

    @SerializedName("GuestId")
    private String guestId;
    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;
    @SerializedName("Services")
    private List<InvoiceServiceItem> services = null;
    @SerializedName("TherapistId")
    private String therapistId;
    @SerializedName("RoomId")
    private String roomId;
    /**
     * Held as a String, so Gson reads a JSON number here into its text form.
     */
    @SerializedName("Quantity")
    private String quantity;
    @SerializedName("BookingNotes")
    private String bookingNotes;
    @SerializedName("Price")
    private Price price;
    /**
     * These flags are primitives, so a missing key leaves them false, and Gson always writes them.
     */
    @SerializedName("SkipAutoOrderingOfServices")
    private boolean skipAutoOrderingOfServices;
    @SerializedName("IsServiceOrderChanged")
    private boolean isServiceOrderChanged;
    @SerializedName("RemoveBuddyServiceFinishSegment")
    private boolean removeBuddyServiceFinishSegment;
    @Expose
    @SerializedName("ConsiderSingleTherapistSlot")
    public boolean considerSingleTherapistSlot;

    @Expose
    @SerializedName("CartItemIds")
    private List<String> cartItemIds;

    @Expose
    @SerializedName("email_link")
    private String emailLink;

    @Expose
    @SerializedName("sms_link")
    private String smsLink;


    /**
     * No-argument constructor for Gson and for callers that build a booking through setters.
     */
    public SlotBooking() {
    }


    public void setEmailLink(String emailLink) {
        this.emailLink = emailLink;
    }

    /**
     * @param guestId The GuestId
     */
    @SerializedName("GuestId")
    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setRemoveBuddyServiceFinishSegment(boolean removeBuddyServiceFinishSegment) {
        this.removeBuddyServiceFinishSegment = removeBuddyServiceFinishSegment;
    }

    /**
     * @param services The Services
     */
    @SerializedName("Services")
    public void setServices(List<InvoiceServiceItem> services) {
        this.services = services;
    }

    public void setSkipAutoOrderingOfServices(boolean skipAutoOrderingOfServices) {
        this.skipAutoOrderingOfServices = skipAutoOrderingOfServices;
    }

    public void setSmsLink(String smsLink) {
        this.smsLink = smsLink;
    }

    /**
     * @return The bookingNotes
     */
    @SerializedName("BookingNotes")
    public String getBookingNotes() {
        return bookingNotes;
    }

    public String getEmailLink() {
        return emailLink;
    }

    /**
     * @return The services
     */
    @SerializedName("Services")
    public List<InvoiceServiceItem> getServices() {
        return services;
    }

    public String getSmsLink() {
        return smsLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isServiceOrderChanged() {
        return isServiceOrderChanged;
    }

    /**
     * @param appointmentGroupId The AppointmentGroupId
     */
    @SerializedName("AppointmentGroupId")
    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * @param bookingNotes The BookingNotes
     */
    @SerializedName("BookingNotes")
    public void setBookingNotes(String bookingNotes) {
        this.bookingNotes = bookingNotes;
    }

    public void setCartItemIds(List<String> cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guestId);
        dest.writeString(this.appointmentGroupId);
        // writeTypedList writes a count followed by each item's own parcel data. A null list is
        // written as -1 and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.services);
        dest.writeString(this.therapistId);
        dest.writeString(this.roomId);
        dest.writeString(this.quantity);
        dest.writeString(this.bookingNotes);
        // The price is written together with its class name, so reading it back needs a class
        // loader that can load Price.
        dest.writeParcelable(this.price, flags);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.skipAutoOrderingOfServices ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isServiceOrderChanged ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removeBuddyServiceFinishSegment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.considerSingleTherapistSlot ? (byte) 1 : (byte) 0);
        // A null id list comes back as null, and an empty list comes back empty.
        dest.writeStringList(this.cartItemIds);
        dest.writeString(this.emailLink);
        dest.writeString(this.smsLink);
    }

    public void setConsiderSingleTherapistSlot(boolean considerSingleTherapistSlot) {
        this.considerSingleTherapistSlot = considerSingleTherapistSlot;
    }

    protected SlotBooking(Parcel in) {
        this.guestId = in.readString();
        this.appointmentGroupId = in.readString();
        // Needs InvoiceServiceItem.CREATOR, and every element is rebuilt through it.
        this.services = in.createTypedArrayList(InvoiceServiceItem.CREATOR);
        this.therapistId = in.readString();
        this.roomId = in.readString();
        this.quantity = in.readString();
        this.bookingNotes = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.skipAutoOrderingOfServices = in.readByte() != 0;
        this.isServiceOrderChanged = in.readByte() != 0;
        this.removeBuddyServiceFinishSegment = in.readByte() != 0;
        this.considerSingleTherapistSlot = in.readByte() != 0;
        this.cartItemIds = in.createStringArrayList();
        this.emailLink = in.readString();
        this.smsLink = in.readString();
    }

    public static final Parcelable.Creator<SlotBooking> CREATOR = new Parcelable.Creator<SlotBooking>() {
        @Override
        public SlotBooking createFromParcel(Parcel source) {
            return new SlotBooking(source);
        }

        @Override
        public SlotBooking[] newArray(int size) {
            return new SlotBooking[size];
        }
    };
}
