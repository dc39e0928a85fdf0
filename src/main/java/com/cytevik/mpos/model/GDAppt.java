/*
 * Models one record that combines lists of actor, guest, location and service objects with an id,
 * start time, status, a currency object, price figures and an invoice number. Gson builds it
 * through the no-argument constructor and fills the fields named in SerializedName. For passing
 * between Android components, writeToParcel and the Parcel constructor copy all seventeen fields
 * in a single fixed sequence. Each list is rebuilt through its element type's CREATOR.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GDAppt implements Parcelable {

    /**
     * Android requires this field to be named CREATOR; createFromParcel hands off to the protected
     * constructor.
     */
    public static final Creator<GDAppt> CREATOR = new Creator<GDAppt>() {
        @Override
        public GDAppt createFromParcel(Parcel in) {
            return new GDAppt(in);
        }

        @Override
        public GDAppt[] newArray(int size) {
            return new GDAppt[size];
        }
    };
    /**
     * The list fields start empty, so a new instance, or one Gson builds when a key is missing,
     * has non-null lists. The Parcel constructor then replaces them with whatever was read,
     * including null.
     */
    @SerializedName("actors")
    private List<GDActor> actors = new ArrayList<GDActor>();
    @SerializedName("apptgroup_id")
    private String apptgroupId;
    @SerializedName("guests")
    private List<GDGuest_> guests = new ArrayList<GDGuest_>();
    @SerializedName("HasCD")
    private String hasCD;
    @SerializedName("id")
    private String id;
    @SerializedName("locations")
    private List<Location2> locations = new ArrayList<Location2>();
    @SerializedName("services")
    private List<GDService> services = new ArrayList<GDService>();
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("Status")
    private int status;

    @Expose
    @SerializedName("Currency")
    private Currency currency;
    /**
     * Nothing in this class derives finalSalePrice from salePrice, quantity, discount, redemptions
     * or taxes. Each value is stored exactly as parsed or set, and defaults to 0.0.
     */
    @Expose
    @SerializedName("SalePrice")
    private double salePrice;
    @Expose
    @SerializedName("Quantity")
    private double quantity;
    @Expose
    @SerializedName("Discount")
    private double discount;
    @Expose
    @SerializedName("Redemptions")
    private double redemptions;
    @Expose
    @SerializedName("Taxes")
    private double taxes;
    @Expose
    @SerializedName("FinalSalePrice")
    private double finalSalePrice;
    @Expose
    @SerializedName("InvoiceNo")
    private String invoiceNo;

    /**
     * Gson uses this constructor, which is why the list initializers above take effect.
     */
    public GDAppt() {
    }

    /**
     * The read order must match writeToParcel field for field. For example, swapping the reads of
     * salePrice and quantity would silently exchange their values. A list written as null comes
     * back as null, not as an empty list.
     */
    protected GDAppt(Parcel in) {
        actors = in.createTypedArrayList(GDActor.CREATOR);
        apptgroupId = in.readString();
        guests = in.createTypedArrayList(GDGuest_.CREATOR);
        hasCD = in.readString();
        id = in.readString();
        locations = in.createTypedArrayList(Location2.CREATOR);
        services = in.createTypedArrayList(GDService.CREATOR);
        startTime = in.readString();
        status = in.readInt();
        // readParcelable needs a class loader that can find Currency, so the Currency class's own
        // loader is passed. A null currency reads back as null.
        currency=in.readParcelable(Currency.class.getClassLoader());
        salePrice=in.readDouble();
        quantity=in.readDouble();
        discount=in.readDouble();
        redemptions=in.readDouble();
        taxes=in.readDouble();
        finalSalePrice=in.readDouble();
        invoiceNo=in.readString();

    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getRedemptions() {
        return redemptions;
    }

    public void setRedemptions(double redemptions) {
        this.redemptions = redemptions;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getFinalSalePrice() {
        return finalSalePrice;
    }

    public void setFinalSalePrice(double finalSalePrice) {
        this.finalSalePrice = finalSalePrice;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<GDActor> getActors() {
        return actors;
    }

    /**
     * Stores the reference as given; a null list is accepted and is written to the parcel as null.
     */
    public void setActors(List<GDActor> actors) {
        this.actors = actors;
    }

    public String getApptgroupId() {
        return apptgroupId;
    }

    public void setApptgroupId(String apptgroupId) {
        this.apptgroupId = apptgroupId;
    }

    public List<GDGuest_> getGuests() {
        return guests;
    }

    public void setGuests(List<GDGuest_> guests) {
        this.guests = guests;
    }

    public String getHasCD() {
        return hasCD;
    }

    public void setHasCD(String hasCD) {
        this.hasCD = hasCD;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Location2> getLocations() {
        return locations;
    }

    public void setLocations(List<Location2> locations) {
        this.locations = locations;
    }

    public List<GDService> getServices() {
        return services;
    }

    public void setServices(List<GDService> services) {
        this.services = services;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists go through writeTypedList, so each element's own writeToParcel runs in list order. The
     * sequence here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(actors);
        dest.writeString(apptgroupId);
        dest.writeTypedList(guests);
        dest.writeString(hasCD);
        dest.writeString(id);
        dest.writeTypedList(locations);
        dest.writeTypedList(services);
        dest.writeString(startTime);
        dest.writeInt(status);
        // Forwards the caller's flags so currency is written under the same parcelling context as
        // this object.
        dest.writeParcelable(currency,flags);
        dest.writeDouble(salePrice);
        dest.writeDouble(quantity);
        dest.writeDouble(discount);
        dest.writeDouble(redemptions);
        dest.writeDouble(taxes);
        dest.writeDouble(finalSalePrice);
        dest.writeString(invoiceNo);
    }
}
