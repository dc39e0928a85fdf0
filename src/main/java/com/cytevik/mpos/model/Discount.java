/*
 * Pairs an id with a name, mapped from the JSON keys Id and Name, and is Parcelable so instances
 * can be written to and rebuilt from an Android Parcel.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Discount implements Parcelable{

    @SerializedName("Id")
    private String Id;
    @SerializedName("Name")
    private String Name;

    @SerializedName("Id")
    public String getId() {
        return Id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.Id = id;
    }

    @SerializedName("Name")
    public String getName() {
        return Name;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.Name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
    }

    /**
     * The empty constructor lets Gson and callers create an instance before filling it through the
     * setters.
     */
    public Discount(){

    }
    /**
     * Reads Id then Name, the same order writeToParcel writes them; CREATOR calls this to rebuild
     * each instance.
     */
    protected Discount(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
    }

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
