/*
 * Helpers for fitness screens that need more than a code lookup: the logged-in employee, formatted
 * duration and availability text, expiry-aware request status, registration button styling and
 * clipboard copying. Expiry works in two steps. First, a private check parses the expiry timestamp
 * only while the status is still pending. Then the public getValid functions replace the status
 * with the expired code 4 once that time has passed, giving a code that
 * FitnessAppUtils.getMyRequestStatus accepts.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.cytevik.mpos.R
import com.cytevik.mpos.application.AppGlobals
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils.MyRequestViewInfo
import com.cytevik.mpos.util.Utilities

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object FitnessAppUtils2 {

    /**
     * Splits the receiver on "@" and checks only position 12, which is true when that field equals
     * "0". A string with fewer than 13 fields, or any other index, returns false.
     */
    fun String.checkStudentIndicator(index: Int): Boolean {
        val indicators = split("@")
        return if (indicators.size <= index) false else
            when (index) {
                12 -> indicators[index] == "0"
                else -> false
            }
    }

    /**
     * Recomputed from AppGlobals on every access, so it follows whoever is logged in at that
     * moment, and it is null when no employee is.
     */
    val employeeId: String?
        get() {
            val currentEmployee =
                AppGlobals.getInstance()?.loggedInEmployee
            return currentEmployee?.run { this.id }
        }

    fun durationWithMinutes(context: Context, duration: String): String {
        val duration_min = context.getString(R.string.duration_min)
        return String.format(duration_min, duration)
    }

    /**
     * With a capacity, occupancy and capacity are passed to the format resource, with null
     * occupancy counted as 0. Without a capacity only the occupancy number is shown, e.g. (5,
     * null) gives "5".
     */
    fun classAvailabilityCount(context: Context, occupancy: Int?, capacity: Int?): String {
        return capacity?.run {
            String.format(context.getString(R.string.class_availability_count), occupancy ?: 0, this)
        }
            ?: run {
                (occupancy ?: 0).toString()
            }
    }

    private fun isRequestExpired(request: Int?, expiry: String?): Boolean {
        if (FitnessAppUtils.isValidPendingRequest(request) && expiry != null) {
            // The pattern has no zone, so the time is compared with the device's local clock. A
            // string in any other format makes parse throw a DateTimeParseException.
            val expirationTime =
                LocalDateTime.parse(expiry, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            return expirationTime.isBefore(LocalDateTime.now())
        } else {
            return false
        }
    }

    private fun isVolunteerRequestExpired(request: Int?, expiry: String?): Boolean {
        if (FitnessAppUtils.isValidPendingVolunteerRequest(request) && expiry != null) {
            val expirationTime =
                LocalDateTime.parse(expiry, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
            return expirationTime.isBefore(LocalDateTime.now())
        } else {
            return false
        }
    }

    /**
     * A pending code (1 or 2) past its expiry becomes 4; every other input, including null, is
     * returned unchanged.
     */
    fun getValidRequestStatus(requestStatus: Int?, expiresAt: String?): Int? {
        return when {
            isRequestExpired(requestStatus, expiresAt) -> {
                // expired
                4
            }
            else -> requestStatus
        }
    }

    /**
     * Null input stays null; otherwise this behaves like getValidRequestStatus, except that only
     * status 1 can expire.
     */
    fun getValidVolunteerRequestStatus(volunteerStatus: Int?, expiresAt: String?): Int? {
        return volunteerStatus?.run {
            when {
                isVolunteerRequestExpired(volunteerStatus, expiresAt) -> {
                    // expired
                    4
                }
                else -> volunteerStatus

            }
        } ?: volunteerStatus
    }

    /**
     * Status 3 always shows the checked-in badge. Otherwise an unsigned waiver shows the
     * waiver-form action only when canViewOrEditGuestCustomData allows it for the center, and the
     * plain check-in action is shown in every other case.
     */
    fun getRegisteredStatusForView(status: Int, waiverNotSigned: Boolean,centerId: String?): MyRequestViewInfo {
        return when (status) {
            3 -> {
                MyRequestViewInfo(
                    status,
                    R.string.student_checked_in,
                    R.color.white,
                    R.drawable.ic_checked_in,
                    R.drawable.checked_in_bg
                )
            }
            else -> if (waiverNotSigned && canViewOrEditGuestCustomData(centerId)) {
                MyRequestViewInfo(
                    status, R.string.waiver_form,
                    R.color.fm_row_check_in,
                    R.drawable.ic_form_sign,
                    R.drawable.check_in_bg
                )
            } else {
                MyRequestViewInfo(
                    status, R.string.student_check_in,
                    R.color.fm_row_check_in,
                    R.drawable.ic_check_in,
                    R.drawable.check_in_bg
                )
            }
        }
    }

    /**
     * Replaces the clipboard's primary clip with plain text, then shows the link-copied success
     * toast.
     */
    fun Context.copyToClipboard(text : String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Utilities.showSuccessToast(this,R.string.virtual_link_copy_msg)
    }
}
