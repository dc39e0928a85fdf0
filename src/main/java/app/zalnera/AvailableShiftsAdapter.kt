/*
 * Binds one section's list of shift rows: each row shows class name, time, formatted duration,
 * instructors and centre, plus a round class image, or initials when there is no image path. The
 * request status picks between a pending look and a request look for the action area, and the
 * status id decides whether that area or a cancelled label is shown. Tapping the action area opens
 * a confirmation dialog. On confirm, it reports the row and its section index to the ItemListener
 * as an undo or a substitute request.
 */
package app.zalnera

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showConfirmationDialog
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.setTextColorRes
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.model.ClickItemInfo
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenImageView
import com.cytevik.mpos.util.GlideHelper
import resources2.Localizer
import listener.ItemListener
import com.bumptech.glide.request.RequestOptions
/**
 * The position argument is the index of the owning section in the outer list, not a row index; it
 * is passed back in each ClickItemInfo alongside the row index.
 */
class AvailableShiftsAdapter(
    private val context: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val position: Int,
    private val listener: ItemListener
) : RecyclerView.Adapter<AvailableShiftsAdapter.ShiftViewHolder>() {
    /**
     * Copies the given list so later changes to the caller's list do not alter what this adapter
     * shows.
     */
    private val items = ArrayList(dataList)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {

        val item = items[position]
        // Shadows the holder parameter with its root view so the lookups below read from the
        // inflated row.
        val holder = holder.itemView
        holder.findViewById<CustomTextView>(R.id.txtClassName)!!.setText(item.className)
        holder.findViewById<CustomTextView>(R.id.txtClassTime)!!.setText(item.classTime)
        holder.findViewById<CustomTextView>(R.id.txtClassDuration)!!
            .setText(CheckInHelper.formatDuration(holder.context, item.classDuration))
        holder.findViewById<CustomTextView>(R.id.txtInstructorName)!!.loadMultipleInstructorDetails(item)
        holder.findViewById<CustomTextView>(R.id.txtCenterName)!!.setText(item.centreName)

        // A null image path shows the initials text instead; for example, no path gives a hidden
        // image view and a visible initials view filled from the class name.
        if (item.classImagePath != null) {
            holder.findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = View.VISIBLE
            holder.findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = View.GONE

            GlideHelper.with(holder)
                .load(item.classImagePath)
                .centerCrop()
                .placeholder(R.drawable.avatar_img_default)
                .apply(
                    RequestOptions().circleCrop()
                )
                .into(
                    holder.findViewById<AppCompatImageView>(
                        R.id.imgClass
                    )
                )
        } else {
            holder.findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = View.GONE
            holder.findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = View.VISIBLE
            holder.findViewById<CustomTextView>(R.id.txtClassInitials)!!
                .setText(yogaInitials(item.className, null))
        }

        // Pending or approved requests get the pending background, icon and white text, and any
        // other status gets the request styling; both branches set every field, so a recycled row
        // never keeps the previous row's look.
        if (EnrollmentStatusHelper.isPendingOrApproved(item.requestStatus)) {
            holder.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!
                .background = ContextCompat.getDrawable(context, R.drawable.pending_bg)
            holder.findViewById<ZenImageView>(R.id.imgPickUpMode)!!
                .setImageResource(R.drawable.ic_pending)
            holder.findViewById<CustomTextView>(R.id.txtPickUpMode)!!
                .text = Localizer.get().getString(R.string.fm_pending)
            holder.findViewById<CustomTextView>(R.id.txtPickUpMode)!!.setTextColorRes(
                R.color.white
            )
        } else {
            holder.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!
                .background = ContextCompat.getDrawable(context, R.drawable.check_in_bg)
            holder.findViewById<ZenImageView>(R.id.imgPickUpMode)!!
                .setImageResource(R.drawable.ic_check_in)
            holder.findViewById<CustomTextView>(R.id.txtPickUpMode)!!
                .text = Localizer.get().getString(R.string.request)
            holder.findViewById<CustomTextView>(R.id.txtPickUpMode)!!.setTextColorRes(
                R.color.fm_row_check_in
            )
        }

        // Cancelled rows hide the action area and show the label instead.
        if (EnrollmentStatusHelper.isNotCancelled(item.statusId)) {
            holder.findViewById<CustomTextView>(R.id.txtLabel)!!.hide()
            holder.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!.show()
        } else {
            holder.findViewById<CustomTextView>(R.id.txtLabel)!!.show()
            holder.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!.hide()
        }

        // The label text is set on every bind, even when the label is hidden.
        holder.findViewById<CustomTextView>(R.id.txtLabel)!!
            .text = EnrollmentStatusHelper.cancelledLabel(context, item.statusId)

        // The status is checked again at tap time against the same item, so the dialog text
        // matches the styling set above.
        holder.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!.setOnClickListener {
            if (EnrollmentStatusHelper.isPendingOrApproved(item.requestStatus)) {
                (context as? Activity)?.let {
                    it.showConfirmationDialog(
                        Localizer.get().getString(R.string.confirmation),
                        Localizer.get().getString(R.string.msg_undo_request),
                        postAction = {
                            listener.onCancelClick(
                                ClickItemInfo(item, position, this.position)
                            )
                        }
                    )
                }
            } else {
                (context as? Activity)?.let {
                    it.showConfirmationDialog(
                        Localizer.get().getString(R.string.confirmation),
                        Localizer.get().getString(R.string.msg_sub_request),
                        postAction = {
                            listener.onSubstituteClick(
                                ClickItemInfo(item, position, this.position)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Each row inflates the shift layout without attaching it, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShiftViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_available_shifts_row, parent, false)
        )
    /**
     * Holds only the root view; bindings look up child views on each bind.
     */
    class ShiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
