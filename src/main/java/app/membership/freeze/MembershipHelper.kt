package app.membership.freeze

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.guestmembership.MembershipActionsActivity
import com.cytevik.mpos.model.enums.AppointmentStatus
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.model.enums.MembershipKind
import com.cytevik.mpos.model.enums.SubscriptionStatus
import com.cytevik.mpos.util.CommonUtils
import com.cytevik.mpos.util.DateUtils
import app.common.dialog.showConfirmationDialog
import app.common.dialog.showSimpleErrorDialog
import app.booking.model2.UserMembership
import app.helpers.MembershipPermissions
import app.helpers.nonBlankOrNull
import resources2.Localizer
import app.membership.api.MembershipActionData
import app.membership.model.MembershipDetails
import app.session.AppSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Helpers for the membership action screens: date and time formatting, action labels and navigation.
 */
object MembershipHelper {

    // Date formatting helpers

    /** Formats a date as "MMM dd, yyyy" */
    fun formatDate(year: Int, month: Int, day: Int): String {
        // Calendar months are zero-based (0 is January), which matches the monthOfYear that
        // DatePickerDialog passes in. The time is set to midnight so only the date part matters.
        val cal = Calendar.getInstance()
        cal.set(year, month, day, 0, 0, 0)
        return DateUtils.formatCalendar(cal, "MMM dd, yyyy")
    }

    /** Converts display date "MMM dd, yyyy" -> ISO "yyyy-MM-dd" for API payload */
    fun String.toApiDate(): String {
        // The input must match the "MMM dd, yyyy" pattern that formatDate produces. For example,
        // the text from the date pickers becomes "yyyy-MM-dd".
        return DateUtils.reformatDate(this, "MMM dd, yyyy", "yyyy-MM-dd")
    }

    /**
     * Returns the enum name of the Expired item status.
     */
    fun expiredStatusName(): String = ItemStatus.fromValue(ItemStatus.Expired.type).name

    /**
     * Formats a price with the appropriate currency.
     * Uses the provided currencyId if available, otherwise falls back to the center's currency.
     */
    fun formatPrice(price: Double, currencyId: Int? = null): String {
        // A null currencyId falls back to the current center's currency. The amount is always
        // formatted with two decimal places.
        val currencyId = currencyId ?: AppSession.getInstance().preferences.currencyId
        return CommonUtils.formatCurrencyDecimals(price, 2, currencyId)
    }

