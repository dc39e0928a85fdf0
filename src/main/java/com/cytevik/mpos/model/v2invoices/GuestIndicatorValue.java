/*
 * Holds a set of guest flags (thirteen booleans and one int) that Gson maps from the JSON keys
 * named in each field's SerializedName annotation, and passes them between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, each boolean through getByte and
 * the int through writeInt. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order through readByte and readInt. The parcel carries no field tags, so adding,
 * removing or moving a field means changing both sequences in the same place, or every later field
 * is read from the wrong slot.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestIndicatorValue implements Parcelable {
    @Expose
    @SerializedName("HighSpender")
    private boolean highSpender;
    /**
     * This is the only int among the indicators, so it is parcelled with writeInt and readInt
     * rather than through the byte helpers.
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

    /**
     * Leaves every flag false and member 0 until the setters or Gson fill them in.
     */
    public GuestIndicatorValue() {
    }

    public boolean getHighSpender() {
        return highSpender;
    }

    public void setHighSpender(boolean highSpender) {
        this.highSpender = highSpender;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }


    public boolean getLowFeedback() {
        return lowFeedback;
    }

    public void setLowFeedback(boolean lowFeedback) {
        this.lowFeedback = lowFeedback;
    }

    public boolean getRegularGuest() {
        return regularGuest;
    }

    public void setRegularGuest(boolean regularGuest) {
        this.regularGuest = regularGuest;
    }


    public boolean getFirstTimer() {
        return firstTimer;
    }

    public void setFirstTimer(boolean firstTimer) {
        this.firstTimer = firstTimer;
    }


    public boolean getReturningCustomer() {
        return returningCustomer;
    }

    public void setReturningCustomer(boolean returningCustomer) {
        this.returningCustomer = returningCustomer;
    }


    public boolean getNoShow() {
        return noShow;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }


    public boolean getHasActivePackages() {
        return hasActivePackages;
    }

    public void setHasActivePackages(boolean hasActivePackages) {
        this.hasActivePackages = hasActivePackages;
    }


    public boolean getHasProfileAlerts() {
        return hasProfileAlerts;
    }

    public void setHasProfileAlerts(boolean hasProfileAlerts) {
        this.hasProfileAlerts = hasProfileAlerts;
    }


    public boolean getOtherCenterGuest() {
        return otherCenterGuest;
    }

    public void setOtherCenterGuest(boolean otherCenterGuest) {
        this.otherCenterGuest = otherCenterGuest;
    }


    public boolean getHasCTA() {
        return hasCTA;
    }

    public void setHasCTA(boolean hasCTA) {
        this.hasCTA = hasCTA;
    }


    public boolean getDues() {
        return dues;
    }

    public void setDues(boolean dues) {
        this.dues = dues;
    }


    public boolean getCardOnFile() {
        return cardOnFile;
    }

    public void setCardOnFile(boolean cardOnFile) {
        this.cardOnFile = cardOnFile;
    }


    public boolean getAutoPayEnabled() {
        return autoPayEnabled;
    }

    public void setAutoPayEnabled(boolean autoPayEnabled) {
        this.autoPayEnabled = autoPayEnabled;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<GuestIndicatorValue> CREATOR = new Parcelable.Creator<GuestIndicatorValue>() {
        @Override
        public GuestIndicatorValue createFromParcel(Parcel in) {
            return new GuestIndicatorValue(in);
        }

        @Override
        public GuestIndicatorValue[] newArray(int size) {
            return new GuestIndicatorValue[size];
        }
    };

    /**
     * Returns 0 because the object holds only primitive values and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel layout: highSpender first, then member as an int, then the
     * twelve remaining booleans in declaration order. flags is not used. For example, highSpender
     * true and member 2 start the parcel with 1 and then 2.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(getByte(highSpender));
        dest.writeInt(member);
        dest.writeByte(getByte(lowFeedback));
        dest.writeByte(getByte(regularGuest));
        dest.writeByte(getByte(firstTimer));
        dest.writeByte(getByte(returningCustomer));
        dest.writeByte(getByte(noShow));
        dest.writeByte(getByte(hasActivePackages));
        dest.writeByte(getByte(hasProfileAlerts));
        dest.writeByte(getByte(otherCenterGuest));
        dest.writeByte(getByte(hasCTA));
        dest.writeByte(getByte(dues));
        dest.writeByte(getByte(cardOnFile));
        dest.writeByte(getByte(autoPayEnabled));
    }


    /**
     * Reads in exactly the order writeToParcel wrote. Reading member anywhere but second would
     * take a flag slot as the int and shift every later flag by one.
     */
    protected GuestIndicatorValue(Parcel in) {
        highSpender = readByte(in);
        member = in.readInt();
        lowFeedback = readByte(in);
        regularGuest = readByte(in);
        firstTimer = readByte(in);
        returningCustomer = readByte(in);
        noShow = readByte(in);
        hasActivePackages = readByte(in);
        hasProfileAlerts = readByte(in);
        otherCenterGuest = readByte(in);
        hasCTA = readByte(in);
        dues = readByte(in);
        cardOnFile = readByte(in);
        autoPayEnabled = readByte(in);
    }

    /**
     * Any nonzero byte counts as true, so the 1 written by getByte comes back as true and the 0 as
     * false.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Encodes true as 1 and false as 0, the pair that readByte decodes.
     */
    protected byte getByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }
}
