/*
 * Carries a guest's status flags: thirteen booleans plus an int member value. Gson fills them from
 * the serialized names, and the class is passed between Android components as a Parcelable. The
 * booleans travel as single bytes through the toByte and readBoolean helpers, and the int sits
 * second, between highSpender and lowFeedback, in both writeToParcel and the Parcel constructor.
 * Most flags have two getters: one group uses names close to the JSON keys, and the group after
 * CREATOR returns the same fields under the names the guest badges use, so the two always agree.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestFlags implements Parcelable {

    @Expose
    @SerializedName("HighSpender")
    private boolean highSpender;

    /**
     * Unlike the other flags this is an int, so it holds a full value rather than true or false
     * and is parceled with writeInt.
     */
    @Expose
    @SerializedName("Member")
    private int member;

    @Expose
    @SerializedName("LowFeedback")
    private boolean lowFeedback;

    @Expose
    @SerializedName("RegularGuest")
    private boolean regularGuest;

    @Expose
    @SerializedName("FirstTimer")
    private boolean firstTimer;

    @Expose
    @SerializedName("ReturningCustomer")
    private boolean returningCustomer;

    @Expose
    @SerializedName("NoShow")
    private boolean noShow;

    @Expose
    @SerializedName("HasActivePackages")
    private boolean hasActivePackages;

    @Expose
    @SerializedName("HasProfileAlerts")
    private boolean hasProfileAlerts;

    @Expose
    @SerializedName("OtherCenterGuest")
    private boolean otherCenterGuest;

    @Expose
    @SerializedName("HasCTA")
    private boolean hasCTA;

    @Expose
    @SerializedName("Dues")
    private boolean dues;

    @Expose
    @SerializedName("CardOnFile")
    private boolean cardOnFile;

    @Expose
    @SerializedName("AutoPayEnabled")
    private boolean autoPayEnabled;

    public GuestFlags() {
    }

    public boolean isLowFeedback() {
        return lowFeedback;
    }

    public int getMember() {
        return member;
    }

    public boolean isNoShow() {
        return noShow;
    }

    public boolean isOtherCenterGuest() {
        return otherCenterGuest;
    }

    public boolean isRegularGuest() {
        return regularGuest;
    }

    public boolean isReturningCustomer() {
        return returningCustomer;
    }

    public boolean isAutoPayEnabled() {
        return autoPayEnabled;
    }

    public boolean isCardOnFile() {
        return cardOnFile;
    }

    public boolean isDues() {
        return dues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 1 for true and 0 for false; readBoolean maps any nonzero byte back to true.
     */
    protected byte toByte(boolean bool) {
        return (byte) (bool ? 1 : 0);
    }

    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Writes fourteen values in a fixed order, and the Parcel constructor reads exactly this
     * sequence. A flag added or moved here must be mirrored there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(toByte(this.highSpender));
        dest.writeInt(this.member);
        dest.writeByte(toByte(this.lowFeedback));
        dest.writeByte(toByte(this.regularGuest));
        dest.writeByte(toByte(this.firstTimer));
        dest.writeByte(toByte(this.returningCustomer));
        dest.writeByte(toByte(this.noShow));
        dest.writeByte(toByte(this.hasActivePackages));
        dest.writeByte(toByte(this.hasProfileAlerts));
        dest.writeByte(toByte(this.otherCenterGuest));
        dest.writeByte(toByte(this.hasCTA));
        dest.writeByte(toByte(this.dues));
        dest.writeByte(toByte(this.cardOnFile));
        dest.writeByte(toByte(this.autoPayEnabled));
    }

    /**
     * The int in second place is read with readInt; reading it as a byte would shift every later
     * flag.
     */
    protected GuestFlags(Parcel in) {
        this.highSpender = readBoolean(in);
        this.member = in.readInt();
        this.lowFeedback = readBoolean(in);
        this.regularGuest = readBoolean(in);
        this.firstTimer = readBoolean(in);
        this.returningCustomer = readBoolean(in);
        this.noShow = readBoolean(in);
        this.hasActivePackages = readBoolean(in);
        this.hasProfileAlerts = readBoolean(in);
        this.otherCenterGuest = readBoolean(in);
        this.hasCTA = readBoolean(in);
        this.dues = readBoolean(in);
        this.cardOnFile = readBoolean(in);
        this.autoPayEnabled = readBoolean(in);
    }

    public boolean isFirstTimer() {

        return firstTimer;
    }

    public boolean isHighSpender() {
        return highSpender;
    }

    /**
     * Reads the same field as hasActivePackage further down.
     */
    public boolean hasActivePackages() {
        return hasActivePackages;
    }

    public boolean hasCTA() {
        return hasCTA;
    }

    public boolean hasProfileAlerts() {
        return hasProfileAlerts;
    }

    public static final Parcelable.Creator<GuestFlags> CREATOR = new Parcelable.Creator<GuestFlags>() {
        @Override
        public GuestFlags createFromParcel(Parcel source) {
            return new GuestFlags(source);
        }

        @Override
        public GuestFlags[] newArray(int size) {
            return new GuestFlags[size];
        }
    };

    // The guest badges read the flags under these names.
    public int getMembershipStatus() {
        // Same int as getMember.
        return member;
    }

    public boolean isNewClient() {
        return firstTimer;
    }

    public boolean isRegularClient() {
        return regularGuest;
    }

    /**
     * Returns the flag deserialized from the ReturningCustomer key.
     */
    public boolean isNotRecentClient() {
        return returningCustomer;
    }

    public boolean isOtherCenterClient() {
        return otherCenterGuest;
    }

    public boolean hasActivePackage() {
        return hasActivePackages;
    }

    public boolean hasCta() {
        return hasCTA;
    }

    public boolean hasDueAmount() {
        return dues;
    }

    public boolean hasProfileAlert() {
        return hasProfileAlerts;
    }

    public boolean hasCardOnFile() {
        return cardOnFile;
    }

    /**
     * Same field as isAutoPayEnabled, read from the AutoPayEnabled key.
     */
    public boolean isAutoPay() {
        return autoPayEnabled;
    }
}
