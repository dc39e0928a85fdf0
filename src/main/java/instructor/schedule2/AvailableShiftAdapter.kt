/*
 * Binds each shift of one schedule section into a row showing class name, time, duration,
 * instructor details, centre, and either a circular class image or initials, plus an action
 * button. Both the button's look and its click depend on EnrollmentStatusHelper.isApproved for the
 * row's volunteerStatus. Approved rows show a pending state and offer to undo the request, while
 * other rows show pick-up and offer to request it. After the user confirms, the listener gets
 * onCancel or onApprove with a ClickItemInfo holding the row data, its position and this adapter's
 * section number. The shift list is copied once in init and never changed afterwards.
 */
package instructor.schedule2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showConfirmationDialog
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.yogaInitials
import app.helpers.setTextColorRes
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.model.ClickItemInfo
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenImageView
import com.cytevik.mpos.util.GlideHelper
import listeners.ItemListener
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions
/**
 * section is not used for layout; it is passed unchanged into every ClickItemInfo so the listener
 * can tell which outer section a row came from.
 */
class AvailableShiftAdapter(
    private val context: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    section: Int,
    listener: ItemListener
) :
    RecyclerView.Adapter<AvailableShiftAdapter.ShiftViewHolder>() {
    private val listener: ItemListener
    /**
     * Private copy of dataList made in init, so later changes to the caller's list do not change
     * getItemCount or which row is bound.
     */
    private val shifts: ArrayList<InstructorScheduleDisplayData>
    private val section: Int

    class ShiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return shifts.size
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, adapterPosition: Int) {
        val data = shifts[adapterPosition]
        val itemView = holder.itemView

        (itemView.findViewById(R.id.txtClassTitle) as CustomTextView).text =
            data.className
        (itemView.findViewById(R.id.txtClassTiming) as CustomTextView).text =
            data.classTime

        val durationText = itemView.findViewById<TextView>(R.id.txtDuration)
        durationText.text = CheckInHelper
            .formatDuration(itemView.context, data.classDuration)

        val txtInstructorName =
            itemView.findViewById(R.id.txtInstructorName) as CustomTextView

        txtInstructorName.loadMultipleInstructorDetails(data)
        txtInstructorName.show()
        (itemView.findViewById(R.id.txtCenterName) as CustomTextView).text =
            data.centreName

        // A non-null image path selects the Glide branch, while a null path hides the image view
        // and shows initials built from the class name. Both branches set the visibility of both
        // views because rows are recycled, and a row may come back still holding the other state.
        if (data.classImagePath != null) {
            (itemView.findViewById(R.id.txtSelectedInstructorImage) as AppCompatImageView).visibility =
                View.VISIBLE
            (itemView.findViewById(R.id.txtInitialsName) as CustomTextView).visibility =
                View.GONE
            // The image is circle-cropped and shows avatar_img_default until loading finishes.
            GlideHelper
                .with(itemView)
                .load(data.classImagePath)
                .circleCrop()
                .placeholder(R.drawable.avatar_img_default)
                .apply(RequestOptions().circleCrop())
                .into(itemView.findViewById(R.id.txtSelectedInstructorImage) as AppCompatImageView)
        } else {
            (itemView.findViewById(R.id.txtSelectedInstructorImage) as AppCompatImageView).visibility =
                View.GONE
            (itemView.findViewById(R.id.txtInitialsName) as CustomTextView).visibility =
                View.VISIBLE
            (itemView.findViewById(R.id.txtInitialsName) as CustomTextView).text =
                yogaInitials(data.className, null)
        }

        // Background, icon, label text and label colour are all set in both branches, so a
        // recycled row never keeps the look of the status it showed before.
        if (EnrollmentStatusHelper.isApproved(data.volunteerStatus)) {
            val pendingBackground: Drawable? =
                ContextCompat.getDrawable(this.context, R.drawable.pending_bg)

            (itemView.findViewById(R.id.layoutAddVolunteer) as ConstraintLayout).background =
                pendingBackground
            (itemView.findViewById(R.id.imgCheckIn) as ZenImageView).setImageResource(
                R.drawable.ic_pending
            )
            (itemView.findViewById(R.id.txtPickUpMode) as CustomTextView).text =
                Localizer.get().getString(R.string.fm_pending)
            itemView.findViewById<CustomTextView>(R.id.txtPickUpMode).setTextColorRes(R.color.white)
        } else {
            val dueOnBackground: Drawable? =
                ContextCompat.getDrawable(this.context, R.drawable.check_in_bg)

            (itemView.findViewById(R.id.layoutAddVolunteer) as ConstraintLayout).background =
                dueOnBackground
            (itemView.findViewById(R.id.imgCheckIn) as ZenImageView).setImageResource(
                R.drawable.ic_check_in
            )
            (itemView.findViewById(R.id.txtPickUpMode) as CustomTextView)
                .text = Localizer.get().getString(R.string.pick_up)
            itemView.findViewById<CustomTextView>(R.id.txtPickUpMode).setTextColorRes(R.color.fm_row_check_in)
        }

        // Ask for confirmation, then undo the request or request the pick-up
        itemView.findViewById<ConstraintLayout>(R.id.layoutAddVolunteer)!!
            .setOnClickListener(View.OnClickListener { view ->
                val activity: Activity? = if (this@AvailableShiftAdapter.context is Activity)
                    this@AvailableShiftAdapter.context
                else
                    null
                // Status is read again at click time from the data object captured at bind time,
                // so the action matches what the row shows unless that object changed in between.
                if (EnrollmentStatusHelper.isApproved(data.volunteerStatus)) {
                    activity?.showConfirmationDialog(
                        Localizer.get().getString(R.string.confirmation),
                        Localizer.get().getString(R.string.msg_undo_request)
                    ) {
                        // Runs only after the user confirms. adapterPosition is the bind-time
                        // position, which stays valid because shifts never changes after init.
                        this@AvailableShiftAdapter.listener.onCancel(
                            ClickItemInfo(
                                data,
                                adapterPosition,
                                this@AvailableShiftAdapter.section
                            )
                        )
                    }
                } else {
                    activity?.showConfirmationDialog(
                        Localizer.get().getString(R.string.confirmation),
                        Localizer.get().getString(R.string.msg_pickup_request)
                    ) {
                        // Same payload as the cancel branch, sent to onApprove instead.
                        this@AvailableShiftAdapter.listener.onApprove(
                            ClickItemInfo(
                                data,
                                adapterPosition,
                                this@AvailableShiftAdapter.section
                            )
                        )
                    }
                }
            })
    }

    /**
     * Every row uses the same layout; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        return ShiftViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_available_shifts_row, parent, false
            )
        )
    }

    init {
        this.shifts = ArrayList<InstructorScheduleDisplayData>(dataList)
        this.section = section
        this.listener = listener
    }
}
