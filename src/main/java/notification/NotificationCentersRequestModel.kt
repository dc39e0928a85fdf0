/*
 * Request body wrapping a mutable, nullable list of center preferences to send.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationCentersRequestModel(
	@SerializedName("center_preferences")
	var centers :ArrayList<CenterPreference>? = null,
)
