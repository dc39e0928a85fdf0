/*
 * Summary of an invoice read from JSON by Gson, holding its actors, products, center, created
 * date, sale price and quantity. It can also be passed between Android components as a Parcelable.
 * A Parcel has no keys and is read back by position, so writeToParcel and the Parcel constructor
 * must handle the same fields in the same order.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceSummary implements Parcelable {

    /**
     * Starts as an empty list, so getActors returns a list, not null, when the key is absent. Gson
     * replaces the list when the key is present, and sets it to null if the JSON value is null.
     */
    @SerializedName("actors")
    private List<ActorName> actors = new ArrayList<>();
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("CenterName")
    private String centerName;
    @SerializedName("CreatedDate")
    private String createdDate;
    /**
     * Price and quantity stay as the strings received, so a caller must parse them before doing
     * arithmetic.
     */
    @SerializedName("FinalSalePrice")
    private String finalSalePrice;
    @SerializedName("id")
    private String id;
    @SerializedName("InvoiceNo")
    private Object invoiceNo;
    @SerializedName("Notes")
    private Object notes;
    @SerializedName("products")
    private List<ProductItem> products = new ArrayList<>();
    @SerializedName("Quantity")
    private String quantity;

    public InvoiceSummary() {
    }

    @SerializedName("actors")
    public List<ActorName> getActors() {
        return actors;
    }

    @SerializedName("CreatedDate")
    public String getCreatedDate() {
        return createdDate;
    }

    @SerializedName("FinalSalePrice")
    public String getFinalSalePrice() {
        return finalSalePrice;
    }

    @SerializedName("products")
    public List<ProductItem> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("Quantity")
    public String getQuantity() {
        return quantity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element with a type tag, so list entries must be of a type Parcel
        // can write, such as a Parcelable.
        dest.writeList(this.actors);
        dest.writeString(this.centerId);
        dest.writeString(this.centerName);
        dest.writeString(this.createdDate);
        dest.writeString(this.finalSalePrice);
        dest.writeString(this.id);
        dest.writeList(this.products);
        dest.writeString(this.quantity);
    }

    public static final Parcelable.Creator<InvoiceSummary> CREATOR = new Parcelable.Creator<InvoiceSummary>() {
        @Override
        public InvoiceSummary createFromParcel(Parcel source) {
            return new InvoiceSummary(source);
        }

        @Override
        public InvoiceSummary[] newArray(int size) {
            return new InvoiceSummary[size];
        }
    };

    protected InvoiceSummary(Parcel in) {
        this.actors = new ArrayList<ActorName>();
        // readList needs the element class loader so that the entries written by writeList can be
        // recreated as ActorName objects.
        in.readList(this.actors, ActorName.class.getClassLoader());
        this.centerId = in.readString();
        this.centerName = in.readString();
        this.createdDate = in.readString();
        this.finalSalePrice = in.readString();
        this.id = in.readString();
        this.notes = new ArrayList<>();
        this.products = new ArrayList<ProductItem>();
        in.readList(this.products, ProductItem.class.getClassLoader());
        this.quantity = in.readString();
    }
}
