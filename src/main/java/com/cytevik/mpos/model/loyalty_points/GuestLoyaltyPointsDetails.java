/*
 * One earning record in a guest's loyalty history, as parsed by Gson. It holds the invoice and
 * receipt it came from, the program, when it was earned, points earned, redeemed and left, the
 * redemption window, the center, and manual and associated point ids. It implements Parcelable so
 * a list of these can travel inside GuestLoyaltyPoints. writeToParcel and the Parcel constructor
 * handle all fourteen fields in declaration order, and CREATOR is what that parent uses to rebuild
 * the list.
 */
package com.cytevik.mpos.model.loyalty_points;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestLoyaltyPointsDetails implements Parcelable{

    /**
     * invoice_no, receipt_no and invoice_id are three separate Strings; none is derived from
     * another.
     */
    @Expose
    @SerializedName("invoice_no")
    private String invoiceNo;

    @Expose
    @SerializedName("receipt_no")
    private String receiptNo;

    /**
     * This date and redemption_start and redemption_end stay as Strings, and nothing in this class
     * parses them.
     */
    @Expose
    @SerializedName("earned_on")
    private String earnedOn;

    @Expose
    @SerializedName("program")
    private String program;

    @Expose
    @SerializedName("program_id")
    private String programId;

    /**
     * The three amounts are floats stored as received; balance is not computed from earned and
     * redeemed here.
     */
    @Expose
    @SerializedName("points_earned")
    private float pointsEarned;

    @Expose
    @SerializedName("points_redeemed")
    private float pointsRedeemed;

    @Expose
    @SerializedName("balance")
    private float balance;

    @Expose
    @SerializedName("redemption_start")
    private String redemptionStart;

    @Expose
    @SerializedName("redemption_end")
    private String redemptionEnd;

    @Expose
    @SerializedName("center")
    private String center;

    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;

    @Expose
    @SerializedName("manual_guest_points_id")
    private String manualGuestPointsId;

    /**
     * An array rather than a List. It is parceled with writeStringArray and createStringArray, so
     * a null array comes back null and an empty one comes back empty.
     */
    @Expose
    @SerializedName("associated_guest_points_ids")
    private String[] associatedGuestPointsIds;

    public String getManualGuestPointsId() {
        return manualGuestPointsId;
    }

    public void setManualGuestPointsId(String manualGuestPointsId) {
        this.manualGuestPointsId = manualGuestPointsId;
    }

    public String[] getAssociatedGuestPointsIds() {
        // Returns the stored array itself, so changes a caller makes to its elements show in this
        // object.
        return associatedGuestPointsIds;
    }

    public void setAssociatedGuestPointsIds(String[] associatedGuestPointsIds) {
        this.associatedGuestPointsIds = associatedGuestPointsIds;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getEarnedOn() {
        return earnedOn;
    }

    public void setEarnedOn(String earnedOn) {
        this.earnedOn = earnedOn;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public float getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(float pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public float getPointsRedeemed() {
        return pointsRedeemed;
    }

    public void setPointsRedeemed(float pointsRedeemed) {
        this.pointsRedeemed = pointsRedeemed;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public String getRedemptionStart() {
        return redemptionStart;
    }

    public void setRedemptionStart(String redemptionStart) {
        this.redemptionStart = redemptionStart;
    }

    public String getRedemptionEnd() {
        return redemptionEnd;
    }

    public void setRedemptionEnd(String redemptionEnd) {
        this.redemptionEnd = redemptionEnd;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes all fourteen values in declaration order; the Parcel constructor reads them back
        // in that same order, so both must change together.
        parcel.writeString(invoiceNo);
        parcel.writeString(receiptNo);
        parcel.writeString(earnedOn);
        parcel.writeString(program);
        parcel.writeString(programId);
        parcel.writeFloat(pointsEarned);
        parcel.writeFloat(pointsRedeemed);
        parcel.writeFloat(balance);
        parcel.writeString(redemptionStart);
        parcel.writeString(redemptionEnd);
        parcel.writeString(center);
        parcel.writeString(invoiceId);
        parcel.writeString(manualGuestPointsId);
        parcel.writeStringArray(associatedGuestPointsIds);
    }

    /**
     * Used by GuestLoyaltyPoints to rebuild its details list; newArray only sizes an empty array.
     */
    public static final Creator<GuestLoyaltyPointsDetails> CREATOR = new Creator<GuestLoyaltyPointsDetails>() {
        @Override
        public GuestLoyaltyPointsDetails createFromParcel(Parcel in) {
            return new GuestLoyaltyPointsDetails(in);
        }

        @Override
        public GuestLoyaltyPointsDetails[] newArray(int size) {
            return new GuestLoyaltyPointsDetails[size];
        }
    };

    /**
     * Mirrors writeToParcel field for field. A mismatch shifts every later read; for example,
     * reading balance before pointsRedeemed would swap their values.
     */
    protected GuestLoyaltyPointsDetails(Parcel in) {
        invoiceNo = in.readString();
        receiptNo = in.readString();
        earnedOn = in.readString();
        program = in.readString();
        programId = in.readString();
        pointsEarned = in.readFloat();
        pointsRedeemed = in.readFloat();
        balance = in.readFloat();
        redemptionStart = in.readString();
        redemptionEnd = in.readString();
        center = in.readString();
        invoiceId = in.readString();
        manualGuestPointsId = in.readString();
        associatedGuestPointsIds = in.createStringArray();
    }
}
