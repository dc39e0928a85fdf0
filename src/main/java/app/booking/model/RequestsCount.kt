/*
 * Groups six nullable, mutable counts, one per request status key, which Gson reads from JSON
 * under the names given.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class RequestsCount(
	@SerializedName("requested")
	var requested: Int? = null,
	@SerializedName("approved")
	var approved: Int? = null,
	@SerializedName("volunteered")
	var volunteered: Int? = null,
	@SerializedName("expired")
	var expired: Int? = null,
	@SerializedName("withdrawn")
	var withdrawn: Int? = null,
	@SerializedName("declined")
	var declined: Int? = null
)
