/*
 * Turns fitness data into values for display: a non-blank description, a payment label with icon,
 * colour and visibility, notification type lists and titles, dot indicators for request counts on
 * a date, and a label background for a request status. Payment lookup runs from
 * getStudentPaymentTypeView, which reduces its inputs to one lowercase key with underscores. That
 * key goes to getStudentPaymentStatusViewInfoByType, and any key it doesn't match goes on to the
 * card-type lookup. None of the functions keeps state, so they can be called in any order.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.RequestsCount
import com.cytevik.mpos.fitnessmodule.data.model.SessionByDate
import com.cytevik.mpos.model.enums.NotificationMessageType
import org.threeten.bp.LocalDate

object FitnessAppUtils3 {

    // Returns the original string, or null when it is blank
    fun String?.getValidString(): String? {
        this?.let {
            return if (it.trim().isEmpty()) null else it
        }?: return null
    }

    /**
     * The session description wins unless it is null or blank; then a non-blank class description
     * is used; otherwise null.
     */
    fun getValidSessionDescription(sessionDesc: String?, classDesc: String?): String? {
        sessionDesc?.let {
            val desc = it.getValidString()
            desc?.let {
                return it
            }
        }
        classDesc?.let {
            return it.getValidString()
        }
        return null
    }

    /**
     * With a non-empty redemptionType, that value alone picks the icon. Otherwise the key comes
     * from paymentSource: "Cash, Visa" splits into two parts and becomes MULTIPLE, while "Prepaid
     * Card (1)" matches without regard to case and becomes PREPAID_CARD.
     */
    fun getStudentPaymentTypeView(paymentSource: String, redemptionType: String): StudentPaymentStatusViewInfo {
        val paymentType = when {
            redemptionType.isEmpty() -> when {
                // A source with no comma, even an empty one, splits into a single part, so it does
                // not count as MULTIPLE.
                paymentSource.split(",").size > 1 -> PaymentStatus.MULTIPLE
                paymentSource.startsWith("prepaid card (", true) -> PaymentStatus.PREPAID_CARD
                paymentSource.startsWith("custom(", true) -> PaymentStatus.CUSTOM
                else -> paymentSource
            }
            else -> redemptionType
        }
        // Normalising lets raw text match the constants: "Not Paid" becomes "not_paid", which is
        // NOT_PAID. paymentSource itself is passed through unchanged as the display text.
        return getStudentPaymentStatusViewInfoByType(paymentType.lowercase().replace(" ", "_"), paymentSource)
    }

    /**
     * Handles the keys that are not card types. MULTIPLE shows "Multiple" as its short label but
     * keeps the full source as detail. NOT_PAID is the only entry that sets a custom text colour.
     */
    private fun getStudentPaymentStatusViewInfoByType(paymentType: String, paymentSource: String) : StudentPaymentStatusViewInfo =
        when (paymentType) {
            PaymentStatus.CUSTOM -> StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_custom)

            PaymentStatus.MEMBERSHIP -> StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_membership)

            PaymentStatus.PACKAGE -> StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_active_package)

            PaymentStatus.CASH -> StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_cash)

            PaymentStatus.FREE, PaymentStatus.DISCOUNTED ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_free_icon)

            PaymentStatus.CHECK -> StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_check)

            PaymentStatus.MULTIPLE -> StudentPaymentStatusViewInfo("Multiple", paymentSource, R.drawable.fm_multiple)

            PaymentStatus.LOYALTY_POINTS ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_loyalty_points)

            PaymentStatus.NOT_PAID ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource,R.drawable.fm_not_paid, R.color.red, true)

            else -> getStudentPaymentStatusViewInfoByCardType(paymentType, paymentSource)
        }

    /**
     * The fallback for card keys. VISA and PREPAID_CARD share one icon. Any key still unmatched,
     * such as the "" made from an empty source, gets visible = false.
     */
    private fun getStudentPaymentStatusViewInfoByCardType(paymentType: String, paymentSource: String) : StudentPaymentStatusViewInfo =
        when (paymentType) {
            PaymentStatus.MASTERCARD, PaymentStatus.CC_ONLINE_MASTERCARD ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_mastercard)

            PaymentStatus.AMEX, PaymentStatus.CC_ONLINE_AMEX ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_amex)

            PaymentStatus.VISA, PaymentStatus.CC_ONLINE_VISA, PaymentStatus.PREPAID_CARD ->
                StudentPaymentStatusViewInfo(paymentSource, paymentSource, R.drawable.fm_gift_card)

            PaymentStatus.MAESTROCARD, PaymentStatus.CC_ONLINE_MAESTROCARD -> StudentPaymentStatusViewInfo(
                paymentSource, paymentSource,
                R.drawable.fm_maestro
            )

            else -> StudentPaymentStatusViewInfo(
                paymentSource, paymentSource, R.drawable.fm_not_paid, visible = false
            )
        }

    /**
     * Every key must stay lowercase with underscores in place of spaces, because the lookups
     * compare against the normalised string. The cc_online entries keep their parentheses.
     */
    object PaymentStatus {
        const val NOT_PAID = "not_paid"
        const val CASH = "cash"
        const val AMEX = "amex"
        const val MULTIPLE = "multiple"
        const val MASTERCARD = "mastercard"
        const val MAESTROCARD = "maestrocard"
        const val VISA = "visa"
        const val PACKAGE = "package"
        const val MEMBERSHIP = "membership"
        const val CUSTOM = "custom"
        const val FREE = "free"
        const val DISCOUNTED = "discounted"
        const val CHECK = "check"
        const val PREPAID_CARD = "prepaid_card"
        const val CC_ONLINE_MASTERCARD = "cc_online(mastercard)"
        const val CC_ONLINE_VISA = "cc_online(visa)"
        const val CC_ONLINE_AMEX = "cc_online(amex)"
        const val CC_ONLINE_MAESTROCARD = "cc_online(maestrocard)"
        const val LOYALTY_POINTS = "loyaltypoints"
    }

    /**
     * textColor and visible have defaults, so only the not-paid and unmatched cases set them.
     */
    data class StudentPaymentStatusViewInfo(
        var info: String,
        var detailInfo: String,
        var icon: Int,
        var textColor: Int = R.color.fm_row_detail_text,
        var visible: Boolean = true
    )

    /**
     * Each type listed here has its own title in getFitnessNotificationTitleByType.
     */
    fun getFitnessNotificationsList() : List<Int> {
        return listOf(
            NotificationMessageType.WORKSHOP_MODIFIED.value,
            NotificationMessageType.WORKSHOP_REMAINDER.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_APPROVAL.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_EXPIRY.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_EXPIRY_REMINDER.value,
            NotificationMessageType.EVENT_SCHEDULED.value,
            NotificationMessageType.CLASS_SCHEDULED.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_DECLINE.value,
            NotificationMessageType.NEW_SUBSTITUTION_REQUEST.value
        )
    }

    /**
     * The four instructor request types share one title. Any type that is not matched returns an
     * empty string.
     */
    fun getFitnessNotificationTitleByType(type: Int) : String {
        return when (type) {
            NotificationMessageType.WORKSHOP_MODIFIED.value -> "Workshop Modified"
            NotificationMessageType.WORKSHOP_REMAINDER.value -> "Workshop Reminder"
            NotificationMessageType.INSTRUCTOR_REQUEST_APPROVAL.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_EXPIRY.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_EXPIRY_REMINDER.value,
            NotificationMessageType.INSTRUCTOR_REQUEST_DECLINE.value -> "Instructor Substitution"
            NotificationMessageType.EVENT_SCHEDULED.value -> "Event Scheduled"
            NotificationMessageType.CLASS_SCHEDULED.value -> "Class Scheduled"
            NotificationMessageType.NEW_SUBSTITUTION_REQUEST.value -> "New Substitution Request"
            else -> ""
        }
    }

    /**
     * Builds up to three bold dots, always in this order: expired, then requested or volunteered,
     * then approved. For example, expired 0, requested 2, approved 1 gives the second and third
     * dots. No entry for the date gives an empty Spanned.
     */
    fun getIndicatorsColorBasedOnRequestStatus(date: LocalDate, sessionByDates: ArrayList<SessionByDate>) : Spanned {
        var data = ""
        // LocalDate's ISO text is matched against the stored date strings, and take(10) keeps at
        // most its first ten characters.
        val selectedDate = date.toString().take(10)
        val sessionByDate = sessionByDates.find { it.date == selectedDate }
        var count : RequestsCount? = null
        // count stays null when no entry matches, and the ?: 0 checks below then treat every count
        // as zero.
        if (sessionByDate != null) count = sessionByDate.requestsCount
        if ((count?.expired ?: 0) > 0) {
            data = "$data<font color='#EF5350'><b>.</b></font>"
        }
        // A single dot stands for requested and volunteered together, so having both still adds
        // only one dot.
        if ((count?.requested ?: 0) > 0 || (count?.volunteered ?: 0) > 0) {
            data = "$data<font color='#FDD835'><b>.</b></font>"
        }
        if ((count?.approved ?: 0) > 0) {
            data = "$data<font color='#00897B'><b>.</b></font>"
        }
        return HtmlCompat.fromHtml(data, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * A null status, and any value not listed, falls through to the alert background.
     */
    fun getReviewRequestLabelBg(requestStatus: Int?) : Int =
        when (requestStatus) {
            MyRequestStatus.PENDING -> R.drawable.label_yellow_bg
            3 -> R.drawable.label_bg
            MyRequestStatus.DECLINED, MyRequestStatus.WITHDRAWN -> R.drawable.label_gray_bg
            else -> R.drawable.label_alert_bg
        }
}
