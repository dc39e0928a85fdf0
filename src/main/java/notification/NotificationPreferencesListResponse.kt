/*
 * Response body listing category preferences plus an optional error, both defaulting to null when
 * missing.
 */
package notification

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

data class NotificationPreferencesListResponse(
    @SerializedName("preferences")
    val preferences :ArrayList<Preferences>? = null,
    @SerializedName("error")
    val error: Error?=null
)
