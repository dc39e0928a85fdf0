/*
 * Shows an instructor's class sessions as RecyclerView rows, with each row's text, status styling
 * and avatar filled from one InstructorScheduleDisplayData item. onBindViewHolder first resets
 * every view that changes between rows, then picks one of three status layouts and either an
 * avatar image or avatar text. It then attaches the click listeners for that row. Tapping the
 * avatar area of a virtual class opens its link or shows a link dialog, and tapping the row opens
 * ClassDetailsFragment. Both actions work only when mContext is an InstructorHomeActivity.
 */
package com.cytevik.mpos.fitnessmodule.ui.schedule

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.classdetails.ClassDetailsFragment
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeInVisible
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.setBgDrawable
import com.cytevik.mpos.fitnessmodule.utils.showVirtualLinkDialog
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_instructor_schedule_row.view.*

class InstructorScheduleAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>
) : RecyclerView.Adapter<InstructorScheduleAdapter.ViewHolder>() {

    // A copy of the list passed in, so later changes to the caller's list do not reach the
    // adapter. getItemCount, onBindViewHolder and getItem all read this copy.
    private val instructorScheduleData = ArrayList<InstructorScheduleDisplayData>(dataList)

    // Guards against opening the class details twice on rapid taps
    private var itemClicked: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_instructor_schedule_row,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return instructorScheduleData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = instructorScheduleData[position]

        with(holder.itemView) {

            txtClassName.text = data.className

            txtClassTime.text = data.classTime

            txtClassDuration.text = FitnessAppUtils2.durationWithMinutes(context, data.classDuration)

            txtInstructorName.apply {
                // The name is shown only when the user has a manager role and the name is
                // non-empty. Otherwise the view is GONE, even though its text is still set.
                visibility = if (hasManagerRole() && data.instructorName.isNotEmpty()) View.VISIBLE else View.GONE
                text = data.instructorName
            }

            txtCentreAddress.text = data.centreName

            txtClassAvailability.text =
                FitnessAppUtils2.classAvailabilityCount(context!!, data.sessionOccupancy, data.sessionCapacity)

            txtLabel.text = FitnessAppUtils.getSessionStatus(mContext, data.statusId)
            txtViewClass.text = mContext.getString(R.string.view_class)
            // Rows are recycled, so the views are set back to their defaults before the status
            // branch. Without this, a pending icon or hidden availability from an earlier row
            // would stay on this one.
            imgPending.makeGone()
            txtLabel.makeGone()
            layoutClassAvailability.makeVisible()
            txtClassAvailability.makeVisible()

            // Three cases. An invalid session shows the status label and hides availability. A
            // valid pending request shows the pending background and substitute text, and makes
            // the count INVISIBLE so it keeps its space. Any other session uses the waitlist or
            // student styling.
            if (!FitnessAppUtils.sessionValid(data.statusId)) {
                txtLabel.makeVisible()
                layoutClassAvailability.makeGone()
            } else if (FitnessAppUtils.isValidPendingRequest(data.requestStatus)) {
                layoutClassAvailability.setBgDrawable(R.drawable.pending_bg)
                imgPending.makeVisible()
                txtViewClass.text = mContext.getString(R.string.substitute)
                txtCheckInInfo.text = mContext.getString(R.string.fm_pending)
                txtClassAvailability.makeInVisible()
            } else {
                // A null waitingListCount counts as 0 and gets the plain students style. For
                // example, a count of 3 formats 3 into waitlisted_count over the waitlist
                // background.
                if ((data.waitingListCount ?: 0) > 0) {
                    layoutClassAvailability.setBgDrawable(R.drawable.fm_view_class_waitlist_bg)
                    txtCheckInInfo.text =
                        String.format(mContext.getString(R.string.waitlisted_count), data.waitingListCount)
                } else {
                    layoutClassAvailability.setBgDrawable(R.drawable.fm_view_class_bg)
                    txtCheckInInfo.text = mContext.getString(R.string.students)
                }
            }

            // Avatar text is used only when there is no image path and the class is not virtual. A
            // virtual class with a null path still loads a drawable.
            if (data.classImagePath == null && !data.virtualClassEnabled) {
                imgAvatar.visibility = View.GONE
                txtAvatar.visibility = View.VISIBLE
                txtAvatar.text = avatarText(data.className, null)
            } else {
                imgAvatar.visibility = View.VISIBLE
                txtAvatar.visibility = View.GONE

                Glide.with(this)
                    .load(
                        if (data.virtualClassEnabled) {
                            // A value of exactly 1 picks one link drawable, and any other value
                            // picks the common one.
                            if (data.enableVirtualLink == 1) {
                                R.drawable.class_virtual_link_zoom
                            } else {
                                R.drawable.class_virtual_link_common
                            }
                        } else {
                            data.classImagePath
                        }
                    )
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgAvatar)
            }

            // Listeners are set again on every bind, so they capture this row's current data and
            // not that of a recycled row.
            viewClickEventListener(holder, data)
        }

    }

    private fun viewClickEventListener(holder: ViewHolder, itemData: InstructorScheduleDisplayData) {

        holder.itemView.apply {
            // Only virtual classes react. A valid URL is opened with ACTION_VIEW. If the launch
            // throws, or the URL is not valid, the link is shown in a dialog with an empty
            // callback.
            layoutImg.setOnClickListener {

                if (itemData.virtualClassEnabled) {
                    // A null link becomes an empty string, which isValidUrl rejects, so it goes to
                    // the dialog branch.
                    if (URLUtil.isValidUrl(itemData.instructorVirtualLink ?: "")) {
                        try {
                            if (mContext is InstructorHomeActivity) {
                                mContext.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(itemData.instructorVirtualLink ?: "")
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            if (mContext is InstructorHomeActivity) {
                                mContext.showVirtualLinkDialog(
                                    message = itemData.instructorVirtualLink ?: "",
                                    enableVirtualLink = itemData.enableVirtualLink
                                ) {
                                }
                            }
                        }
                    } else {
                        if (mContext is InstructorHomeActivity) {
                            mContext.showVirtualLinkDialog(
                                message = itemData.instructorVirtualLink ?: "",
                                enableVirtualLink = itemData.enableVirtualLink
                            ) {
                            }
                        }
                    }
                }
            }
        }


        holder.itemView.setOnClickListener {
            // Only valid sessions open details. The flag is set before replaceFragment and cleared
            // by a posted runnable on the next pass of the main looper. A second tap handled
            // before then is ignored.
            if (!itemClicked && FitnessAppUtils.sessionValid(itemData.statusId)){
                itemClicked = true
                if (mContext is InstructorHomeActivity) {
                    mContext.replaceFragment(
                        ClassDetailsFragment.newInstance(itemData),
                        ClassDetailsFragment.TAG
                    )
                }
                it.post { itemClicked = false }
            }
        }
    }

    // Reads from the adapter's own copy, so an index outside the list throws just as the list
    // would.
    fun getItem(position: Int): InstructorScheduleDisplayData {
        return instructorScheduleData[position]
    }

    // Holds no fields of its own. The row views are reached through synthetic extension properties
    // on itemView.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
