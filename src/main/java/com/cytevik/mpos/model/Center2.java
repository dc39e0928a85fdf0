/*
 * Describes a center: its identity, location, address, contacts, tax numbers and whether it can
 * book. Gson fills it from JSON, and Android passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must visit the fields in the same order with matching
 * types, because a Parcel stores no field names. CREATOR rebuilds instances through that
 * constructor, while the no-argument constructor leaves every field at its default for Gson to
 * fill.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class corresponds to "Center" model Json element
 */

public class Center2 implements Parcelable {
    @SerializedName("Id")
    private String id;
    @SerializedName("Country")
    private com.cytevik.mpos.model.v2invoices.Country country;
    @SerializedName("State")
    private com.cytevik.mpos.model.v2invoices.NamedCode state;
    @SerializedName("Name")
    private String name;
    @SerializedName("GeoLatitude")
    private double geoLatitude;
    @SerializedName("GeoLongitude")
    private double geoLongitude;
    @SerializedName("Address1")
    private String address1;
    @SerializedName("Address2")
    private String address2;
    @SerializedName("City")
    private String city;
    @SerializedName("ZipCode")
    private String zipCode;
    @SerializedName("Phone1")
    private com.cytevik.mpos.model.v2invoices.MobilePhoneModel phone1;
    @SerializedName("Phone2")
    private com.cytevik.mpos.model.v2invoices.MobilePhoneModel phone2;
    @SerializedName("Email")
    private String email;
    @SerializedName("CenterInfo")
    private String centerInfo;
    @SerializedName("ServiceTaxNo")
    private String serviceTaxNo;
    @SerializedName("TIN")
    private String tIN;
    @SerializedName("VAT")
    private String vAT;
    @SerializedName("CST")
    private String cST;
    @SerializedName("CanBook")
    private boolean canBook;

    public Center2() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // Labels the output CenterModel rather than the class name. String fields are wrapped in
        // quotes, so an empty value prints as '' and a null prints as 'null'.
        return "CenterModel{" +
                "id='" + id + '\'' +
                ", country=" + country +
                ", state=" + state +
                ", name='" + name + '\'' +
                ", geoLatitude=" + geoLatitude +
                ", geoLongitude=" + geoLongitude +
                ", address1='" + address1 + '\'' +
                ", address2='" + address2 + '\'' +
                ", city='" + city + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", phone1=" + phone1 +
                ", phone2=" + phone2 +
                ", email='" + email + '\'' +
                ", centerInfo='" + centerInfo + '\'' +
                ", serviceTaxNo='" + serviceTaxNo + '\'' +
                ", tIN='" + tIN + '\'' +
                ", vAT='" + vAT + '\'' +
                ", cST='" + cST + '\'' +
                ", canBook=" + canBook +
                '}';
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray supplies typed
     * arrays when centers are parcelled in arrays.
     */
    public static final Creator<Center2> CREATOR = new Creator<Center2>() {
        @Override
        public Center2 createFromParcel(Parcel source) {
            return new Center2(source);
        }

        @Override
        public Center2[] newArray(int size) {
            return new Center2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: each write must be matched by a read at the same
        // position in the Parcel constructor, starting with id and then country.
        dest.writeString(this.id);
        // writeParcelable records the nested object's class along with it, and a null value is
        // written as null and comes back as null.
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.state, flags);
        dest.writeString(this.name);
        dest.writeDouble(this.geoLatitude);
        dest.writeDouble(this.geoLongitude);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.city);
        dest.writeString(this.zipCode);
        dest.writeParcelable(this.phone1, flags);
        dest.writeParcelable(this.phone2, flags);
        dest.writeString(this.email);
        dest.writeString(this.centerInfo);
        dest.writeString(this.serviceTaxNo);
        dest.writeString(this.tIN);
        dest.writeString(this.vAT);
        dest.writeString(this.cST);
        // canBook is stored as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.canBook ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in write order. A new field must be inserted at the same position here and
     * in writeToParcel, or every later value is read from the wrong slot.
     */
    protected Center2(Parcel in) {
        this.id = in.readString();
        // The expected type's class loader is passed so that the nested Parcelable class can be
        // resolved while unmarshalling.
        this.country = in.readParcelable(com.cytevik.mpos.model.v2invoices.Country.class.getClassLoader());
        this.state = in.readParcelable(com.cytevik.mpos.model.v2invoices.NamedCode.class.getClassLoader());
        this.name = in.readString();
        this.geoLatitude = in.readDouble();
        this.geoLongitude = in.readDouble();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
        this.phone1 = in.readParcelable(com.cytevik.mpos.model.v2invoices.MobilePhoneModel.class.getClassLoader());
        this.phone2 = in.readParcelable(com.cytevik.mpos.model.v2invoices.MobilePhoneModel.class.getClassLoader());
        this.email = in.readString();
        this.centerInfo = in.readString();
        this.serviceTaxNo = in.readString();
        this.tIN = in.readString();
        this.vAT = in.readString();
        this.cST = in.readString();
        this.canBook = in.readByte() != 0;
    }
}
