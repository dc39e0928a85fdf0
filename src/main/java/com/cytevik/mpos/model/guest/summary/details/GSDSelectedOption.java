/*
 * Stores an option's renewal and expiry flags, renewal amount, id and name, as filled by Gson from
 * JSON. It moves between components as a Parcelable whose constructor reads the five values in
 * exactly the order writeToParcel writes them.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDSelectedOption implements Parcelable {

    @SerializedName("renew_status")
    @Expose
    private boolean renewStatus;
    @SerializedName("is_expired")
    @Expose
    private boolean isExpired;
    @SerializedName("renew_membership_amount")
    @Expose
    private float renewMembershipAmount;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Each cast unboxes the value writeValue boxed: two Booleans, then a Float, then two strings
     * that may be null. Reading renewMembershipAmount one slot early would meet a Boolean and
     * throw ClassCastException, while swapping the two flags would pass silently.
     */
    protected GSDSelectedOption(Parcel in) {
        renewStatus = (boolean) in.readValue(boolean.class.getClassLoader());
        isExpired = (boolean) in.readValue(boolean.class.getClassLoader());
        renewMembershipAmount = (float) in.readValue(float.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GSDSelectedOption> CREATOR = new Creator<GSDSelectedOption>() {
        @Override
        public GSDSelectedOption createFromParcel(Parcel in) {
            return new GSDSelectedOption(in);
        }

        @Override
        public GSDSelectedOption[] newArray(int size) {
            return new GSDSelectedOption[size];
        }
    };

    public boolean isRenewStatus() {
        return renewStatus;
    }

    public void setRenewStatus(boolean renewStatus) {
        this.renewStatus = renewStatus;
    }

    public boolean isIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public float getRenewMembershipAmount() {
        return renewMembershipAmount;
    }

    public void setRenewMembershipAmount(float renewMembershipAmount) {
        this.renewMembershipAmount = renewMembershipAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the constructor reads; a new field has to go at the same
        // position in both lists.
        dest.writeValue(renewStatus);
        dest.writeValue(isExpired);
        dest.writeValue(renewMembershipAmount);
        dest.writeValue(id);
        dest.writeValue(name);
    }
}
