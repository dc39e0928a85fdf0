/*
 * Holds a retail product line's id, name, quantity and price as the server sends them, and carries
 * it inside the appointment product's parcel. Only the quantity can be changed after loading.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.guest.summary.Price;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retail product: its id, name, quantity and price, parcelled with the appointment product
 * that holds it.
 */
public class Product implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    /**
     * The Price type here is the one imported from the guest summary package, not any Price of
     * this package, so both the parcel read and Gson build that class.
     */
    @Expose
    @SerializedName("Price")
    private Price price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Price getPrice() {
        return price;
    }

    public Product() {
    }

    protected Product(Parcel in) {
        id = in.readString();
        name = in.readString();
        quantity = in.readInt();
        // Reads the nested price after the two strings and the int, matching writeToParcel;
        // passing Price's class loader lets Android resolve the class, and a null price comes back
        // as null.
        price = in.readParcelable(Price.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(quantity);
        dest.writeParcelable(price, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
