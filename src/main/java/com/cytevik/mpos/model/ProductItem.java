/*
 * Product entry with an id, a code and a name, read by Gson from camelCase keys and passed as a
 * Parcelable, for example inside InvoiceSummary's product list.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductItem implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("productCode")
    private String productCode;
    @SerializedName("productName")
    private String productName;

    /**
     * Gson uses this no-argument constructor when it builds items from JSON, and all three strings
     * stay null until keys fill them.
     */
    public ProductItem() {
    }

    @SerializedName("productName")
    public String getProductName() {
        return productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings are written as id, productCode and productName and read back in that order,
        // so a mismatch would put the code into the name.
        dest.writeString(this.id);
        dest.writeString(this.productCode);
        dest.writeString(this.productName);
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

    protected ProductItem(Parcel in) {
        this.id = in.readString();
        this.productCode = in.readString();
        this.productName = in.readString();
    }
}
