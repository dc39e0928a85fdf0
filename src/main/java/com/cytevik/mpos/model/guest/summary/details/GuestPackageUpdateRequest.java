/*
 * Carries the fields sent to update a guest package: center and invoice identifiers, the new
 * package state and a Dates object. Gson serializes them under the snake_case keys in the
 * annotations. As a Parcelable, writeToParcel writes the four fields in declaration order and the
 * Parcel constructor reads them in the same order, so the two methods must change together.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestPackageUpdateRequest implements Parcelable
{

    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("invoice_id")
    @Expose
    private String invoiceId;
    @SerializedName("user_package_state")
    @Expose
    private int userPackageState;
    @SerializedName("dates")
    @Expose
    private Dates dates;

    protected GuestPackageUpdateRequest(Parcel in) {
        centerId = (String) in.readValue(String.class.getClassLoader());
        invoiceId = (String) in.readValue(String.class.getClassLoader());
        // Unboxes the Integer written by writeValue. Reading at any other position would pass a
        // String or Dates to this cast and throw ClassCastException.
        userPackageState = (int) in.readValue(int.class.getClassLoader());
        dates = (Dates) in.readValue(Dates.class.getClassLoader());
    }

    public static final Creator<GuestPackageUpdateRequest> CREATOR = new Creator<GuestPackageUpdateRequest>() {
        @Override
        public GuestPackageUpdateRequest createFromParcel(Parcel in) {
            return new GuestPackageUpdateRequest(in);
        }

        @Override
        public GuestPackageUpdateRequest[] newArray(int size) {
            return new GuestPackageUpdateRequest[size];
        }
    };

    /**
     * Leaves every field unset for the caller to fill through the setters.
     */
    public GuestPackageUpdateRequest() {

    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public int getUserPackageState() {
        return userPackageState;
    }

    public void setUserPackageState(int userPackageState) {
        this.userPackageState = userPackageState;
    }

    public Dates getDates() {
        return dates;
    }

    public void setDates(Dates dates) {
        this.dates = dates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(invoiceId);
        dest.writeValue(userPackageState);
        // dates must be of a type Parcel.writeValue accepts, such as a Parcelable, or this call
        // throws.
        dest.writeValue(dates);
    }
}
