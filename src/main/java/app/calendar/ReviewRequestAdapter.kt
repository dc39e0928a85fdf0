/*
 * Binds one class row inside a date section: class text, an instructor avatar, a volunteer avatar
 * in one of three states (no volunteers, one, several), and a status label or slider. When a row
 * has exactly one volunteer, a swipe on it runs ItemClickListener, which sends listener.onApprove
 * with the item, its row position, sectionIndex and the volunteer's id. A tap opens
 * ClassRequestDetailFragment through InstructorHomeActivity, but only for rows that have
 * volunteers and a pending or approved status. The busy flag is shared by all rows and ignores
 * repeat taps until a posted runnable clears it.
 */
package app.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.PaymentSessionFormatter
import app.helpers.abbreviateName
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.setBackgroundResource
import app.helpers.setTextColorRes
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.listeners.ItemListener
import listeners.OnRowClickListener
import app.model.ClickItemInfo
import app.roster.InstructorScheduleDisplayData
import lorvotec.SwipeRevealTouchListener
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.GlideHelper
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions
class ReviewRequestAdapter(
    mContext: Context,
    dataList: ArrayList<InstructorScheduleDisplayData>,
    private val sectionIndex: Int,
    private val listener: ItemListener
) : RecyclerView.Adapter<ReviewRequestAdapter.RequestHolder>() {

    class RequestHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val context = mContext
    /**
     * Copied at construction, and nothing in this class changes it afterwards.
     */
    private val items: ArrayList<InstructorScheduleDisplayData> = ArrayList(dataList)
    /**
     * Set by handleItemClick and cleared by a runnable posted to the tapped view, so taps
     * delivered before that runnable runs are dropped.
     */
    private var busy = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review_requests_row, parent, false)
        return RequestHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RequestHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView

        view.findViewById<CustomTextView>(R.id.txtClassName)!!.text = item.className
        view.findViewById<CustomTextView>(R.id.txtClassTime)!!.text = item.classTime
        view.findViewById<CustomTextView>(R.id.txtClassDuration)!!.text =
            CheckInHelper.formatDuration(view.context, item.classDuration)
        view.findViewById<TextView>(R.id.txtInstructorName).loadMultipleInstructorDetails(item)
        view.findViewById<CustomTextView>(R.id.txtCentreName)!!.text = item.centreName

        // This count picks the volunteer avatar branch below (0, 1 or more) and decides whether
        // the swipe listener is attached.
        val volunteerCount = item.reviewRequestVolunteerList.size

        // Instructor avatar
        view.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.hide()
        // Rows are recycled, so the avatar and name are reset first; if
        // reviewRequestInstructorDetails is null, both avatar views stay hidden and the name stays
        // blank.
        view.findViewById<CustomTextView>(R.id.txtAvatarIns)!!.hide()
        view.findViewById<CustomTextView>(R.id.txtInsName)!!.text = ""
        item.reviewRequestInstructorDetails?.let { instructor ->
            if (instructor.imgUrl != null) {
                view.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.show()
                view.findViewById<CustomTextView>(R.id.txtAvatarIns)!!.hide()
                GlideHelper.with(context)
                    .load(instructor.imgUrl)
                    .centerCrop()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(view.findViewById(R.id.imgAvatarIns))
            } else {
                view.findViewById<AppCompatImageView>(R.id.imgAvatarIns)!!.hide()
                view.findViewById<CustomTextView>(R.id.txtAvatarIns)!!.show()
                view.findViewById<CustomTextView>(R.id.txtAvatarIns)!!.text =
                    yogaInitials(instructor.name.toString(), null)
            }

            view.findViewById<CustomTextView>(R.id.txtInsName)!!.text =
                abbreviateName(instructor.name.toString())
        }

        // Volunteer avatar
        view.findViewById<AppCompatImageView>(R.id.imgAvatarVol)!!.hide()
        // The "pending" look is applied first as the default; the branches below overwrite it for
        // one or several volunteers, and it stays as is when there are none.
        view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.show()
        view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!
            .setBackgroundResource(R.drawable.avatar_text_bg)
        view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!
            .setTextColorRes(R.color.fm_avatar_text)
        view.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!
            .setBackgroundResource(R.drawable.rev_req_img_bg)
        view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.text =
            yogaInitials(Localizer.get().getString(R.string.fm_pending), null)
        view.findViewById<CustomTextView>(R.id.txtVolName)!!.text =
            Localizer.get().getString(R.string.fm_pending)

        when {
            volunteerCount == 1 -> {
                val volunteer = item.reviewRequestVolunteerList[0]
                // Without an image, only the text changes, so the default background and text
                // colour set above remain.
                if (volunteer.imgUrl != null) {
                    view.findViewById<AppCompatImageView>(R.id.imgAvatarVol)!!.show()
                    view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.hide()
                    GlideHelper.with(context)
                        .load(volunteer.imgUrl)
                        .centerCrop()
                        .placeholder(R.drawable.avatar_img_default)
                        .apply(RequestOptions().circleCrop())
                        .into(view.findViewById(R.id.imgAvatarVol))
                } else {
                    view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.text =
                        yogaInitials(volunteer.name.toString(), null)
                }
                view.findViewById<CustomTextView>(R.id.txtVolName)!!.text =
                    abbreviateName(volunteer.name.toString())
            }
            // For several volunteers, the count is passed to yogaInitials for the avatar text,
            // with the count background, white text, a white circle background and the "multiple"
            // name.
            volunteerCount > 1 -> {
                view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.text =
                    yogaInitials(volunteerCount.toString(), null)
                view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!
                    .setBackgroundResource(R.drawable.avatar_text_count_bg)
                view.findViewById<CustomTextView>(R.id.txtAvatarVol)!!
                    .setTextColorRes(R.color.white)
                view.findViewById<CustomTextView>(R.id.txtVolName)!!.text =
                    Localizer.get().getString(R.string.multiple)
                view.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!
                    .setBackgroundResource(R.drawable.white_bg)
            }
        }

        // Swipe reveal touch listener
        val layoutSlide = view.findViewById<ConstraintLayout>(R.id.layoutVol)
        val layoutBg = view.findViewById<ConstraintLayout>(R.id.layoutIns)
        val layoutCircle = view.findViewById<ConstraintLayout>(R.id.layoutCircleBg)
        // Built on every bind, but attached to layoutVol only when there is exactly one volunteer.
        val touchListener = SwipeRevealTouchListener(
            layoutSlide, layoutBg,
            hiddenView = layoutCircle,
            callback = ItemClickListener(item, this, position)
        )

        // Status handling
        val showPending = item.reviewRequestVolunteerList.isEmpty() &&
            EnrollmentStatusHelper.isPendingOrApproved(item.requestStatus)
        view.findViewById<CustomTextView>(R.id.txtLabel)!!.text = if (showPending) {
            Localizer.get().getString(R.string.fm_pending)
        } else {
            EnrollmentStatusHelper.statusLabel(context, item.requestStatus)
        }

        // This is the same condition handleItemClick requires, so the rows showing the slider and
        // navigation button are the ones a tap can open.
        if (EnrollmentStatusHelper.isPendingOrApproved(item.requestStatus) &&
            item.reviewRequestVolunteerList.isNotEmpty()
        ) {
            view.findViewById<CustomTextView>(R.id.txtLabel)!!.hide()
            view.findViewById<FrameLayout>(R.id.layoutSlider)!!.show()
            view.findViewById<AppCompatImageView>(R.id.btnNavigation)!!.show()
        } else {
            view.findViewById<CustomTextView>(R.id.txtLabel)!!.show()
            view.findViewById<CustomTextView>(R.id.txtLabel)!!
                .setBackgroundResource(
                    PaymentSessionFormatter.labelBackground(item.requestStatus)
                )
            view.findViewById<FrameLayout>(R.id.layoutSlider)!!.hide()
            view.findViewById<AppCompatImageView>(R.id.btnNavigation)!!.hide()
        }

        // Passing null clears a listener that a recycled row may still carry from an earlier bind.
        view.findViewById<ConstraintLayout>(R.id.layoutVol)!!
            .setOnTouchListener(if (volunteerCount == 1) touchListener else null)

        // holder.itemView is passed so handleItemClick can post the busy reset to it.
        view.setOnClickListener { handleItemClick(holder.itemView, item) }
    }

    private fun handleItemClick(view: View?, item: InstructorScheduleDisplayData) {
        if (busy) return
        // Taps on rows without volunteers, or with any other status, do nothing and leave busy
        // unchanged.
        if (item.reviewRequestVolunteerList.size > 0 &&
            EnrollmentStatusHelper.isPendingOrApproved(item.requestStatus)
        ) {
            busy = true
            // If the context is not InstructorHomeActivity, no fragment opens, but busy is still
            // set and then released by the post below.
            if (context is InstructorHomeActivity) {
                context.replaceFragment(
                    ClassRequestDetailFragment.newInstance(item),
                    ClassRequestDetailFragment.logTag
                )
            }
            view?.post { busy = false }
        }
    }

    /**
     * position and item are captured at bind time, so the callback reports the row as it was when
     * bound.
     */
    class ItemClickListener(
        private val item: InstructorScheduleDisplayData,
        private val adapter: ReviewRequestAdapter,
        private val position: Int
    ) : OnRowClickListener {
        override fun onRowClick(view: View) {
            // With an empty volunteer list the swipe sends nothing; otherwise the first
            // volunteer's id is sent, which is the only one, since the listener is attached only
            // for one volunteer.
            val volunteer = item.reviewRequestVolunteerList.firstOrNull() ?: return
            adapter.listener.onApprove(
                ClickItemInfo(item, position, adapter.sectionIndex, approveVolunteerId = volunteer.id)
            )
        }
    }
}
