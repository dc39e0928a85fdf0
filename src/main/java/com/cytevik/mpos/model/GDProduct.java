/*
 * Holds one record from JSON with plain string fields, two lists of nested objects (actors and
 * products) and two untyped Object fields, InvoiceNo and Notes, which Gson fills with whatever
 * JSON shape arrives. As a Parcelable, writeToParcel writes the lists with writeList and the
 * strings with writeString in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order. InvoiceNo and Notes take no part in that order, so after
 * a Parcel round trip invoiceNo is null and notes is an empty ArrayList.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GDProduct implements Parcelable {

    /**
     * Starts as an empty list, so a JSON without an actors key leaves an empty list instead of
     * null, because Gson builds the object through the no-arg constructor. The Parcel constructor
     * also relies on this instance, since it appends into it.
     */
    @SerializedName("actors")
    private List<GDActor> actors = new ArrayList<GDActor>();
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterName")
    private String centerName;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("FinalSalePrice")
    private String finalSalePrice;
    @SerializedName("id")
    private String id;
    /**
     * Typed as Object, so Gson stores whatever JSON value appears: a String, a Double for any
     * number, a map or list for nested JSON, a Boolean, or null.
     */
    @SerializedName("InvoiceNo")
    private Object invoiceNo;
    @SerializedName("Notes")
    private Object notes;
    @SerializedName("products")
    private List<GDProduct_> products = new ArrayList<GDProduct_>();
    @SerializedName("Quantity")
    private String quantity;

    public GDProduct() {
    }


    protected GDProduct(Parcel in) {
        // readList appends into the list created by the field initializer and needs that list to
        // be non-null. A null list passed to writeList comes back here as an empty list, not null.
        in.readList(this.actors, GDActor.class.getClassLoader());
        this.centerId = in.readString();
        this.centerName = in.readString();
        this.createdDate = in.readString();
        this.finalSalePrice = in.readString();
        this.id = in.readString();
        // Notes and InvoiceNo are not written to the parcel
        this.notes = new ArrayList();
        // Each entry is resolved with GDProduct_'s class loader. writeList stores each Parcelable
        // element as its class name followed by that element's own writeToParcel output, and this
        // read reverses that.
        in.readList(this.products, GDProduct_.class.getClassLoader());
        this.quantity = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order actors, centerId, centerName, createdDate, finalSalePrice, id, products, quantity
     * matches the constructor's reads. flags is not passed on to the list entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.actors);
        dest.writeString(this.centerId);
        dest.writeString(this.centerName);
        dest.writeString(this.createdDate);
        dest.writeString(this.finalSalePrice);
        dest.writeString(this.id);
        dest.writeList(this.products);
        dest.writeString(this.quantity);
    }

    /**
     * @return The actors
     */
    @SerializedName("actors")
    public List<GDActor> getActors() {
        return actors;
    }

    /**
     * @param actors The actors
     */
    @SerializedName("actors")
    public void setActors(List<GDActor> actors) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // here. A null list becomes an empty list after a Parcel round trip.
        this.actors = actors;
    }

    /**
     * @return The centerId
     */
    @SerializedName("CenterId")
    public String getCenterId() {
        return centerId;
    }

    /**
     * @param centerId The CenterId
     */
    @SerializedName("CenterId")
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * @return The centerName
     */
    @SerializedName("CenterName")
    public String getCenterName() {
        return centerName;
    }

    /**
     * @param centerName The CenterName
     */
    @SerializedName("CenterName")
    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    /**
     * @return The createdDate
     */
    @SerializedName("CreatedDate")
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate The CreatedDate
     */
    @SerializedName("CreatedDate")
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return The finalSalePrice
     */
    @SerializedName("FinalSalePrice")
    public String getFinalSalePrice() {
        return finalSalePrice;
    }

    /**
     * @param finalSalePrice The FinalSalePrice
     */
    @SerializedName("FinalSalePrice")
    public void setFinalSalePrice(String finalSalePrice) {
        this.finalSalePrice = finalSalePrice;
    }

    /**
     * @return The id
     */
    @SerializedName("id")
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    @SerializedName("id")
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The invoiceNo
     */
    @SerializedName("InvoiceNo")
    public Object getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * @param invoiceNo The InvoiceNo
     */
    @SerializedName("InvoiceNo")
    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * @return The notes
     */
    @SerializedName("Notes")
    public Object getNotes() {
        return notes;
    }

    /**
     * @param notes The Notes
     */
    @SerializedName("Notes")
    public void setNotes(Object notes) {
        this.notes = notes;
    }

    /**
     * @return The products
     */
    @SerializedName("products")
    public List<GDProduct_> getProducts() {
        return products;
    }

    /**
     * @param products The products
     */
    @SerializedName("products")
    public void setProducts(List<GDProduct_> products) {
        this.products = products;
    }

    /**
     * @return The quantity
     */
    @SerializedName("Quantity")
    public String getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The Quantity
     */
    @SerializedName("Quantity")
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Android reads this public static final CREATOR field by name. It is declared after the
     * constructor, which Java allows because static fields are set up when the class loads.
     */
    public static final Parcelable.Creator<GDProduct> CREATOR = new Parcelable.Creator<GDProduct>() {
        public GDProduct createFromParcel(Parcel source) {
            return new GDProduct(source);
        }

        public GDProduct[] newArray(int size) {
            return new GDProduct[size];
        }
    };

}
