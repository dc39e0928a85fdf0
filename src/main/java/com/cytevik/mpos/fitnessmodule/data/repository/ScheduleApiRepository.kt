/*
 * Wraps the REST client calls the instructor schedule screens use: schedule and request-summary
 * lookups, a session's student list, check-in and undo, guest settings and forms, roster search
 * and student registration. Each method builds any query list or request body it needs, adds the
 * cached access token (and the employee id where the endpoint is per instructor), and returns a
 * Retrofit Call for the caller to execute or enqueue.
 */
package com.cytevik.mpos.fitnessmodule.data.repository

import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.fitnessmodule.data.model.CheckInResponse
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.RegisterConfirmResponse
import com.cytevik.mpos.fitnessmodule.data.model.RosterSearchResponse
import com.cytevik.mpos.fitnessmodule.data.model.StudentListResponse
import com.cytevik.mpos.fitnessmodule.data.model.requestobject.RegisterGuestRequestBody
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import com.cytevik.mpos.fitnessmodule.utils.FitnessUserUtils
import com.cytevik.mpos.model.GuestSettingsResponse
import com.cytevik.mpos.model.forms.UnifiedFormRequestModel
import com.cytevik.mpos.model.forms.UnifiedFormResponse
import com.cytevik.mpos.network.RestClient
import retrofit2.Call

class ScheduleApiRepository {

    /**
     * All three are computed once, on first use, and then kept for the life of this repository
     * instance.
     */
    private val apiClient by lazy { RestClient.get() }
    /**
     * Because the value is captured lazily, a token replaced in AppGlobals later is not seen by a
     * repository that has already read it.
     */
    private val accessToken by lazy { AppGlobals.getInstance().accessToken }
    private val employeeId by lazy { FitnessUserUtils.userId() }

    fun getInstructorSchedulesForPeriod(startDate: String, endDate: String, maxPageSize: Int, page: Int, expandAll: Boolean = true): Call<InstructorSchedulesResponse> {

        // "session_by_date" is always requested; with expandAll true the list becomes
        // session_by_date, class, center, instructor, request, and with false it holds only
        // session_by_date.
        val expandList = ArrayList<String>()
        expandList.add("session_by_date")
        if (expandAll) {
            expandList.addAll(listOf("class", "center", "instructor", "request"))
        }

        // The boolean before the expand list is fixed at false here.
        return apiClient.getInstructorSchedulesForPeriod(accessToken, employeeId,
                startDate, endDate, maxPageSize, page, false, expandList)
    }

    fun getRequestSummary(startDate: String, endDate: String): Call<RequestSummaryResponse> {
        return apiClient.getRequestSummary(accessToken, employeeId, startDate, endDate)
    }


    fun getStudentListForParticularSession(classId: Int, sessionId: String, centerId: String): Call<StudentListResponse> {
        return apiClient.getStudentListForParticularSession(accessToken, classId, sessionId, centerId)
    }

    fun studentCheckIn(classId: Int, registrationId: Int): Call<CheckInResponse> {
        return apiClient.studentCheckIn(accessToken, classId, registrationId)
    }

    fun studentUndoCheckIn(classId: Int, registrationId: Int, sessionId: String): Call<CheckInResponse> {
        // Unlike check-in, undo also sends the session id, as a session_id entry in the request
        // body.
        val body = HashMap<String, String>()
        body["session_id"] = sessionId
        return apiClient.studentUndoCheckIn(accessToken, classId, registrationId, body)
    }


    /**
     * A null centerId is passed to the client unchanged.
     */
    fun getGuestSearchSettingsForParticularCenter(centerId: String?): Call<GuestSettingsResponse> {
        return apiClient.getGuestSettings(accessToken, centerId)
    }

    fun getGuestFormDetails(guestId: String): Call<UnifiedFormResponse> {
        // The request is filled with fixed filter values; only the guest id varies, and paging
        // asks for page 1 with 10 entries, so at most the first 10 forms come back.
        val formResponse = UnifiedFormRequestModel()
        formResponse.guestId = guestId
        formResponse.fromDate = "1900-01-01T00:00:00"
        formResponse.toDate = "1900-01-01T00:00:00"
        formResponse.isFilled = -1
        formResponse.isSubmitted = -1
        formResponse.pageNo = 1
        formResponse.pageCount = 10
        return apiClient.getUnfiedForm(accessToken, formResponse)
    }


    fun fetchRosterList(searchValue: String, centerId: String?, size: Int, page: Int): Call<RosterSearchResponse> {
        return apiClient.fetchRosterList(accessToken, searchValue, centerId, size, page)
    }

    fun registerStudent(classId: Int, guestId: String, sessionId: Int, centerId: String): Call<RegisterConfirmResponse> {
        // The class id goes separately to the client, while guest, session and center ids travel
        // in the body.
        val body = RegisterGuestRequestBody(guestId, sessionId, centerId)
        return apiClient.registerStudent(accessToken, classId, body)
    }



}
