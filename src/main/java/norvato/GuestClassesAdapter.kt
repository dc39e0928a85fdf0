/*
 * Shows guest class sessions on the kiosk, one RecyclerView row per ClassItem, and passes check-in
 * and booking taps to an optional GuestClickListener. onBindViewHolder fills the text fields and
 * hides every action layout. It then shows exactly one of the check-in, status, book-now or
 * not-bookable layouts, chosen from status, available spots and the bookable flag. Every branch
 * then sets the instructor avatar or initials and rebinds the click handlers, because a recycled
 * row keeps whatever an earlier item set on it.
 */
package norvato

import app.helpers.formatTimeOfDay
import app.helpers.getDurationInMinutes
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.model.ClassItem
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.KioskSettings
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.setTextColorRes
import app.helpers.show
import com.cytevik.mpos.R
import com.cytevik.mpos.util.GlideHelper
import kotlinx.android.synthetic.main.item_kiosk_guest_classes_row.view.*
import listeners.GuestClickListener
import com.bumptech.glide.request.RequestOptions

/**
 * The list is kept by reference, so a caller that changes it must also notify the adapter.
 */
class GuestClassesAdapter(
    private val mContext: Context,
    private val mGuestSessionsList: ArrayList<ClassItem>,
    private val listener: GuestClickListener?
) : RecyclerView.Adapter<GuestClassesAdapter.GuestViewHolder>() {

    override fun getItemCount() = mGuestSessionsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_kiosk_guest_classes_row, parent, false)
        return GuestViewHolder(v)
    }

    override fun onBindViewHolder(holder: GuestViewHolder, position: Int) {
        val session = mGuestSessionsList[position]
        val item = holder.itemView

        item.txtClassName.text = session.name.orEmpty()

        // Two characters are cut from the end of the start time only, so that suffix appears once,
        // on the end time.
        val startTime = formatTimeOfDay(session.startTime).dropLast(2)
        // The duration text from CheckInHelper is appended directly after the end time, with no
        // separator added here.
        val timeText = "$startTime-${formatTimeOfDay(session.endTime)}" +
                CheckInHelper.formatDuration(
                    item.context,
                    getDurationInMinutes(session.startTime, session.endTime).toString()
                )
        item.txtClassTime.text = timeText

        item.txtInstructorName.show()
        item.txtInstructorName.text = session.instructor?.name.orEmpty()
        item.txtClassDescription.text = session.description.orEmpty()

        // Hide all action and status views
        item.layoutBtnCheckIn.hide()
        item.layoutBookNowBtn.hide()
        item.layoutClassNotBookable.hide()
        item.layoutClassStatus.hide()
        item.txtLabel.hide()

        // Set status
        val statusText = EnrollmentStatusHelper.statusText(item.txtStatusLabel.context, session.status, true)
        // The label is filled on every row, whichever branch below decides what is visible.
        item.txtStatusLabel.text = statusText

        // Show appropriate button
        when {
            // Check-in button (status 3, or status 0 inside the allowed window)
            session.status == 3 || (session.status == 0 && KioskSettings.isWithinAppointmentWindow(session)) -> {
                // The -1 fallback is never used here, since this branch is reached only with
                // status 3 or 0.
                val cfg = CheckInHelper.buildCheckInItem(session.status ?: -1, false, true)
                item.layoutBtnCheckIn.background = ContextCompat.getDrawable(mContext, cfg.bgDrawable)
                item.imgCheckIn.setImageResource(cfg.icon)
                item.txtCheckInMode.text = mContext.getString(cfg.statusText)
                item.txtCheckInMode.setTextColorRes(cfg.textColor)
                item.layoutBtnCheckIn.show()
                bindInstructor(holder, session)
                bindClickListeners(holder, session)
            }
            // Any other status: show the status label
            session.status != null -> {
                item.layoutClassStatus.show()
                bindInstructor(holder, session)
                bindClickListeners(holder, session)
            }
            // Book now (no status)
            session.status == null && session.availableSpots != 0 && session.bookable == true -> {
                item.layoutBookNowBtn.show()
                bindInstructor(holder, session)
                bindClickListeners(holder, session)
            }
            // Not bookable
            else -> {
                // Covers a null status where spots are exactly 0 or bookable is false or null.
                item.layoutClassNotBookable.show()
                bindInstructor(holder, session)
                bindClickListeners(holder, session)
            }
        }
    }

    private fun bindInstructor(holder: GuestViewHolder, session: ClassItem) {
        val item = holder.itemView
        // With an image path, Glide loads it center-cropped into a circle with a default
        // placeholder. Otherwise the avatar is hidden and initials built from the instructor name
        // are shown.
        if (session.instructor?.imgPath?.px100 != null) {
            item.imgAvatar.visibility = View.VISIBLE
            item.txtInstructorInitials.visibility = View.GONE
            GlideHelper.with(item)
                .load(session.instructor?.imgPath?.px100)
                .centerCrop()
                .placeholder(R.drawable.avatar_img_default)
                .apply(RequestOptions().circleCrop())
                .into(item.imgAvatar)
        } else {
            item.imgAvatar.visibility = View.GONE
            item.txtInstructorInitials.visibility = View.VISIBLE
            item.txtInstructorInitials.text = yogaInitials(session.instructor?.name.orEmpty(), null)
        }
    }

    private fun bindClickListeners(holder: GuestViewHolder, session: ClassItem) {
        val item = holder.itemView
        item.layoutBtnCheckIn.setOnClickListener {
            // The button is also shown for status 3, but only status 0 forwards the tap to the
            // listener.
            if (session.status == 0) {
                // adapterPosition is read at tap time, so it follows later moves in the list, and
                // it can be RecyclerView.NO_POSITION while the row is being removed.
                listener?.onCheckInClick(session, holder.adapterPosition)
            }
        }
        // No status check is made here, because this button is visible only in the book-now
        // branch.
        item.layoutBookNowBtn.setOnClickListener {
            listener?.onBookClick(session, holder.adapterPosition)
        }
    }

    class GuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
