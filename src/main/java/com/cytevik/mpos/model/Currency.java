/*
 * Describes a currency by id, code, name and symbol, parsed from JSON and passed between Android
 * components as a Parcelable; the Parcel constructor reads fields in the order writeToParcel
 * writes them.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency implements Parcelable {

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Symbol")
    private String symbol;

    public Currency() {
    }

    protected Currency(Parcel in) {
        // id is a boxed Integer, so writeValue and readValue are used: they record a type tag and
        // keep a null id as null, which writeInt could not.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        symbol = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        // code, name and symbol follow id in this order, matching the Parcel constructor.
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(symbol);
    }

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
