/*
 * Holds a center id and an invoice id plus nested dates, balance, auto-renewal options and
 * authorization objects, each bound to a JSON key through @SerializedName. It is also a
 * Parcelable. The Parcel constructor reads the six fields in the order writeToParcel writes them,
 * and the public no-arg constructor lets a caller create one empty and fill it through the
 * setters.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestMembershipUpdateRequest implements Parcelable {

    /**
     * Both ids are held as Strings and are sent as they were set. No format is checked.
     */
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("invoice_id")
    @Expose
    private String invoiceId;
    /**
     * Dates, Balance, AutoRenewalOptions and Authorization have no import, so they are types from
     * this same package.
     */
    @SerializedName("dates")
    @Expose
    private Dates dates;
    @SerializedName("balance")
    @Expose
    private Balance balance;
    @SerializedName("auto_renewal_options")
    @Expose
    private AutoRenewalOptions autoRenewalOptions;
    @SerializedName("authorization")
    @Expose
    private Authorization authorization;

    /**
     * Reads in the same order as writeToParcel: two Strings, then the four nested objects. Each
     * nested object is loaded with its own class's loader so its CREATOR can be found.
     */
    protected GuestMembershipUpdateRequest(Parcel in) {
        centerId = (String) in.readValue(String.class.getClassLoader());
        invoiceId = (String) in.readValue(String.class.getClassLoader());
        dates = (Dates) in.readValue(Dates.class.getClassLoader());
        balance = (Balance) in.readValue(Balance.class.getClassLoader());
        autoRenewalOptions = (AutoRenewalOptions) in.readValue(AutoRenewalOptions.class.getClassLoader());
        authorization = (Authorization) in.readValue(Authorization.class.getClassLoader());
    }

    /**
     * Fields start as null and stay null until their setters are called.
     */
    public GuestMembershipUpdateRequest() {
    }
    /**
     * 
     * @return
     *     The centerId
     */
    public String getCenterId() {
        return centerId;
    }

    /**
     * 
     * @param centerId
     *     The center_id
     */
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * 
     * @return
     *     The invoiceId
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * 
     * @param invoiceId
     *     The invoice_id
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * 
     * @return
     *     The dates
     */
    public Dates getDates() {
        return dates;
    }

    /**
     * 
     * @param dates
     *     The dates
     */
    public void setDates(Dates dates) {
        this.dates = dates;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public Balance getBalance() {
        return balance;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    /**
     * 
     * @return
     *     The autoRenewalOptions
     */
    public AutoRenewalOptions getAutoRenewalOptions() {
        return autoRenewalOptions;
    }

    /**
     * 
     * @param autoRenewalOptions
     *     The auto_renewal_options
     */
    public void setAutoRenewalOptions(AutoRenewalOptions autoRenewalOptions) {
        this.autoRenewalOptions = autoRenewalOptions;
    }

    /**
     * 
     * @return
     *     The authorization
     */
    public Authorization getAuthorization() {
        return authorization;
    }

    /**
     * 
     * @param authorization
     *     The authorization
     */
    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    /**
     * A field left null is written as a null marker and read back as null, so a partly filled
     * request keeps its gaps through the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(invoiceId);
        // Dates, Balance, AutoRenewalOptions and Authorization must each be a type Parcel can
        // write, such as a Parcelable, or writeValue throws when a non-null value is written.
        dest.writeValue(dates);
        dest.writeValue(balance);
        dest.writeValue(autoRenewalOptions);
        dest.writeValue(authorization);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the request, so it must stay
     * public and static.
     */
    public static final Parcelable.Creator<GuestMembershipUpdateRequest> CREATOR = new Parcelable.Creator<GuestMembershipUpdateRequest>() {
        @Override
        public GuestMembershipUpdateRequest createFromParcel(Parcel in) {
            return new GuestMembershipUpdateRequest(in);
        }

        @Override
        public GuestMembershipUpdateRequest[] newArray(int size) {
            // Returns an array of nulls of the given size, which Parcel fills when it reads arrays
            // of this type.
            return new GuestMembershipUpdateRequest[size];
        }
    };
}
