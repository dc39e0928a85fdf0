/*
 * Holds a charge, a type, end, final billing and cancelled dates and an optional error, all filled
 * by Gson from JSON. Four fields are private and reached through explicit get/set pairs, while
 * cancelledDate and error are public properties. equals and hashCode cover all six fields in the
 * same order, so objects that compare equal also hash alike.
 */
package app.membership.api

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

class MembershipCancellationRuleChargesResponse {
    /**
     * Kept as a raw integer; nothing here maps it to named values.
     */
    @SerializedName("type")
    private var type: Int? = null

    @SerializedName("charge")
    private var charge: Double? = null

    @SerializedName("end_date")
    private var endDate: String? = null

    @SerializedName("final_billing_date")
    private var finalBillingDate: String? = null

    @SerializedName("cancelled_date")
    var cancelledDate: String? = null

    var error: Error? = null

    fun getType(): Int? {
        return type
    }

    fun setType(type: Int?) {
        this.type = type
    }

    fun getCharge(): Double? {
        return charge
    }

    fun setCharge(charge: Double?) {
        this.charge = charge
    }

    fun getEndDate(): String? {
        return endDate
    }

    fun setEndDate(endDate: String?) {
        this.endDate = endDate
    }

    fun getFinalBillingDate(): String? {
        return finalBillingDate
    }

    fun setFinalBillingDate(finalBillingDate: String?) {
        this.finalBillingDate = finalBillingDate
    }

    /**
     * Returns false at the first field that differs. Dates compare as exact strings, so the same
     * date written in another format counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is MembershipCancellationRuleChargesResponse) {
            return false
        }
        return if (type != other.type) {
            false
        } else if (charge != other.charge) {
            false
        } else if (endDate != other.endDate) {
            false
        } else if (finalBillingDate != other.finalBillingDate) {
            false
        } else if (cancelledDate != other.cancelledDate) {
            false
        } else if (error != other.error) {
            false
        } else {
            true
        }
    }

    /**
     * Each later field multiplies the running value by 31 and adds its own hash, with nulls
     * counting as 0. Example: type = 1 with every other field null gives 1 * 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var hashCodeResult = type?.hashCode() ?: 0
        hashCodeResult = 31 * hashCodeResult + (charge?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (endDate?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (finalBillingDate?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (cancelledDate?.hashCode() ?: 0)
        hashCodeResult = 31 * hashCodeResult + (error?.hashCode() ?: 0)
        return hashCodeResult
    }

    override fun toString(): String {
        return "MembershipCancellationRuleChargesResponse(type=" + type + ", charge=" + charge +
                ", endDate=" + endDate + ", finalBillingDate=" + finalBillingDate +
                ", cancelledDate=" + cancelledDate + ", error=" + error + ")"
    }
}
