/*
 * Request body carrying a mutable, nullable list of category preferences to send.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationPreferencesRequestModel(
	@SerializedName("preferences")
	var preferences :ArrayList<Preferences>? = null,
)
