package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Therapist
        implements Parcelable {

    @he.c_2("Id")
    private String id;

    @he.c_2("ShortName")
    private String shortName;

    @he.c_2("FullName")
    private String fullName;

    @he.c_2("Email")
    private String email;

    @he.c_2("PhoneNumber")
    private String phoneNumber;

    @he.c_2("Gender")
    private int gender;

    @he.c_2("FirstName")
    private String firstName;

    @he.c_2("LastName")
    private String lastName;

    @he.c_2("IsAvailable")
    private boolean isAvailable;

    @he.c_2("VanityImageUrl")
    private String vanityImageUrl;

    /**
     * isSelected has no annotation key, but it still travels through the Parcel and appears in
     * toString.
     */
    private boolean isSelected;

    public Therapist() {
    }

    @he.c_2("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @he.c_2("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @he.c_2("Gender")
    public void setGender(int gender) {
        this.gender = gender;
    }

    @he.c_2("Id")
    public void setId(String id) {
        this.id = id;
    }

    @he.c_2("IsAvailable")
    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    @he.c_2("LastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @he.c_2("VanityImageUrl")
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

    @he.c_2("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @he.c_2("FullName")
    public String getFullName() {
        return fullName;
    }

    @he.c_2("Gender")
    public int getGender() {
        return gender;
    }

    @he.c_2("Id")
    public String getId() {
        return id;
    }

    /**
     * The Boolean is autoboxed from a primitive field, so it is never null.
     */
    @he.c_2("IsAvailable")
    public Boolean getAvailable() {
        return isAvailable;
    }

    @he.c_2("LastName")
    public String getLastName() {
        return lastName;
    }

    @he.c_2("VanityImageUrl")
    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    /**
     * Returns the same value as getVanityImageUrl, but without the annotation.
     */
    public String getVanityUrl() {
        return vanityImageUrl;
    }

    @Override
    public String
    toString() {
        return "Therapist{" +
               "id='" + id + '\'' +
               ", shortName='" + shortName + '\'' +
               ", fullName='" + fullName + '\'' +
               ", email='" + email + '\'' +
               ", phoneNumber='" + phoneNumber + '\'' +
               ", gender=" + gender +
               ", firstName='" + firstName + '\'' +
               ", lastName='" + lastName + '\'' +
               ", isAvailable=" + isAvailable +
               ", vanityImageUrl='" + vanityImageUrl + '\'' +
               ", isSelected=" + isSelected +
               '}';
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. Parcel data carries no field
     * names, so reordering one line shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shortName);
        dest.writeString(this.fullName);
        dest.writeString(this.email);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.gender);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // A boolean travels as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isAvailable ? 1 : 0));
        dest.writeString(this.vanityImageUrl);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Reads in the same order that writeToParcel writes. When adding a field, change both methods
     * together.
     */
    protected Therapist(Parcel in) {
        this.id = in.readString();
        this.shortName = in.readString();
        this.fullName = in.readString();
        this.email = in.readString();
        this.phoneNumber = in.readString();
        this.gender = in.readInt();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.isAvailable = in.readByte() != 0;
        this.vanityImageUrl = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this static field, and Android looks it up by name when
     * unparcelling.
     */
    public static final Creator<Therapist> CREATOR = new Creator<Therapist>() {
        @Override
        public Therapist createFromParcel(Parcel source) {
            return new Therapist(source);
        }

        @Override
        public Therapist[] newArray(int size) {
            return new Therapist[size];
        }
    };
}
