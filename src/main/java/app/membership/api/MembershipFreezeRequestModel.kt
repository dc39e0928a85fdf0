/*
 * Gson-mapped request body for freezing a membership, carrying the freeze dates, fee settings,
 * reason id and comments as nullable properties.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

data class MembershipFreezeRequestModel(
    @SerializedName("start_date")
    var startDate: String? = null,
    @SerializedName("end_date")
    var endDate: String? = null,
    var fee: Float? = null,
    var type: Int? = null,
    @SerializedName("freeze_fee_type")
    var freezeFeeType: Int? = null,
    @SerializedName("changed_unfreeze_date")
    var changedUnfreezeDate: String? = null,
    @SerializedName("freeze_reason_center_id")
    var freezeReasonCenterId: Int? = null,
    @SerializedName("comments")
    var comments: String? = null
)
