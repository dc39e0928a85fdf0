/*
 * Gson-mapped request body for reinstating a membership, with a scheduled payment date and time
 * and a reinstate expiry date.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

data class MembershipReinstateRequestModel(
    @SerializedName("schedulepayment_date")
    var scheduledPaymentDate: String? = null,
    @SerializedName("scheduledpayment_time")
    var scheduledPaymentTime: Int? = null,
    @SerializedName("reinstateexpiry_date")
    var reinstateExpiryDate: String? = null
)
