/*
 * Holds one guest membership as Gson parses it and as a Parcel carries it between screens. Gson
 * fills the fields by their serialized names. The class has getters but no setters, so after
 * parsing or unparceling the object is only read. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, because a parcel stores values by position, not by name.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.booking.model2.DetailedPriceBreakdown;
import app.booking.model2.PriceBreakdown;
import app.booking.model2.ReceiptSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * One guest membership as v1/guests/{guestId}/Memberships/{userMembershipId} returns it, passed
 * between screens as a Parcelable.
 */
public class MembershipDetails implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<MembershipDetails> CREATOR = new Parcelable.Creator<MembershipDetails>() {

        @Override
        public MembershipDetails createFromParcel(Parcel in) {
            return new MembershipDetails(in);
        }

        @Override
        public MembershipDetails[] newArray(int size) {
            return (new MembershipDetails[size]);
        }

    };
    /**
     * The status codes are plain ints, so a status missing from the JSON reads as 0.
     */
    @SerializedName("status")
    @Expose
    private int itemStatus;
    @SerializedName("recurrence_status")
    @Expose
    private int subscriptionStatus;
    /**
     * Each nested object is null when its key is absent, which is why the details screens test
     * each one before building its row.
     */
    @SerializedName("membership")
    @Expose
    private MembershipProduct product;
    @SerializedName("freeze")
    @Expose
    private MembershipFreeze membershipFreeze;
    @SerializedName("recurring_billing")
    @Expose
    private RecurringBilling recurringBilling;
    @SerializedName("invoice")
    @Expose
    private ReceiptSummary receiptSummary;
    @SerializedName("purchase")
    @Expose
    private DatedPrice datedPrice;
    @SerializedName("center")
    @Expose
    private NamedRef center;
    @SerializedName("credit_balance")
    @Expose
    private DetailedPriceBreakdown detailedPriceBreakdown;
    @SerializedName("credit_amount")
    @Expose
    private PriceBreakdown priceBreakdown;
    /**
     * Benefit, payment and redemption lists stay null when the JSON has no key for them.
     */
    @SerializedName("service_balance")
    @Expose
    private List<PackageBalance> serviceBenefits;
    @SerializedName("payment_history")
    @Expose
    private List<CollectionAttempt> collectionAttempts;
    @SerializedName("credit_redemption")
    @Expose
    private List<UsageRecord> creditRedemptions;
    @SerializedName("auto_renewal")
    @Expose
    private SelectableOptions autoRenewal;

    /**
     * Reads follow writeToParcel step for step.
     */
    protected MembershipDetails(Parcel in) {
        this.itemStatus = in.readInt();
        this.subscriptionStatus = in.readInt();
        // Nested objects go through readValue with their own class loader, which also gives back
        // null where writeValue wrote null.
        this.product = (MembershipProduct) in.readValue(MembershipProduct.class.getClassLoader());
        this.membershipFreeze = (MembershipFreeze) in.readValue(MembershipFreeze.class.getClassLoader());
        this.recurringBilling = (RecurringBilling) in.readValue(RecurringBilling.class.getClassLoader());
        this.receiptSummary = (ReceiptSummary) in.readValue(ReceiptSummary.class.getClassLoader());
        this.datedPrice = (DatedPrice) in.readValue(DatedPrice.class.getClassLoader());
        this.center = (NamedRef) in.readValue(NamedRef.class.getClassLoader());
        this.detailedPriceBreakdown = (DetailedPriceBreakdown) in.readValue(DetailedPriceBreakdown.class.getClassLoader());
        this.priceBreakdown = (PriceBreakdown) in.readValue(PriceBreakdown.class.getClassLoader());
        // Each list is created here before readList fills it, so after unparceling these lists are
        // never null, unlike after Gson parsing.
        serviceBenefits = new ArrayList<>();
        in.readList(serviceBenefits, PackageBalance.class.getClassLoader());
        collectionAttempts = new ArrayList<>();
        in.readList(collectionAttempts, CollectionAttempt.class.getClassLoader());
        creditRedemptions = new ArrayList<>();
        in.readList(creditRedemptions, UsageRecord.class.getClassLoader());
        this.autoRenewal = (SelectableOptions) in.readValue(SelectableOptions.class.getClassLoader());
    }

    /**
     * Gson uses this no-argument constructor, so every field starts at its Java default before the
     * JSON values are applied.
     */
    public MembershipDetails() {
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public int getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public MembershipProduct getProduct() {
        return product;
    }

    public MembershipFreeze getMembershipFreeze() {
        return membershipFreeze;
    }

    public RecurringBilling getRecurringBilling() {
        return recurringBilling;
    }

    public ReceiptSummary getReceiptSummary() {
        return receiptSummary;
    }

    public DatedPrice getDatedPrice() {
        return datedPrice;
    }

    public NamedRef getCenter() {
        return center;
    }

    public DetailedPriceBreakdown getDetailedPriceBreakdown() {
        return detailedPriceBreakdown;
    }

    public PriceBreakdown getPriceBreakdown() {
        return priceBreakdown;
    }

    public List<PackageBalance> getServiceBenefits() {
        return serviceBenefits;
    }

    public List<CollectionAttempt> getCollectionAttempts() {
        return collectionAttempts;
    }

    public List<UsageRecord> getCreditRedemptions() {
        return creditRedemptions;
    }

    public SelectableOptions getAutoRenewal() {
        return autoRenewal;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads. A field added to the class
        // needs a step at the same position in both places.
        dest.writeInt(itemStatus);
        dest.writeInt(subscriptionStatus);
        dest.writeValue(product);
        dest.writeValue(membershipFreeze);
        dest.writeValue(recurringBilling);
        dest.writeValue(receiptSummary);
        dest.writeValue(datedPrice);
        dest.writeValue(center);
        dest.writeValue(detailedPriceBreakdown);
        dest.writeValue(priceBreakdown);
        // Lists go through writeList, which writes each element as a value, so their elements must
        // be types that Parcel can write.
        dest.writeList(serviceBenefits);
        dest.writeList(collectionAttempts);
        dest.writeList(creditRedemptions);
        dest.writeValue(autoRenewal);
    }

}
