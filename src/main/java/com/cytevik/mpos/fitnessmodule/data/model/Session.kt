/*
 * Describes one scheduled session decoded from JSON with Gson, each @SerializedName key mapping a
 * snake_case field onto a camelCase property. As a data class it compares, hashes and copies by
 * every property. Start and end times arrive twice, as required strings and as nullable UTC
 * strings, while the price stays a string and the catalog flag an Int.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only instructorVirtualLink is a var, so it can be set after decoding, and that change also
 * alters equals and hashCode. Gson fills this class without its constructor, so the = null
 * defaults serve only Kotlin callers and a missing key for a non-null property is not rejected.
 */
data class Session(
    @SerializedName("id")
    val id: Int,

    @SerializedName("start_time")
    val startTime: String,

    @SerializedName("end_time")
    val endTime: String,

    @SerializedName("start_time_utc")
    val startTimeUTC: String?,

    @SerializedName("end_time_utc")
    val endTimeUTC: String?,

    @SerializedName("capacity")
    val capacity: Int? = null,

    @SerializedName("catalog_name")
    val catalogName: String? = null,

    @SerializedName("catalog_price")
    val catalogPrice: String? = null,

    @SerializedName("center_id")
    val centerId: String,

    @SerializedName("class_id")
    val classId: Int? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("description_html")
    val descriptionHtml: String? = null,

    @SerializedName("duration")
    val duration: Int? = null,

    @SerializedName("instructor_id")
    val instructorId: String,

    @SerializedName("is_cancelled")
    val isCancelled: Boolean? = null,

    @SerializedName("is_free_session")
    val isFreeSession: Boolean? = null,

    @SerializedName("is_open_for_registration")
    val isOpenForRegistration: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("recurrence_id")
    val recurrenceId: Int? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("show_in_catalog")
    val showInCatalog: Int? = null,

    @SerializedName("status_id")
    val statusId: Int? = null,

    @SerializedName("web_capacity")
    val webCapacity: Int? = null,

    @SerializedName("occupancy")
    val occupancy: Int? = null,

    @SerializedName("service_id")
    val serviceId: String,

    @SerializedName("waitlisted_count")
    val waitlistedCount: Int?,

    @SerializedName("active_request_id")
    val activeRequestId: Int? = null,

    @SerializedName("instructor_virtual_link")
    var instructorVirtualLink: String? = null
)
