/*
 * Pairs a date string with its count, as read by Gson; only requestsCount may be null.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class SessionByDate(@SerializedName("count")
                    val count: Int,
                    @SerializedName("date")
                    val date: String,
                    @SerializedName("requests_count")
                    val requestsCount: RequestsCount?)
