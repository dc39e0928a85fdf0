/*
 * Response body listing center preferences alongside an optional error object, both left null when
 * absent.
 */
package notification

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

data class NotificationCentersListResponse(
    @SerializedName("center_preferences")
    val centers :ArrayList<CenterPreference>? = null,
    @SerializedName("error")
    val error: Error?=null
)
