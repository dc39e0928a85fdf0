/*
 * Holds an id, a numeric mode and a name read from JSON by Gson and passed between Android
 * components as a Parcelable. All three fields go through writeValue and readValue in the order
 * id, mode, name. Each value is tagged with its type, so a null mode or string survives the round
 * trip.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormOption implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Mode")
    private Integer mode;
    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Each readValue consumes one tagged value, so the order must match writeToParcel; each slot
     * holds only a String or Integer, or null.
     */
    protected FormOption(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        mode = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<FormOption> CREATOR = new Creator<FormOption>() {
        @Override
        public FormOption createFromParcel(Parcel in) {
            return new FormOption(in);
        }

        @Override
        public FormOption[] newArray(int size) {
            return new FormOption[size];
        }
    };

    public String getId() {
        return id;
    }

    public Integer getMode() {
        return mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(mode);
        dest.writeValue(name);
    }

    public FormOption() {

    }
}
