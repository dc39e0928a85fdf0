/*
 * Holds one entry of a SessionRequest's volunteers list; id, instructorId and status are
 * non-nullable, while requestedAt may be missing.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class Volunteer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("instructor_id")
    val instructorId: String,
    @SerializedName("requested_at")
    val requestedAt: String?,
    @SerializedName("status")
    val status: Int
) {
}
