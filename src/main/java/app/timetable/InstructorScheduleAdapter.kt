/*
 * Binds one instructor's class rows for a RecyclerView, showing each class's name, time, duration,
 * instructors, centre and availability badge. The badge has four states: cancelled, pending
 * substitute, waitlisted or plain student count. The adapter copies the list it is given once and
 * never changes that copy. Each bind first resets the badge views to a default and then applies
 * the row's state, because a recycled row keeps whatever the previous item set. Listeners are
 * reattached on every bind so they see the current item: tapping a non-cancelled row opens the
 * class details screen through the hosting activity, and the virtual link area opens the class's
 * link or shows it in a dialog.
 */
package app.timetable

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showVirtualLinkDialog
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.makeInvisible
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.roster.InstructorScheduleDisplayData
import app.session2.ClassDetailsFragment
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenImageView
import com.cytevik.mpos.util.GlideHelper
import resources2.Localizer
import com.bumptech.glide.request.RequestOptions

class InstructorScheduleAdapter(
    private val context: Context,
    dataList: java.util.ArrayList<InstructorScheduleDisplayData>,
) : RecyclerView.Adapter<InstructorScheduleAdapter.RowViewHolder>() {

    /**
     * A copy of the constructor list, so later changes to the caller's list do not reach this
     * adapter; nothing in this class modifies it.
     */
    private val items: ArrayList<InstructorScheduleDisplayData> = ArrayList(dataList)
    /**
     * Shared by all rows. A row tap sets it and a post on that row's view clears it, so quick
     * repeated taps on any rows open the details screen only once.
     */
    private var busy = false

    /**
     * Called from every bind and replaces the listeners left by the holder's previous item, so
     * both handlers use the item shown now. Each handler acts only when the context is an
     * InstructorHomeActivity; with any other context a tap does nothing.
     */
    private fun setClickListeners(holder: RowViewHolder, itemData: InstructorScheduleDisplayData) {
        holder.itemView.findViewById<FrameLayout>(R.id.layoutVirtualLink)!!.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // When virtual classes are off, tapping the link area does nothing.
                if (itemData.virtualClassEnabled) {
                    // Only a link that URLUtil accepts as a URL is launched. A null or malformed
                    // link goes to the else branch, which shows the raw text in a dialog (an empty
                    // string for null).
                    if ((itemData.instructorVirtualLink?.let(URLUtil::isValidUrl) == true)) {
                        try {
                            val activity = context as? InstructorHomeActivity
                            activity?.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(itemData.instructorVirtualLink ?: "")),
                            )
                        } catch (exception: Exception) {
                            // Reached when starting the ACTION_VIEW intent throws, for example
                            // when no app can handle the link; the link is then shown in a dialog
                            // instead.
                            val activity = context as? InstructorHomeActivity
                            if (activity != null) {
                                activity.showVirtualLinkDialog(
                                    message = itemData.instructorVirtualLink ?: "",
                                    virtualLinkType = itemData.enableVirtualLink,
                                ) { }
                            }
                        }
                    } else {
                        val activity = context as? InstructorHomeActivity
                        if (activity != null) {
                            activity.showVirtualLinkDialog(
                                message = itemData.instructorVirtualLink ?: "",
                                virtualLinkType = itemData.enableVirtualLink,
                            ) { }
                        }
                    }
                }
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                // Taps on cancelled classes are ignored, and so are taps that arrive while an
                // earlier tap still holds the flag.
                if (busy || !EnrollmentStatusHelper.isNotCancelled(itemData.statusId)) {
                    return
                }
                // Ignores further taps until the view has handled the next frame
                busy = true
                val activity = context as? InstructorHomeActivity
                if (activity != null) {
                    activity.replaceFragment(ClassDetailsFragment.newInstance(itemData), ClassDetailsFragment.tag)
                }
                // Runs whether or not the activity cast succeeded, so the flag is always released
                // and the row stays tappable.
                holder.itemView.post { busy = false }
            }
        })
    }

    public override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Sets every view the row uses in every branch, because RecyclerView reuses holders and would
     * otherwise show stale text, icons, backgrounds or visibility from another class.
     */
    public override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val classData = items[position]
        holder.itemView.findViewById<CustomTextView>(R.id.txtClassName)!!.text = classData.className

        val textClassTime = holder.itemView.findViewById<CustomTextView>(R.id.txtClassTime)!!
        textClassTime.text = classData.classTime

        val textClassDuration = holder.itemView.findViewById<CustomTextView>(R.id.txtClassDuration)!!
        textClassDuration.text = CheckInHelper.formatDuration(
            holder.itemView.context,
            classData.classDuration,
        )

        val instructorTextView = holder.itemView.findViewById<CustomTextView>(R.id.txtInstructorName)!!
        instructorTextView.loadMultipleInstructorDetails(classData)
        // A requested substitution takes precedence: if both flags are true, only the
        // sub-requested icon is shown. The final else clears any icon a recycled row still
        // carries.
        if (classData.isSubRequested == true) {
            holder.itemView.findViewById<CustomTextView>(R.id.txtInstructorName)!!.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.fm_instructor_sub_requested_icon,
                0,
                0,
                0,
            )
        } else if (classData.isInstructorSubstituted == true) {
            holder.itemView.findViewById<CustomTextView>(R.id.txtInstructorName)!!.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.fm_instructor_substituted_icon,
                0,
                0,
                0,
            )
        } else {
            holder.itemView.findViewById<CustomTextView>(R.id.txtInstructorName)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        holder.itemView.findViewById<CustomTextView>(R.id.txtCentreName)!!.text = classData.centreName
        holder.itemView.findViewById<CustomTextView>(R.id.txtClassAvailability)!!.text = CheckInHelper.formatAvailability(
            holder.itemView.context,
            classData.sessionOccupancy,
            classData.sessionCapacity,
        )
        // The label text is set for every row, but the label becomes visible only for cancelled
        // classes below.
        holder.itemView.findViewById<CustomTextView>(R.id.txtLabel)!!.text = EnrollmentStatusHelper.cancelledLabel(
            context,
            classData.statusId,
        )
        holder.itemView.findViewById<CustomTextView>(R.id.txtViewClass)!!.text = Localizer.getInstance().getString(R.string.view_class)

        // Default state: label and pending icon hidden, availability block and occupancy text
        // shown. The branches below change only what differs from this, and it also undoes the
        // invisible occupancy text a pending row may have left.
        holder.itemView.findViewById<ZenImageView>(R.id.imgPending)!!.hide()
        holder.itemView.findViewById<CustomTextView>(R.id.txtLabel)!!.hide()
        holder.itemView.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.show()
        holder.itemView.findViewById<CustomTextView>(R.id.txtClassAvailability)!!.show()

        // Cancelled classes show only the label and hide the availability block, so the pending
        // and waitlist checks are skipped for them.
        if (!EnrollmentStatusHelper.isNotCancelled(classData.statusId))
        {
            holder.itemView.findViewById<CustomTextView>(R.id.txtLabel)!!.show()
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.hide()
        }
        else if (EnrollmentStatusHelper.isPendingOrApproved(classData.requestStatus))
        {
            // A pending or approved request swaps the background, shows the pending icon, relabels
            // the button as substitute and hides the occupancy count behind the pending text.
            holder.itemView.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.pending_bg)
            holder.itemView.findViewById<ZenImageView>(R.id.imgPending)!!.show()

            holder.itemView.findViewById<CustomTextView>(R.id.txtViewClass)!!.text = Localizer.getInstance().getString(R.string.substitute)
            holder.itemView.findViewById<CustomTextView>(R.id.txtAvailabilityStatus)!!.text =  Localizer.getInstance().getString(R.string.fm_pending)
            holder.itemView.findViewById<CustomTextView>(R.id.txtClassAvailability)!!.makeInvisible()
        }
        else
        {

            // A null waiting-list count counts as zero. For example, 3 waiting gives the waitlist
            // background and waitlisted_count formatted with 3, while 0 or null gives the plain
            // background and the students label.
            if ((classData.waitingListCount ?: 0) > 0) {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_waitlist_bg)
                holder.itemView.findViewById<CustomTextView>(R.id.txtAvailabilityStatus)!!.text =
                    Localizer.getInstance().getFormattedString(R.string.waitlisted_count,(classData.waitingListCount))
            }
            else {
                holder.itemView.findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_bg)
                holder.itemView.findViewById<CustomTextView>(R.id.txtAvailabilityStatus)!!.text = Localizer.getInstance().getString(R.string.students)
            }
        }

        // Initials replace the image only when there is no image path and the class is not
        // virtual. A virtual class always shows a drawable chosen by enableVirtualLink, ignoring
        // the image path: 1 selects class_virtual_link_zoom and any other value
        // class_virtual_link_common.
        if (classData.classImagePath == null && !classData.virtualClassEnabled) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = View.GONE
            holder.itemView.findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = View.VISIBLE
            holder.itemView.findViewById<CustomTextView>(R.id.txtClassInitials)!!.text =
                yogaInitials(classData.className, null)
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = View.VISIBLE
            holder.itemView.findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = View.GONE
            GlideHelper.with(holder.itemView)
                .loadAny(
                    if (classData.virtualClassEnabled == true) {
                        if (classData.enableVirtualLink == 1)
                            R.drawable.class_virtual_link_zoom
                        else R.drawable.class_virtual_link_common
                    } else classData.classImagePath,
                )
                .fitCenter()
                .placeholder(R.drawable.avatar_img_default)
                .apply(RequestOptions().circleCrop())
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.imgClass))
        }

        // Attached last, with this position's item, so the handlers act on the data just bound.
        setClickListeners(holder, classData)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_instructor_schedule_row,
            parent,
            false,
        )
        return RowViewHolder(view)
    }

    /**
     * Caches no views; every bind looks its views up again with findViewById.
     */
    public class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
