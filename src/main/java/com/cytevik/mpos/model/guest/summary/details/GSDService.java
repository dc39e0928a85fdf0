/*
 * Holds a service's id, name, duration and booking flags as Gson maps them from JSON, and flattens
 * them into a Parcel as six type-tagged values. writeToParcel and the Parcel constructor share one
 * slot order: boolean, int, string, string, int, boolean. CREATOR lets Android rebuild the object,
 * including when GSDServiceBalance and GSDServiceRedemption carry it nested inside their own
 * parcels.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDService implements Parcelable {

    @SerializedName("sale_as_part_of_package_or_membership_only")
    @Expose
    private boolean saleAsPartOfPackageOrMembershipOnly;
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
     * Because the slot types alternate, most one-slot shifts fail fast: reading
     * saleAsPartOfPackageOrMembershipOnly from the int slot gives an Integer that the boolean cast
     * rejects with ClassCastException. Swapping id and name, however, would go unnoticed, since
     * both are strings.
     */
    protected GSDService(Parcel in) {

        saleAsPartOfPackageOrMembershipOnly = (boolean) in.readValue(boolean.class.getClassLoader());
        bookWithPartialBalance = (int) in.readValue(int.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
        hasSegments = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public static final Creator<GSDService> CREATOR = new Creator<GSDService>() {
        @Override
        public GSDService createFromParcel(Parcel in) {
            return new GSDService(in);
        }

        @Override
        public GSDService[] newArray(int size) {
            return new GSDService[size];
        }
    };

    public boolean isSaleAsPartOfPackageOrMembershipOnly() {
        return saleAsPartOfPackageOrMembershipOnly;
    }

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

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Primitives are boxed as they are written, so the int and boolean slots are never null
        // when the constructor unboxes them; only id and name can be null.
        dest.writeValue(saleAsPartOfPackageOrMembershipOnly);
        dest.writeValue(bookWithPartialBalance);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(hasSegments);
    }
}
