/*
 * Describes one membership line on an invoice as Gson maps it from JSON: the plan, employee,
 * quantity, price, applied flags, billing date, recurring offer, signature and terms acceptance.
 * Setters let callers fill the plan, employee, bill date, quantity and signature. The remaining
 * fields have no setter and are filled by Gson or by the Parcel constructor. writeToParcel and the
 * Parcel constructor share a fixed sequence of sixteen values, and booleanToByte and readBoolean
 * are the matching pair for the five flags.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Employee;

public class MembershipInvoiceItem implements Parcelable {
    @Expose
    @SerializedName("Membership")
    private MembershipPlan membership;

    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;

    @SerializedName("Employee")
    @Expose
    private Employee employee;

    @SerializedName("Quantity")
    @Expose
    private int quantity;

    @SerializedName("Price")
    @Expose
    private Price price;

    @SerializedName("IsMembershipApplied")
    @Expose
    private boolean isMembershipApplied;

    @SerializedName("IsPackageApplied")
    @Expose
    private boolean isPackageApplied;

    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    @SerializedName("MembershipBillDate")
    @Expose
    private String membershipBillDate;

    @SerializedName("RecurringMembership")
    @Expose
    private SaleOffer recurringMembership;

    @SerializedName("Signature")
    @Expose
    private String signature;

    @SerializedName("UserMembershipId")
    @Expose
    private String userMembershipId;

    @SerializedName("AcceptedOn")
    @Expose
    private String acceptedOn;

    @SerializedName("IsTandCAccepted")
    @Expose
    private boolean isTandCAccepted;

    @SerializedName("PaymentAccountId")
    @Expose
    private String paymentAccountId;

    @SerializedName("HasMembershipDigitalForm")
    @Expose
    private boolean hasMembershipDigitalForm;

    /**
     * The empty constructor is for building an item by hand or through Gson; every field starts as
     * null, 0 or false.
     */
    public MembershipInvoiceItem() {

    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setMembership(MembershipPlan membership) {
        this.membership = membership;
    }

    public void setMembershipBillDate(String membershipBillDate) {
        this.membershipBillDate = membershipBillDate;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Encodes a flag as 1 or 0. readBoolean is its inverse, so any change here must be mirrored
     * there.
     */
    protected byte booleanToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public String getInvoiceItemId() {
        return this.invoiceItemId;
    }

    public MembershipPlan getMembership() {
        return this.membership;
    }

    public String getMembershipBillDate() {
        return this.membershipBillDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPaymentAccountId() {
        return this.paymentAccountId;
    }

    public Price getPrice() {
        return this.price;
    }

    public SaleOffer getRecurringMembership() {
        return this.recurringMembership;
    }

    public String getSignature() {
        return this.signature;
    }

    /**
     * Field order here defines the parcel layout: plan, item id, employee, quantity, price, three
     * applied flags, bill date, recurring offer, signature, user membership id, accepted time,
     * terms flag, payment account, digital-form flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.membership, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);

        // The three applied flags take one byte each, in membership, package, discount order.
        dest.writeByte(booleanToByte(this.isMembershipApplied));
        dest.writeByte(booleanToByte(this.isPackageApplied));
        dest.writeByte(booleanToByte(this.isDiscountApplied));

        dest.writeString(this.membershipBillDate);
        dest.writeParcelable(this.recurringMembership, flags);
        dest.writeString(this.signature);
        dest.writeString(this.userMembershipId);
        dest.writeString(this.acceptedOn);

        // The terms flag sits after acceptedOn and before paymentAccountId. Moving it would shift
        // every later read.
        dest.writeByte(booleanToByte(this.isTandCAccepted));

        dest.writeString(this.paymentAccountId);

        dest.writeByte(booleanToByte(this.hasMembershipDigitalForm));
    }

    /**
     * Any nonzero byte reads as true, so a byte other than 0 or 1 still decodes without error.
     */
    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Must read exactly the sixteen values writeToParcel wrote, in the same order. A missing or
     * extra read shifts every later field and yields wrong values.
     */
    protected MembershipInvoiceItem(Parcel in) {
        // Nested Parcelables are read with the class loader of their declared type so that their
        // CREATOR can be found.
        this.membership = in.readParcelable(MembershipPlan.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());

        this.isMembershipApplied = readBoolean(in);
        this.isPackageApplied = readBoolean(in);
        this.isDiscountApplied = readBoolean(in);

        this.membershipBillDate = in.readString();
        this.recurringMembership = in.readParcelable(SaleOffer.class.getClassLoader());
        this.signature = in.readString();
        this.userMembershipId = in.readString();
        this.acceptedOn = in.readString();

        this.isTandCAccepted = readBoolean(in);

        this.paymentAccountId = in.readString();

        this.hasMembershipDigitalForm =readBoolean(in);
    }

    /**
     * Android looks up this public static field by name to rebuild items from a Parcel. newArray
     * returns an array of nulls for typed array reads.
     */
    public static final Parcelable.Creator<MembershipInvoiceItem> CREATOR = new Parcelable.Creator<MembershipInvoiceItem>() {
        @Override
        public MembershipInvoiceItem createFromParcel(Parcel source) {
            return new MembershipInvoiceItem(source);
        }

        @Override
        public MembershipInvoiceItem[] newArray(int size) {
            return new MembershipInvoiceItem[size];
        }
    };
}
