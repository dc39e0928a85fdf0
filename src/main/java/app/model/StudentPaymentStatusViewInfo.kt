/*
 * Describes a payment status line: text, detail, icon, colour and visibility, visible by default.
 */
package app.model

import com.cytevik.mpos.R

data class StudentPaymentStatusViewInfo(
    var info: String,
    var detailInfo: String,
    var icon: Int,
    var textColor: Int = R.color.fm_row_detail_text,
    var visible: Boolean = true
)
