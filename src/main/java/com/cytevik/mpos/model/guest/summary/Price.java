/*
 * Holds one price, split into a sales part, a tax part, a final amount and a currency id. Gson
 * reads it from JSON, and it is carried as a Parcelable, including nested in Package_Service's
 * parcel. The four values are parceled in declaration order and read back in that same order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Price implements Parcelable {

    @SerializedName("currency_id")
    @Expose
    private int currencyId;
    @SerializedName("sales")
    @Expose
    private float sales;
    @SerializedName("tax")
    @Expose
    private float tax;
    /**
     * The JSON key final is a Java keyword, so the field is named _final and exposed through
     * getFinal and setFinal.
     */
    @SerializedName("final")
    @Expose
    private float _final;

    /**
     * int.class and float.class give a null class loader. That works because readValue needs a
     * loader only to find Parcelable classes, not boxed numbers. Nothing checks that final equals
     * sales plus tax, so 100, 18 and 118 are stored as sent.
     */
    protected Price(Parcel in) {
        currencyId = (int) in.readValue(int.class.getClassLoader());
        sales = (float) in.readValue(float.class.getClassLoader());
        tax = (float) in.readValue(float.class.getClassLoader());
        _final = (float) in.readValue(float.class.getClassLoader());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currencyId);
        dest.writeValue(sales);
        dest.writeValue(tax);
        dest.writeValue(_final);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };

    public int getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public float getSales() {
        return sales;
    }

    public void setSales(float sales) {
        this.sales = sales;
    }

    public float getTax() {
        return tax;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    public float getFinal() {
        return _final;
    }

    public void setFinal(float _final) {
        this._final = _final;
    }
}
