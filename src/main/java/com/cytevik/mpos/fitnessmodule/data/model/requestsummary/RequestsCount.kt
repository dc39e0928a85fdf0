/*
 * Holds nullable request counts per status, each bound to a JSON key; Gson leaves absent keys
 * null.
 */
package com.cytevik.mpos.fitnessmodule.data.model.requestsummary

import com.google.gson.annotations.SerializedName

data class RequestsCount(
    @SerializedName("approved")
    val approved: Int?,
    @SerializedName("auto_approved")
    val autoApproved: Int?,
    @SerializedName("declined")
    val declined: Int?,
    @SerializedName("expired")
    val expired: Int?,
    @SerializedName("requested")
    val requested: Int?,
    @SerializedName("volunteered")
    val volunteered: Int?,
    @SerializedName("withdrawn")
    val withdrawn: Int?
)
