/*
 * Result of a center update: string ids that were applied, failed ids each paired with a reason,
 * and an optional error, each field possibly null.
 */
package notification

import app.booking.model.Error
import com.google.gson.annotations.SerializedName

data class NotificationCentersUpdateResponse(
    @SerializedName("error")
    val error:Error?=null,
    @SerializedName("updated_center_ids")
    val updatedCenterIds:ArrayList<String>?=null,
    @SerializedName("unsuccessful_center_ids")
    val unsuccessfulCenterIds:ArrayList<NotificationUnsuccessfulCenterIds>?=null,
)
