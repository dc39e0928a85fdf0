/*
 * Wraps the guest endpoints of the Retrofit service. Each method builds its arguments or a request
 * map and returns a Call that has not yet run, so callers execute or enqueue it themselves. The
 * token comes from BaseApi, which reads it lazily, so an instance keeps the token it first read
 * for as long as it lives.
 */
package app.api

import app.helpers.getDateTimeAfterMinutes
import app.common.model.CenterCheckInInfoResponse
import app.common.model.ClassBookingResponse
import app.common.model.ClassCheckInResponse
import app.common.model.GuestClassesResponse
import app.helpers.KioskSettings
import com.cytevik.mpos.model.CentersResponse
import guest.GuestCodeSearchResponse
import guest.GuestDetailsResponse
import java.util.HashMap
import retrofit2.Call

/**
 * API wrappers for guest-centric endpoints.
 * Guest search, details, check-in/registration, center info,
 * class sessions, and centers list.
 */
class GuestApi : BaseApi() {

    fun searchGuestCode(guestCode: String): Call<GuestCodeSearchResponse> {
        return apiClient.getGuestsByCode(accessToken, guestCode)
    }

    fun getGuestDetails(guestId: String): Call<GuestDetailsResponse> {
        return apiClient.getGuestDetails(accessToken, guestId)
    }

    fun getCenters(): Call<CentersResponse> {
        return apiClient.getCenters(accessToken)
    }

    fun getGuestCenter(guestId: String?, centerId: String?): Call<CenterCheckInInfoResponse> {
        return apiClient.getGuestCheckInInfo(accessToken, guestId, centerId)
    }

    fun getGuestClasses(centerId: String?, guestId: String?): Call<GuestClassesResponse> {
        // The window's start offset is the negated warning setting and its end offset is the reset
        // setting, both handed to getDateTimeAfterMinutes. For example, warningSeconds 30 and
        // resetSeconds 60 give offsets -30 and 60.
        val sDate = getDateTimeAfterMinutes(-KioskSettings.warningSeconds)
        val eDate = getDateTimeAfterMinutes(KioskSettings.resetSeconds)
        return apiClient.getClassSessions(accessToken, centerId, guestId, sDate, eDate)
    }

    fun checkInGuest(guestId: String, centerId: String, sessionId: Int?, checkInToCenter: Boolean?): Call<ClassCheckInResponse> {
        val reqBody = HashMap<String, Any>()
        reqBody["UserId"] = guestId
        reqBody["CenterId"] = centerId
        // A null sessionId or checkInToCenter leaves its key out of the body entirely. A sessionId
        // of 12 is sent as the string "12" under SessionIds.
        if (sessionId != null) {
            reqBody["SessionIds"] = sessionId.toString()
        }
        if (checkInToCenter != null) {
            reqBody["IsCheckinToCenter"] = checkInToCenter
        }
        reqBody["AppointmentGroupIds"] = ""
        return apiClient.checkInGuest(accessToken, guestId, reqBody)
    }

    fun bookRegistration(sessionId: Int, guestId: String): Call<ClassBookingResponse> {
        val reqBody = HashMap<String, Any>()
        // Unlike checkInGuest, this body carries the session id as a number, not a string.
        reqBody["SessionId"] = sessionId
        reqBody["GuestId"] = guestId
        reqBody["BookingSrc"] = 44
        return apiClient.bookAdminSession(accessToken, reqBody)
    }
}
