/*
 * Pairs a Price with a date string from a guest summary. Gson maps it from JSON keys, and it
 * passes between components as a Parcelable whose constructor reads price and then date, matching
 * the write order in writeToParcel.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.guest.summary.Price;

public class GSDPurchase implements Parcelable {

    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("date")
    @Expose
    private String date;

    protected GSDPurchase(Parcel in) {

        // readValue is given Price's class loader so that, if Price is a Parcelable, the parcel
        // can load the class whose name writeValue stored.
        price = (Price) in.readValue(Price.class.getClassLoader());
        date = (String) in.readValue(String.class.getClassLoader());
    }
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(price);
        dest.writeValue(date);
    }

    public static final Creator<GSDPurchase> CREATOR = new Creator<GSDPurchase>() {
        @Override
        public GSDPurchase createFromParcel(Parcel in) {
            return new GSDPurchase(in);
        }

        @Override
        public GSDPurchase[] newArray(int size) {
            return new GSDPurchase[size];
        }
    };


    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
