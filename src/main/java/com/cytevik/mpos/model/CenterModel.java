/*
 * Describes one center as Gson reads it from JSON: location, address, contacts, tax numbers and a
 * booking flag. It also implements Parcelable so a center can be passed between Android
 * components. writeToParcel and the protected Parcel constructor must handle fields in the same
 * order, and CREATOR calls that constructor to rebuild an instance. The public no-argument
 * constructor lets Gson or callers create an empty center for the setters to fill, and toString
 * prints every field for logging.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.MobilePhoneModel;
import com.cytevik.mpos.model.v2invoices.State;

public class CenterModel implements Parcelable {
    /**
     * The center id is held as text, just as it arrives in the JSON.
     */
    @SerializedName("Id")
    private String id;

    /**
     * Country, State and the two phones are nested objects; they are written with writeParcelable,
     * so each of these types must itself be Parcelable.
     */
    @SerializedName("Country")
    private Country country;
    @SerializedName("State")
    private State state;
    @SerializedName("Name")
    private String name;

    /**
     * Primitive doubles: when the JSON lacks a coordinate, the value stays 0.0 rather than null.
     */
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
    private MobilePhoneModel phone1;

    @SerializedName("Phone2")
    private MobilePhoneModel phone2;

    @SerializedName("Email")
    private String email;

    @SerializedName("CenterInfo")
    private String centerInfo;

    /**
     * The four tax identifiers are plain strings that are copied as they are; nothing here checks
     * their format.
     */
    @SerializedName("ServiceTaxNo")
    private String serviceTaxNo;
    @SerializedName("TIN")
    private String tIN;

    @SerializedName("VAT")
    private String vAT;

    @SerializedName("CST")
    private String cST;
    /**
     * Primitive, so a missing CanBook key leaves it false.
     */
    @SerializedName("CanBook")
    private boolean canBook;

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Country")
    public Country getCountry() {
        return country;
    }

    @SerializedName("Country")
    public void setCountry(Country country) {
        this.country = country;
    }

    @SerializedName("State")
    public State getState() {
        return state;
    }

    @SerializedName("State")
    public void setState(State state) {
        this.state = state;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("GeoLatitude")
    public double getGeoLatitude() {
        return geoLatitude;
    }

    @SerializedName("GeoLatitude")
    public void setGeoLatitude(double geoLatitude) {
        this.geoLatitude = geoLatitude;
    }

    @SerializedName("GeoLongitude")
    public double getGeoLongitude() {
        return geoLongitude;
    }

    @SerializedName("GeoLongitude")
    public void setGeoLongitude(double geoLongitude) {
        this.geoLongitude = geoLongitude;
    }

    @SerializedName("Address1")
    public String getAddress1() {
        return address1;
    }

    @SerializedName("Address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @SerializedName("Address2")
    public String getAddress2() {
        return address2;
    }

    @SerializedName("Address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @SerializedName("City")
    public String getCity() {
        return city;
    }

    @SerializedName("City")
    public void setCity(String city) {
        this.city = city;
    }

    @SerializedName("ZipCode")
    public String getZipCode() {
        return zipCode;
    }

    @SerializedName("ZipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @SerializedName("Phone1")
    public MobilePhoneModel getPhone1() {
        return phone1;
    }

    @SerializedName("Phone1")
    public void setPhone1(MobilePhoneModel phone1) {
        this.phone1 = phone1;
    }

    @SerializedName("Phone2")
    public MobilePhoneModel getPhone2() {
        return phone2;
    }

    @SerializedName("Phone2")
    public void setPhone2(MobilePhoneModel phone2) {
        this.phone2 = phone2;
    }

    @SerializedName("Email")
    public String getEmail() {
        return email;
    }

    @SerializedName("Email")
    public void setEmail(String email) {
        this.email = email;
    }

    @SerializedName("CenterInfo")
    public String getCenterInfo() {
        return centerInfo;
    }

    @SerializedName("CenterInfo")
    public void setCenterInfo(String centerInfo) {
        this.centerInfo = centerInfo;
    }

    @SerializedName("ServiceTaxNo")
    public String getServiceTaxNo() {
        return serviceTaxNo;
    }

    @SerializedName("ServiceTaxNo")
    public void setServiceTaxNo(String serviceTaxNo) {
        this.serviceTaxNo = serviceTaxNo;
    }

    @SerializedName("TIN")
    public String getTIN() {
        return tIN;
    }

    @SerializedName("TIN")
    public void setTIN(String tIN) {
        this.tIN = tIN;
    }

    @SerializedName("VAT")
    public String getVAT() {
        return vAT;
    }

    @SerializedName("VAT")
    public void setVAT(String vAT) {
        this.vAT = vAT;
    }

    @SerializedName("CST")
    public String getCST() {
        return cST;
    }

    @SerializedName("CST")
    public void setCST(String cST) {
        this.cST = cST;
    }

    @SerializedName("CanBook")
    public boolean isCanBook() {
        return canBook;
    }

    @SerializedName("CanBook")
    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match CenterModel(Parcel) exactly: id, country, state, name, the two
     * geo doubles, the four address strings, the two phones, email, centerInfo, the four tax
     * strings, then canBook. Inserting a field in only one of the two places shifts every value
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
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
        dest.writeByte(this.canBook ? (byte) 1 : (byte) 0);
    }

    /**
     * Every field starts as null, 0.0 or false until Gson or the setters fill it.
     */
    public CenterModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A mismatch does not
     * fail loudly; it puts values into the wrong fields or breaks the reads that follow.
     */
    protected CenterModel(Parcel in) {
        this.id = in.readString();
        // Each nested object is read with its own class's loader so that the parcel can find that
        // class's CREATOR; a null written by writeParcelable comes back as null.
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.state = in.readParcelable(State.class.getClassLoader());
        this.name = in.readString();
        // Latitude is read before longitude, matching the write; swapping these two lines would
        // still run but would silently exchange the coordinates.
        this.geoLatitude = in.readDouble();
        this.geoLongitude = in.readDouble();
        this.address1 = in.readString();
        this.address2 = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
        this.phone1 = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.phone2 = in.readParcelable(MobilePhoneModel.class.getClassLoader());
        this.email = in.readString();
        this.centerInfo = in.readString();
        this.serviceTaxNo = in.readString();
        this.tIN = in.readString();
        this.vAT = in.readString();
        this.cST = in.readString();
        // writeToParcel stored canBook as the byte 1 or 0; any nonzero byte reads back as true.
        this.canBook = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild a CenterModel and newArray to size arrays of them,
     * for example when a list of centers is unparcelled.
     */
    public static final Parcelable.Creator<CenterModel> CREATOR = new Parcelable.Creator<CenterModel>() {
        @Override
        public CenterModel createFromParcel(Parcel source) {
            return new CenterModel(source);
        }

        @Override
        public CenterModel[] newArray(int size) {
            return new CenterModel[size];
        }
    };

    /**
     * Builds a debug string from every field in declaration order; nested objects print through
     * their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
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
}
