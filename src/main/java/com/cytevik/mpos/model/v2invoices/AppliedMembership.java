/*
 * Holds one membership applied to an invoice line, including a boolean and a list of Double
 * values, and passes it between Android components as a Parcelable. Gson reads and writes it under
 * JSON keys such as "MembershipId" and "EquivalenceOptions". writeToParcel and the protected
 * Parcel constructor handle the six fields in the same order and with matching Parcel calls. A new
 * field therefore has to go into both methods at the same position.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *Class to represent the Applied Membership.
 */

public class AppliedMembership implements Parcelable{
    @SerializedName("MembershipId")
    @Expose
    private String membershipId;
    @SerializedName("DiscountAmount")
    @Expose
    private double discountAmount;
    @SerializedName("Action")
    @Expose
    private String action;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    @SerializedName("ShowChangeMembership")
    @Expose
    private boolean showChangeMembership;
    /**
     * Starts as an empty list, so code that reads it after the no-argument constructor gets a list
     * rather than null; Gson or the setter may later replace it.
     */
    @SerializedName("EquivalenceOptions")
    @Expose
    private List<Double> equivalenceOptions=new ArrayList<Double>();

    /**
     * No args constructor for use in serialization
     *
     */
    public AppliedMembership() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: string, double, string, string,
     * byte, list.
     */
    protected AppliedMembership(Parcel in) {
        membershipId = in.readString();
        discountAmount = in.readDouble();
        action = in.readString();
        invoiceItemId = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        showChangeMembership = in.readByte() != 0;
        // Assigns a fresh ArrayList to the field and has readList fill it in place, passing the
        // Double class loader for resolving the elements.
        in.readList(equivalenceOptions = new ArrayList<>(), Double.class.getClassLoader());
    }



    public String getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(String membershipId) {
        this.membershipId = membershipId;
    }
    /**
     *
     * @return
     * The discountAmount
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    /**
     *
     * @param discountAmount
     * The DiscountAmount
     */
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     *
     * @return
     * The action
     */
    public String getAction() {
        return action;
    }

    /**
     *
     * @param action
     * The Action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     *
     * @return
     * The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     *
     * @param invoiceItemId
     * The InvoiceItemId
     */
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }
    /**
     *
     * @return
     * The showChangeMembership
     */
    public boolean getShowChangeMembership() {
        return showChangeMembership;
    }

    public void setShowChangeMembership(boolean showChangeMembership) {
        this.showChangeMembership = showChangeMembership;
    }
    /**
     *
     * @return
     * The equivalenceOptions
     */
    public List<Double> getEquivalenceOptions() {
        // Returns the stored list itself, so changes the caller makes show up in this object and
        // in the next parcel written from it.
        return equivalenceOptions;
    }

    /**
     *
     * @param equivalenceOptions
     * The EquivalenceOptions
     */
    public void setEquivalenceOptions(List<Double> equivalenceOptions) {
        // Stores the caller's list reference rather than a copy.
        this.equivalenceOptions = equivalenceOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(membershipId);
        dest.writeDouble(discountAmount);
        dest.writeString(action);
        dest.writeString(invoiceItemId);
        dest.writeByte((byte) (showChangeMembership ? 1 : 0));
        // writeList writes each Double as a tagged generic value, which is what the readList call
        // in the constructor expects.
        dest.writeList(equivalenceOptions);
    }

    public static final Creator<AppliedMembership> CREATOR = new Creator<AppliedMembership>() {
        @Override
        public AppliedMembership createFromParcel(Parcel in) {
            return new AppliedMembership(in);
        }

        @Override
        public AppliedMembership[] newArray(int size) {
            return new AppliedMembership[size];
        }
    };
}
