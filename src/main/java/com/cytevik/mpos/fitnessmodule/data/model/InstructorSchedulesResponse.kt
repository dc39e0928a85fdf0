/*
 * Gson maps an instructor schedules reply into these nullable fields; each defaults to null, so
 * keys missing from the JSON stay null.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only pageDetails is a var, reassignable after parsing; every list and error must be null-checked
 * before use.
 */
data class InstructorSchedulesResponse(
    @SerializedName("sessions")
    val sessions: ArrayList<Session>? = null,

    @SerializedName("centers")
    val centers: ArrayList<Center>? = null,

    @SerializedName("classes")
    val classes: ArrayList<Classes>? = null,

    @SerializedName("requests")
    val requests: ArrayList<SessionRequest>? = null,

    @SerializedName("instructors")
    val instructors: ArrayList<Instructors>? = null,

    @SerializedName("session_by_dates")
    val sessionByDates: List<SessionByDate>? = null,

    @SerializedName("page_details")
    var pageDetails: PageDetails? = null,

    @SerializedName("error")
    val error: Error? = null
)
