/*
 * Holds two strings that Gson maps from the JSON keys sample string 1 and sample string 3, and
 * copies them through a Parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SampleTextPair implements Parcelable {
    @Expose
    @SerializedName("sample string 1")
    private String sampleString1;

    @Expose
    @SerializedName("sample string 3")
    private String sampleString3;

    /**
     * The empty constructor leaves both strings null.
     */
    public SampleTextPair() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the first string and then the second, and the Parcel constructor reads in the same
     * order. Since both are strings, a swap would go unnoticed at runtime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sampleString1);
        dest.writeString(this.sampleString3);
    }

    protected SampleTextPair(Parcel in) {
        this.sampleString1 = in.readString();
        this.sampleString3 = in.readString();
    }

    public static final Parcelable.Creator<SampleTextPair> CREATOR = new Parcelable.Creator<SampleTextPair>() {
        @Override
        public SampleTextPair createFromParcel(Parcel source) {
            return new SampleTextPair(source);
        }

        @Override
        public SampleTextPair[] newArray(int size) {
            return new SampleTextPair[size];
        }
    };
}
