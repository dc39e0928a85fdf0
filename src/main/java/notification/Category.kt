/*
 * Gson-mapped notification category with a required integer id, plus optional name, description
 * and per-channel status.
 */
package notification

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("id")
    val id:Int,
    @SerializedName("name")
    val name:String?=null,
    @SerializedName("description")
    val description:String?=null,
    @SerializedName("status")
    val status:NotificationStatus?=null
)
