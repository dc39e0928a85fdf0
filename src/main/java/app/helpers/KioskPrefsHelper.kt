package app.helpers

import com.cytevik.mpos.util.PreferenceUtils
import app.session.AppSession

/**
 * Pure Kotlin helpers for kiosk settings, calendar sync clearing,
 * and simple user ID access.
 */
object KioskPrefsHelper {

    /**
     * Clears all kiosk-mode and calendar-sync SharedPreferences entries.
     */
    fun clear() {
        // Keys are removed one at a time, so any kiosk key not listed here survives.
        PreferenceUtils.remove("fitness_kiosk_entered")
        PreferenceUtils.remove("fitness_kiosk_entered_with_pin_mode")
        PreferenceUtils.remove("fitness_kiosk_center_id")
        PreferenceUtils.remove("fitness_kiosk_center_name")
        PreferenceUtils.remove("fitness_kiosk_camera_mode")
        PreferenceUtils.remove("fitness_sync_to_calendar")
        PreferenceUtils.remove("fitness_sync_to_calendar_session_last_updated_on")
    }

    /**
     * The signed-in employee's id from the session is used first, then the stored "userId", and ""
     * when neither exists.
     */
    fun getCurrentUserId(): String {
        val instance = AppSession.getInstance()
        if (instance != null) {
            val userId = instance.getEmployee()?.getId()
            if (userId != null) return userId
        }
        return PreferenceUtils.getPreferences().getString("userId", null) ?: ""
    }
}
