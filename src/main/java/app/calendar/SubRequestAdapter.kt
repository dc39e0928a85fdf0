/*
 * Shows a class session's pending substitute requests as rows, each pairing the session's original
 * instructor with one volunteer. The constructor copies the given list into dataList, so later
 * changes to the caller's list do not change the rows. onBindViewHolder fills each row from
 * dataList[position] and the shared instructor. It then attaches a SwipeRevealTouchListener whose
 * row click reports an approval to the ItemListener. SubRequestViewHolder keeps no view
 * references, so every bind looks its views up again.
 */
package app.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.InstructorDetails
import app.helpers.abbreviateName
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.show
import app.listeners.ItemListener
import listeners.OnRowClickListener
import app.model.ClickItemInfo
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.GlideHelper
import lorvotec.SwipeRevealTouchListener
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions
/**
 * instructor may be null; the instructor avatar and name then fall back to an empty name.
 */
internal class SubRequestAdapter(private val context: Context, private
val session: InstructorScheduleDisplayData, private
val instructor: InstructorDetails?,
                                 list: ArrayList<InstructorDetails>, private
val listener: ItemListener) : RecyclerView.Adapter<SubRequestAdapter.SubRequestViewHolder?>() {
    /**
     * Holds a private copy of the constructor list and is the only source for item count and
     * binding.
     */
    private val dataList: MutableList<InstructorDetails>

    init {
        dataList = ArrayList<InstructorDetails>(list)
    }

    /**
     * Gets the item count.
     *
     * @return the item count
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * On create view holder.
     *
     * @param parent the parent
     * @param viewType the view type
     * @return the view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRequestViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review_request_volunteers_row, parent, false)
        return SubRequestViewHolder(v)
    }

    /**
     * Holds no fields, so onBindViewHolder finds each view by id on every bind.
     */
    class SubRequestViewHolder
    /**
     * Instantiates a new view holder.
     *
     * @param itemView the item view
     */
    (itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    /**
     * On bind view holder.
     *
     * @param holder the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: SubRequestViewHolder, position: Int) {
        val instructorDetails: InstructorDetails = dataList.get(position)
        val layout: View = holder.itemView
        val instructorCount: CustomTextView = layout.findViewById<CustomTextView>(R.id.txtRequestNumber)
        // The label is 1-based: position 0 gives the localized request word followed by " 1".
        instructorCount.setText(Localizer.getInstance().getString(R.string.request) + " " + (position + 1))
        // This avatar comes from the constructor's instructor, so every row shows the same one.
        val url = instructor?.imgUrl
        // Each branch sets both views' visibility, because a recycled row may still carry the
        // other state.
        if (url != null) {
            val instructorImage = layout.findViewById<AppCompatImageView>(R.id.imgAvatarIns)
            instructorImage.show()
            val instructorLetterView = layout.findViewById<CustomTextView>(R.id.txtAvatarIns)
            instructorLetterView.hide()
            GlideHelper.with(layout).load(url).centerCrop()
                    .placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop()).into(layout.findViewById<AppCompatImageView>(R.id.imgAvatarIns))
        } else {
            val instructorImage = layout.findViewById<AppCompatImageView>(R.id.imgAvatarIns)
            instructorImage.hide()
            val instructorLetterView = layout.findViewById<CustomTextView>(R.id.txtAvatarIns)
            instructorLetterView.show()
            val instructorName = instructor?.name ?: ""
            layout.findViewById<CustomTextView>(R.id.txtAvatarIns)!!.setText(yogaInitials(instructorName, null))
        }
        // The volunteer avatar comes from this row's own item and uses the same show/hide pairing.
        val imgUrl = instructorDetails.imgUrl
        if (imgUrl != null) {
            val instructorImage = layout.findViewById<AppCompatImageView>(R.id.imgAvatarVol)
            instructorImage.show()
            val instructorLetterView = layout.findViewById<CustomTextView>(R.id.txtAvatarVol)
            instructorLetterView.hide()
            GlideHelper.with(layout).load(imgUrl).centerCrop()
                    .placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop()).into(layout.findViewById<AppCompatImageView>(R.id.imgAvatarVol))
        } else {
            val instructorImage = layout.findViewById<AppCompatImageView>(R.id.imgAvatarVol)
            instructorImage.hide()
            val instructorLetterView = layout.findViewById<CustomTextView>(R.id.txtAvatarVol)
            instructorLetterView.show()
            layout.findViewById<CustomTextView>(R.id.txtAvatarVol)!!.setText(yogaInitials(instructorDetails.name ?: "", null))
        }
        val original = layout.findViewById<CustomTextView>(R.id.txtInsName)
        // A null instructor or name becomes an empty string before abbreviation.
        val originalName = if (instructor?.name != null) instructor.name else ""
        original.setText(abbreviateName(originalName))
        val suggested = layout.findViewById<CustomTextView>(R.id.txtVolName)
        val suggestedName = instructorDetails.name
        suggested.setText(abbreviateName(if (suggestedName != null) suggestedName else ""))
        val itemButtonLayer: ConstraintLayout = layout.findViewById<ConstraintLayout>(R.id.layoutVol)
        val itemLeftButton: ConstraintLayout = layout.findViewById<ConstraintLayout>(R.id.layoutIns)
        val itemRightButton: ConstraintLayout = layout.findViewById<ConstraintLayout>(R.id.layoutCircleBg)
        // Captures this bind's position and the volunteer's id, and reports them with the session
        // as an approval when the row is clicked.
        val itemListener = object : OnRowClickListener {
            override fun onRowClick(view: View) {
                listener.onApprove(ClickItemInfo(session, position, -1, false,
                        instructorDetails.id))
            }
        }
        // layoutVol, layoutIns and layoutCircleBg are passed in that order, with null as the third
        // argument.
        val touchListener = SwipeRevealTouchListener(itemButtonLayer, itemLeftButton,
                null, itemRightButton, itemListener)
        // All three layers are shown and layoutVol is animated to layoutCircleBg's x, so each bind
        // starts layoutVol at the same horizontal place whatever a recycled view last did.
        layout.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!.show()
        layout.findViewById<ConstraintLayout>(R.id.layoutIns)!!.show()
        layout.findViewById<ConstraintLayout>(R.id.layoutVol)!!.show()
        layout.findViewById<ConstraintLayout>(R.id.layoutVol)!!.animate()
                .x(layout.findViewById<ConstraintLayout>(R.id.layoutCircleBg)!!.getX())
        layout.findViewById<ConstraintLayout>(R.id.layoutVol)!!.setOnTouchListener(touchListener)
    }


}
