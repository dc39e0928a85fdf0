/*
 * Therapist record that Gson fills from PascalCase keys and that Android passes between components
 * as a Parcelable. Besides the server fields, it keeps an isSelected flag set through setSelected,
 * which has no JSON annotation but is included in the Parcel and in toString. writeToParcel and
 * the Parcel constructor move sixteen values in one fixed order, with booleans as single bytes,
 * and CREATOR rebuilds objects from that stream. Any new field must go into both methods at the
 * same position.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class Therapist
        implements Parcelable {

    @SerializedName("Id")
    private String id;

    @SerializedName("ShortName")
    private String shortName;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("Email")
    private String email;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    /**
     * Carried as a raw int; nothing in this class gives its values a meaning.
     */
    @SerializedName("Gender")
    private int gender;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("IsAvailable")
    private boolean isAvailable;

    @SerializedName("VanityImageUrl")
    private String vanityImageUrl;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("Name")
    private String name;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("IsActive")
    private boolean isActive;

    private boolean isSelected;

    public Therapist() {
    }

    @SerializedName("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @SerializedName("FullName")
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @SerializedName("Gender")
    public void setGender(int gender) {
        this.gender = gender;
    }

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("IsAvailable")
    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    @SerializedName("LastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @SerializedName("VanityImageUrl")
    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

    @SerializedName("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @SerializedName("FullName")
    public String getFullName() {
        return fullName;
    }

    @SerializedName("Gender")
    public int getGender() {
        return gender;
    }

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    /**
     * Returns a boxed Boolean made from the primitive field, so the result is never null.
     */
    @SerializedName("IsAvailable")
    public Boolean getAvailable() {
        return isAvailable;
    }

    @SerializedName("LastName")
    public String getLastName() {
        return lastName;
    }

    @SerializedName("VanityImageUrl")
    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    /**
     * Returns the same vanityImageUrl as getVanityImageUrl with no size change, and getVanityUrl
     * does the same.
     */
    public String getVanityImageUrlPx100() {
        return vanityImageUrl;
    }

    public String getVanityUrl() {
        return vanityImageUrl;
    }

    /**
     * Prints eleven of the sixteen fields; displayName, name, alias, imageUrl and isActive are
     * left out.
     */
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as the bytes 1 or 0. The fields from displayName onward follow
     * isSelected, and the constructor must read them in that same order.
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
        dest.writeByte((byte) (this.isAvailable ? 1 : 0));
        dest.writeString(this.vanityImageUrl);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeString(this.displayName);
        dest.writeString(this.name);
        dest.writeString(this.alias);
        dest.writeString(this.imageUrl);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Mirrors writeToParcel step for step, and any nonzero byte reads as true. A mismatch, such as
     * reading gender with readString, would shift every later value.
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
        this.displayName = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.imageUrl = in.readString();
        this.isActive = in.readByte() != 0;
    }

    /**
     * Lets Android recreate Therapist objects, and arrays of them, from a Parcel.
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
