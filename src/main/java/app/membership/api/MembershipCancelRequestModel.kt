/*
 * Request body for cancelling a membership. Gson writes each property under its annotated key, so
 * gracePeriodOn is sent as grace_period.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

data class MembershipCancelRequestModel(
    @SerializedName("cancellation_date")
    var cancellationDate: String? = null,

    @SerializedName("termination_date")
    var terminationDate: String? = null,

    @SerializedName("grace_period")
    var gracePeriodOn: String? = null,

    @SerializedName("cancel_reason_id")
    var cancelReasonId: Int? = null,

    @SerializedName("comments")
    var comments: String? = null
)
