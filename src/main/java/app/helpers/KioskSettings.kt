/*
 * Kiosk timing and text settings, read from SettingsStore clinic info on every access. Each
 * numeric value falls back to 60 when its setting is missing, zero or negative, and each text
 * falls back to a string resource. isWithinAppointmentWindow uses minutesBefore and minutesAfter
 * around a class start time to decide whether the current time falls in that window.
 */
package app.helpers

import app.common.model.ClassItem
import com.cytevik.mpos.R
import com.cytevik.mpos.application.MposApplication
import java.util.Calendar

object KioskSettings {

    /**
     * Puts the redirect message on its own line after the receiver text.
     */
    fun String.withRedirectMessage(): String {
        return "$this\n${redirectMessage}"
    }

    fun isWithinAppointmentWindow(classItem: ClassItem?): Boolean {
        if (classItem == null) return false

        val startTime = parseToCalendar(classItem.startTime)
        // Parsed a second time from the same start time because Calendar.add mutates in place; one
        // shared instance would shift both bounds.
        val appointmentTime = parseToCalendar(classItem.startTime)

        if (startTime != null && appointmentTime != null) {
            startTime.add(Calendar.MINUTE, -minutesBefore)
            appointmentTime.add(Calendar.MINUTE, minutesAfter)
            val currentTime = Calendar.getInstance()
            // Both bounds are exclusive: with a 10:00 start and the 60-minute defaults, the window
            // is 9:00 to 11:00, and exactly 9:00 gives false.
            return currentTime.after(startTime) && currentTime.before(appointmentTime)
        }
        // Reached when either parse returns null.
        return false
    }

    val timeoutSeconds: Long
        get() {
            val autoTimeOut = SettingsStore.instance.clinicInfo?.autoTimeOut
            return if (autoTimeOut != null && autoTimeOut > 0) {
                autoTimeOut.toLong()
            } else {
                60L
            }
        }

    /**
     * Returned as is from classesAfterMins, with no unit conversion.
     */
    val resetSeconds: Int
        get() {
            val classesAfterMins = SettingsStore.instance.clinicInfo?.classesAfterMins
            return if (classesAfterMins != null && classesAfterMins > 0) {
                classesAfterMins
            } else {
                60
            }
        }

    val warningSeconds: Int
        get() {
            val classesBeforeMins = SettingsStore.instance.clinicInfo?.classesBeforeMins
            return if (classesBeforeMins != null && classesBeforeMins > 0) {
                classesBeforeMins
            } else {
                60
            }
        }

    val minutesBefore: Int
        get() {
            val checkInBeforeMins = SettingsStore.instance.clinicInfo?.checkInBeforeMins
            return if (checkInBeforeMins != null && checkInBeforeMins > 0) {
                checkInBeforeMins
            } else {
                60
            }
        }

    val minutesAfter: Int
        get() {
            val checkInAfterMins = SettingsStore.instance.clinicInfo?.checkInAfterMins
            return if (checkInAfterMins != null && checkInAfterMins > 0) {
                checkInAfterMins
            } else {
                60
            }
        }

    /**
     * Falls back when clinic info or its label is missing or nonBlankOrNull yields null.
     */
    val guestLabel: String
        get() = SettingsStore.instance.clinicInfo?.guestLabel?.nonBlankOrNull()
            ?: MposApplication.getInstance().getString(R.string.guest)

    val brandMessage: String
        get() = SettingsStore.instance.clinicInfo?.brandMessage?.nonBlankOrNull()
            ?: MposApplication.getInstance().getString(R.string.fm_kiosk_default_brand_message)

    private val redirectMessage: String
        get() = SettingsStore.instance.clinicInfo?.redirectMessage?.nonBlankOrNull()
            ?: MposApplication.getInstance().getString(R.string.fm_kiosk_default_redirect_message)
}
