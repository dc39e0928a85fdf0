/*
 * Holds one staff member as read from JSON: id, first, last, nick and display names, a gender code
 * and an image URL string. It is Parcelable, and the constructor reads seven values in exactly the
 * order writeToParcel writes them, so a new field has to go in at the same position on both sides.
 * Setters cover the id, first and last names, gender and image URL, so an instance can be filled
 * without JSON.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Therapist implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("nick_name")
    @Expose
    private String nickName;
    /**
     * Filled only from JSON or a parcel. No getter or setter touches it, but toString and the
     * parcel include it.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;
    /**
     * Primitive int, so an absent gender key reads as 0; this class gives no meaning to the codes.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    /**
     * Kept as the raw URL string; nothing here checks or loads it.
     */
    @SerializedName("vanity_image_url")
    @Expose
    private String vanityImageUrl;

    /**
     * The (int) cast unboxes the Integer that writeValue stored. It never meets null, because
     * gender is primitive and always written.
     */
    protected Therapist(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        nickName = (String) in.readValue(String.class.getClassLoader());
        displayName = (String) in.readValue(String.class.getClassLoader());
        gender = (int) in.readValue(int.class.getClassLoader());
        vanityImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setVanityImageUrl(String vanityImageUrl) {
        this.vanityImageUrl = vanityImageUrl;
    }

    public static final Creator<Therapist> CREATOR = new Creator<Therapist>() {
        @Override
        public Therapist createFromParcel(Parcel in) {
            return new Therapist(in);
        }

        @Override
        public Therapist[] newArray(int size) {
            return new Therapist[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVanityImageUrl() {
        return vanityImageUrl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @Override
    public String toString() {
        return "Therapist {" +
                " id='" + id + '\'' +
                ",firstName='" + firstName + '\'' +
                ",lastName='" + lastName + '\'' +
                ",nickName='" + nickName + '\'' +
                ",displayName='" + displayName + '\'' +
                ",gender='" + gender + '\'' +
                ",vanityImageUrl='" + vanityImageUrl + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the constructor reads; changing one side alone shifts every
        // later field.
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(nickName);
        dest.writeValue(displayName);
        dest.writeValue(gender);
        dest.writeValue(vanityImageUrl);
    }

    public void setId(String id) {
        this.id = id;
    }

    public Therapist() {}
}
