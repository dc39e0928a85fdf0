/*
 * Shows one row per scheduled class for the substitute-request screen. Each row gets the class
 * name, time and duration, the centre, an avatar and an availability button. The button's look and
 * click action depend on the request status. The adapter works on its own copy of the list handed
 * in by the section adapter. Clicks reach the listener as a ClickItemInfo holding the item, its
 * row position and the `sectionPosition` it was given. Pending rows ask for confirmation before
 * cancelling, and other rows submit straight away.
 */
package com.cytevik.mpos.fitnessmodule.ui.substituterequest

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
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_available_shifts_row.view.*

class SubstituteRequestsAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionPosition: Int,
    private val listener: RequestItemClickListener
) :
    RecyclerView.Adapter<SubstituteRequestsAdapter.ViewHolder>() {

    // The list is copied here, so if the caller later changes `dataList`, the rows shown here stay
    // the same.
    private val instructorScheduleData = ArrayList(dataList)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_available_shifts_row, parent, false)
        )
    }

    override fun getItemCount(): Int = instructorScheduleData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.itemView.run {
        val data = instructorScheduleData[position]
        txtClassName.text = data.className
        txtClassTime.text = data.classTime
        txtClassDuration.text = FitnessAppUtils2.durationWithMinutes(context, data.classDuration)
        // The instructor name shows only when the user has the manager role and the name is not
        // empty; in every other case the view is hidden, though its text is still set.
        txtInstructorName.visibility =
            if (hasManagerRole() && data.instructorName.isNotEmpty()) View.VISIBLE else View.GONE
        txtInstructorName.text = data.instructorName
        txtCentreAddress.text = data.centreName
        // Both branches set both visibilities because holders are recycled. Without that, a row
        // bound with an image could keep its avatar visibility when reused for a row with no
        // image.
        if (data.classImagePath != null) {
            imgAvatar.visibility = View.VISIBLE
            txtAvatar.visibility = View.GONE
            Glide.with(this).load(data.classImagePath)
                .fitCenter().placeholder(
                    R.drawable.avatar_img_default
                )
                .apply(RequestOptions().circleCrop()).into(imgAvatar)
        } else {
            imgAvatar.visibility = View.GONE
            txtAvatar.visibility = View.VISIBLE
            // With no image path, the avatar text is built from the class name instead.
            txtAvatar.text = avatarText(data.className, null)
        }
        // The same pending check decides the background, icon, label and colour here and the click
        // action below, so a row's look always matches what tapping it does.
        if (FitnessAppUtils.isValidPendingRequest(data.requestStatus)) {
            layoutAvailability.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.pending_bg
            )
            imgPickUpMode.setImageResource(R.drawable.ic_pending)
            txtPickUpMode.text = mContext.getString(R.string.fm_pending)
            txtPickUpMode.setTextColorRes(R.color.white)
        } else {
            layoutAvailability.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.check_in_bg
            )
            imgPickUpMode.setImageResource(R.drawable.ic_check_in)
            txtPickUpMode.text = mContext.getString(R.string.request)
            txtPickUpMode.setTextColorRes(R.color.fm_row_check_in)
        }

        // A valid session shows the request button; otherwise the button is hidden and a status
        // label shows in its place.
        if (FitnessAppUtils.sessionValid(data.statusId)) {
            txtLabel.makeGone()
            layoutAvailability.makeVisible()
        } else {
            txtLabel.makeVisible()
            layoutAvailability.makeGone()
        }

        txtLabel.text = FitnessAppUtils.getSessionStatus(mContext, data.statusId)

        // The click handler captures `data` and `position` from this bind, and each rebind
        // replaces it. The confirmation dialog opens only when `mContext` is an Activity; with any
        // other Context, tapping a pending row does nothing.
        layoutAvailability.setOnClickListener {
            if (FitnessAppUtils.isValidPendingRequest(data.requestStatus)) {
                (mContext as? Activity)?.showConfirmationDialog(
                    mContext.getString(R.string.confirmation),
                    mContext.getString(R.string.msg_undo_request)
                ) {
                    listener.onCancelRequest(ClickItemInfo(data, position, sectionPosition))
                }
            } else {
                listener.onSubmitRequest(ClickItemInfo(data, position, sectionPosition))
            }
        }
    }

    // There is no bounds check, so a position outside 0 until itemCount throws
    // IndexOutOfBoundsException.
    fun getItem(position: Int): InstructorScheduleDisplayData = instructorScheduleData[position]

}
