/*
 * Wraps the roster, form, settings and instructor-schedule endpoints. Each method turns its
 * arguments, stored preferences or fixed defaults into the service call's parameters and returns
 * the Call without running it; nothing here retries, caches or inspects responses. The token comes
 * from BaseApi, and the instructor-schedule and summary calls also send its employeeId.
 */
package app.api

import app.booking.model.CheckInResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.RegisterConfirmResponse
import app.booking.model.RosterSearchResponse
import app.booking.model.StudentListResponse
import app.form.model.FormListResponse
import app.form.model.FormSearchRequest
import app.helpers.EnrollmentStatusHelper
import com.cytevik.mpos.model.GuestSettingsResponse
import com.cytevik.mpos.util.PreferenceUtil
import request.ErrorResult
import java.util.ArrayList
import java.util.HashMap
import com.cytevik.mpos.fitnessmodule.data.model.requestobject.RegisterGuestRequestBody
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import retrofit2.Call

/**
 * API wrappers for roster / student endpoints.
 * Student list, check-in/undo-check-in, student registration,
 * guest pass redemption, roster search, forms, guest settings,
 * instructor sessions and request summary.
 */
class RosterApi : BaseApi() {

    fun getStudentList(sessionNoRaw: Int, sessionId: String, centerId: String): Call<StudentListResponse> {
        // The sort settings are read from stored preferences on every call, so a changed
        // preference applies to the next fetch. With nothing stored, the index is 1, which
        // EnrollmentStatusHelper.sortFieldKey turns into a field key, and the order is ascending.
        val sortByIndex = PreferenceUtil.getInt(
            "fitness_roster_sort_by",
            1
        )
        val sortKey = EnrollmentStatusHelper.sortFieldKey(sortByIndex)
        val sortOrder = PreferenceUtil.getBoolean(
            "fitness_roster_sort_order_ascending",
            true
        )
        // The expand list is fixed, so every response asks for session, membership and milestone
        // detail together.
        val expandParams = java.util.Arrays.asList("session", "user_memberships", "guest_milestone_details")
        return apiClient.getClassRegistrations(accessToken, sessionNoRaw, sessionId, centerId, sortKey, sortOrder, expandParams)
    }

    fun redeemGuestPass(guestId: String?, guestPassId: String?, invoiceId: String?): Call<ErrorResult?> {
        val reqBody = HashMap<String, String>()
        // Without an invoiceId the body is still sent, as an empty map.
        if (invoiceId != null) {
            reqBody.put("invoice_id", invoiceId)
        }
        return apiClient.redeemGuestpass(accessToken, guestId, guestPassId, reqBody)
    }

    fun studentCheckIn(classId: Int, registrationId: Int?): Call<CheckInResponse?> {
        // A null registrationId is sent as -1.
        return apiClient.signInClassRegistration(accessToken, classId, registrationId ?: -1)
    }

    fun studentUndoCheckIn(classId: Int, registrationId: Int, sessionId: String): Call<CheckInResponse?> {
        val sessionIdBody = HashMap<String, String>()
        // session_id travels in the body, while the class and registration ids go as separate
        // arguments.
        sessionIdBody["session_id"] = sessionId
        return apiClient.undoSignInClassRegistration(accessToken, classId, registrationId, sessionIdBody)
    }

    fun registerStudent(classId: Int, guestId: String, registrationType: Int, centerId: String): Call<RegisterConfirmResponse?> {
        val registerGuestRequestBody = RegisterGuestRequestBody(guestId, registrationType, centerId)
        return apiClient.registerForClass(accessToken, classId, registerGuestRequestBody)
    }

    fun searchRoster(searchValue: String, centerId: String?, size: Int, page: Int): Call<RosterSearchResponse> {
        return apiClient.searchRoster(accessToken, searchValue, centerId, size, page)
    }

    fun getUnifiedForm(guestId: String): Call<FormListResponse> {
        val unifiedFormRequestModel = FormSearchRequest()
        unifiedFormRequestModel.setGuestId(guestId)
        // Both dates are the same fixed value and both fill flags are -1. The request asks for
        // page 1 with a page count of 10, so only that first page is requested.
        unifiedFormRequestModel.setFromDate("1900-01-01T00:00:00")
        unifiedFormRequestModel.setToDate("1900-01-01T00:00:00")
        unifiedFormRequestModel.setIsFilled(-1)
        unifiedFormRequestModel.setIsSubmitted(-1)
        unifiedFormRequestModel.setPageNo(1)
        unifiedFormRequestModel.setPageCount(10)
        return apiClient.getForms(accessToken, unifiedFormRequestModel)
    }

    fun getGuestSettings(centerId: String?): Call<GuestSettingsResponse?> {
        return apiClient.getGuestSettings(accessToken, centerId)
    }

    fun getInstructorSessions(startDate: String, endDate: String, size: Int, page: Int, expandDetails: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandParams = ArrayList<String>()
        // session_by_date is always requested; the other four expansions are added only when
        // expandDetails is true, which is the default. The seventh argument is fixed to false
        // here, whereas VolunteerRequestApi.getInstructorShifts passes true to the same endpoint.
        expandParams.add("session_by_date")
        if (expandDetails) {
            expandParams.add("class")
            expandParams.add("center")
            expandParams.add("instructor")
            expandParams.add("request")
        }
        return apiClient.getInstructorSessions(accessToken, employeeId, startDate, endDate, size, page, false, expandParams)
    }

    fun getRequestSummary(startDate: String, endDate: String): Call<RequestSummaryResponse?> {
        return apiClient.getRequestsSummary(accessToken, employeeId, startDate, endDate)
    }
}
