package membership

import com.google.gson.annotations.SerializedName

/**
 * The memberships of one guest, as v1/guests/{guest_id}/memberships lists them.
 */
data class GuestMemberships(
    @SerializedName("memberships")
    val memberships: List<GuestMembership>? = null
)

/**
 * One membership of the guest: its state (see ItemStatus), its end date and the plan it is of.
 */
data class GuestMembership(
    val status: Int? = null,
    @SerializedName("end_date")
    val date: String? = null,
    val membership: MembershipPlan? = null
)

data class MembershipPlan(
    val id: String? = null,
    val name: String? = null,
    val type: Int? = null
)
