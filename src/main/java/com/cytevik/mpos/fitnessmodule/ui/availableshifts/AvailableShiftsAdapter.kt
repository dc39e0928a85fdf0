/*
 * Shows one row per schedule entry with class name, time, duration, instructor, centre and either
 * the class image or initials. The availability area looks pending or pick-up depending on
 * volunteerStatus. Tapping it asks for confirmation and then reports a cancel, or reports a submit
 * at once, through the listener. Each report carries the item, its row position and the
 * sectionPosition given at construction, so the listener can find the row inside a sectioned list.
 * The adapter keeps its own copy of the list passed in.
 */
package com.cytevik.mpos.fitnessmodule.ui.availableshifts

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_available_shifts_row.view.*

class AvailableShiftsAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionPosition: Int,
    private val listener: RequestItemClickListener
) :
    RecyclerView.Adapter<AvailableShiftsAdapter.ViewHolder>() {

    private var itemClicked: Boolean = false
    // Shallow copy: adding or removing in the caller's list later does not change these rows, but
    // the item objects themselves are shared.
    private val instructorScheduleData: ArrayList<InstructorScheduleDisplayData> = ArrayList(dataList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_available_shifts_row, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return instructorScheduleData.size
    }

    // Every visibility, background, text and click handler is set in both branches, because a
    // recycled row still holds the state of the item it showed before.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        instructorScheduleData[position].run {


            with(holder.itemView) {
                txtClassName.text = className
                txtClassTime.text = classTime
                txtClassDuration.text = FitnessAppUtils2.durationWithMinutes(context, classDuration)
                // An empty name hides the view, so a blank line takes no space; a non-empty name
                // shows it.
                txtInstructorName.visibility = if (instructorName.isNotEmpty()) View.VISIBLE else View.GONE
                txtInstructorName.text = instructorName
                txtCentreAddress.text = centreName
                // Class image, or initials when there is none
                if (classImagePath != null) {
                    imgAvatar.visibility = View.VISIBLE
                    txtAvatar.visibility = View.GONE
                    // The placeholder shows until the image loads, and circleCrop is applied after
                    // fitCenter, so the image ends up round.
                    Glide.with(this)
                        .load(classImagePath)
                        .fitCenter()
                        .placeholder(R.drawable.avatar_img_default)
                        .apply(RequestOptions().circleCrop())
                        .into(imgAvatar)
                } else {
                    imgAvatar.visibility = View.GONE
                    txtAvatar.visibility = View.VISIBLE
                    // Initials are built from the class name alone.
                    txtAvatar.text = avatarText(className, null)
                }

                // Availability section will be in check-in/pendingvolunteerstatus state

                if (FitnessAppUtils.isValidPendingVolunteerRequest(volunteerStatus)) {
                    // Uses the same check as the click handler below, so the look of the area
                    // always matches what a tap does.
                    layoutAvailability.background =
                        ContextCompat.getDrawable(mContext, R.drawable.pending_bg)
                    imgPickUpMode.setImageResource(R.drawable.ic_pending)
                    txtPickUpMode.text = mContext.getString(R.string.fm_pending)
                    txtPickUpMode.setTextColorRes(R.color.white)
                } else {
                    layoutAvailability.background =
                        ContextCompat.getDrawable(mContext, R.drawable.check_in_bg)
                    imgPickUpMode.setImageResource(R.drawable.ic_check_in)
                    txtPickUpMode.text = mContext.getString(R.string.pick_up)
                    txtPickUpMode.setTextColorRes(R.color.fm_row_check_in)
                }

            }

            // Check in/ Pending Request Button handling
            holder.itemView.layoutAvailability.setOnClickListener(object :
                View.OnClickListener {
                // Runs at tap time and reads volunteerStatus from the item that was bound here,
                // not from a value copied at bind time.
                override fun onClick(v: View?) {

                    // Undo pending request after confirmation
                    if (FitnessAppUtils.isValidPendingVolunteerRequest(volunteerStatus)) {
                        (mContext as? Activity)?.run {
                            // This dialog appears only when mContext is an Activity; with any
                            // other context, a tap on a pending row does nothing.
                            showConfirmationDialog(
                                mContext.getString(R.string.confirmation),
                                mContext.getString(R.string.msg_undo_request)
                            ) {
                                // Built inside the dialog's lambda, so the cancel is reported only
                                // from there. It uses the position captured at bind.
                                listener.onCancelRequest(ClickItemInfo(instructorScheduleData[position], position, sectionPosition))
                            }
                        }
                    } else {
                        // A non-pending row reports the submit at once, with no dialog.
                        listener.onSubmitRequest(ClickItemInfo(instructorScheduleData[position], position, sectionPosition))
                    }

                }
            })

        }
    }

    fun getItem(position: Int): InstructorScheduleDisplayData {
        // position must be in 0 until getItemCount(), or the list throws
        // IndexOutOfBoundsException.
        return instructorScheduleData[position]
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
