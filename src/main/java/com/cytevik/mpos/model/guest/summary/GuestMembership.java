/*
 * Describes one membership a guest holds, as returned by the server: identifiers, status codes,
 * flags, the nested membership, invoice and credit objects, the covered services and redemption
 * settings. Gson fills the fields from JSON using the annotated keys. Parcelable support lets a
 * whole membership, with its nested objects and service list, be passed between Android
 * components. Writing and reading follow one fixed field order. Nested values go through
 * writeValue, so each nested object must be of a type Parcel can marshal, such as a Parcelable, or
 * writeValue throws.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestMembership implements Parcelable {

    @SerializedName("user_membership_id")
    @Expose
    private String userMembershipId;
    /**
     * Status codes are kept as the raw ints from the JSON; this model attaches no meaning to them.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("is_refunded")
    @Expose
    private boolean isRefunded;
    @SerializedName("recurrence_status")
    @Expose
    private int recurrenceStatus;
    @SerializedName("redeemable")
    @Expose
    private boolean redeemable;
    @SerializedName("membership")
    @Expose
    private Membership membership;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    /**
     * Kept as the raw JSON string; nothing in this class parses it.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("credit_balance")
    @Expose
    private CreditBalance creditBalance;
    @SerializedName("credit_amount")
    @Expose
    private CreditAmount creditAmount;
    /**
     * Stays null until Gson finds the services key or setServices is called; only the parcel
     * constructor guarantees a non-null list.
     */
    @SerializedName("services")
    @Expose
    private List<MembershipService> services = null;

    @SerializedName("redemption_setting_details")
    @Expose
    private MembershipRedemptionSettingDetails redemptionSettingDetails;

    @SerializedName("invoice_center_id")
    @Expose
    private String invoiceCenterId;

    @SerializedName("restrict_cross_center_redemption")
    @Expose
    private boolean restrictCrossCenterRedemption;

    /**
     * No-argument constructor, which Gson uses to create instances before setting fields.
     */
    public GuestMembership() {
    }

    /**
     * Reads values back in the exact order writeToParcel writes them; a mismatch shifts every
     * later field and makes the casts fail. The int and boolean casts unbox values that were
     * written from primitives, so they never see null. Each nested object is read with its own
     * class's loader so readValue can locate that class.
     */
    protected GuestMembership(Parcel in) {
        userMembershipId = ((String) in.readValue(String.class.getClassLoader()));
        status = ((int) in.readValue(int.class.getClassLoader()));
        isRefunded = ((boolean) in.readValue(boolean.class.getClassLoader()));
        recurrenceStatus = ((int) in.readValue(int.class.getClassLoader()));
        redeemable = ((boolean) in.readValue(boolean.class.getClassLoader()));
        membership = ((Membership) in.readValue(Membership.class.getClassLoader()));
        invoice = ((Invoice) in.readValue(Invoice.class.getClassLoader()));
        expiryDate = ((String) in.readValue(String.class.getClassLoader()));
        creditBalance = ((CreditBalance) in.readValue(CreditBalance.class.getClassLoader()));
        creditAmount = ((CreditAmount) in.readValue(CreditAmount.class.getClassLoader()));
        // readList adds into the given list, so it must exist first
        services = new ArrayList<>();
        // writeList of a null list writes a negative count, which readList treats as no items, so
        // a null services list comes back empty rather than null.
        in.readList(services, MembershipService.class.getClassLoader());
        redemptionSettingDetails = ((MembershipRedemptionSettingDetails) in.readValue(MembershipRedemptionSettingDetails.class.getClassLoader()));
        invoiceCenterId = (String) in.readValue(String.class.getClassLoader());
        restrictCrossCenterRedemption = (boolean) in.readValue(boolean.class.getClassLoader());

    }

    /**
     * Parcel looks up this static field by name to create instances; newArray supports reading
     * typed arrays.
     */
    public static final Creator<GuestMembership> CREATOR = new Creator<GuestMembership>() {
        @Override
        public GuestMembership createFromParcel(Parcel in) {
            return new GuestMembership(in);
        }

        @Override
        public GuestMembership[] newArray(int size) {
            return new GuestMembership[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout. The services list goes through writeList, so its
     * items are written one by one with their own type tags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userMembershipId);
        dest.writeValue(status);
        dest.writeValue(isRefunded);
        dest.writeValue(recurrenceStatus);
        dest.writeValue(redeemable);
        dest.writeValue(membership);
        dest.writeValue(invoice);
        dest.writeValue(expiryDate);
        dest.writeValue(creditBalance);
        dest.writeValue(creditAmount);
        dest.writeList(services);
        dest.writeValue(redemptionSettingDetails);
        dest.writeValue(invoiceCenterId);
        dest.writeValue(restrictCrossCenterRedemption);
    }

    public String getUserMembershipId() {
        return userMembershipId;
    }

    public void setUserMembershipId(String userMembershipId) {
        this.userMembershipId = userMembershipId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsRefunded() {
        return isRefunded;
    }

    public void setIsRefunded(boolean isRefunded) {
        this.isRefunded = isRefunded;
    }

    public int getRecurrenceStatus() {
        return recurrenceStatus;
    }

    public void setRecurrenceStatus(int recurrenceStatus) {
        this.recurrenceStatus = recurrenceStatus;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public CreditBalance getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(CreditBalance creditBalance) {
        this.creditBalance = creditBalance;
    }

    public CreditAmount getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(CreditAmount creditAmount) {
        this.creditAmount = creditAmount;
    }

    public List<MembershipService> getServices() {
        return services;
    }

    /**
     * Stores the given list reference as is, null included; writeToParcel later writes whatever
     * list this field holds.
     */
    public void setServices(List<MembershipService> services) {
        this.services = services;
    }

    public MembershipRedemptionSettingDetails getRedemptionSettingDetails() {
        return redemptionSettingDetails;
    }

    public void setRedemptionSettingDetails(MembershipRedemptionSettingDetails redemptionSettingDetails) {
        this.redemptionSettingDetails = redemptionSettingDetails;
    }

    public String getInvoiceCenterId() {
        return invoiceCenterId;
    }

    public void setInvoiceCenterId(String invoiceCenterId) {
        this.invoiceCenterId = invoiceCenterId;
    }

    public boolean isRestrictCrossCenterRedemption() {
        return restrictCrossCenterRedemption;
    }

    public void setRestrictCrossCenterRedemption(boolean restrictCrossCenterRedemption) {
        this.restrictCrossCenterRedemption = restrictCrossCenterRedemption;
    }
}
