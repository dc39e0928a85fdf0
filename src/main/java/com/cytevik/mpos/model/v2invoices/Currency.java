/*
 * Describes a currency by numeric id, name, standard name and symbol. Gson fills it from the
 * serialized names, and it is passed between Android components as a Parcelable.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency implements Parcelable {

    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("StandardName")
    private String standardName;
    @Expose
    @SerializedName("Symbol")
    private String symbol;

    public Currency() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int id and then the three strings. The Parcel constructor reads them back in this
     * same order, so a new field must be added at matching positions in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.standardName);
        dest.writeString(this.symbol);
    }

    protected Currency(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.standardName = in.readString();
        this.symbol = in.readString();
    }

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
}
