/*
 * Customer contact and address record that Gson maps to PascalCase JSON keys and that Android can
 * pass between components as a Parcelable. Setters and getters give direct field access. The
 * Parcel constructor and writeToParcel carry all eleven string fields in one fixed order, and
 * CREATOR rebuilds instances from that stream. A new field must go into both methods at the same
 * position, or every later field is read into the wrong slot.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CustomerInfo implements Parcelable {
    @Expose
    @SerializedName("FirstName")
    private String firstName;

    @Expose
    @SerializedName("LastName")
    private String lastName;

    @Expose
    @SerializedName("Email")
    private String email;

    /**
     * countryCode and state have setters but no getters here; they still travel through JSON and
     * through the Parcel.
     */
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;

    /**
     * Stored separately from firstName and lastName; nothing in this class derives one from the
     * others.
     */
    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Address1")
    private String address1;

    @Expose
    @SerializedName("State")
    private String state;

    @Expose
    @SerializedName("Zipcode")
    private String zipcode;

    @Expose
    @SerializedName("City")
    private String city;

    @Expose
    @SerializedName("Phone")
    private String phone;

    @Expose
    @SerializedName("HouseNumberOrName")
    private String houseNumberOrName;

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHouseNumberOrName(String houseNumberOrName) {
        this.houseNumberOrName = houseNumberOrName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHouseNumberOrName() {
        return houseNumberOrName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipcode() {
        return zipcode;
    }

    public CustomerInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; for example, the fourth
     * read is countryCode because countryCode was the fourth written. A null string written with
     * writeString comes back as null.
     */
    protected CustomerInfo(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.countryCode = in.readString();
        this.name = in.readString();
        this.address1 = in.readString();
        this.state = in.readString();
        this.zipcode = in.readString();
        this.city = in.readString();
        this.phone = in.readString();
        this.houseNumberOrName = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the format the Parcel constructor depends on; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.countryCode);
        dest.writeString(this.name);
        dest.writeString(this.address1);
        dest.writeString(this.state);
        dest.writeString(this.zipcode);
        dest.writeString(this.city);
        dest.writeString(this.phone);
        dest.writeString(this.houseNumberOrName);
    }

    /**
     * Lets Android unparcel single objects and arrays; newArray only allocates an array of null
     * slots.
     */
    public static final Parcelable.Creator<CustomerInfo> CREATOR = new Parcelable.Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel source) {
            return new CustomerInfo(source);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };
}
