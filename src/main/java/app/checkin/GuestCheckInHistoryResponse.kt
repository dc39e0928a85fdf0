/*
 * Carries one JSON reply of check-in history: the visit list, the paging details and an error, any
 * of which may be null.
 */
package app.checkin

import app.booking.model.Error
import app.booking.model.PageDetails
import com.google.gson.annotations.SerializedName

data class GuestCheckInHistoryResponse (
    @SerializedName("visits_history")
    var guestCheckInHistory: ArrayList<GuestCheckInHistory>? = null,
    @SerializedName("page_info")
    var pageInfo: PageDetails? =null,
    var error: Error? =null
)
