/*
 * One rejected category in a preference update response: an integer id and a reason, both
 * optional.
 */
package notification

import com.google.gson.annotations.SerializedName

data class NotificationUnsuccessfulCategoryIds(
    @SerializedName("id")
    val id:Int? = null,
    @SerializedName("reason")
    val reason: String? = null
)
