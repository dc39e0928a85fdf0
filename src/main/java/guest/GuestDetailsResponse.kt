package guest

import com.cytevik.mpos.model.ServiceError
import he.c_2

/**
 * Every field is nullable, so a missing Success stays null rather than false.
 */
data class GuestDetailsResponse(
    @c_2("Error") val error: ServiceError? = null,
    @c_2("Success") val success: Boolean? = null,
    @c_2("GuestDetails") val guestDetails: GuestList? = null
)
