package app.fitness.signalr

import com.google.gson.annotations.SerializedName
/**
 * Every field defaults to null; isCenterCheckIn has no SerializedName name and stays mutable.
 */
data class SignalRCheckInResponse(
    @SerializedName("SessionId")
    val sessionId: Int? = null,
    @SerializedName("CenterId")
    val centerId: String? = null,
    @SerializedName("UserId")
    val userId: String? = null,
    @SerializedName("CheckInTime")
    val checkInTime: String? = null,
    var isCenterCheckIn: Boolean? = null
)
