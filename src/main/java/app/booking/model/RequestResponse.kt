/*
 * Gson maps the "error" and "request" keys onto two nullable fields.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class RequestResponse(
	@SerializedName("error")
	val error: Error? = null,
	@SerializedName("request")
	val request: SessionRequest? = null
)
