/*
 * Gson-mapped reply of session dates, paging and error; absent keys stay null, and error uses its
 * field name as key.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class InstructorScheduleDatesResponse(
    @SerializedName("session_by_dates") val sessionByDates: List<SessionByDate>? = null,
    @SerializedName("page_details") var pageDetails: PageDetails? = null,
    val error: Error? = null
)
