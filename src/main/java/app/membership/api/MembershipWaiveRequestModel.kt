/*
 * Gson-mapped request body for waiving collections, giving a count, a count type code and whether
 * to award service credits.
 */
package app.membership.api

import com.google.gson.annotations.SerializedName

data class MembershipWaiveRequestModel(
    @SerializedName("waivecollection_count")
    var waiveCollectionCount: Int? = null,
    @SerializedName("waivecount_type")
    var waiveCountType: Int? = null,
    @SerializedName("award_service_credits")
    var awardServiceCredits: Boolean? = null
)
