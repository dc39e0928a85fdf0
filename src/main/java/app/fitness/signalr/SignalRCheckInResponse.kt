package app.fitness.signalr

import he.c_2

/**
 * Every field defaults to null; isCenterCheckIn has no c_2 name and stays mutable.
 */
data class SignalRCheckInResponse(
    @c_2("SessionId")
    val sessionId: Int? = null,
    @c_2("CenterId")
    val centerId: String? = null,
    @c_2("UserId")
    val userId: String? = null,
    @c_2("CheckInTime")
    val checkInTime: String? = null,
    var isCenterCheckIn: Boolean? = null
)
