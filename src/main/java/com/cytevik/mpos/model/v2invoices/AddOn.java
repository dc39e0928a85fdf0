/*
 * Describes an add-on service tied to an appointment, read from the server's capitalized JSON keys
 * and parcelled so it can travel with the appointment between screens. Callers edit it through the
 * setters. The Parcel constructor and writeToParcel mirror each other field for field, from id
 * through price, and any new field has to go into both at the same position.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An add-on service booked with an appointment.
 */
public class AddOn implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("CategoryId")
    private String categoryId;

    @Expose
    @SerializedName("AppointmentId")
    private String appointmentId;

    /**
     * Quantity and duration are primitive ints, so an add-on without these keys in the JSON comes
     * out as 0 for each.
     */
    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Duration")
    private int duration;

    @Expose
    @SerializedName("Price")
    private Price price;

    public AddOn() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * categoryId has a setter but no getter; it still leaves with the object through Gson and the
     * parcel.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    protected AddOn(Parcel in) {
        id = in.readString();
        name = in.readString();
        categoryId = in.readString();
        appointmentId = in.readString();
        quantity = in.readInt();
        duration = in.readInt();
        // The nested price is its own Parcelable; its class loader is passed so Android can find
        // the Price class, and a null price written by writeParcelable reads back as null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(categoryId);
        dest.writeString(appointmentId);
        dest.writeInt(quantity);
        dest.writeInt(duration);
        dest.writeParcelable(price, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddOn> CREATOR = new Creator<AddOn>() {
        @Override
        public AddOn createFromParcel(Parcel in) {
            return new AddOn(in);
        }

        @Override
        public AddOn[] newArray(int size) {
            return new AddOn[size];
        }
    };
}
