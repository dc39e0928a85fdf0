/*
 * Result of a preference update; unlike the center variant, applied and failed entries use integer
 * category ids, each failure carrying a reason.
 */
package notification

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

data class NotificationPreferencesUpdateResponse(
    @SerializedName("error")
    val error:Error?=null,
    @SerializedName("updated_category_ids")
    val updatedCategoryIds:ArrayList<Int>?=null,
    @SerializedName("unsuccessful_category_ids")
    val unsuccessfulCategoryIds:ArrayList<NotificationUnsuccessfulCategoryIds>?=null,
)
