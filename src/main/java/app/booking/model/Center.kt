/*
 * Gson maps one center's JSON record here; only id is non-null, and the zip_code key fills
 * zipCode.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class Center(
        val id: String,
        val address1: String?,
        val address2: String?,
        val city: String?,
        val country: String?,
        val latitude: Double?,
        val longitude: Double?,
        val name: String?,
        @SerializedName("zip_code")
        val zipCode: String?)
