/*
 * One detail entry shown under a preference, with a required numeric type, title and description.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationDetails(
    @SerializedName("type")
    val type:Int,
    @SerializedName("title")
    val title:String,
    @SerializedName("description")
    val description:String,
)
