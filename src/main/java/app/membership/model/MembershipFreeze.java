/*
 * Carries the freeze state of a membership: the dates and rules that apply while it is frozen or
 * unfrozen, plus a nested RecurringPaymentDetails, as Gson maps them from snake_case JSON keys.
 * Every numeric and flag field is a wrapper type, so a key absent from the JSON stays null instead
 * of turning into 0 or false. That null survives parceling because writeValue records a null
 * marker that readValue turns back into null. The Parcel constructor and writeToParcel must list
 * the sixteen fields in the same order.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipFreeze implements Parcelable {

    /**
     * The date fields are kept as the raw strings received; nothing in this class parses them or
     * checks their format.
     */
    @SerializedName("end_date_on_unfreeze")
    @Expose
    private String endDateOnUnfreeze;
    @SerializedName("next_collection_date_on_unfreeze")
    @Expose
    private String nextCollectionDateOnUnfreeze;
    @SerializedName("next_annual_fee_collection_date_on_unfreeze")
    @Expose
    private String nextAnnualFeeCollectionDateOnUnfreeze;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("update_date_scheduled")
    @Expose
    private String updateDateScheduled;
    @SerializedName("termination_date")
    @Expose
    private String terminationDate;
    @SerializedName("grace_ends")
    @Expose
    private String graceEnds;
    @SerializedName("freeze_fee_type")
    @Expose
    private Integer freezeFeeType;
    /**
     * A nested object that Gson builds from its own JSON object; it is parceled as a whole through
     * writeValue.
     */
    @SerializedName("recurring_payment_details")
    @Expose
    private RecurringPaymentDetails recurringPaymentDetails;
    @SerializedName("freeze_allowed")
    @Expose
    private Boolean freezeAllowed;
    @SerializedName("unfreeze_days")
    @Expose
    private Integer unfreezeDays;
    @SerializedName("termination_setting_enabled")
    @Expose
    private Boolean terminationSettingEnabled;
    @SerializedName("termination_offset_days_from_cancellation")
    @Expose
    private Integer terminationOffsetDaysFromCancellation;
    /**
     * Gson matches keys case-sensitively, so this field is filled only when the payload spells the
     * key with a capital I, unlike the other keys in this class.
     */
    @SerializedName("Increment_days")
    @Expose
    private Integer incrementDays;
    @SerializedName("freeze_periods_remaining")
    @Expose
    private Integer freezePeriodsRemaining;

    public MembershipFreeze() {
    }

    /**
     * Reads the sixteen values in writeToParcel's order, starting with the three unfreeze dates
     * and then startDate. A mismatch on either side misaligns every later cast.
     */
    protected MembershipFreeze(Parcel in) {
        endDateOnUnfreeze = (String) in.readValue(String.class.getClassLoader());
        nextCollectionDateOnUnfreeze = (String) in.readValue(String.class.getClassLoader());
        nextAnnualFeeCollectionDateOnUnfreeze = (String) in.readValue(String.class.getClassLoader());
        startDate = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        updateDateScheduled = (String) in.readValue(String.class.getClassLoader());
        terminationDate = (String) in.readValue(String.class.getClassLoader());
        graceEnds = (String) in.readValue(String.class.getClassLoader());
        freezeFeeType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Passing RecurringPaymentDetails' loader lets readValue find that class and rebuild the
        // nested object through its CREATOR.
        recurringPaymentDetails = (RecurringPaymentDetails) in.readValue(RecurringPaymentDetails.class.getClassLoader());
        freezeAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unfreezeDays = (Integer) in.readValue(Integer.class.getClassLoader());
        terminationSettingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        terminationOffsetDaysFromCancellation = (Integer) in.readValue(Integer.class.getClassLoader());
        incrementDays = (Integer) in.readValue(Integer.class.getClassLoader());
        freezePeriodsRemaining = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public String getTerminationDate() {
        return terminationDate;
    }

    public Integer getTerminationOffsetDaysFromCancellation() {
        return terminationOffsetDaysFromCancellation;
    }

    public Boolean getTerminationSettingEnabled() {
        return terminationSettingEnabled;
    }

    public String getUpdateDateScheduled() {
        return updateDateScheduled;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns a Boolean that is null when the JSON omitted the key, so using it directly as a
     * condition unboxes it and throws NullPointerException; the Integer getters behave the same
     * way.
     */
    public Boolean getFreezeAllowed() {
        return freezeAllowed;
    }

    public Integer getFreezeFeeType() {
        return freezeFeeType;
    }

    public Integer getFreezePeriodsRemaining() {
        return freezePeriodsRemaining;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGraceEnds() {
        return graceEnds;
    }

    public String getNextAnnualFeeCollectionDateOnUnfreeze() {
        return nextAnnualFeeCollectionDateOnUnfreeze;
    }

    public String getNextCollectionDateOnUnfreeze() {
        return nextCollectionDateOnUnfreeze;
    }

    public RecurringPaymentDetails getRecurringPaymentDetails() {
        return recurringPaymentDetails;
    }

    /**
     * This order is the contract with the Parcel constructor. Fields with no getter, such as
     * endDateOnUnfreeze, unfreezeDays and incrementDays, are still written, so a rebuilt copy
     * keeps all sixteen values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(endDateOnUnfreeze);
        dest.writeValue(nextCollectionDateOnUnfreeze);
        dest.writeValue(nextAnnualFeeCollectionDateOnUnfreeze);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(updateDateScheduled);
        dest.writeValue(terminationDate);
        dest.writeValue(graceEnds);
        dest.writeValue(freezeFeeType);
        dest.writeValue(recurringPaymentDetails);
        dest.writeValue(freezeAllowed);
        dest.writeValue(unfreezeDays);
        dest.writeValue(terminationSettingEnabled);
        dest.writeValue(terminationOffsetDaysFromCancellation);
        dest.writeValue(incrementDays);
        dest.writeValue(freezePeriodsRemaining);
    }

    /**
     * Android uses this to recreate a MembershipFreeze from a Parcel; newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<MembershipFreeze> CREATOR = new Parcelable.Creator<MembershipFreeze>() {
        @Override
        public MembershipFreeze createFromParcel(Parcel in) {
            return new MembershipFreeze(in);
        }

        @Override
        public MembershipFreeze[] newArray(int size) {
            return new MembershipFreeze[size];
        }
    };

    public String getStartDate() {
        return startDate;
    }

}
