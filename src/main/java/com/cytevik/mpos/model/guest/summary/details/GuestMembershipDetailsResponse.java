/*
 * Holds the details of one guest membership: status codes and flags, identifiers, date strings,
 * nested invoice, membership, purchase, credit, center and auto-renewal objects, and six lists of
 * payments, members, service balances, service redemptions, service transfers and credit
 * redemptions. Gson fills the 24 fields from the keys in their @SerializedName annotations. The
 * class is a Parcelable, so the whole tree can be handed between Android components. writeToParcel
 * writes every field and the Parcel constructor reads them back in the same order, using
 * writeValue/readValue for single values and writeList/readList for the six lists. If one order
 * changes and the other does not, every later field is misread.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.guest.summary.CreditAmount;
import com.cytevik.mpos.model.guest.summary.CreditBalance;
import com.cytevik.mpos.model.guest.summary.Invoice;

import java.util.ArrayList;
import java.util.List;

public class GuestMembershipDetailsResponse implements Parcelable {

    /**
     * recurrenceStatus and status are plain ints whose codes are not interpreted anywhere in this
     * class. They stay 0 when the JSON omits them and the object came from the no-arg constructor.
     */
    @SerializedName("recurrence_status")
    @Expose
    private int recurrenceStatus;
    /**
     * The field name differs from its key, payment_history, and its accessors are named
     * getGSDPaymentHistory and setGSDPaymentHistory. Gson binds through the annotation on the
     * field, so renaming the field or accessors does not change the JSON mapping. The initial
     * empty list is what readList fills in the Parcel constructor.
     */
    @SerializedName("payment_history")
    @Expose
    private List<GSDPaymentHistory> gsdPaymentHistory = new ArrayList<GSDPaymentHistory>();
    /**
     * The boolean flags default to false when their keys are missing.
     */
    @SerializedName("has_digital_form")
    @Expose
    private boolean hasDigitalForm;
    @SerializedName("user_membership_id")
    @Expose
    private String userMembershipId;
    @SerializedName("group_user_membership_id")
    @Expose
    private String groupUserMembershipId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("is_refunded")
    @Expose
    private boolean isRefunded;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    @SerializedName("membership")
    @Expose
    private GSDMembership membership;
    @SerializedName("purchase")
    @Expose
    private GSDPurchase purchase;
    /**
     * The JSON key contains an ampersand. It can only be bound through this annotation, because no
     * Java field name can hold that character.
     */
    @SerializedName("is_T&C_signed")
    @Expose
    private boolean isTCSigned;
    @SerializedName("signature")
    @Expose
    private String signature;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("member_code")
    @Expose
    private String memberCode;
    /**
     * Maps to the members key and is reached through getMembers/setMembers, not through accessors
     * named after the field.
     */
    @SerializedName("members")
    @Expose
    private List<GSDMember> gsdMembers = new ArrayList<GSDMember>();
    /**
     * CreditBalance, CreditAmount and Invoice come from the parent summary package. The types
     * without an import come from this package.
     */
    @SerializedName("credit_balance")
    @Expose
    private CreditBalance creditBalance;
    @SerializedName("credit_amount")
    @Expose
    private CreditAmount creditAmount;
    @SerializedName("center")
    @Expose
    private GSDCenter center;
    @SerializedName("sale_invoice")
    @Expose
    private GSDSaleInvoice saleInvoice;
    /**
     * This list and the next three start empty for the same reason as the other lists: readList in
     * the Parcel constructor adds into them.
     */
    @SerializedName("service_balance")
    @Expose
    private List<GSDServiceBalance> serviceBalance = new ArrayList<GSDServiceBalance>();
    @SerializedName("service_redemption")
    @Expose
    private List<GSDServiceRedemption> serviceRedemption = new ArrayList<GSDServiceRedemption>();
    @SerializedName("service_transfer")
    @Expose
    private List<GSDServiceTransfer> serviceTransfer = new ArrayList<GSDServiceTransfer>();
    @SerializedName("credit_redemption")
    @Expose
    private List<GSDCreditRedemption> creditRedemption = new ArrayList<GSDCreditRedemption>();
    /**
     * Maps to auto_renewal. It is the last value written and read in the Parcel round trip.
     */
    @SerializedName("auto_renewal")
    @Expose
    private GSDAutoRenewal gsdAutoRenewal;

    /**
     * 
     * @return
     *     The recurrenceStatus
     */
    public int getRecurrenceStatus() {
        return recurrenceStatus;
    }

    /**
     * 
     * @param recurrenceStatus
     *     The recurrence_status
     */
    public void setRecurrenceStatus(int recurrenceStatus) {
        this.recurrenceStatus = recurrenceStatus;
    }

    /**
     * 
     * @return
     *     The gsdPaymentHistory
     */
    public List<GSDPaymentHistory> getGSDPaymentHistory() {
        // Returns the live list and not a copy, so elements a caller adds or removes are seen by
        // this object and written out by writeToParcel. The other list getters behave the same
        // way.
        return gsdPaymentHistory;
    }

    /**
     * 
     * @param gsdPaymentHistory
     *     The payment_history
     */
    public void setGSDPaymentHistory(List<GSDPaymentHistory> gsdPaymentHistory) {
        // Stores the caller's list reference, so later changes to that list show up here. The
        // other list setters work the same way.
        this.gsdPaymentHistory = gsdPaymentHistory;
    }

    /**
     * 
     * @return
     *     The hasDigitalForm
     */
    public boolean isHasDigitalForm() {
        return hasDigitalForm;
    }

    /**
     * 
     * @param hasDigitalForm
     *     The has_digital_form
     */
    public void setHasDigitalForm(boolean hasDigitalForm) {
        this.hasDigitalForm = hasDigitalForm;
    }

    /**
     * 
     * @return
     *     The userMembershipId
     */
    public String getUserMembershipId() {
        return userMembershipId;
    }

    /**
     * 
     * @param userMembershipId
     *     The user_membership_id
     */
    public void setUserMembershipId(String userMembershipId) {
        this.userMembershipId = userMembershipId;
    }

    /**
     * 
     * @return
     *     The groupUserMembershipId
     */
    public String getGroupUserMembershipId() {
        return groupUserMembershipId;
    }

    /**
     * 
     * @param groupUserMembershipId
     *     The group_user_membership_id
     */
    public void setGroupUserMembershipId(String groupUserMembershipId) {
        this.groupUserMembershipId = groupUserMembershipId;
    }

    /**
     * 
     * @return
     *     The status
     */
    public int getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The isRefunded
     */
    public boolean isIsRefunded() {
        return isRefunded;
    }

    /**
     * 
     * @param isRefunded
     *     The is_refunded
     */
    public void setIsRefunded(boolean isRefunded) {
        this.isRefunded = isRefunded;
    }

    /**
     * 
     * @return
     *     The invoice
     */
    public Invoice getInvoice() {
        return invoice;
    }

    /**
     * 
     * @param invoice
     *     The invoice
     */
    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * 
     * @return
     *     The membership
     */
    public GSDMembership getMembership() {
        return membership;
    }

    /**
     * 
     * @param membership
     *     The membership
     */
    public void setMembership(GSDMembership membership) {
        this.membership = membership;
    }

    /**
     * 
     * @return
     *     The purchase
     */
    public GSDPurchase getPurchase() {
        return purchase;
    }

    /**
     * 
     * @param purchase
     *     The purchase
     */
    public void setPurchase(GSDPurchase purchase) {
        this.purchase = purchase;
    }

    /**
     * 
     * @return
     *     The isTCSigned
     */
    public boolean isIsTCSigned() {
        return isTCSigned;
    }

    /**
     * 
     * @param isTCSigned
     *     The is_T&C_signed
     */
    public void setIsTCSigned(boolean isTCSigned) {
        this.isTCSigned = isTCSigned;
    }

    /**
     * 
     * @return
     *     The signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 
     * @param signature
     *     The signature
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 
     * @return
     *     The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * 
     * @param expiryDate
     *     The expiry_date
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * 
     * @return
     *     The memberCode
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 
     * @param memberCode
     *     The member_code
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * 
     * @return
     *     The gsdMembers
     */
    public List<GSDMember> getMembers() {
        return gsdMembers;
    }

    /**
     * 
     * @param gsdMembers
     *     The members
     */
    public void setMembers(List<GSDMember> gsdMembers) {
        this.gsdMembers = gsdMembers;
    }

    /**
     * 
     * @return
     *     The creditBalance
     */
    public CreditBalance getCreditBalance() {
        return creditBalance;
    }

    /**
     * 
     * @param creditBalance
     *     The credit_balance
     */
    public void setCreditBalance(CreditBalance creditBalance) {
        this.creditBalance = creditBalance;
    }

    /**
     * 
     * @return
     *     The creditAmount
     */
    public CreditAmount getCreditAmount() {
        return creditAmount;
    }

    /**
     * 
     * @param creditAmount
     *     The credit_amount
     */
    public void setCreditAmount(CreditAmount creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * 
     * @return
     *     The center
     */
    public GSDCenter getCenter() {
        return center;
    }

    /**
     * 
     * @param center
     *     The center
     */
    public void setCenter(GSDCenter center) {
        this.center = center;
    }

    /**
     * 
     * @return
     *     The saleInvoice
     */
    public GSDSaleInvoice getSaleInvoice() {
        return saleInvoice;
    }

    /**
     * 
     * @param saleInvoice
     *     The sale_invoice
     */
    public void setSaleInvoice(GSDSaleInvoice saleInvoice) {
        this.saleInvoice = saleInvoice;
    }

    /**
     * 
     * @return
     *     The serviceBalance
     */
    public List<GSDServiceBalance> getServiceBalance() {
        return serviceBalance;
    }

    /**
     * 
     * @param serviceBalance
     *     The service_balance
     */
    public void setServiceBalance(List<GSDServiceBalance> serviceBalance) {
        this.serviceBalance = serviceBalance;
    }

    /**
     * 
     * @return
     *     The serviceRedemption
     */
    public List<GSDServiceRedemption> getServiceRedemption() {
        return serviceRedemption;
    }

    /**
     * 
     * @param serviceRedemption
     *     The service_redemption
     */
    public void setServiceRedemption(List<GSDServiceRedemption> serviceRedemption) {
        this.serviceRedemption = serviceRedemption;
    }

    /**
     * 
     * @return
     *     The serviceTransfer
     */
    public List<GSDServiceTransfer> getServiceTransfer() {
        return serviceTransfer;
    }

    /**
     * 
     * @param serviceTransfer
     *     The service_transfer
     */
    public void setServiceTransfer(List<GSDServiceTransfer> serviceTransfer) {
        this.serviceTransfer = serviceTransfer;
    }

    /**
     * 
     * @return
     *     The creditRedemption
     */
    public List<GSDCreditRedemption> getCreditRedemption() {
        return creditRedemption;
    }

    /**
     * 
     * @param creditRedemption
     *     The credit_redemption
     */
    public void setCreditRedemption(List<GSDCreditRedemption> creditRedemption) {
        this.creditRedemption = creditRedemption;
    }

    /**
     * 
     * @return
     *     The gsdAutoRenewal
     */
    public GSDAutoRenewal getGSDAutoRenewal() {
        return gsdAutoRenewal;
    }

    /**
     * 
     * @param gsdAutoRenewal
     *     The auto_renewal
     */
    public void setGSDAutoRenewal(GSDAutoRenewal gsdAutoRenewal) {
        this.gsdAutoRenewal = gsdAutoRenewal;
    }

    /**
     * Used for empty construction, for example by Gson. The six list initializers still run, so an
     * object built this way has six empty lists and no null lists.
     */
    public GuestMembershipDetailsResponse() {
    }

    /**
     * Reads the 24 fields in the order writeToParcel writes them. Each readList call adds to a
     * list that the field initializers created before this body runs.
     */
    protected GuestMembershipDetailsResponse(Parcel in) {
        // writeValue boxed the ints and booleans, and these casts unbox them. If the orders drift
        // apart, the casts fail. For example, if status were written before groupUserMembershipId
        // but still read after it, the String cast at groupUserMembershipId would receive an
        // Integer and throw ClassCastException.
        recurrenceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        in.readList(gsdPaymentHistory, GSDPaymentHistory.class.getClassLoader());
        hasDigitalForm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        userMembershipId = (String) in.readValue(String.class.getClassLoader());
        groupUserMembershipId = (String) in.readValue(String.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        isRefunded = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Each nested object is read with its own class's loader. That lets Parcel find the class
        // named in the stream and, for a Parcelable, call that class's CREATOR.
        invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        membership = (GSDMembership) in.readValue(GSDMembership.class.getClassLoader());
        purchase = (GSDPurchase) in.readValue(GSDPurchase.class.getClassLoader());
        isTCSigned = (Boolean) in.readValue(Boolean.class.getClassLoader());
        signature = (String) in.readValue(String.class.getClassLoader());
        expiryDate = (String) in.readValue(String.class.getClassLoader());
        memberCode = (String) in.readValue(String.class.getClassLoader());
        // The members list sits between memberCode and creditBalance here and in writeToParcel.
        // Moving it on only one side would shift every later field.
        in.readList(gsdMembers, GSDMember.class.getClassLoader());
        creditBalance = (CreditBalance) in.readValue(CreditBalance.class.getClassLoader());
        creditAmount = (CreditAmount) in.readValue(CreditAmount.class.getClassLoader());
        center = (GSDCenter) in.readValue(GSDCenter.class.getClassLoader());
        saleInvoice = (GSDSaleInvoice) in.readValue(GSDSaleInvoice.class.getClassLoader());
        // The four service and credit lists are read in the same order they are written in
        // writeToParcel.
        in.readList(serviceBalance, GSDServiceBalance.class.getClassLoader());
        in.readList(serviceRedemption, GSDServiceRedemption.class.getClassLoader());
        in.readList(serviceTransfer, GSDServiceTransfer.class.getClassLoader());
        in.readList(creditRedemption, GSDCreditRedemption.class.getClassLoader());
        gsdAutoRenewal = (GSDAutoRenewal) in.readValue(GSDAutoRenewal.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(recurrenceStatus);
        // writeList writes the list size and then each element through writeValue. That is why
        // every element type in the six lists must be one that Parcel can write.
        dest.writeList(gsdPaymentHistory);
        dest.writeValue(hasDigitalForm);
        dest.writeValue(userMembershipId);
        dest.writeValue(groupUserMembershipId);
        dest.writeValue(status);
        dest.writeValue(isRefunded);
        // The nested objects written from here on must be Parcelable or another type Parcel can
        // write, or writeValue throws a RuntimeException. A null object is written as a null
        // marker and comes back as null.
        dest.writeValue(invoice);
        dest.writeValue(membership);
        dest.writeValue(purchase);
        dest.writeValue(isTCSigned);
        dest.writeValue(signature);
        dest.writeValue(expiryDate);
        dest.writeValue(memberCode);
        dest.writeList(gsdMembers);
        dest.writeValue(creditBalance);
        dest.writeValue(creditAmount);
        dest.writeValue(center);
        dest.writeValue(saleInvoice);
        dest.writeList(serviceBalance);
        dest.writeList(serviceRedemption);
        dest.writeList(serviceTransfer);
        dest.writeList(creditRedemption);
        // This value must stay last, matching the final read in the Parcel constructor.
        dest.writeValue(gsdAutoRenewal);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild the response, including its nested
     * lists, from a Parcel.
     */
    public static final Parcelable.Creator<GuestMembershipDetailsResponse> CREATOR = new Parcelable.Creator<GuestMembershipDetailsResponse>() {
        @Override
        public GuestMembershipDetailsResponse createFromParcel(Parcel in) {
            return new GuestMembershipDetailsResponse(in);
        }

        @Override
        public GuestMembershipDetailsResponse[] newArray(int size) {
            return new GuestMembershipDetailsResponse[size];
        }
    };
}
