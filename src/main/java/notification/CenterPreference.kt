/*
 * Holds one center's notification switch under a required string id; only the enabled flag is
 * mutable, defaulting to false.
 */
package notification

import com.google.gson.annotations.SerializedName

data class CenterPreference(
    @SerializedName("center_id")
    val centerId :String,
    @SerializedName("is_enabled")
    var notificationEnabled :Boolean = false,
    @SerializedName("center_name")
    val centerName :String?=null
)
