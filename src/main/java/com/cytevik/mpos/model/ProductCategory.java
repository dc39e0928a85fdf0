/*
 * Product category with an id, a name and a product count, read by Gson and passed between Android
 * components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductCategory implements Parcelable {
    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;
    /**
     * Boxed Integer, so a missing count stays null instead of 0.
     */
    @SerializedName("ProductsCount")
    private Integer ProductsCount;

    public ProductCategory() {
    }

    @SerializedName("Id")
    public String getId() {
        return Id;
    }

    @SerializedName("Name")
    public String getName() {
        return Name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
        // writeValue is used instead of writeInt because it writes a type tag with the value, so a
        // null count survives the round trip.
        dest.writeValue(this.ProductsCount);
    }

    public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };

    protected ProductCategory(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
        // readValue returns an Object, so the cast gives back the Integer, or null if null was
        // written.
        this.ProductsCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
