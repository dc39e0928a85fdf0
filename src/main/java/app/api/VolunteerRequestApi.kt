/*
 * Wraps the volunteer and substitute-request endpoints for the signed-in instructor. Several
 * methods fill or default the instructor id from BaseApi's employeeId, and the list methods build
 * expand parameter lists before returning the Call without running it. Request and volunteer ids
 * are nullable and are mostly passed through as given.
 */
package app.api

import app.booking.model.InstructorSchedulesResponse
import app.booking.model.RequestResponse
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call

/**
 * API wrappers for volunteer and instructor substitute request endpoints.
 * Covers volunteering, canceling and approving volunteers, submitting and
 * canceling substitute requests, getting instructor shifts, available shifts,
 * and my/review requests.
 */
class VolunteerRequestApi : BaseApi() {

    fun cancelVolunteerRequest(requestId: Int?, volunteerId: Int?): Call<RequestResponse?> {
        return apiClient.deleteVolunteer(accessToken, requestId, volunteerId)
    }

    fun approveVolunteerRequest(volunteerId: Int?, requestId: Int?): Call<RequestResponse?> {
        val body = HashMap<String, Int>()
        // A null volunteerId is sent as -1 rather than dropping the key.
        body["volunteer_id"] = volunteerId ?: -1
        return apiClient.approveRequest(accessToken, requestId, body)
    }

    fun submitVolunteer(requestId: Int?): Call<RequestResponse?> {
        val body = HashMap<String, String>()
        // The volunteer added is always the current employee; no parameter allows naming another
        // instructor.
        body["instructor_id"] = employeeId
        return apiClient.addVolunteers(accessToken, requestId, body)
    }

    fun submitSubstitute(sessionId: Int?, instructorId: String?): Call<RequestResponse?> {
        val sessionIdBody = HashMap<String, Int>()
        // A null sessionId throws NullPointerException here, before any Call is created. A null
        // instructorId falls back to employeeId.
        sessionIdBody["session_id"] = sessionId!!
        return apiClient.createInstructorRequest(accessToken, instructorId ?: employeeId, sessionIdBody)
    }

    fun cancelSubstituteRequest(requestId: Int?, instructorId: String?): Call<RequestResponse?> {
        return apiClient.deleteInstructorRequest(accessToken, instructorId ?: employeeId, requestId)
    }

    fun getInstructorShifts(startDate: String?, endDate: String?, size: Int?, page: Int?, expandDetails: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandParams = ArrayList<String>()
        // This is the same expand list as RosterApi.getInstructorSessions, but here the seventh
        // argument to getInstructorSessions is true.
        expandParams.add("session_by_date")
        if (expandDetails) {
            expandParams.add("class")
            expandParams.add("center")
            expandParams.add("instructor")
            expandParams.add("request")
        }
        return apiClient.getInstructorSessions(accessToken, employeeId, startDate, endDate, size, page, true, expandParams)
    }

    fun getAvailableShifts(startDate: String?, endDate: String?, size: Int?, page: Int?): Call<InstructorSchedulesResponse> {
        // No expand list is sent for available shifts.
        return apiClient.getInstructorAvailableSessions(accessToken, employeeId, startDate, endDate, size, page)
    }

    fun getMyRequests(startDate: String?, endDate: String?, size: Int?, page: Int?, expandDetails: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandParams = ArrayList<String>()
        // These expansion names are plural (session_by_dates, sessions, classes and so on), unlike
        // the ones in the shift lists. Both boolean arguments are false.
        expandParams.add("session_by_dates")
        if (expandDetails) {
            expandParams.add("sessions")
            expandParams.add("classes")
            expandParams.add("centers")
            expandParams.add("instructors")
        }
        return apiClient.getInstructorRequests(accessToken, employeeId, startDate, endDate, false, false, size, page, expandParams)
    }

    fun getReviewRequests(startDate: String?, endDate: String?, size: Int?, page: Int?, expandDetails: Boolean = true): Call<InstructorSchedulesResponse> {
        val expandParams = ArrayList<String>()
        expandParams.add("session_by_dates")
        if (expandDetails) {
            expandParams.add("sessions")
            expandParams.add("classes")
            expandParams.add("centers")
            // Review requests go to the manager endpoint and ask for instructors.image_paths
            // instead of plain instructors.
            expandParams.add("instructors.image_paths")
        }
        return apiClient.getManagerRequests(accessToken, employeeId, startDate, endDate, size, page, expandParams)
    }
}
