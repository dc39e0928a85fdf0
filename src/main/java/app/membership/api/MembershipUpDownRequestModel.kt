/*
 * Gson-mapped request body for changing a membership, naming the center, seller, effective date,
 * target membership, its price and a discount flag.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

/**
 * Ids are sent as strings and the price as a float; all values default to null.
 */
data class MembershipUpDownRequestModel(
    @SerializedName("center_id")
    var centerId: String? = null,
    @SerializedName("sold_by")
    var soldBy: String? = null,
    @SerializedName("effective_date")
    var effectiveDate: String? = null,
    @SerializedName("new_membership_id")
    var newMembershipId: String? = null,
    @SerializedName("is_discount")
    var isDiscount: Boolean? = null,
    @SerializedName("new_membership_price")
    var newMembershipPrice: Float? = null
)
