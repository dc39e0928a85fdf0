package app.helpers

import com.cytevik.mpos.util.CommonUtils
import app.membership.model.MembershipDetails
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.cytevik.mpos.R
import com.cytevik.mpos.model.enums.MembershipType
import com.cytevik.mpos.model.v2invoices.AppliedBenefits
import com.cytevik.mpos.model.v2invoices.MembershipPlan
import resources2.Localizer

@Instrumented
object InvoiceMessageHelper {

    /**
     * Build annual fee message depending on collection type
     */
    fun getAnnualFeeMessage(membership: MembershipPlan?): String? {
        // No message for Setup Fee
        if (membership?.membershipType == MembershipType.Setup.membershipType) return null

        // A null membership matches no branch and yields null. Collection types other than 2 and 3
        // produce no message.
        when (membership?.annualFeeCollectionType) {
            // First Redemption
            2 -> {
                if (membership.annualFee != 0.0) {
                    return Localizer.get().getString(
                        R.string.annual_fee_first_redemption,
                        CommonUtils.formatCurrencyAmount(membership.annualFee)
                    )
                }
            }
            // after a month of sale
            3 -> {
                // Both the fee and the cycle must be nonzero, since the message shows both.
                if (membership.annualFee != 0.0 && membership.annualFeeCycle != 0) {
                    return Localizer.get().getString(
                        R.string.annual_fee_after_month_of_sale,
                        CommonUtils.formatCurrencyAmount(membership.annualFee),
                        membership.annualFeeCycle
                    )
                }
            }
        }
        return null
    }

    /**
     * Build the annual fee discount info
     */
    private fun buildDiscountInfo(membership: MembershipPlan?): String? {
        // Only for collection type 3 and not Setup Fee
        if (membership?.annualFeeCollectionType == 3 &&
            membership.membershipType != MembershipType.Setup.membershipType && membership.annualFeeDiscount != 0.0 &&
            membership.annualFeeDiscountYears != 0)
            return Localizer.get().getString(
                R.string.discount_annual_fee_info,
                CommonUtils.formatCurrencyAmount(membership.annualFeeDiscount),
                membership.annualFeeDiscountYears
            )
        return null
    }


    fun getDiscountAmount(membershipDetails: MembershipDetails?) : Double{
      if(membershipDetails?.membershipFreeze?.recurringPaymentDetails?.annualFeeAmount != null)
          return  membershipDetails?.membershipFreeze?.recurringPaymentDetails?.annualFeeAmount as Double
        return  0.0
    }

    /**
     * Check if membership is eligible for redemption
     */
     fun isEligibleForRedemption(membershipDetails: MembershipDetails?) : Boolean {
        var isEligibleForRedemption = false
        // Stays false until SettingsStore has received org settings. A missing collection type
        // counts as 0, which is not eligible.
        val isAnnualFeeEnabled = SettingsStore.accountSettings?.memberships?.enableAnnualFeeFeature ?: false
        if(isAnnualFeeEnabled) {
            val annualCollectionType = membershipDetails?.membershipFreeze?.recurringPaymentDetails?.annualCollectionType ?: 0
            isEligibleForRedemption = annualCollectionType > 0
        }

        return isEligibleForRedemption
    }

    /**
     * Attach the annual fee info fields to a copy of the membership plan
     */
    fun attachFeeMessages(appliedBenefits: List<AppliedBenefits>?): List<AppliedBenefits> {
        var cloneInstance: AppliedBenefits? = null

        // Iterate over the old appliedBenefits array. No changes to the old data structure. Just attach the messages annualFeeInfo
        // and annualFeeDiscountInfo as separate strings on a copy.
        val appliedBenefitsList =  ArrayList<AppliedBenefits>()
        // Every original entry is added unchanged, in order. At most one clone is appended after
        // them, built from the last entry that produced a message.
        appliedBenefits?.forEach {
            val membership = it.appointmentMembership?.membership
            val annualFeeInfo = getAnnualFeeMessage(membership)
            val annualFeeDiscountInfo = buildDiscountInfo(membership)

            if(annualFeeInfo != null || annualFeeDiscountInfo != null) {

                // Clone the object so the original data set stays unchanged
                cloneInstance = Gson().fromJson(Gson().toJson(it, AppliedBenefits::class.java), AppliedBenefits::class.java)
                cloneInstance?.appointmentMembership?.membership?.annualFeeInfo = annualFeeInfo
                cloneInstance?.appointmentMembership?.membership?.annualFeeDiscountInfo = annualFeeDiscountInfo
            }

            appliedBenefitsList.add(it)
        }

        // Append the new AppliedBenefits object to the end of the array list.
        cloneInstance?.let {
            appliedBenefitsList.add(it)
        }

        return appliedBenefitsList
    }
}
