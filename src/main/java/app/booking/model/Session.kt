/*
 * Holds one booking session as Gson reads it from JSON, with each property bound to a snake_case
 * key through @SerializedName; the class only stores values and does no parsing of times, prices
 * or counts itself.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Session(
    @SerializedName("id") val id: Int,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("start_time_utc") val startTimeUTC: String?,
    @SerializedName("end_time_utc") val endTimeUTC: String?,
    @SerializedName("capacity") val capacity: Int?,
    @SerializedName("catalog_name") val catalogName: String?,
    @SerializedName("catalog_price") val catalogPrice: String?,
    @SerializedName("center_id") val centerId: String,
    @SerializedName("class_id") val classId: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("description_html") val descriptionHtml: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("instructor_id") var instructorId: String,
    @SerializedName("is_cancelled") val isCancelled: Boolean?,
    @SerializedName("is_free_session") val isFreeSession: Boolean?,
    @SerializedName("is_open_for_registration") val isOpenForRegistration: Boolean?,
    @SerializedName("name") var name: String?,
    @SerializedName("recurrence_id") val recurrenceId: Int?,
    @SerializedName("room_id") val roomId: String?,
    @SerializedName("show_in_catalog") val showInCatalog: Int?,
    @SerializedName("status_id") val statusId: Int?,
    @SerializedName("web_capacity") val webCapacity: Int?,
    @SerializedName("occupancy") val occupancy: Int?,
    @SerializedName("service_id") val serviceId: String,
    @SerializedName("waitlisted_count") val waitlistedCount: Int?,
    @SerializedName("active_request_id") var activeRequestId: Int?,
    @SerializedName("instructor_virtual_link") val instructorVirtualLink: String?,
    @SerializedName("available_slots") val availableSlots: Int?,
    @SerializedName("allow_cancellation_fee") val allowCancellationFee: Boolean?,
    @SerializedName("cancellation_fee_window") val cancellationFeeWindow: Int?,
    @SerializedName("cancellation_fee") val cancellationFee: Double?,
    @SerializedName("instructor_details_list") val multipleInstructorsList: ArrayList<MultipleInstructor>?,
    @SerializedName("session_last_updated_time") val sessionLastUpdatedAtUtc: String?,
    @SerializedName("is_instructor_substituted") val isInstructorSubstituted: Boolean?,
    @SerializedName("is_sub_requested") val isSubRequested: Boolean?,
    var centerObj: Center?
)
