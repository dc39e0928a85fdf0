/*
 * Wraps a reply holding a SessionDetail under the SessionDetail key and an ApiError under Error,
 * both nullable.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ApiError

data class SessionResponse(@SerializedName("SessionDetail")
                                val sessionDetail: SessionDetail?=null,
                                @SerializedName("Error")
    val error: ApiError?=null)
