/*
 * Maps integer status codes to localized labels, style records, color indexes, sort keys and sort
 * orders for enrollment rows. Each function reads the code on its own scale: statusLabel treats 3
 * as approved, statusStyle treats 2 as approved, and statusText uses a separate 0 to 9 scale. The
 * object keeps no state, and the functions that take a Context only read string resources from it.
 */
package app.helpers

import android.content.Context
import app.model.MyRequestViewInfo
import com.cytevik.mpos.R

/**
 * Pure Kotlin helpers for enrollment status label and style mapping.
 */
object EnrollmentStatusHelper {

    /** Returns a human-readable status label. */
    fun statusLabel(context: Context, status: Int?): String {
        // Only 3, 4 and 5 have their own labels, so null, 0 and any other code all return the
        // declined string.
        return when (status) {
            3 -> context.resources.getString(R.string.approved)
            5 -> context.resources.getString(R.string.withdrawn)
            4 -> context.resources.getString(R.string.expired)
            else -> context.resources.getString(R.string.declined)
        }
    }

    /** Returns a style object (strings, icon, background) for common enrollment status codes. */
    fun statusStyle(status: Int?): MyRequestViewInfo {
        // The when below matches on the raw status, so null falls through to the else branch,
        // which also stores 0.
        val safeStatus = status ?: 0
        return when (status) {
            // Codes 1, 2, 4, 5 and 6 get their own styles. Code 3, null and any other value get
            // the default record, whose code is 0 rather than the input. For example, status 3
            // yields code 0 with the default string.
            1 -> MyRequestViewInfo(safeStatus, R.string.fm_pending, R.color.white, R.drawable.ic_pending, R.drawable.pending_bg)
            2 -> MyRequestViewInfo(safeStatus, R.string.approved, R.color.white, R.drawable.ic_checked_in, R.drawable.checked_in_bg)
            4 -> MyRequestViewInfo(safeStatus, R.string.expired, R.color.white, R.drawable.ic_round_cancel, R.drawable.fm_request_expired_bg)
            5 -> MyRequestViewInfo(safeStatus, R.string.declined, R.color.white, R.drawable.ic_round_cancel, R.drawable.fm_view_class_waitlist_bg)
            6 -> MyRequestViewInfo(safeStatus, R.string.withdrawn, R.color.fm_row_check_in, R.drawable.ic_check_in, R.drawable.check_in_bg)
            else -> MyRequestViewInfo(0, R.string.default_, R.color.fm_row_check_in, R.drawable.ic_check_in, R.drawable.check_in_bg)
        }
    }

    /** Returns 2 for status 3, 1 for statuses 1 and 2, otherwise 0. */
    fun statusColorIndex(status: Int?): Int {
        // For example, null or 4 gives 0, 2 gives 1 and 3 gives 2.
        return when (status) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
    }

    /** Returns the sort field key string. */
    fun sortFieldKey(sortType: Int): String {
        // Any sortType other than 1, including 0 or a negative value, sorts by registration date.
        return when (sortType) {
            1 -> "first_name"
            else -> "registration_date"
        }
    }

    /** Returns human-readable status label. */
    fun statusText(context: Context, status: Int?, isKiosk: Boolean = false): String {
        // Null or any code outside 0 to 9 returns an empty string. Code 3 is the only one whose
        // text depends on isKiosk.
        return when (status) {
            0 -> context.resources.getString(R.string.registered)
            1 -> context.resources.getString(R.string.fm_cancelled)
            2 -> context.resources.getString(R.string.fm_no_show)
            3 -> context.resources.getString(if (isKiosk) R.string.kiosk_checked_in else R.string.student_checked_in)
            4 -> context.resources.getString(R.string.waitlisted)
            5 -> context.resources.getString(R.string.substituted)
            6 -> context.resources.getString(R.string.center_cancelled)
            7 -> context.resources.getString(R.string.closed)
            8 -> context.resources.getString(R.string.enrolled)
            9 -> context.resources.getString(R.string.rejected)
            else -> ""
        }
    }

    /** Status 0 (registered) or 3 (checked_in). */
    fun isRegisteredOrCheckedIn(status: Int): Boolean = status == 0 || status == 3

    /** Status 1 or 2. */
    fun isPendingOrApproved(status: Int?): Boolean = status == 1 || status == 2

    /** Status 1. */
    fun isApproved(status: Int?): Boolean = status == 1

    /** Non-cancelled. */
    fun isNotCancelled(status: Int?): Boolean = status != 1

    /** Returns non-empty string only for cancelled status. */
    fun cancelledLabel(context: Context, status: Int?): String = if (status == 1) context.resources.getString(R.string.fm_cancelled) else ""

    /**
     * Resolves the status order used for sorting enrollment rows.
     * Uses [requestStatus] when present, falling back to [enrollmentStatus] otherwise.
     */
    fun resolveStatusOrder(enrollmentStatus: Int?, requestStatus: Int?): Int {
        // A non-null requestStatus decides the result on its own, even when its value is unmapped.
        // For example, requestStatus 7 returns 0 without looking at enrollmentStatus. Request 3
        // and enrollment 6 both map to order 5.
        if (requestStatus != null) {
            return when (requestStatus) {
                1 -> 1
                2 -> 2
                4 -> 4
                3 -> 5
                5 -> 6
                else -> 0
            }
        }
        // Enrollment codes 1 and 2 share order 1, so rows with either code sort together.
        if (enrollmentStatus == 1 || enrollmentStatus == 2) return 1
        return when (enrollmentStatus) {
            3 -> 2
            4 -> 4
            5 -> 6
            6 -> 5
            else -> 0
        }
    }
}
