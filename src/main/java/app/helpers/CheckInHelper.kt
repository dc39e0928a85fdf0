package app.helpers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.model.MyRequestViewInfo
import app.session.AppSession
import com.cytevik.mpos.R
import com.cytevik.mpos.util.AppUtils
import resources2.Localizer

object CheckInHelper {
    /** Checks the flag at the given index of an '@'-separated settings string */
    fun String.hasFlag(index: Int): Boolean {
        // Fields are zero-based after splitting on '@'. A string with too few fields reports
        // false.
        val settings = split("@")
        if (settings.size <= index) return false
        // The meaning is inverted per index: index 12 is set when "0", indices 14 and 15 when "1".
        // Any other index is always false.
        return when (index) {
            12 -> settings[index] == "0"
            14 -> settings[index] == "1"
            15 -> settings[index] == "1"
            else -> false
        }
    }

    /** Returns formatted string representing class availability from occupancy and capacity, or occupancy alone if capacity is null */
    fun formatAvailability(context: Context, occupancy: Int?, capacity: Int?): String {
        // A missing occupancy shows as 0. Without a capacity only the count is shown.
        return if (capacity != null) {
            Localizer.get().getString(R.string.class_availability_count, occupancy ?: 0, capacity)
        } else "${occupancy ?: 0}"
    }

    /** Builds the check-in status item for the given index. */
    fun buildCheckInItem(
        itemIndex: Int,
        isFillScheduleEnabled: Boolean,
        isKiosk: Boolean = false
    ): MyRequestViewInfo {
        // Checked-in wins over the waiver option, even when fill schedule is enabled.
        return if (itemIndex == 3) { // Already checked in
            MyRequestViewInfo(
                status = itemIndex,
                statusText = if (isKiosk) R.string.kiosk_checked_in else R.string.student_checked_in,
                textColor = R.color.white,
                icon = R.drawable.ic_checked_in,
                bgDrawable = R.drawable.checked_in_bg
            )

        } else if (isFillScheduleEnabled) { // Show waiver form option
            MyRequestViewInfo(
                status = itemIndex,
                statusText = R.string.waiver_form,
                textColor = R.color.fm_row_check_in,
                icon = R.drawable.ic_form_sign,
                bgDrawable = R.drawable.check_in_bg
            )
        } else {
            MyRequestViewInfo(
                status = itemIndex,
                statusText = if (isKiosk) R.string.check_in_status_title else R.string.student_check_in,
                textColor = R.color.fm_row_check_in,
                icon = R.drawable.ic_check_in,
                bgDrawable = R.drawable.check_in_bg
            )
        }
    }

    /** Formats the class duration using the duration_min string. */
    fun formatDuration(context: Context, duration: String): String {
        return String.format(context.getString(R.string.duration_min, duration))
    }

    /** Copies a text content into system clipboard */
    fun Context.copyToClipboard(text: String) {
        // The clipboard's current content is replaced. The "text" label is only a description of
        // the clip.
        val clip = ClipData.newPlainText("text", text)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        // The success toast is shown after the clip is set.
        AppUtils.showSuccessToastRes(this, R.string.virtual_link_copy_msg)
    }

    /** Returns the signed-in employee's id or null */
    fun getCurrentUserName(): String? = AppSession.getInstance()?.employee?.id
}
