/*
 * Holds the reply to a class check-in: nullable flags for saved details and for session or
 * appointment success, plus the membership id as a string.
 */
package app.common.model

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ServiceError

data class ClassCheckInResponse(
    @SerializedName("Error")
    val error: ServiceError?,
    @SerializedName("IsCheckinDetailsSaved")
    val isCheckinDetailsSaved : Boolean? = null,
    @SerializedName("UserMembershipId")
    val userMembershipId : String? = null,
    @SerializedName("IsCheckintoSessionSuccess")
    val isCheckintoSessionSuccess : Boolean? = null,
    @SerializedName("IsCheckinAppointmentSuccess")
    val isCheckinAppointmentSuccess : Boolean? = null
)
