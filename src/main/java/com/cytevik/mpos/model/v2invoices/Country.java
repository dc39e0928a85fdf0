/*
 * Describes a country with its code, name, dialling code and nationality, read from JSON and
 * carried through parcels. The flag value is set only through the six-argument constructor or a
 * parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable {

    public static final Creator<Country> CREATOR = new Creator<Country>() {


        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("Code")
    private String code;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("PhoneCode")
    private int phoneCode;

    @Expose
    @SerializedName("Nationality")
    private String nationality;

    private int flag;


    public Country() {



    }

    /**
     * Must read id, code, name, phoneCode, nationality and flag in exactly the order writeToParcel
     * writes them.
     */
    protected Country(Parcel in) {
        id = in.readInt();
        code = in.readString();
        name = in.readString();
        phoneCode = in.readInt();
        nationality = in.readString();
        flag = in.readInt();
    }

    public String getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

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

    public int getPhoneCode() {
        return phoneCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeInt(phoneCode);
        parcel.writeString(nationality);
        parcel.writeInt(flag);
    }

    /**
     * Builds a fully populated country in code, the one path besides parcel reading that sets
     * flag.
     */
    public Country(int id, String code, String name, int phoneCode, String nationality, int flag) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.phoneCode = phoneCode;
        this.nationality = nationality;
        this.flag = flag;
    }
}
