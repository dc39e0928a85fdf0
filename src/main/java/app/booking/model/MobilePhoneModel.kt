/*
 * Holds a phone number that Gson reads from capitalized JSON keys; every field defaults to null.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class MobilePhoneModel(
    @SerializedName("CountryId")
    var countryId:Int? = null,

    @SerializedName("DisplayNumber")
    var displayNumber: String? = null,

    @SerializedName("Number")
    var number: String? = null
)
