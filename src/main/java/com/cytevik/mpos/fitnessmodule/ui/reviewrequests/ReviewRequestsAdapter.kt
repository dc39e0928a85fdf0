/*
 * Binds review-request rows in a RecyclerView, each showing class title, time, duration, centre,
 * an optional instructor name, an instructor avatar, a volunteer avatar and either a status label
 * or a slider. Every bind resets the volatile parts of the reused row view, then overrides them
 * from the item's instructor details, volunteer count and request status. Dragging the volunteer
 * slider reports a submit through the RequestItemClickListener with the first volunteer's id.
 * Tapping a pending row that has volunteers asks the hosting activity to open a detail fragment,
 * and one adapter-wide flag blocks repeated taps until the next queued frame.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.OnDragActionListener
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import com.cytevik.mpos.fitnessmodule.ui.common.OnDragTouchListener
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.avatarNameText
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils3
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.setBgDrawable
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.bumptech.glide.Glide

/**
 * The constructor copies dataList into a new ArrayList, so later adds or removes on the caller's
 * list do not change this adapter; the items themselves are shared. sectionPosition is not used
 * for layout and is only passed back inside ClickItemInfo on submit.
 */
class ReviewRequestsAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionPosition: Int,
    private val listener: RequestItemClickListener
) : RecyclerView.Adapter<ReviewRequestsAdapter.ViewHolder>() {

    //data list
    private val instructorScheduleData: ArrayList<InstructorScheduleDisplayData> = ArrayList(dataList)

    //clicked or not
    private var itemClicked = false

    //create view holder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //on create
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review_requests_row, parent, false)
        return ViewHolder(v)
    }

    //get item count
    override fun getItemCount(): Int {
        return instructorScheduleData.size
    }

    //on bind
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //context and class data
        val context = holder.itemView.context
        // position always comes from the copied list, whose size getItemCount reports, so it stays
        // in range while that list is unchanged.
        val itemData = instructorScheduleData[position]

        // bind title data
        holder.itemView.findViewById<TextView>(R.id.txtClassName)!!.text =
            itemData.className
        holder.itemView.findViewById<TextView>(R.id.txtClassTime)!!.text =
            itemData.classTime
        holder.itemView.findViewById<TextView>(R.id.txtClassDuration)!!.text =
            FitnessAppUtils2.durationWithMinutes(context, itemData.classDuration)

        //bind instructor name
        holder.itemView.findViewById<TextView>(R.id.txtInstructorName)!!.visibility =
            if (hasManagerRole() && itemData.instructorName.isNotEmpty()) View.VISIBLE else View.GONE
        // The name text is set even when the view stays hidden; it becomes visible only for users
        // with the manager role and a non-empty instructor name.
        holder.itemView.findViewById<TextView>(R.id.txtInstructorName)!!.text =
            itemData.instructorName

        //bind centre details
        holder.itemView.findViewById<TextView>(R.id.txtCentreAddress)!!.text =
            itemData.centreName

        //bind instructor details
        itemData.reviewRequestInstructorDetails?.apply {
            // With instructor details present, a non-null imgUrl shows the image view and hides
            // the text avatar; otherwise the text avatar shows initials built from name.
            if (imgUrl != null) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.makeVisible()
                holder.itemView.findViewById<TextView>(R.id.txtAvatarIns)!!.makeGone()
                //get default image and set the particular one
                Glide.with(mContext).load(imgUrl).fitCenter()
                    .placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop())
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarIns))
            } else {
                // set default circle name on image
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.makeGone()
                holder.itemView.findViewById<TextView>(R.id.txtAvatarIns)!!.makeVisible()
                holder.itemView.findViewById<TextView>(R.id.txtAvatarIns)!!.text =
                    avatarText(name.toString(), null)
            }
            //set name
            holder.itemView.findViewById<TextView>(R.id.txtNameIns)!!.text =
                avatarNameText(name.toString(), null)
        } ?: run {
            // With no instructor details, any pending or finished Glide load on the image view is
            // cleared, so a recycled row cannot keep showing the previous row's photo; the text
            // fields are then blanked.
            Glide.with(mContext).clear(holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarIns))
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.makeGone()
            holder.itemView.findViewById<TextView>(R.id.txtAvatarIns)!!.makeVisible()
            holder.itemView.findViewById<TextView>(R.id.txtAvatarIns)!!.text = ""
            holder.itemView.findViewById<TextView>(R.id.txtNameIns)!!.text = ""
        }

        //bind volunteer details
        // default pending keep as default in case of multiple volunteer list
        holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarVol)!!.makeGone()
        // Volunteer views are first reset to the pending look, because holders are reused and the
        // branches below only override some of these properties. With zero volunteers these
        // defaults are what the row shows.
        holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.makeVisible()
        holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.setBgDrawable(R.drawable.avatar_text_bg)
        holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.setTextColorRes(R.color.fm_avatar_text)

        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!
            .setBgDrawable(R.drawable.rev_req_img_bg)
        holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.text =
            avatarText(mContext.getString(R.string.fm_pending), null)
        holder.itemView.findViewById<TextView>(R.id.txtNameVol)!!.text =
            mContext.getString(R.string.fm_pending)

        //single volunteer
        if (itemData.reviewRequestVolunteerList.size == 1) {
            // With exactly one volunteer and a photo URL, the image replaces the text avatar.
            // Without a URL, the text avatar stays visible with the pending styling from above and
            // only its text changes to the volunteer's initials, or an empty-name avatar when name
            // is null.
            if (itemData.reviewRequestVolunteerList[0].imgUrl != null) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarVol)!!.makeVisible()
                holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.makeGone()
                //get default image and set the particular one
                Glide.with(mContext).load(itemData.reviewRequestVolunteerList[0].imgUrl)
                    .fitCenter().placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgAvatarVol))
            } else {
                // set default circle name on image
                holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.text =
                    avatarText(itemData.reviewRequestVolunteerList[0].name ?: "", null)
            }
            //set name
            holder.itemView.findViewById<TextView>(R.id.txtNameVol)!!.text =
                avatarNameText(itemData.reviewRequestVolunteerList[0].name.toString(), null)
        }

        //multiple volunteers
        else if (itemData.reviewRequestVolunteerList.size > 1) {
            // With two or more volunteers the avatar shows the count instead of initials; for
            // example three volunteers give avatarText("3", null), drawn in white on the count
            // background, and the name reads the "multiple" string.
            holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!.text =
                avatarText(itemData.reviewRequestVolunteerList.size.toString(), null)

            holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!
                .setBgDrawable(R.drawable.avatar_text_count_bg)
            holder.itemView.findViewById<TextView>(R.id.txtAvatarVol)!!
                .setTextColorRes(R.color.white)
            holder.itemView.findViewById<TextView>(R.id.txtNameVol)!!.text =
                mContext.getString(R.string.multiple)

            // The circle background turns white here only; every other case keeps the
            // rev_req_img_bg background set during the reset.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!
                .setBgDrawable(R.drawable.white_bg)
        }

        //define reference items
        val viewList = listOf(
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutVol) as View,
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutIns) as View,
        )
        //bg views
        val bgViewList = listOf(
            null, holder.itemView.findViewById<ConstraintLayout>(R.id.layoutCircleBg)
        )

        //define drag action listener
        val listenerDrag = object : OnDragActionListener {
            // The touch listener built from this callback is attached only when the list has
            // exactly one volunteer, so firstOrNull is that volunteer. The submitted
            // adapterPosition is the position captured at bind time, not a position looked up at
            // drag time.
            override fun onDragEnd(v: View?) {
                itemData.reviewRequestVolunteerList.firstOrNull()?.let { volDetails ->
                    listener.onSubmitRequest(
                        ClickItemInfo(
                            session = itemData,
                            adapterPosition = position,
                            sectionPosition = sectionPosition,
                            approveVolunteerId = volDetails.id
                        )
                    )
                }
            }
        }
        // The volunteer layout is the dragged view, the instructor layout is the end target, and
        // the circle background is the background view; the null first entry of bgViewList is
        // never read. How the drag ends is decided inside OnDragTouchListener.
        val listenerTouch = OnDragTouchListener(
            view = viewList[0], viewEnd = viewList[1], bgView = bgViewList[1],
            onDragActionListener = listenerDrag
        )

        //define request status
        //check if a pending request has no volunteer
        val isVolunteerEmptyPending =
            itemData.reviewRequestVolunteerList.size == 0 && FitnessAppUtils.isValidPendingRequest(itemData.requestStatus)

        //set label
        holder.itemView.findViewById<AppCompatTextView>(R.id.txtLabel)!!.text =
            if (isVolunteerEmptyPending) mContext.getString(R.string.fm_pending) else FitnessAppUtils.getRequestStatus(
                mContext, itemData.requestStatus
            )

        //in case of valid pending request
        if (FitnessAppUtils.isValidPendingRequest(itemData.requestStatus) && itemData.reviewRequestVolunteerList.size != 0) {
            // The slider and navigation button replace the label only for a valid pending request
            // with at least one volunteer. Because the touch listener is set only for a single
            // volunteer, rows with several volunteers show the slider but have no drag handling
            // attached.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtLabel)!!.makeGone()
            holder.itemView.findViewById<FrameLayout>(R.id.layoutSlider)!!.makeVisible()
            holder.itemView.findViewById<AppCompatImageView>(R.id.btnNavigation)!!.makeVisible()
        } else {
            // In every other case the label is shown. For a valid pending request with no
            // volunteers it reads the pending string; otherwise it shows the status text from
            // getRequestStatus. In both cases its background comes from getReviewRequestLabelBg
            // for that status.
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtLabel)!!.makeVisible()
            //set bg
            holder.itemView.findViewById<AppCompatTextView>(R.id.txtLabel)!!
                .setBgDrawable(FitnessAppUtils3.getReviewRequestLabelBg(itemData.requestStatus))
            holder.itemView.findViewById<FrameLayout>(R.id.layoutSlider)!!.makeGone()
            holder.itemView.findViewById<AppCompatImageView>(R.id.btnNavigation)!!.makeGone()
        }

        //set slider on layout only for a single volunteer
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutVol)!!.setOnTouchListener(
            if (itemData.reviewRequestVolunteerList.size == 1) listenerTouch else null
        )

        //item click
        holder.itemView.setOnClickListener {
            // The row's root view is passed so that itemClickListener can post the flag reset on
            // it.
            itemClickListener(holder.itemView, itemData)
        }
    }

    /* item clicked from list */
    private fun itemClickListener(view: View?, itemData: InstructorScheduleDisplayData) {
        //invoke click action on valid pending request
        if (!itemClicked && itemData.reviewRequestVolunteerList.size > 0 && FitnessAppUtils.isValidPendingRequest(itemData.requestStatus)) {
            // itemClicked is one field shared by every row, so a quick second tap on any row is
            // ignored until the posted reset runs, and no second detail fragment is pushed.
            itemClicked = true
            (mContext as? InstructorHomeActivity)?.apply {
                // The fragment opens only when the adapter's context is an InstructorHomeActivity;
                // with any other context nothing opens, but the flag is still reset below.
                replaceFragment(
                    ReviewRequestDetailedFragment.newInstance(itemData),
                    ReviewRequestDetailedFragment.TAG
                )
            }
            // post queues the reset behind the work already waiting on the view's message queue,
            // which includes the fragment transaction's processing, so the block lasts at least
            // until that queued work runs.
            view?.post {
                itemClicked = false
            }
        }
    }

    //get item
    fun getItem(position: Int): InstructorScheduleDisplayData {
        // This reads straight from the copied list with no bounds check, so a position outside 0
        // until getItemCount throws IndexOutOfBoundsException.
        return instructorScheduleData[position]
    }
}
