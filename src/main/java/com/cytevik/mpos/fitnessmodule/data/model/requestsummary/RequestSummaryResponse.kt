/*
 * Wraps an optional error and the summary read from request_summary; either may be null.
 */
package com.cytevik.mpos.fitnessmodule.data.model.requestsummary

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.fitnessmodule.data.model.Error

data class RequestSummaryResponse(
    val error: Error?,
    @SerializedName("request_summary")
    val requestSummary: RequestSummary?
)
