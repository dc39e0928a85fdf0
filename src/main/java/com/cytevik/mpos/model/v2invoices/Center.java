/*
 * Describes a business center as Gson decodes it. The fields cover address and contact details,
 * tax identifiers, map coordinates, nested country, state, phone and time-zone objects, flags for
 * booking, feedback, services and payment, and a list of working hours. For Parcelable transport,
 * writeToParcel walks every field in one fixed order that differs from declaration order, and the
 * Parcel constructor reads them in that same order. toByte and readBoolean are the shared pair
 * that encode the four booleans. A field that is added must be written and read at matching
 * positions, or every later value is read from the wrong bytes.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Center implements Parcelable {

    @SerializedName("Address1")
    @Expose
    private String address1;
    @SerializedName("Address2")
    @Expose
    private String address2;
    @SerializedName("CST")
    @Expose
    private String cST;
    @SerializedName("CanBook")
    @Expose
    private boolean canBook;
    @SerializedName("CenterCode")
    @Expose
    private String centerCode;
    @SerializedName("CenterInfo")
    @Expose
    private String centerInfo;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("Country")
    @Expose
    private Country country;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("GeoLatitude")
    @Expose
    private double geoLatitude;
    @SerializedName("GeoLongitude")
    @Expose
    private double geoLongitude;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Phone1")
    @Expose
    private PhoneNumberDetail phone1;
    @SerializedName("Phone2")
    @Expose
    private PhoneNumberRecord phone2;
    @SerializedName("ServiceTaxNo")
    @Expose
    private String serviceTaxNo;
    @SerializedName("State")
    @Expose
    private NamedCode state;
    @SerializedName("TIN")
    @Expose
    private String tIN;
    @SerializedName("TimeZone")
    @Expose
    private Currency timeZone;
    @SerializedName("VAT")
    @Expose
    private String vAT;
    @SerializedName("ZipCode")
    @Expose
    private String zipCode;
    @SerializedName("CollectFeedback")
    @Expose
    private boolean collectFeedback;

    /**
     * Starts as an empty list when the no-arg constructor runs, so a Center whose JSON omits
     * working_hours still has a non-null list; after unparcelling, it holds whatever
     * createTypedArrayList returns.
     */
    @SerializedName("working_hours")
    @Expose
    private List<BusinessHours> workingHours = new ArrayList<>();

    @SerializedName("AreServicesAvailableInCenter")
    @Expose
    private boolean areServicesAvailableInCenter;

    @SerializedName("FeedBackLink")
    @Expose
    private String feedBackLink;

    @SerializedName("FeedBackLabelText")
    @Expose
    private String feedBackLabelText;

    @SerializedName("isPaymentEnabled")
    @Expose
    private boolean isPaymentEnabled;



    public Center() {
    }

    /**
     * Encodes true as 1 and false as 0 so that a boolean fits in writeByte.
     */
    protected byte toByte(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    /**
     * Inverse of toByte: a byte of 0 reads as false and any other byte reads as true, so the byte
     * 1 gives true.
     */
    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id, country and state come first and isPaymentEnabled comes last, and the constructor below
     * depends on this exact sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(country, flags);
        dest.writeParcelable(state, flags);
        dest.writeString(name);
        dest.writeDouble(geoLatitude);
        dest.writeDouble(geoLongitude);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(zipCode);
        dest.writeParcelable(phone1, flags);
        dest.writeParcelable(phone2, flags);
        dest.writeString(email);
        dest.writeString(centerInfo);
        dest.writeString(serviceTaxNo);
        dest.writeString(tIN);
        dest.writeString(vAT);
        dest.writeString(cST);
        dest.writeByte(toByte(canBook));
        dest.writeString(centerCode);
        dest.writeParcelable(timeZone, flags);
        dest.writeByte(toByte(collectFeedback));
        // writeTypedList writes the element count and then each BusinessHours without its class
        // name, which is why the reader must supply BusinessHours.CREATOR; a null list is written
        // as a count of -1.
        dest.writeTypedList(workingHours);
        dest.writeByte(toByte(areServicesAvailableInCenter));
        dest.writeString(feedBackLink);
        dest.writeString(feedBackLabelText);
        dest.writeByte(toByte(isPaymentEnabled));
    }

    /**
     * Reads each value in writeToParcel's order, passing each nested type's class loader to
     * readParcelable.
     */
    protected Center(Parcel in) {
        id = in.readString();
        country = in.readParcelable(Country.class.getClassLoader());
        state = in.readParcelable(NamedCode.class.getClassLoader());
        name = in.readString();
        geoLatitude = in.readDouble();
        geoLongitude = in.readDouble();
        address1 = in.readString();
        address2 = in.readString();
        city = in.readString();
        zipCode = in.readString();
        phone1 = in.readParcelable(PhoneNumberDetail.class.getClassLoader());
        phone2 = in.readParcelable(PhoneNumberRecord.class.getClassLoader());
        email = in.readString();
        centerInfo = in.readString();
        serviceTaxNo = in.readString();
        tIN = in.readString();
        vAT = in.readString();
        cST = in.readString();
        canBook = readBoolean(in);
        centerCode = in.readString();
        timeZone = in.readParcelable(Currency.class.getClassLoader());
        collectFeedback = readBoolean(in);
        // Rebuilds the list with BusinessHours.CREATOR, which gives a new ArrayList, or null when
        // a null list was written.
        workingHours = in.createTypedArrayList(BusinessHours.CREATOR);
        areServicesAvailableInCenter = readBoolean(in);
        feedBackLink = in.readString();
        feedBackLabelText = in.readString();
        isPaymentEnabled = readBoolean(in);
    }

    public static final Creator<Center> CREATOR = new Creator<Center>() {
        @Override
        public Center createFromParcel(Parcel in) {
            return new Center(in);
        }

        @Override
        public Center[] newArray(int size) {
            return new Center[size];
        }
    };
}
