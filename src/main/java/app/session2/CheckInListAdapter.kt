/*
 * Binds each RegisteredStudentDisplayData in the list to one roster row: name, payment label and
 * icon, indicator icons, notes, avatar or initials, a status label and a check-in action area.
 * onBindViewHolder fills the views from the student data and helper objects. bindClickListeners
 * then attaches handlers that pass every tap to the CheckInListener, and the adapter itself
 * changes no data and calls no service. The list is the caller's ArrayList, kept by reference, so
 * the caller edits it and must then notify the adapter. Views are looked up by id on every bind
 * and listeners are set again, so each bind overwrites the state a recycled row carried from its
 * earlier student.
 */
package app.session2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.TooltipCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.Membership
import app.callbacks.CheckInListener
import app.common.dialog.showConfirmationDialog
import app.helpers.AllowedValueChecker
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.PaymentSessionFormatter
import app.helpers.yogaInitials
import app.helpers.setTextColorRes
import app.helpers.show
import app.roster.RegisteredStudentDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.model.enums.ItemStatus
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenImageView
import com.cytevik.mpos.util.GlideHelper
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions
/**
 * Adapter to display Student in Class List.
 */
class CheckInListAdapter(
    private val mContext: Context,
    /**
     * Student list.
     */
    private val mList: ArrayList<RegisteredStudentDisplayData>,
    private val centreId: String?,
    /**
     * Listener to handle item actions and events.
     */
    private val listener: CheckInListener
) : RecyclerView.Adapter<CheckInListAdapter.CheckInViewHolder>() {

    /** ViewHolder for Student in Class List row item */
    class CheckInViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view)

    /**
     * Returns the listener that handles row item actions and events.
     */
    fun getListener(): CheckInListener {
        /**
         * Returns the same listener passed to the constructor; the undo confirmation callback in
         * bindClickListeners reaches it through this method.
         */
        return listener
    }

    /**
     * Reads the student at position and writes the row views from it. Several click lambdas
     * capture this position, so they report the index the row had when it was bound, not when it
     * is tapped.
     */
    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        val studentData = mList[position]
        with(holder.itemView) {
            findViewById<CustomTextView>(R.id.TXT_STUDENT_NAME)!!.text = studentData.name

            // set payment related text and icons.
            val paymentViewInfo = PaymentSessionFormatter.getPaymentIcon(
                studentData.paymentSource,
                studentData.redemptionType
            )
            // The label text comes from PaymentSessionFormatter.getPaymentIcon, which also
            // supplies the text colour, the icon, the icon's visibility and the detail tooltip.
            findViewById<CustomTextView>(R.id.TXT_PAYMENT_INFO)!!.text = paymentViewInfo.info
            findViewById<CustomTextView>(R.id.TXT_PAYMENT_INFO)!!.setOnClickListener {
                // A tap reaches onPaymentClick only when the label is exactly "Not Paid" and the
                // student has an invoice id; any other label, or a missing invoice, makes the tap
                // do nothing.
                if (paymentViewInfo.info == "Not Paid" && studentData.invoiceId != null) {
                    listener.onPaymentClick(studentData, position)
                }
            }
            findViewById<CustomTextView>(R.id.TXT_PAYMENT_INFO)!!.maxLines = 1
            findViewById<CustomTextView>(R.id.TXT_PAYMENT_INFO)!!.setTextColorRes(paymentViewInfo.textColor)
            // When the formatter marks the icon not visible it is GONE, so it takes no space in
            // the row.
            findViewById<ZenImageView>(R.id.IMG_PAYMENT_SOURCE)!!
                .visibility = if (paymentViewInfo.visible) View.VISIBLE else View.GONE
            findViewById<ZenImageView>(R.id.IMG_PAYMENT_SOURCE)!!.setImageResource(paymentViewInfo.icon)
            findViewById<ZenImageView>(R.id.IMG_WAIVER_NOT_SIGNED)!!.visibility = when {
                studentData.waiverNotSigned -> View.VISIBLE
                else -> View.GONE
            }

            // show/hide birthday (flag 14) and covid (flag 15) indicator
            findViewById<ZenImageView>(R.id.IMG_BIRTHDAY)!!.visibility =
                when {
                    // hasFlag is reached through with(CheckInHelper), which puts the helper in
                    // scope as receiver so its extension on the indicators value can be called.
                    with(CheckInHelper) { studentData.indicators.hasFlag(14) } -> View.VISIBLE
                    else -> View.GONE
                }
            findViewById<ZenImageView>(R.id.IMG_COVID)!!.visibility =
                when {
                    with(CheckInHelper) { studentData.indicators.hasFlag(15) } -> View.VISIBLE
                    else -> View.GONE
                }

            // show tooltip for all elements...
            TooltipCompat.setTooltipText(
                findViewById<ZenImageView>(R.id.IMG_PAYMENT_SOURCE), paymentViewInfo.detailInfo
            )
            // The waiver icon's tooltip is fixed text; the icon itself is visible only when
            // waiverNotSigned is true.
            TooltipCompat.setTooltipText(
                findViewById<ZenImageView>(R.id.IMG_WAIVER_NOT_SIGNED), "Guest custom form not filled"
            )
            TooltipCompat.setTooltipText(
                findViewById<ZenImageView>(R.id.IMG_BIRTHDAY), "Guest birthday"
            )
            TooltipCompat.setTooltipText(
                findViewById<ZenImageView>(R.id.IMG_COVID), "Verified proof of COVID vaccination"
            )

            // load and update tooltip text for payment info.
            var paymentTooltipInfo = paymentViewInfo.detailInfo
            val memberships = studentData.memberships
            // Memberships replace the payment detail in the tooltip only when there is at least
            // one and the label is not "Not Paid". For example, a paid student with two
            // memberships gets two lines from formatMembers instead of detailInfo.
            if(!memberships.isNullOrEmpty() && paymentViewInfo.info != "Not Paid") {
                paymentTooltipInfo = formatMembers(memberships)
            }
            // This call runs after the earlier one for the same icon, so the text chosen here is
            // the tooltip the icon keeps.
            TooltipCompat.setTooltipText(
                findViewById<ZenImageView>(R.id.IMG_PAYMENT_SOURCE), paymentTooltipInfo
            )

            // set milestone related text and icons.
            findViewById<ZenImageView>(R.id.IMG_MILESTONE)!!
                .visibility = if (studentData.milestoneInfo != null) View.VISIBLE else View.GONE
            // The milestone tap goes to onActionClick with the bind-time position; when
            // milestoneInfo is null the icon is GONE and receives no taps.
            findViewById<ZenImageView>(R.id.IMG_MILESTONE)!!.setOnClickListener {
                listener.onActionClick(studentData, position)
            }

            // show notes of student.
            findViewById<CustomTextView>(R.id.TXT_HINT)!!.text = studentData.notes.trim()

            // show avatar and student name initial.
            if (studentData.imgPath != null) {
                // Each branch sets the visibility of both R.id.IMG_PROFILE and R.id.TXT_PROFILE_NAME.
                // Recycled rows would otherwise keep the previous student's avatar or initials
                // visible.
                findViewById<AppCompatImageView>(R.id.IMG_PROFILE)!!
                    .visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.TXT_PROFILE_NAME)!!
                    .visibility = View.GONE
                // Loads this row's image path into IMG_PROFILE, showing avatar_img_default until
                // the load finishes.
                GlideHelper.with(this)
                    .load(
                        studentData.imgPath
                    )
                    .centerCrop()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(
                        findViewById<AppCompatImageView>(R.id.IMG_PROFILE)
                    )
            } else {
                findViewById<AppCompatImageView>(R.id.IMG_PROFILE)!!
                    .visibility = View.GONE
                findViewById<CustomTextView>(R.id.TXT_PROFILE_NAME)!!
                    .visibility = View.VISIBLE
                // Initials are built from the name alone, with null as the second argument.
                findViewById<CustomTextView>(R.id.TXT_PROFILE_NAME)!!.text = yogaInitials(studentData.name, null)
            }

            // show UI as per student's status, either allow CheckIn of undo.
            val isRegisteredOrCheckedIn = EnrollmentStatusHelper.isRegisteredOrCheckedIn(studentData.status)
            // R.id.LYT_ACTION_REGISTERED and R.id.BTN_SCHEDULE_ACTION are mutually exclusive: exactly one of
            // them is visible for any status.
            findViewById<ConstraintLayout>(R.id.LYT_ACTION_REGISTERED)!!
                .visibility = if (isRegisteredOrCheckedIn) View.VISIBLE else View.GONE
            findViewById<CustomTextView>(R.id.BTN_SCHEDULE_ACTION)!!
                .visibility = if (isRegisteredOrCheckedIn) View.GONE else View.VISIBLE

            // format and show status text.
            val preStatusText = EnrollmentStatusHelper.statusText(mContext, studentData.preCloseStatus)
            val statusText = EnrollmentStatusHelper.statusText(mContext,  studentData.status)
            // When preCloseStatus passes AllowedValueChecker, the label joins both texts, for
            // example "A / B" for a pre-close text A and a current text B. Otherwise only the
            // current status text is shown.
            findViewById<CustomTextView>(R.id.BTN_SCHEDULE_ACTION)!!.text =
                if(AllowedValueChecker.isAllowedValue(studentData.preCloseStatus)) {
                    "$preStatusText / $statusText"
                } else {
                    statusText
                }
            // Status 4 gets the alert background; every other status value gets the plain label
            // background.
            findViewById<CustomTextView>(R.id.BTN_SCHEDULE_ACTION)!!
                .background = ContextCompat.getDrawable(
                mContext,
                if (studentData.status == 4)
                    R.drawable.label_alert_bg
                else
                    R.drawable.label_bg
            )

            // The check-in item depends on both the status and the waiver flag. It supplies the
            // background, icon, string resource and text colour for the action area below.
            val item = CheckInHelper.buildCheckInItem(studentData.status, studentData.waiverNotSigned)

            // update background of row as per status.
            findViewById<ConstraintLayout>(R.id.LYT_ACTION_REGISTERED)!!.background =
                ContextCompat.getDrawable(mContext, item.bgDrawable)
            findViewById<ZenImageView>(R.id.BTN_CHECK_IN)!!.setImageResource(item.icon)
            // statusText is a string resource id, resolved here through mContext.
            findViewById<CustomTextView>(R.id.TXT_CHECK_IN)!!.text = mContext.getString(item.statusText)
            findViewById<CustomTextView>(R.id.TXT_CHECK_IN)!!.setTextColorRes(item.textColor)

            // handle various click listeners here...
            bindClickListeners(holder, studentData, isRegisteredOrCheckedIn, position)
        }
    }

    // handle various click listeners of row item.
    private fun bindClickListeners(
        holder: CheckInViewHolder,
        studentData: RegisteredStudentDisplayData,
        isRegisteredOrCheckedIn: Boolean,
        position: Int
    ) {
        // Listeners are set again on each bind, replacing those a recycled row held, and each
        // lambda captures this bind's studentData and flag.
        holder.itemView.run {
            findViewById<ConstraintLayout>(R.id.LYT_ACTION_REGISTERED)!!
                .setOnClickListener {
                    // The action area is GONE for students who are not registered or checked in,
                    // and this check makes a tap do nothing in that case as well.
                    if (isRegisteredOrCheckedIn) {
                        // Ask for confirmation before undoing the check in.
                        if (studentData.status == 3) {
                            // Status 3 needs a confirmation first, and the dialog needs an
                            // Activity, so when mContext is not one the tap does nothing.
                            val act = mContext as? Activity
                            if (act != null) {
                                act.showConfirmationDialog(
                                    title = Localizer.getInstance().getString(R.string.confirmation),
                                    message = mContext.getString(R.string.msg_undo_check_in)
                                ) {
                                    // undoCheckIn runs only from the dialog's confirm action, with
                                    // the bind-time position.
                                    getListener().undoCheckIn(studentData, position)
                                }
                            }
                        } else if (studentData.waiverNotSigned) {
                            // With a status other than 3 and an unsigned waiver, the tap goes to
                            // onCheckOut instead of onCheckIn.
                            listener.onCheckOut(studentData, position)
                        } else {
                            // Any other registered or checked-in student with a signed waiver
                            // fires onCheckIn.
                            listener.onCheckIn(studentData, position)
                        }
                    }
                }
            findViewById<View>(R.id.IMG_ACTION)!!.setOnClickListener {
                listener.onItemSelect(studentData, position)
            }
            findViewById<CustomTextView>(R.id.TXT_STUDENT_NAME)!!.setOnClickListener {
                // Name and additional-info taps read holder.adapterPosition at tap time. They get
                // the current index, or RecyclerView.NO_POSITION (-1) when the row is no longer in
                // the adapter.
                listener.onCardClick(studentData, holder.adapterPosition)
            }

            // The additional-info icon is shown on every bind, whatever the student data.
            findViewById<ZenImageView>(R.id.IMG_ADDITIONAL_INFO)!!.show()
            findViewById<ZenImageView>(R.id.IMG_ADDITIONAL_INFO)!!.setOnClickListener {
                listener.onSecondaryClick(studentData, holder.adapterPosition)
            }
        }
    }

    /**
     * Builds one line per membership as "status: name (centre name)", joined by newlines with none
     * after the last; two memberships, for example, give two lines. A null status falls back to
     * ItemStatus.Default.type before the lookup, and a null name becomes empty text. The only
     * caller passes a non-empty list.
     */
    private fun formatMembers(members: List<Membership>): String {
        return members.joinToString("\n") { mem ->
            "${ItemStatus.fromValue(
                mem.status ?: ItemStatus.Default.type
            )}: ${mem.name ?: ""} (${mem.centerName})"
        }
    }

    /**
     * Counts the shared list directly, so the fragment must notify the adapter after it changes
     * that list.
     */
    override fun getItemCount() = mList.size

    /**
     * Every row uses item_student_in_class_list_row. attachToRoot is false because RecyclerView
     * adds the view itself, while parent still supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_student_in_class_list_row, parent, false)
        return CheckInViewHolder(view)
    }

}
