/*
 * Holds an integer id with code, name and short-name strings, read by Gson from the JSON keys
 * shown and passed between Android components as a Parcelable. Gson can build it empty, and
 * callers can build it fully with the four-argument constructor. Only id and name have getters.
 * Both parcel methods use the same order: the int id, then the three strings.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedCode implements Parcelable {
    @Expose
    @SerializedName("Id")
    private int id;

    public NamedCode() {
    }

    @Expose
    @SerializedName("Code")
    private String code;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ShortName")
    private String shortName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.shortName);
    }

    /**
     * No argument is checked, so null strings are stored as given; they pass through a parcel and
     * come back as null.
     */
    public NamedCode(int id, String code, String name, String shortName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.shortName = shortName;
    }

    /**
     * The int must be read first, because writeToParcel puts it before the three strings.
     */
    protected NamedCode(Parcel in) {
        this.id = in.readInt();
        this.code = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
    }

    public static final Parcelable.Creator<NamedCode> CREATOR = new Parcelable.Creator<NamedCode>() {
        @Override
        public NamedCode createFromParcel(Parcel source) {
            return new NamedCode(source);
        }

        @Override
        public NamedCode[] newArray(int size) {
            return new NamedCode[size];
        }
    };
}
