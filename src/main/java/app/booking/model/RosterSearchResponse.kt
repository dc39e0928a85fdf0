/*
 * Gson reads the capitalized keys Guests, Total, HasMoreRows and Error; the constructor defaults
 * are null, 0, false and null.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class RosterSearchResponse(
	@SerializedName("Guests")
	var guests: List<GuestsItem>? = null,
	@SerializedName("Total")
	var total: Int = 0,
	@SerializedName("HasMoreRows")
	var hasMoreRows: Boolean = false,
	@SerializedName("Error")
	var error: Error? = null
)
