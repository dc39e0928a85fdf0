/*
 * Holds a session count and a mutable, nullable request tally for one date string, decoded by Gson
 * from count, date and requests_count.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class SessionByDate(
    @SerializedName("count")
    val count: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("requests_count")
    var requestsCount: RequestsCount?
)
