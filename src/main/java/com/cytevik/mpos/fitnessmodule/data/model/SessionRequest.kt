/*
 * Models one request record that Gson fills from JSON, mapping each snake_case key through
 * SerializedName and nesting Volunteer entries in a list.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and status are non-nullable; every other field, including volunteers, may arrive as
 * null.
 */
data class SessionRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("instructor_id")
    val instructorId: String?,
    @SerializedName("substitute_instructor_id")
    val substituteInstructorId: String?,
    @SerializedName("session_id")
    val session_id: Int?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("requested_at")
    val requestedAt: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("approved_by")
    val approvedBy: String?,
    @SerializedName("approved_at")
    val approvedAt: String?,
    @SerializedName("volunteers")
    val volunteers: ArrayList<Volunteer>?,
) {
}
