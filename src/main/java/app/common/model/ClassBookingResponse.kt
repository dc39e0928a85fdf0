/*
 * Carries the reply to a class booking, mapped by Gson from capitalized keys; any absent key
 * leaves its nullable field null.
 */
package app.common.model

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ServiceError

data class ClassBookingResponse (
    @SerializedName("Error")
    val error: ServiceError?,
    @SerializedName("Success")
    val success : Boolean? = null,
    @SerializedName("RegistrationId")
    val registrationId : Int? = null,
    @SerializedName("RegistrationStatusId")
    val registrationStatusId : Int? = null,
    @SerializedName("InvoiceId")
    val invoiceId : String? = null
)
