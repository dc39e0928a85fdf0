/*
 * Pairs a category with its detail entries; the expand flag is transient, so Gson by default
 * neither reads nor writes it.
 */
package notification

import com.google.gson.annotations.SerializedName

data class Preferences(
    @SerializedName("category")
    val category :Category?,
    @SerializedName("notification_details")
    val notificationDetails:ArrayList<NotificationDetails>?=null,
    @Transient
    var isDetailsExpand :Boolean = false
)
