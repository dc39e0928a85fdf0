/*
 * Holds a membership's freeze options as read from JSON, with each private field filled by Gson
 * under the key named in its @SerializedName annotation. Every field is nullable, so a key missing
 * from the JSON leaves that field null rather than failing. Callers reach the fields only through
 * the get/set pairs, which pass values through unchanged. equals, hashCode and toString all cover
 * the same ten fields, and equals and hashCode test them in the same order, so objects that
 * compare equal also hash alike.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

class FreezeDetails {
    @SerializedName("available_freeze_periods")
    private var availableFreezePeriods: Int? = null

    /**
     * Start dates stay as raw strings; nothing here parses or checks their format.
     */
    @SerializedName("freeze_start_dates")
    private var freezeStartDates: List<String>? = null

    @SerializedName("next_billing_amount")
    private var nextBillingAmount: Double? = null

    @SerializedName("freeze_fee")
    private var freezeFee: Double? = null

    @SerializedName("redeemed_freeze_periods")
    private var redeemedFreezePeriods: Int? = null

    /**
     * Kept as a raw integer from the JSON; nothing here maps it to named values.
     */
    @SerializedName("freeze_offset_type")
    private var freezeOffsetType: Int? = null
    @SerializedName("next_billing_date")
    private var nextBillingDate: String? = null

    @SerializedName("freeze_date")
    private var freezeDate: String? = null

    /**
     * Read as a list of strings, unlike freezeDate, which holds one string, so the JSON value for
     * this key must be an array.
     */
    @SerializedName("unfreeze_date")
    private var unfreezeDate: List<String>? = null

    /**
     * Has three states: null when the key is missing, which is distinct from an explicit false.
     */
    @SerializedName("is_freeze_end_dropdown")
    private var isFreezeEndDropdown: Boolean? = null

    /**
     * Accessors do no checking or copying; a list returned by a getter is the same instance that
     * is stored in the field.
     */
    fun getAvailableFreezePeriods(): Int? {
        return availableFreezePeriods
    }

    fun setAvailableFreezePeriods(availableFreezePeriods: Int?) {
        this.availableFreezePeriods = availableFreezePeriods
    }

    fun getFreezeStartDates(): List<String>? {
        return freezeStartDates
    }

    fun setFreezeStartDates(freezeStartDates: List<String>?) {
        this.freezeStartDates = freezeStartDates
    }

    fun getNextBillingAmount(): Double? {
        return nextBillingAmount
    }

    fun setNextBillingAmount(nextBillingAmount: Double?) {
        this.nextBillingAmount = nextBillingAmount
    }

    fun getFreezeFee(): Double? {
        return freezeFee
    }

    fun setFreezeFee(freezeFee: Double?) {
        this.freezeFee = freezeFee
    }

    fun getRedeemedFreezePeriods(): Int? {
        return redeemedFreezePeriods
    }

    fun setRedeemedFreezePeriods(redeemedFreezePeriods: Int?) {
        this.redeemedFreezePeriods = redeemedFreezePeriods
    }

    fun getFreezeOffsetType(): Int? {
        return freezeOffsetType
    }

    fun setFreezeOffsetType(freezeOffsetType: Int?) {
        this.freezeOffsetType = freezeOffsetType
    }

    fun getNextBillingDate(): String? {
        return nextBillingDate
    }

    fun setNextBillingDate(nextBillingDate: String?) {
        this.nextBillingDate = nextBillingDate
    }

    fun getFreezeDate(): String? {
        return freezeDate
    }

    fun setFreezeDate(freezeDate: String?) {
        this.freezeDate = freezeDate
    }

    fun getUnfreezeDate(): List<String>? {
        return unfreezeDate
    }

    fun setUnfreezeDate(unfreezeDate: List<String>?) {
        this.unfreezeDate = unfreezeDate
    }

    fun getIsFreezeEndDropdown(): Boolean? {
        return isFreezeEndDropdown
    }

    fun setIsFreezeEndDropdown(isFreezeEndDropdown: Boolean?) {
        this.isFreezeEndDropdown = isFreezeEndDropdown
    }


    /**
     * Checks identity, then type, then each field in turn, and returns false at the first
     * mismatch. Lists compare element by element in order, so the same dates in another order are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is FreezeDetails) {
            return false
        }
        return if (availableFreezePeriods != other.availableFreezePeriods) {
            false
        } else if (freezeDate != other.freezeDate) {
            false
        } else if (freezeFee != other.freezeFee) {
            false
        } else if (freezeOffsetType != other.freezeOffsetType) {
            false
        } else if (freezeStartDates != other.freezeStartDates) {
            false
        } else if (isFreezeEndDropdown != other.isFreezeEndDropdown) {
            false
        } else if (nextBillingAmount != other.nextBillingAmount) {
            false
        } else if (nextBillingDate != other.nextBillingDate) {
            false
        } else if (redeemedFreezePeriods != other.redeemedFreezePeriods) {
            false
        } else if (unfreezeDate != other.unfreezeDate) {
            false
        } else {
            true
        }
    }



    /**
     * Starts from the first field's hash, then for each later field multiplies by 31 and adds that
     * field's hash, with null counting as 0; Int overflow simply wraps. Example: if every field is
     * null except redeemedFreezePeriods = 3, the value stays 0 up to that step, becomes 3, then 31
     * * 3 + 0 = 93 after unfreezeDate.
     */
    override fun hashCode(): Int {
        var hashCodeResult = availableFreezePeriods?.hashCode() ?: 0
        hashCodeResult = 31 * hashCodeResult + (freezeDate?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (freezeFee?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (freezeOffsetType?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (freezeStartDates?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (isFreezeEndDropdown?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (nextBillingAmount?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (nextBillingDate?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (redeemedFreezePeriods?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (unfreezeDate?.hashCode() ?: 0)
        return hashCodeResult
    }

    /**
     * Values are joined by string concatenation, so a null field shows as null.
     */
    override fun toString(): String {
        return "FreezeDetails(availableFreezePeriods=" + availableFreezePeriods + ", freezeDate=" + freezeDate +
                ", freezeFee=" + freezeFee + ", freezeOffsetType=" + freezeOffsetType +
                ", freezeStartDates=" + freezeStartDates + ", isFreezeEndDropdown=" + isFreezeEndDropdown +
                ", nextBillingAmount=" + nextBillingAmount + ", nextBillingDate=" + nextBillingDate +
                ", redeemedFreezePeriods=" + redeemedFreezePeriods + ", unfreezeDate=" + unfreezeDate + ")"
    }
}
