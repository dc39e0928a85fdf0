package app.helpers

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.booking.model.SessionByDate
import app.model.StudentPaymentStatusViewInfo
import com.cytevik.mpos.R
import org.threeten.bp.LocalDate
import java.util.Locale

/**
 * Pure Kotlin helpers for payment-method icon mapping, session-dots
 * text building, label backgrounds, and small string utilities.
 */
object PaymentSessionFormatter {

    /**
     * Maps both payment method and redemption type strings to icons.
     */
    fun getPaymentIcon(paymentSource: String, redemptionTypeInput: String): StudentPaymentStatusViewInfo {
        var redemptionType = redemptionTypeInput
        // With no redemption type, the kind is read from paymentSource. Any comma means
        // "multiple", and it is checked first, so "Cash, Visa" becomes "multiple" even when a part
        // starts with "prepaid card (". The prefix checks ignore case.
        if (redemptionType.isEmpty()) {
            val split = paymentSource.split(",")
            redemptionType = when {
                split.size > 1 -> "multiple"
                paymentSource.startsWith("prepaid card (", true) -> "prepaid_card"
                paymentSource.startsWith("custom(", true) -> "custom"
                else -> paymentSource
            }
        }
        // Locale.ROOT keeps the result the same on every device locale (for example a Turkish
        // "I"). Spaces then become underscores, so "Not Paid" becomes "not_paid" and matches its
        // key.
        val source = redemptionType.lowercase(Locale.ROOT)
        val sourceWithUnderscores = source.replace(" ", "_")
        // The display text is always the original paymentSource, never the normalized key.
        return redemptionTypeIcon(sourceWithUnderscores, paymentSource)
    }

    /** Maps redemption type constants to icon resources; card types are handled by [cardTypeIcon]. */
    private fun redemptionTypeIcon(source: String, displayName: String): StudentPaymentStatusViewInfo {
        return when (source) {
            "membership" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_membership)
            "package" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_active_package)
            "cash" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_cash)
            "check" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_check)
            "multiple" ->
                StudentPaymentStatusViewInfo("Multiple", displayName, R.drawable.fm_multiple)
            "loyaltypoints" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_loyalty_points)
            "not_paid" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_not_paid, R.color.red)
            "free", "discounted" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_free_icon)
            "custom" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_custom)
            else -> cardTypeIcon(source, displayName)
        }
    }

    /** Maps card and prepaid card types to icon resources, falling back to the not-paid icon. */
    private fun cardTypeIcon(source: String, displayName: String): StudentPaymentStatusViewInfo {
        // Any unmatched key, including an empty source, falls back to the not-paid icon with
        // isSelected false.
        return when (source) {
            "mastercard", "cc_online(mastercard)" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_mastercard)
            "cc_online(amex)", "amex" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_amex)
            "cc_online(visa)", "visa", "prepaid_card" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_gift_card)
            "maestrocard", "cc_online(maestrocard)" ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_maestro)
            else ->
                StudentPaymentStatusViewInfo(displayName, displayName, R.drawable.fm_not_paid, visible = false)
        }
    }

    /**
     * The first ten characters of date.toString() must equal SessionByDate.date exactly. Only
     * the first matching entry is used. No match or null counts give empty text.
     */
    fun buildSessionDotsText(date: LocalDate, sessionByDates: ArrayList<SessionByDate>): Spanned {
        val today = date.toString()
        val requestDate: String = today.take(10)
        var content = ""
        val requestsCount = sessionByDates.firstOrNull { it.date == requestDate }?.requestsCount
        // Up to three dots are added, always in this order: red for expired, yellow for requested
        // or volunteered, teal for approved.
        if ((requestsCount?.expired ?: 0) > 0) {
            content += "<font color='#EF5350'><b>.</b></font>"
        }
        val pendingOrVolunteered = (requestsCount?.requested ?: 0) > 0 || (requestsCount?.volunteered ?: 0) > 0
        if (pendingOrVolunteered) {
            content += "<font color='#FDD835'><b>.</b></font>"
        }
        if ((requestsCount?.approved ?: 0) > 0) {
            content += "<font color='#00897B'><b>.</b></font>"
        }
        return HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** Returns the label background drawable for common status codes 1, 3, 5, 6. */
    fun labelBackground(status: Int?): Int {
        // Null and any unlisted status get the alert background.
        return when (status) {
            3 -> R.drawable.label_bg
            1 -> R.drawable.label_yellow_bg
            5, 6 -> R.drawable.label_gray_bg
            else -> R.drawable.label_alert_bg
        }
    }

    /** Returns the first non-blank string from two nullable candidates, or null. */
    fun firstNonBlank(first: String?, second: String?): String? {
        return nonBlankOrNull(first) ?: nonBlankOrNull(second)
    }

    /** Returns [value] unchanged unless it is null or blank, in which case null. */
    fun nonBlankOrNull(value: String?): String? = if (value?.trim().isNullOrEmpty()) null else value
}
