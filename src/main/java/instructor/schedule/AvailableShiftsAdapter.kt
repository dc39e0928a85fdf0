/*
 * Renders one date section's shifts as rows, each showing class details, a class image or
 * initials, whether it is a volunteer or substitute request, and a status badge. onBindViewHolder
 * fills each row from a private copy of the list it was given. Tapping the badge goes through
 * showUndoDialog, which asks for confirmation and then hands the shared ItemListener a
 * ClickItemInfo carrying the item, its row position, this adapter's sectionIndex and the volunteer
 * flag.
 */
package instructor.schedule

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showConfirmationDialog
import app.common.listener.ItemListener
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.yogaInitials
import app.helpers.setTextColorRes
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.model.ClickItemInfo
import app.roster.InstructorScheduleDisplayData
import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.util.GlideHelper
import kotlinx.android.synthetic.main.item_available_shifts_row.view.*
import resources2.Localizer

/**
 * sectionIndex is the position of the enclosing section row; it is passed back in every
 * ClickItemInfo so the listener can tell which section a tapped shift belongs to.
 */
class AvailableShiftsAdapter(
    private val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionIndex: Int,
    private val listener: ItemListener
) : RecyclerView.Adapter<AvailableShiftsAdapter.ShiftViewHolder>() {

    /**
     * Copied so that later changes to the caller's list do not alter what getItemCount reports or
     * what gets bound; there is no update method, so showing different rows means building a new
     * adapter.
     */
    private val scheduleData = ArrayList(dataList)

    private fun showUndoDialog(
        data: InstructorScheduleDisplayData,
        adapter: AvailableShiftsAdapter,
        position: Int,
        isVolunteer: Boolean,
        view: View
    ) {
        // Only a myRequestStatus of 1 opens the dialog; for any other status the tap does nothing.
        // The dialog also needs an Activity, so a non-Activity mContext skips it without feedback.
        if (data.myRequestStatus == 1) {
            (adapter.mContext as? Activity)?.let {
                it.showConfirmationDialog(
                    Localizer.get().getString(R.string.confirmation),
                    Localizer.get().getString(R.string.msg_undo_request)
                ) {
                    // Runs only after the user confirms; position is the value captured when the
                    // row was bound.
                    adapter.listener.onCancelClick(
                        ClickItemInfo(data, position, adapter.sectionIndex, isVolunteer)
                    )
                }
            }

        }

    }

    inner class ShiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = scheduleData.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_available_shifts_row, parent, false)

        return ShiftViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ShiftViewHolder,
        position: Int
    ) {
        val item = scheduleData[position]
        holder.itemView.apply {
            txtClassTitle.text = item.className
            txtClassSubTitle.text = item.classTime
            txtClassDuration.text =
                CheckInHelper.formatDuration(context, item.classDuration)
            txtInstructorName.loadMultipleInstructorDetails(item)
            txtCentreName.text = item.centreName
            // Both branches set the visibility of imgProfilePic and txtInitials because rows are
            // recycled: a row that last showed an image must hide it when the next item has no
            // classImagePath, and the reverse.
            item.classImagePath?.let { path ->
                imgProfilePic.visibility = View.VISIBLE
                txtInitials.visibility = View.GONE
                GlideHelper.with(this)
                    .load(path)
                    .centerCrop()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgProfilePic)
            } ?: run {
                imgProfilePic.visibility = View.GONE
                txtInitials.visibility = View.VISIBLE
                txtInitials.text = yogaInitials(item.className, null)
            }
            // Any non-null volunteerStatus, whatever its value, marks the item as a volunteer
            // request, and null means substitute. The flag picks the label here and is carried
            // into the undo callback.
            val isVolunteer = item.volunteerStatus != null
            txtRequestName.run {
                show()
                text =
                    Localizer.get().getString(if (isVolunteer) R.string.volunteer else R.string.substitute)
            }
            // A single style lookup keyed on myRequestStatus drives the badge text, the colour of
            // both labels, the icon and the wrapper background, so these stay consistent with each
            // other.
            val status = EnrollmentStatusHelper.statusStyle(item.myRequestStatus)
            txtPickUpMode.text = mContext.getString(status.statusText)
            txtRequestName.setTextColorRes(status.textColor)
            txtPickUpMode.setTextColorRes(status.textColor)
            imgHelpingHand.setImageResource(status.icon)
            layoutHelpingHandWrapper.background =
                ContextCompat.getDrawable(mContext, status.bgDrawable)
            // Set on every bind, replacing the listener left over from the item this recycled row
            // held before.
            layoutHelpingHandWrapper.setOnClickListener {
                showUndoDialog(
                    item,
                    this@AvailableShiftsAdapter,
                    position,
                    isVolunteer,
                    it
                )
            }
        }
    }
}
