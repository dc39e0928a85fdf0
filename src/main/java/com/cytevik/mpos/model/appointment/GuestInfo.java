/*
 * Holds a guest's identity as read from JSON: id, first and last name, a gender code, a nested
 * MobileNumber, an indicator string and a virtual-user flag. It is Parcelable, and the mobile
 * number travels inside the same parcel as a nested Parcelable. There are setters for the id,
 * names, indicator and mobile, but gender and the virtual-user flag come only from JSON or a
 * parcel.
 */
package com.cytevik.mpos.model.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestInfo implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Kept as the raw integer code from JSON; no getter exposes it, and nothing here maps it to a
     * label.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("mobile")
    @Expose
    private MobileNumber mobile;
    @SerializedName("indicator")
    @Expose
    private String indicator;
    /**
     * Set only from JSON or a parcel. It has no getter or setter but is still written as the last
     * parcel value.
     */
    @SerializedName("is_virtual_user")
    @Expose
    private boolean isVirtualUser;

    /**
     * Reads seven values in the order writeToParcel writes them. MobileNumber's class loader is
     * passed so the nested Parcelable can be rebuilt, and a null mobile comes back as null.
     */
    protected GuestInfo(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        gender = (int) in.readValue(int.class.getClassLoader());
        mobile = (MobileNumber) in.readValue(MobileNumber.class.getClassLoader());
        indicator = (String) in.readValue(String.class.getClassLoader());
        isVirtualUser = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    /**
     * Keeps the given object by reference, so later edits to that MobileNumber show up in this
     * guest.
     */
    public void setMobile(MobileNumber mobile) {
        this.mobile = mobile;
    }

    public static final Creator<GuestInfo> CREATOR = new Creator<GuestInfo>() {
        @Override
        public GuestInfo createFromParcel(Parcel in) {
            return new GuestInfo(in);
        }

        @Override
        public GuestInfo[] newArray(int size) {
            return new GuestInfo[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MobileNumber getMobile() {
        return mobile;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    /**
     * Prints the nested mobile through MobileNumber.toString and leaves out isVirtualUser.
     */
    @Override
    public String toString() {
        return "Guest{" +
                "id='" + id + '\'' +
                ",firstName='" + firstName + '\'' +
                ",lastName='" + lastName + '\'' +
                ",gender='" + gender + '\'' +
                ",mobile='" + mobile + '\'' +
                ",indicator='" + indicator + '\'';
    }

    /**
     * mobile goes through writeValue as a Parcelable, so its own writeToParcel runs inside this
     * one, and its values sit between gender and indicator in the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(gender);
        dest.writeValue(mobile);
        dest.writeValue(indicator);
        dest.writeValue(isVirtualUser);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public GuestInfo() {}
}
