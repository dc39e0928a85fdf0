/*
 * Holds the details of one service that a membership entry points to: id, name, duration and
 * booking flags. Gson fills the fields by JSON key through the no-argument constructor. The
 * Parcelable methods move the six values in one fixed order, so an enclosing object can parcel
 * this one as a nested value.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipServiceInfo implements Parcelable {

    @SerializedName("sale_as_part_of_package_or_membership_only")
    @Expose
    private boolean saleAsPartOfPackageOrMembershipOnly;

    /**
     * Kept as an int exactly as the JSON gives it. The Parcel constructor casts it from Integer,
     * so changing its type means changing both parcel methods.
     */
    @SerializedName("book_with_partial_balance")
    @Expose
    private int bookWithPartialBalance;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("duration")
    @Expose
    private int duration;

    @SerializedName("has_segments")
    @Expose
    private boolean hasSegments;

    /**
     * Reads in write order: Boolean, Integer, String, String, Integer, Boolean. For example,
     * reading id before bookWithPartialBalance would cast a String to Integer and throw
     * ClassCastException.
     */
    protected MembershipServiceInfo(Parcel in) {
        saleAsPartOfPackageOrMembershipOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bookWithPartialBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        // id and name may be null, since a null String is written and read back as null.
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        hasSegments = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Gson and setter-based code create instances here, with defaults of false, 0 and null.
     */
    public MembershipServiceInfo() {

    }

    public boolean isSaleAsPartOfPackageOrMembershipOnly() {
        return saleAsPartOfPackageOrMembershipOnly;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must follow the same order as the Parcel constructor.
        dest.writeValue(saleAsPartOfPackageOrMembershipOnly);
        dest.writeValue(bookWithPartialBalance);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(hasSegments);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MembershipServiceInfo> CREATOR = new Parcelable
            .Creator<MembershipServiceInfo>() {
        @Override
        public MembershipServiceInfo createFromParcel(Parcel in) {
            return new MembershipServiceInfo(in);
        }

        @Override
        public MembershipServiceInfo[] newArray(int size) {
            return new MembershipServiceInfo[size];
        }
    };

    public void setSaleAsPartOfPackageOrMembershipOnly(boolean saleAsPartOfPackageOrMembershipOnly) {
        this.saleAsPartOfPackageOrMembershipOnly = saleAsPartOfPackageOrMembershipOnly;
    }

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isHasSegments() {
        return hasSegments;
    }

    public void setHasSegments(boolean hasSegments) {
        this.hasSegments = hasSegments;
    }

}
