/*
 * Holds one product on an invoice: its id, name, price, category, retail and consumable flags,
 * url, and a quantity. Gson maps it from JSON, and it passes between Android components as a
 * Parcelable. The quantity is not part of the JSON mapping but still travels in the Parcel,
 * written last and read last. writeToParcel and the protected Parcel constructor must keep that
 * shared order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceProduct implements Parcelable {
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Price")
    private Price price;
    private int quantity;
    @Expose
    @SerializedName("CategoryId")
    private String categoryId;
    @Expose
    @SerializedName("IsRetail")
    private boolean isRetail;
    @Expose
    @SerializedName("IsConsumable")
    private boolean isConsumable;
    @Expose
    @SerializedName("Url")
    private String url;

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

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * Boxes the primitive, so the result is never null. An unset quantity returns 0.
     */
    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public InvoiceProduct() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.categoryId);
        // Flags go as single bytes, 1 for true and 0 for false, and are read back with a nonzero
        // test.
        dest.writeByte(this.isRetail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isConsumable ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        // Quantity is written after the url rather than in declaration order. The constructor
        // reads it last to match.
        dest.writeInt(this.quantity);
    }

    protected InvoiceProduct(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.categoryId = in.readString();
        this.isRetail = in.readByte() != 0;
        this.isConsumable = in.readByte() != 0;
        this.url = in.readString();
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<InvoiceProduct> CREATOR = new Parcelable.Creator<InvoiceProduct>() {
        @Override
        public InvoiceProduct createFromParcel(Parcel source) {
            return new InvoiceProduct(source);
        }

        @Override
        public InvoiceProduct[] newArray(int size) {
            return new InvoiceProduct[size];
        }
    };
}
