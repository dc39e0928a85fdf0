/*
 * Describes a product line with a category type, id, name, quantity and Price. Gson maps it from
 * snake_case JSON keys, and Android components pass it along as a Parcelable. The class declares
 * no accessors, and its parcel form is int, string, string, int, then the Price.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductItem implements Parcelable {

    @Expose
    @SerializedName(value = "product_category_type")
    private int productCategoryType;
    @Expose
    @SerializedName(value = "id")
    private String id;
    @Expose
    @SerializedName(value = "name")
    private String name;
    @Expose
    @SerializedName(value = "quantity")
    private int quantity;
    @Expose
    @SerializedName(value = "price")
    private Price price;

    /**
     * Gson and callers get an empty instance; numbers stay 0 and the strings and price stay null.
     */
    public ProductItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.productCategoryType);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
    }

    protected ProductItem(Parcel in) {
        this.productCategoryType = in.readInt();
        this.id = in.readString();
        this.name = in.readString();
        this.quantity = in.readInt();
        // Price's class loader lets readParcelable find that class; a null price written earlier
        // comes back as null.
        this.price = in.readParcelable(Price.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductItem> CREATOR = new Parcelable.Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel source) {
            return new ProductItem(source);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };
}
