/*
 * Holds the membership data of one invoice item: the membership, item id, employee, quantity,
 * price, three applied flags, bill date, recurring data, signature, acceptance and payment
 * account. Gson reads it from JSON and it moves between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the same sixteen fields in the same order.
 * Booleans pass through getByte and readByte so that each takes exactly one byte.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentMembership implements Parcelable {

    /**
     * Android looks up this field by name when it unparcels the class, and the constructor that
     * takes a Parcel does the actual reading; newArray only allocates the requested size.
     */
    public static final Creator<AppointmentMembership> CREATOR = new Creator<AppointmentMembership>() {
        @Override
        public AppointmentMembership createFromParcel(Parcel in) {
            return new AppointmentMembership(in);
        }

        @Override
        public AppointmentMembership[] newArray(int size) {
            return new AppointmentMembership[size];
        }
    };
    /**
     * Expose only takes effect when Gson is built to skip unannotated fields; SerializedName maps
     * each field to its capitalized JSON key.
     */
    @Expose
    @SerializedName("Membership")
    private Membership membership;
    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;
    @Expose
    @SerializedName("Employee")
    private com.cytevik.mpos.model.Employee employee;
    @Expose
    @SerializedName("Quantity")
    private int quantity;
    @Expose
    @SerializedName("Price")
    private Price price;
    @Expose
    @SerializedName("IsMembershipApplied")
    private boolean isMembershipApplied;
    @Expose
    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;
    @Expose
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;
    /**
     * The bill date, and later acceptedOn, are kept as raw strings exactly as they arrive; nothing
     * in this class parses or checks them.
     */
    @Expose
    @SerializedName("MembershipBillDate")
    private String membershipBillDate;
    @Expose
    @SerializedName("RecurringMembership")
    private RecurringMembership recurringMembership;
    @Expose
    @SerializedName("Signature")
    private String signature;
    @Expose
    @SerializedName("UserMembershipId")
    private String userMembershipId;
    @Expose
    @SerializedName("AcceptedOn")
    private String acceptedOn;
    @Expose
    @SerializedName("IsTandCAccepted")
    private boolean isTandCAccepted;
    @Expose
    @SerializedName("PaymentAccountId")
    private String paymentAccountId;
    @Expose
    @SerializedName("HasMembershipDigitalForm")
    private boolean hasMembershipDigitalForm;

    /**
     * Gson uses this constructor, leaving the fields null, 0 or false until it fills them from
     * JSON.
     */
    public AppointmentMembership() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. Strings come back through readString and may be null. Each boolean takes one
     * byte through readByte, so flags written as true, false, true arrive as the bytes 1, 0, 1 and
     * are restored in the same order.
     */
    protected AppointmentMembership(Parcel in) {
        membership = in.readParcelable(Membership.class.getClassLoader());
        invoiceItemId = in.readString();
        employee = in.readParcelable(com.cytevik.mpos.model.Employee.class.getClassLoader());
        quantity = in.readInt();
        price = in.readParcelable(Price.class.getClassLoader());
        isMembershipApplied = readByte(in);
        isPackageApplied = readByte(in);
        isDiscountApplied = readByte(in);
        membershipBillDate = in.readString();
        recurringMembership = in.readParcelable(RecurringMembership.class.getClassLoader());
        signature = in.readString();
        userMembershipId = in.readString();
        acceptedOn = in.readString();
        isTandCAccepted = readByte(in);
        paymentAccountId = in.readString();
        hasMembershipDigitalForm = readByte(in);

    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    public com.cytevik.mpos.model.Employee getEmployee() {
        return employee;
    }

    public void setEmployee(com.cytevik.mpos.model.Employee employee) {
        this.employee = employee;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public boolean getIsMembershipApplied() {
        return isMembershipApplied;
    }

    public void setIsMembershipApplied(boolean isMembershipApplied) {
        this.isMembershipApplied = isMembershipApplied;
    }

    public boolean getIsPackageApplied() {
        return isPackageApplied;
    }

    public void setIsPackageApplied(boolean isPackageApplied) {
        this.isPackageApplied = isPackageApplied;
    }

    public boolean getIsDiscountApplied() {
        return isDiscountApplied;
    }

    public void setIsDiscountApplied(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    public String getMembershipBillDate() {
        return membershipBillDate;
    }

    public void setMembershipBillDate(String membershipBillDate) {
        this.membershipBillDate = membershipBillDate;
    }

    public RecurringMembership getRecurringMembership() {
        return recurringMembership;
    }

    public void setRecurringMembership(RecurringMembership recurringMembership) {
        this.recurringMembership = recurringMembership;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserMembershipId() {
        return userMembershipId;
    }

    public void setUserMembershipId(String userMembershipId) {
        this.userMembershipId = userMembershipId;
    }

    public String getAcceptedOn() {
        return acceptedOn;
    }

    public void setAcceptedOn(String acceptedOn) {
        this.acceptedOn = acceptedOn;
    }

    public boolean getIsTandCAccepted() {
        return isTandCAccepted;
    }

    public void setIsTandCAccepted(boolean isTandCAccepted) {
        this.isTandCAccepted = isTandCAccepted;
    }

    public String getPaymentAccountId() {
        return paymentAccountId;
    }

    public void setPaymentAccountId(String paymentAccountId) {
        this.paymentAccountId = paymentAccountId;
    }

    public boolean getHasMembershipDigitalForm() {
        return hasMembershipDigitalForm;
    }

    /**
     * The parameter name differs from the field, but the value is stored in
     * hasMembershipDigitalForm, the field that the getter and the Parcel code use.
     */
    public void setHasMembershipDigitalForm(boolean membershipFormStatus) {
        this.hasMembershipDigitalForm = membershipFormStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position. Otherwise
     * every later read shifts: for example, readInt would consume bytes that were meant for a
     * string. Nested objects go through writeParcelable, which also records a null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(membership, i);
        parcel.writeString(invoiceItemId);
        parcel.writeParcelable(employee, i);
        parcel.writeInt(quantity);
        parcel.writeParcelable(price, i);
        // These three flags are written as consecutive single bytes, and the constructor reads
        // them back in the same order: membership, then package, then discount.
        parcel.writeByte(getByte(isMembershipApplied));
        parcel.writeByte(getByte(isPackageApplied));
        parcel.writeByte(getByte(isDiscountApplied));
        parcel.writeString(membershipBillDate);
        parcel.writeParcelable(recurringMembership, i);
        parcel.writeString(signature);
        parcel.writeString(userMembershipId);
        parcel.writeString(acceptedOn);
        parcel.writeByte(getByte(isTandCAccepted));
        parcel.writeString(paymentAccountId);
        parcel.writeByte(getByte(hasMembershipDigitalForm));
    }


    /**
     * Maps true to 1 and false to 0 so that a boolean fits in one Parcel byte. It is protected, so
     * subclasses can reuse it for their own flags.
     */
    protected byte getByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Consumes exactly one byte at the Parcel's current position and treats any nonzero value as
     * true, so it reverses getByte's 1 and 0.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }
}
