/*
 * Wraps the REST client calls for substitute shifts: listing available shifts, substitution
 * requests, the user's own requests and requests to review, plus submitting or cancelling
 * volunteer and substitute requests and approving a volunteer. The client, access token and
 * employee id are read lazily once per instance, and each method returns a Retrofit Call for the
 * caller to run. submitSubstituteRequest, cancelSubstituteRequest and approveReviewRequest replace
 * or reject nulls, while the other methods pass nullable arguments through to the client.
 */
package com.cytevik.mpos.fitnessmodule.data.repository

import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.RequestResponse
import com.cytevik.mpos.fitnessmodule.utils.FitnessUserUtils
import com.cytevik.mpos.network.RestClient
import retrofit2.Call

class SubstituteApiRepository {
    private val apiClient by lazy { RestClient.get() }
    private val accessToken by lazy { AppGlobals.getInstance().accessToken }
    private val employeeId by lazy { FitnessUserUtils.userId() }

    fun getAvailableShiftsPeriod(startDate: String?, endDate: String?, size: Int?, page: Int?): Call<InstructorSchedulesResponse> {
        return apiClient.getAvailableShiftsPeriod(accessToken, employeeId, startDate, endDate, size, page)
    }

    fun submitVolunteerRequest(requestId: Int?): Call<RequestResponse> {
        val body = HashMap<String, String>()
        // The volunteering instructor is always the signed-in employee; requestId, even if null,
        // goes to the client as given.
        body["instructor_id"] = employeeId

        return apiClient.submitVolunteerRequest(accessToken, requestId, body)
    }

    fun cancelVolunteerRequest(requestId: Int?, volunteerId: Int?): Call<RequestResponse> {
        return apiClient.cancelVolunteerRequest(accessToken, requestId, volunteerId)
    }

    fun getSubstitutionRequestPeriod(startDate: String?, endDate: String?, size: Int?, page: Int?, expandAll: Boolean = true): Call<InstructorSchedulesResponse> {
        // This mirrors ScheduleApiRepository.getInstructorSchedulesForPeriod but passes true for
        // the flag that call sets to false.
        val expandList = ArrayList<String>()
        expandList.add("session_by_date")
        if (expandAll) {
            expandList.addAll(listOf("class", "center", "instructor", "request"))
        }
        return apiClient.getInstructorSchedulesForPeriod(accessToken, employeeId, startDate, endDate, size, page, true, expandList)
    }

    fun submitSubstituteRequest(sessionId: Int?, instructorId: String?): Call<RequestResponse> {
        val body = HashMap<String, Int>()
        // A null sessionId throws here, synchronously, before any Call is built.
        body["session_id"] = sessionId ?: throw NullPointerException()

        // A null instructorId falls back to the signed-in employee's id.
        return apiClient.submitSubstituteRequest(accessToken, instructorId ?: employeeId, body)
    }

    fun cancelSubstituteRequest(requestId: Int?, instructorId: String?): Call<RequestResponse> {
        return apiClient.cancelSubstituteRequest(accessToken, instructorId ?: employeeId, requestId)
    }

    fun getMyRequestsPeriod(startDate: String?, endDate: String?, size: Int?, page: Int?, expandAll: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandList = ArrayList<String>()
        // With expandAll true this sends session_by_dates, sessions, classes, centers,
        // instructors; the two booleans passed to the client are fixed at false.
        expandList.add("session_by_dates")
        if (expandAll) {
            expandList.addAll(listOf("sessions", "classes", "centers", "instructors"))
        }
        return apiClient.getMyRequestsPeriod(accessToken, employeeId, startDate, endDate, false, false, size, page, expandList)
    }

    fun getReviewRequestsPeriod(startDate: String?, endDate: String?, size: Int?, page: Int?, expandAll: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandList = ArrayList<String>()
        expandList.add("session_by_dates")
        if (expandAll) {
            // Review requests expand instructors.image_paths in place of plain instructors.
            expandList.addAll(listOf("sessions", "classes", "centers", "instructors.image_paths"))
        }
        return apiClient.getReviewRequestsPeriod(accessToken, employeeId, startDate, endDate, size, page, expandList)
    }

    fun approveReviewRequest(volunteerId: Int?, requestId: Int?): Call<RequestResponse> {
        val body = HashMap<String, Int>()
        // A null volunteerId is sent as -1 rather than leaving the key out.
        body["volunteer_id"] = volunteerId ?: -1

        return apiClient.approveRequest(accessToken, requestId, body)
    }

}
