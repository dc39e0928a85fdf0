/*
 * Gson response wrapper holding an optional error, success flag and guest list.
 */
package guest

import com.cytevik.mpos.model.ServiceError
import com.google.gson.annotations.SerializedName
data class GuestDetailsResponse(
    @SerializedName("Error") val error: ServiceError? = null,
    @SerializedName("Success") val success: Boolean? = null,
    @SerializedName("GuestDetails") val guestDetails: GuestList? = null
)
