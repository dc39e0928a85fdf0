/*
 * Holds actors, guests, locations, services, a start time, a status, a currency and six amounts as
 * read from JSON, and moves them between Android components as a Parcelable. Gson fills the fields
 * by their annotated keys, and the getters only read them back. writeToParcel and the Parcel
 * constructor walk the fields in one fixed order, which differs from declaration order: strings,
 * typed lists, an int, a nested Parcelable and six doubles. Any field that is added or moved must
 * go to the same spot in both.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Appointment2 implements Parcelable {
    /**
     * List fields start empty, and Gson builds the object through the no-argument constructor, so
     * a key missing from the JSON leaves an empty list rather than null.
     */
    @SerializedName("actors")
    private List<ActorName> actors = new ArrayList<>();

    public double getSalePrice() {
        return salePrice;
    }

    public List<ServiceDetails> getServices() {
        return services;
    }

    public String getStartTime() {
        return startTime;
    }

    @Expose
    @SerializedName("Currency")
    private Currency currency;

    public int getStatus() {
        return status;
    }

    public double getTaxes() {
        return taxes;
    }

    public List<ActorName> getActors() {
        return actors;
    }

    public String getApptgroupId() {
        return apptgroupId;
    }

    @Expose
    @SerializedName("Discount")
    private double discount;

    public double getDiscount() {
        return discount;
    }

    @SerializedName("apptgroup_id")
    private String apptgroupId;

    @Expose
    @SerializedName("FinalSalePrice")
    private double finalSalePrice;
    @Expose
    @SerializedName("Status")
    private int status;

    public double getFinalSalePrice() {
        return finalSalePrice;
    }

    @SerializedName("guests")
    private List<GuestSummary>guests=new ArrayList<>();

    @SerializedName("HasCD")
    private String hasCD;

    @SerializedName("id")
    private String id;

    public String getHasCD() {
        return hasCD;
    }

    public String getId() {
        return id;
    }

    @SerializedName("locations")
    private List<Location2>locations=new ArrayList<>();

    @SerializedName("services")
    private List<ServiceDetails> services=new ArrayList<>();

    @SerializedName("StartTime")
    private String startTime;

    @Expose
    @SerializedName("InvoiceNo")
    private String invoiceNo;

    public String getInvoiceNo() {
        return invoiceNo;
    }


    @Expose
    @SerializedName("Quantity")
    private double quantity;

    public double getQuantity() {
        return quantity;
    }

    @Expose
    @SerializedName("SalePrice")
    private double salePrice;

    @Expose
    @SerializedName("Taxes")
    private double taxes;

    public Appointment2() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList stores a count and then each element's own parcel data; a null list is
        // written as count -1 and comes back as null from createTypedArrayList.
        parcel.writeTypedList(actors);
        parcel.writeString(apptgroupId);
        parcel.writeTypedList(guests);
        parcel.writeString(hasCD);
        parcel.writeString(id);
        parcel.writeTypedList(locations);
        parcel.writeTypedList(services);
        parcel.writeString(startTime);
        parcel.writeInt(status);
        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader that can find Currency; a null currency reads back as null.
        parcel.writeParcelable(currency, i);
        // The six doubles follow in this order: sale price, quantity, discount, redemptions,
        // taxes, final sale price; the constructor reads them in exactly the same sequence.
        parcel.writeDouble(salePrice);
        parcel.writeDouble(quantity);
        parcel.writeDouble(discount);
        parcel.writeDouble(redemptions);
        parcel.writeDouble(taxes);
        parcel.writeDouble(finalSalePrice);
        parcel.writeString(invoiceNo);
    }

    public double getRedemptions() {
        return redemptions;
    }

    protected Appointment2(Parcel parcel) {
        // Each list is rebuilt with its element type's CREATOR, matching the typed writes in
        // writeToParcel.
        actors = parcel.createTypedArrayList(ActorName.CREATOR);
        apptgroupId = parcel.readString();
        guests = parcel.createTypedArrayList(GuestSummary.CREATOR);
        hasCD = parcel.readString();
        id = parcel.readString();
        locations = parcel.createTypedArrayList(Location2.CREATOR);
        services = parcel.createTypedArrayList(ServiceDetails.CREATOR);
        startTime = parcel.readString();
        status = parcel.readInt();
        currency = parcel.readParcelable(Currency.class.getClassLoader());
        salePrice = parcel.readDouble();
        quantity = parcel.readDouble();
        discount = parcel.readDouble();
        redemptions = parcel.readDouble();
        taxes = parcel.readDouble();
        finalSalePrice = parcel.readDouble();
        invoiceNo = parcel.readString();
    }

    @Expose
    @SerializedName("Redemptions")
    private double redemptions;

    public static final Creator<Appointment2> CREATOR = new Creator<Appointment2>() {
        @Override
        public Appointment2 createFromParcel(Parcel in) {
            return new Appointment2(in);
        }

        @Override
        public Appointment2[] newArray(int size) {
            return new Appointment2[size];
        }
    };
}
