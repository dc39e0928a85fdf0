/*
 * Groups an invoice, service, therapist, center and usage date string, mapped from JSON by Gson
 * and passed between components as a Parcelable. Each nested object is written whole with
 * writeValue and read back with its own class loader, in the same five-slot order in both
 * directions.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDServiceRedemption implements Parcelable {

    @SerializedName("invoice")
    @Expose
    private GSDInvoice invoice;
    @SerializedName("service")
    @Expose
    private GSDService service;
    @SerializedName("therapist")
    @Expose
    private GSDTherapist therapist;
    @SerializedName("usage_date")
    @Expose
    private String usageDate;
    @SerializedName("center")
    @Expose
    private GSDCenter center;


    /**
     * Every slot here is a reference, so any of them may be null. Each cast checks the object
     * read: if the order drifted from writeToParcel, for example service read where invoice was
     * written, the GSDService would fail the GSDInvoice cast with ClassCastException.
     */
    protected GSDServiceRedemption(Parcel in) {
        invoice = (GSDInvoice) in.readValue(GSDInvoice.class.getClassLoader());
        service = (GSDService) in.readValue(GSDService.class.getClassLoader());
        therapist = (GSDTherapist) in.readValue(GSDTherapist.class.getClassLoader());
        usageDate = (String) in.readValue(String.class.getClassLoader());
        center = (GSDCenter) in.readValue(GSDCenter.class.getClassLoader());
    }

    public static final Creator<GSDServiceRedemption> CREATOR = new Creator<GSDServiceRedemption>() {
        @Override
        public GSDServiceRedemption createFromParcel(Parcel in) {
            return new GSDServiceRedemption(in);
        }

        @Override
        public GSDServiceRedemption[] newArray(int size) {
            return new GSDServiceRedemption[size];
        }
    };

    public GSDInvoice getInvoice() {
        return invoice;
    }

    public void setInvoice(GSDInvoice invoice) {
        this.invoice = invoice;
    }

    public GSDService getService() {
        return service;
    }

    public void setService(GSDService service) {
        this.service = service;
    }

    public GSDTherapist getTherapist() {
        return therapist;
    }

    public void setTherapist(GSDTherapist therapist) {
        this.therapist = therapist;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    public GSDCenter getCenter() {
        return center;
    }

    public void setCenter(GSDCenter center) {
        this.center = center;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the constructor; a new field must be added at the same
        // position in both.
        dest.writeValue(invoice);
        dest.writeValue(service);
        dest.writeValue(therapist);
        dest.writeValue(usageDate);
        dest.writeValue(center);
    }
}
