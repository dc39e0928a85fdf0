/*
 * Shows a user's own substitute or volunteer requests as rows in a RecyclerView. Each bind fills
 * the class, time, duration, instructor and centre text, and picks a photo or text avatar. It
 * labels the request by whether volunteerStatus is set and styles the status area from
 * FitnessAppUtils.getMyRequestStatusView for the row's myRequestStatus. Tapping the status area of
 * a row whose status is 1 asks for confirmation, then passes a ClickItemInfo to the listener's
 * onCancelRequest.
 */
package com.cytevik.mpos.fitnessmodule.ui.myrequest

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.bumptech.glide.Glide

class MyRequestsAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionPosition: Int,
    private val listener: RequestItemClickListener
) : RecyclerView.Adapter<MyRequestsAdapter.ViewHolder>() {

    /**
     * Copy of the passed list, so later changes to the caller's ArrayList do not alter what this
     * adapter shows or its item count.
     */
    private val scheduleData: ArrayList<InstructorScheduleDisplayData> = ArrayList<InstructorScheduleDisplayData>(dataList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rowView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_available_shifts_row, parent, false)
        return ViewHolder(rowView)
    }

    override fun getItemCount(): Int {
        return scheduleData.size
    }

    /**
     * Rows are recycled, so every view whose visibility or content depends on the model is set
     * explicitly in both cases rather than only when it differs from the layout default.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pos = position
        val model = scheduleData[pos]
        val item = holder.itemView

        item.findViewById<TextView>(R.id.txtClassName)!!.text = model.className
        item.findViewById<TextView>(R.id.txtClassTime)!!.text = model.classTime
        item.findViewById<TextView>(R.id.txtClassDuration)!!.text =
            FitnessAppUtils2.durationWithMinutes(item.context, model.classDuration)

        item.findViewById<TextView>(R.id.txtInstructorName)!!.apply {
            // An empty instructor name hides the view entirely instead of leaving a blank line.
            visibility = if (model.instructorName.isNotEmpty()) View.VISIBLE else View.GONE
            text = model.instructorName
        }

        item.findViewById<TextView>(R.id.txtCentreAddress)!!.text = model.centreName

        // Any non-null volunteerStatus marks the row as a volunteer share; this decides both the
        // label text and the flag passed on cancel.
        val isVolunteerShare: Boolean = model.volunteerStatus != null
        // A non-null image path loads the class image with Glide as a circle, with the default
        // avatar as placeholder; otherwise a text avatar built from the class name is shown, and
        // each branch hides the other avatar view.
        if (model.classImagePath != null) {
            item.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.apply {
                visibility = View.VISIBLE

                Glide.with(item)
                    .load(model.classImagePath)
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(this)
            }

            item.findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.GONE
        } else {
            item.findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.GONE

            item.findViewById<TextView>(R.id.txtAvatar)!!.apply {
                visibility = View.VISIBLE
                text = avatarText(
                    model.className,
                    null
                )
            }
        }

        val requestNameView = item.findViewById<TextView>(R.id.txtRequestName)!!.apply {
            makeVisible()
            text = mContext.getString(
                if (isVolunteerShare) {
                    R.string.volunteer
                } else {
                    R.string.substitute
                }
            )
        }

        // The status view supplies string, colour, icon and drawable resource ids; its text goes
        // to txtPickUpMode here and its colour to both the request label and that text below.
        val statusView = FitnessAppUtils.getMyRequestStatusView(model.myRequestStatus).apply {
            item.findViewById<TextView>(R.id.txtPickUpMode)!!.apply {
                text = mContext.getString(statusText)
            }
        }

        requestNameView.setTextColorRes(statusView.textColor)
        item.findViewById<TextView>(R.id.txtPickUpMode)!!.setTextColorRes(statusView.textColor)
        item.findViewById<ImageView>(R.id.imgPickUpMode)!!.setImageResource(statusView.icon)

        item.findViewById<ConstraintLayout>(R.id.layoutAvailability)!!.apply {
            background = ContextCompat.getDrawable(mContext, statusView.bgDrawable)

            // A click listener is set on every bind, replacing the one left from the row's
            // previous item.
            setOnClickListener {
                // Only status 1 reacts to taps, and the dialog appears only when the context is an
                // Activity; otherwise the click does nothing.
                if (model.myRequestStatus == 1) {
                    (mContext as? Activity)?.showConfirmationDialog(
                        title = mContext.getString(R.string.confirmation),
                        message = mContext.getString(R.string.msg_undo_request)
                    ) {
                        // pos is the position captured at bind time, sent together with the
                        // section index the adapter was created with.
                        listener.onCancelRequest(
                            ClickItemInfo(
                                model,
                                pos,
                                sectionPosition,
                                isVolunteerShare
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the row model from the adapter's own copy; a position outside 0 until itemCount
     * throws.
     */
    fun getItem(position: Int): InstructorScheduleDisplayData{
        return scheduleData[position]
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
