/*
 * Holds the state of recurring fee collection: a status code, pause, cancellation and
 * no-collection dates, waiver markers, and the annual fee amount and collection type, as Gson maps
 * them from JSON. MembershipFreeze embeds it and parcels it as a nested value. All twelve fields
 * are reference types, so absent keys stay null through a parcel round trip. The Parcel
 * constructor reads the fields in the exact order writeToParcel writes them.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringPaymentDetails implements Parcelable {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("paused_till")
    @Expose
    private String pausedTill;
    @SerializedName("do_not_collect_till")
    @Expose
    private String doNotCollectTill;
    /**
     * Kept as a String, so callers receive the text as sent rather than a boolean and must
     * interpret it themselves.
     */
    @SerializedName("has_open_freeze_fee_invoices")
    @Expose
    private String hasOpenFreezeFeeInvoices;
    @SerializedName("cancelled_date")
    @Expose
    private String cancelledDate;
    @SerializedName("paused_date")
    @Expose
    private String pausedDate;
    @SerializedName("do_not_collect_from")
    @Expose
    private String doNotCollectFrom;
    @SerializedName("waive_impending")
    @Expose
    private Integer waiveImpending;
    @SerializedName("annual_waive_impending")
    @Expose
    private Integer annualWaiveImpending;
    /**
     * The only floating field in this class; it is null when absent, so guard it before unboxing
     * for arithmetic.
     */
    @SerializedName("annual_fee_amount")
    @Expose
    private Double annualFeeAmount;
    @SerializedName("annual_collection_type")
    @Expose
    private Integer annualCollectionType;
    @SerializedName("membership_fee_next_collection_date")
    @Expose
    private String membershipFeeNextCollectionDate;

    /**
     * Leaves all twelve fields null until they are assigned.
     */
    public RecurringPaymentDetails() {
    }

    /**
     * Reads in writeToParcel's order, with pausedDate sixth, right after cancelledDate, and not
     * next to pausedTill. Keep both lists aligned when adding a field.
     */
    protected RecurringPaymentDetails(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        pausedTill = (String) in.readValue(String.class.getClassLoader());
        doNotCollectTill = (String) in.readValue(String.class.getClassLoader());
        hasOpenFreezeFeeInvoices = (String) in.readValue(String.class.getClassLoader());
        cancelledDate = (String) in.readValue(String.class.getClassLoader());
        pausedDate = (String) in.readValue(String.class.getClassLoader());
        doNotCollectFrom = (String) in.readValue(String.class.getClassLoader());
        waiveImpending = (Integer) in.readValue(Integer.class.getClassLoader());
        annualWaiveImpending = (Integer) in.readValue(Integer.class.getClassLoader());
        // writeValue stored a Double, so readValue returns a Double; casting to any other wrapper
        // here would throw ClassCastException.
        annualFeeAmount = (Double) in.readValue(Double.class.getClassLoader());
        annualCollectionType = (Integer) in.readValue(Integer.class.getClassLoader());
        membershipFeeNextCollectionDate = (String) in.readValue(String.class.getClassLoader());
    }

    public String getPausedTill() {
        return pausedTill;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getWaiveImpending() {
        return waiveImpending;
    }

    public Integer getAnnualCollectionType() {
        return annualCollectionType;
    }

    public Double getAnnualFeeAmount() {
        return annualFeeAmount;
    }

    public Integer getAnnualWaiveImpending() {
        return annualWaiveImpending;
    }

    public String getCancelledDate() {
        return cancelledDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDoNotCollectFrom() {
        return doNotCollectFrom;
    }

    public String getDoNotCollectTill() {
        return doNotCollectTill;
    }

    public String getHasOpenFreezeFeeInvoices() {
        return hasOpenFreezeFeeInvoices;
    }

    public String getMembershipFeeNextCollectionDate() {
        return membershipFeeNextCollectionDate;
    }

    /**
     * writeValue writes a null marker for null fields instead of failing, so a partly filled
     * object still parcels and reads back with the same nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(pausedTill);
        dest.writeValue(doNotCollectTill);
        dest.writeValue(hasOpenFreezeFeeInvoices);
        dest.writeValue(cancelledDate);
        dest.writeValue(pausedDate);
        dest.writeValue(doNotCollectFrom);
        dest.writeValue(waiveImpending);
        dest.writeValue(annualWaiveImpending);
        dest.writeValue(annualFeeAmount);
        dest.writeValue(annualCollectionType);
        dest.writeValue(membershipFeeNextCollectionDate);
    }

    /**
     * readValue in MembershipFreeze goes through this creator to rebuild the nested object.
     */
    public static final Parcelable.Creator<RecurringPaymentDetails> CREATOR = new Parcelable.Creator<RecurringPaymentDetails>() {
        @Override
        public RecurringPaymentDetails createFromParcel(Parcel in) {
            return new RecurringPaymentDetails(in);
        }

        @Override
        public RecurringPaymentDetails[] newArray(int size) {
            return new RecurringPaymentDetails[size];
        }
    };

    public String getPausedDate() {
        return pausedDate;
    }

}
