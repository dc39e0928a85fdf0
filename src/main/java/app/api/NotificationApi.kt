/*
 * Reads and updates the current instructor's notification settings. Every call is keyed by
 * BaseApi's employeeId, so it targets whoever was signed in when the instance first read that ID.
 * Each update sends a freshly built single-item list, so one request changes exactly one center or
 * one category.
 */
package app.api

import java.util.ArrayList
import notification.Category
import notification.CenterPreference
import notification.NotificationCentersListResponse
import notification.NotificationCentersRequestModel
import notification.NotificationCentersUpdateResponse
import notification.NotificationPreferencesListResponse
import notification.NotificationPreferencesRequestModel
import notification.NotificationPreferencesUpdateResponse
import notification.NotificationStatus
import notification.Preferences
import retrofit2.Call

/**
 * API wrappers for notification preferences and settings.
 */
class NotificationApi : BaseApi() {

    fun getNotifications(): Call<NotificationCentersListResponse> {
        return apiClient.getInstructorCenterPreferences(accessToken, employeeId)
    }

    fun getNotificationSettings(): Call<NotificationPreferencesListResponse> {
        return apiClient.getInstructorNotificationPreferences(accessToken, employeeId)
    }

    /**
     * The centers list is created new here, so the request carries only this one center and its
     * flag.
     */
    fun updateCenterNotification(centerId: String, enabled: Boolean): Call<NotificationCentersUpdateResponse> {
        val requestModel = NotificationCentersRequestModel()
        requestModel.centers = ArrayList<CenterPreference>()
        requestModel.centers?.add(CenterPreference(centerId, enabled))
        return apiClient.updateCenterPreferences(accessToken, employeeId, requestModel)
    }

    fun updateNotificationSetting(categoryId: Int, targetType: Int, enabled: Boolean): Call<NotificationPreferencesUpdateResponse> {
        val requestModel = NotificationPreferencesRequestModel()
        // Enabled maps to status 1 and disabled to 2. targetType 0 fills the first
        // NotificationStatus argument, 2 fills the second and 1 fills the third; any other
        // targetType leaves all three null. For example, targetType 2 with enabled true gives
        // (null, 1, null).
        val statusValue = if (enabled) 1 else 2
        // Only the slot matching targetType carries the status; the others stay null.
        val category = Category(
            categoryId,
            status = NotificationStatus(
                if (targetType == 0) statusValue else null,
                if (targetType == 2) statusValue else null,
                if (targetType == 1) statusValue else null
            )
        )
        requestModel.preferences = ArrayList<Preferences>()
        requestModel.preferences?.add(Preferences(category))
        return apiClient.updateInstructorNotificationPreferences(accessToken, employeeId, requestModel)
    }
}
