/*
 * One rejected center in a center update response: a string id and a reason, both optional.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationUnsuccessfulCenterIds(
    @SerializedName("id")
    val id:String? = null,
    @SerializedName("reason")
    val reason: String? = null
)
