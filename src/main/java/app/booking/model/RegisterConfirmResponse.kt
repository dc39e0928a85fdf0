/*
 * Gson maps the "error" and "registrations" JSON keys onto these two nullable fields.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class RegisterConfirmResponse(

    @SerializedName("error")
    val error: Error?,

    @SerializedName("registrations")
    val guestRegistrations: MutableList<GuestRegistrations>? = null
)
