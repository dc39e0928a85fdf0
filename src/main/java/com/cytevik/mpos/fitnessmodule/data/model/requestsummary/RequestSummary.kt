/*
 * Holds nullable request counts, three bound to the JSON keys available, substitutions and
 * volunteers.
 */
package com.cytevik.mpos.fitnessmodule.data.model.requestsummary

import com.google.gson.annotations.SerializedName

data class RequestSummary(
    @SerializedName("available")
    val availableRequests: Int?,
    @SerializedName("substitutions")
    val substitutionRequests: Int?,
    @SerializedName("volunteers")
    val volunteerRequests: Int?,
    var myRequestsCount: Int?
)
