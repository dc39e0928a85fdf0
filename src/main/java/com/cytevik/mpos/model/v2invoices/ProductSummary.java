/*
 * Summarises a packaged product: an id, name, integer product type, a parent category held as a
 * nested ProductItem, and a Price. Gson reads all of these from snake_case JSON keys, and Android
 * components carry the object as a Parcelable. The three plain fields go into the parcel first.
 * The two nested objects follow, and the constructor reads them with ProductItem's and Price's
 * class loaders in that order.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSummary implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "packages_product_type")
    private int packagesProductType;
    /**
     * The parent category reuses ProductItem, so it carries that class's five fields, including
     * its own nested Price.
     */
    @Expose
    @SerializedName(value = "packages_product_parent_category")
    private ProductItem packagesProductParentCategory;
    @Expose
    @SerializedName(value = "price")
    private Price price;

    /**
     * The empty constructor is for Gson; strings and nested objects stay null and the type stays
     * 0.
     */
    public ProductSummary() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.packagesProductType);
        dest.writeParcelable(this.packagesProductParentCategory, flags);
        dest.writeParcelable(this.price, flags);
    }

    protected ProductSummary(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.packagesProductType = in.readInt();
        this.packagesProductParentCategory = in.readParcelable(ProductItem.class.getClassLoader());
        this.price = in.readParcelable(Price.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator<ProductSummary>() {
        @Override
        public ProductSummary createFromParcel(Parcel source) {
            return new ProductSummary(source);
        }

        @Override
        public ProductSummary[] newArray(int size) {
            return new ProductSummary[size];
        }
    };
}
