/*
 * Line of a sale with a quantity, a seller id and a SaleAuthorization, bound to snake_case keys
 * for Gson and passed between Android components as a Parcelable.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.membership.model.SaleAuthorization;

/**
 * A sale line item with quantity, seller and authorization.
 */
public class SaleLineItem implements Parcelable {

    @Expose
    @SerializedName("sale_by_id")
    private String saleById;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("authorization")
    private SaleAuthorization authorization;

    public SaleLineItem(){

    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue stores a type tag before each value; quantity is boxed to Integer, and
     * authorization must be a type writeValue supports or the call throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.quantity);
        dest.writeValue(this.saleById);
        dest.writeValue(this.authorization);
    }

    /**
     * Reads quantity, saleById and authorization in the order written; each cast matches the type
     * writeValue recorded, so a reordered read throws ClassCastException.
     */
    public SaleLineItem(Parcel in) {
        this.quantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.saleById = (String) in.readValue(String.class.getClassLoader());
        this.authorization = (SaleAuthorization) in.readValue(SaleAuthorization.class.getClassLoader());
    }

    public static final Creator<SaleLineItem> CREATOR = new Creator<SaleLineItem>() {
        @Override
        public SaleLineItem createFromParcel(Parcel source) {
            return new SaleLineItem(source);
        }

        @Override
        public SaleLineItem[] newArray(int size) {
            return new SaleLineItem[size];
        }
    };
}
