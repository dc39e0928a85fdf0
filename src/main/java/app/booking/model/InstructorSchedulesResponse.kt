/*
 * Holds one schedule response as Gson parses it: sessions, centers, classes, requests,
 * instructors, sessions grouped by date, paging details and an error object. Every property is
 * nullable and defaults to null, so callers must check for missing data before using it.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class InstructorSchedulesResponse (
        @SerializedName("sessions")
        var sessions: ArrayList<Session>? = null,
        @SerializedName("centers")
        var centers: ArrayList<Center>? = null,
        @SerializedName("classes")
        var classes: ArrayList<ClassInfo>? = null,
        @SerializedName("requests")
        var requests: ArrayList<SessionRequest>? = null,
        @SerializedName("instructors")
        var instructors: ArrayList<app.booking.model.Instructor?>? = null,
        @SerializedName("session_by_dates")
        var sessionByDates : ArrayList<SessionByDate?>? = null,
        @SerializedName("page_details")
        var pageDetails: PageDetails? = null,
        @SerializedName("error")
        var error: Error? = null
)