    /**
     * Converts a time string like "08:00 AM" to total minutes since midnight (e.g., 480).
     * The API expects the scheduled time in minutes.
     */
    fun String.parseTimeToMinutes(): Int {
        // Uses the ENGLISH locale so "AM"/"PM" parse the same whatever the device locale.
        // Unparseable input returns 0, which cannot be told apart from midnight.
        return try {
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val timeDate = sdf.parse(this)
            if (timeDate != null) {
                cal.time = timeDate
                // HOUR_OF_DAY is 0-23. For example, "08:00 PM" gives 20 * 60 + 0 = 1200, and
                // "12:30 AM" gives 0 * 60 + 30 = 30.
                cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
            } else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /** Formats hour/minute into a display time string "hh:mm a" (e.g., "08:00 AM") */
    fun formatTime(hour: Int, minute: Int): String {
        // Date and seconds come from the current time, but the pattern shows only hour and minute.
        // For example, formatTime(14, 5) gives "02:05 PM".
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        return DateUtils.formatCalendar(cal, "hh:mm a")
    }

    // ISO Date Helpers

    /** Formats an ISO 8601 date string to "MMM dd, yyyy" display format. */
    fun formatIsoDate(dateStr: String?): String? {
        // Null, empty or blank input returns null without parsing. The input must match the
        // pattern exactly, with no zone or milliseconds.
        if (dateStr?.nonBlankOrNull() == null) return null
        return DateUtils.reformatDate(dateStr, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy")
    }

    /**
     * Returns the display label for an action button.
     * For action 1 (upgrade/downgrade), builds the label from the available options.
     */
    fun getActionLabel(context: Context, action: Int, guestMembership: UserMembership?): String {
        // Action codes run from 1 to 6. Any other code gives an empty label.
        return when (action) {
            1 -> buildActionLabel(context, guestMembership)
            2 -> Localizer.get().getString(R.string.waive_collection)
            3 -> Localizer.get().getString(R.string.freeze)
            4 -> Localizer.get().getString(R.string.unfreeze)
            5 -> Localizer.get().getString(R.string.cancel)
            6 -> {
                Localizer.get().getString(R.string.reinstate)
            }
            else -> ""
        }
    }

    /**
     * Builds the combined upgrade/downgrade action label.
     * Shows "Upgrade", "Downgrade", or "Upgrade/Downgrade" based on available membership options.
     */
    private fun buildActionLabel(context: Context, guestMembership: UserMembership?): String {
        // The parts are added in the order upgrade, then "/", then downgrade. The label is empty
        // when there are no options of either kind.
        var label = ""
        if (hasUpgradeItems(guestMembership)) {
            label += Localizer.get().getString(R.string.upgrade)
        }
        if (hasUpgradeItems(guestMembership) && hasDowngradeItems(guestMembership)) {
            label += "/"
        }
        if (hasDowngradeItems(guestMembership)) {
            label += Localizer.get().getString(R.string.downgrade)
        }
        return label
    }

    /** Checks if a guest membership has downgrade options available */
    fun hasDowngradeItems(guestMembership: UserMembership?): Boolean {
        // Returns false for a null membership, a null list or an empty list.
        return guestMembership?.downgradeOptions != null && guestMembership.downgradeOptions!!.isNotEmpty()
    }

    /** Checks if a guest membership has upgrade options available */
    fun hasUpgradeItems(guestMembership: UserMembership?): Boolean {
        return guestMembership?.upgradeOptions != null && guestMembership.upgradeOptions!!.isNotEmpty()
    }

    /**
     * Returns true if the membership has an id, a named membership and a status other than refund
     * or default, and its invoice is not voided unless it is a cancelled recurring membership.
     */
    fun isReinstatable(guestMembership: UserMembership?): Boolean {
        // Every check tolerates null. A null membership always gives false because hasValidId is
        // false.
        val membership = guestMembership?.membership
        val hasValidId = guestMembership?.userMembershipId != null
        val hasName = membership?.getName()?.nonBlankOrNull() != null
        val isNotDefaultOrRefund = guestMembership?.status != ItemStatus.Refund.type
                && guestMembership?.status != ItemStatus.Default.type
        val isValidId = hasValidId && hasName && isNotDefaultOrRefund
        val isVoided = guestMembership?.invoice?.status == AppointmentStatus.Voided.statusVal
        val isCancelledRecurring = membership?.type == MembershipKind.RECURRINGMEMBERSHIP.mType
                && guestMembership?.recurrenceStatus == SubscriptionStatus.Cancelled.type
        // A voided invoice blocks reinstating unless the membership is a cancelled recurring one.
        return isValidId && (isCancelledRecurring || !isVoided)
    }

    /**
     * Returns true if the membership has a collection date and does not start in the future.
     */
    fun isMembershipActive(guestMembership: UserMembership, membershipDetails: MembershipDetails): Boolean {
        // Future membership: start date exists and is after today's date -> disable actions
        val startDate = membershipDetails.membershipFreeze?.startDate?.nonBlankOrNull()
        val isAfterToday = DateUtils.parseDate(
            startDate,
            "yyyy-MM-dd'T'HH:mm:ss"
        ).after(
            DateUtils.getNowCalendar().time
        )
        // A null start date never counts as a future membership.
        val isFutureMembership = (startDate != null) && isAfterToday
        // Active: has a collection date and does not start in the future -> enable actions
        val hasCollectionStartDate = guestMembership.nextCollectionDate?.nonBlankOrNull() != null
        // Without a next collection date the result is false, even when the membership has already
        // started.
        return if (!hasCollectionStartDate || isFutureMembership) false else true
    }

    /**
     * Navigates to MembershipActionsActivity for the given action.
     * Passes the MembershipActionData via Intent.
     */
    fun Activity.startMembershipActions(membershipActionData: MembershipActionData) {
        val intent = Intent(this, MembershipActionsActivity::class.java)
        intent.putExtra("membership_action_data", membershipActionData)
        // Request code 102 lets the caller match the result. ReinstateFragment sets RESULT_OK on
        // success.
        startActivityForResult(intent, 102)
    }

    /**
     * Checks freeze limit before navigating to the Freeze screen.
     * If freeze limit is crossed, shows a confirmation dialog and only allows
     * navigation if the user has the freeze override permission.
     * If freeze is allowed, navigates directly.
     */
    fun Activity.startFreezeFlow(membershipActionData: MembershipActionData) {
        // Missing freeze details are treated as freeze allowed.
        val freezeAllowed = membershipActionData.guestMembershipDetails?.membershipFreeze?.freezeAllowed ?: true
        // 16: freeze allowance override permission
        val hasOverridePermission = MembershipPermissions.hasMembershipsAccess(AppSession.getInstance().centerId, 16)

        if (!freezeAllowed) {
            showConfirmationDialog(
                Localizer.get().getString(R.string.freeze_limit),
                Localizer.get().getString(R.string.freeze_limit_crossed_error),
                Localizer.get().getString(R.string.override)
            ) {
                // The permission was read before the dialog was shown, not when the user confirms.
                if (hasOverridePermission) {
                    startMembershipActions(membershipActionData)
                } else {
                    this.showSimpleErrorDialog(
                        message = Localizer.get().getString(R.string.user_not_have_freeze_override_permission)
                    )
                }
            }
        } else {
            startMembershipActions(membershipActionData)
        }
    }
}
