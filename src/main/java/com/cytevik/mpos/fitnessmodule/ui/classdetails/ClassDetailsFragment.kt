/*
 * Builds a class details screen from the InstructorScheduleDisplayData stored in the fragment
 * arguments, showing the header, a date title, an image or initials avatar and the occupancy and
 * waitlist counts. It also builds an expandable footer with the description and, only for the
 * class's own instructor, a copyable virtual link. Once the activity is created, it fills the
 * views, embeds a StudentListFragment, then subscribes to RxBus. Session events refresh the
 * counts, RosterSearchDisplayData events open AddStudentConfirmFragment, and String events decide
 * whether header taps may open the footer. The header click handler and the String handler share
 * the classHaveDescription and allowExpand flags.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Session
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.CallShowProgress
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.setBgDrawable
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.bumptech.glide.Glide

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ClassDetailsFragment : BaseFragment() {

    /**
     * Handed to StudentListFragment so the child can drive this fragment's progress indicator; the
     * tag argument is ignored.
     */
    private val callShowProgress = object : CallShowProgress {
        override fun showProgress(doShow: Boolean, tag: String?) {
            this@ClassDetailsFragment.showProgress(doShow)
        }
    }

    /**
     * Set only when footer content exists; until then classDetailsExpandShowHide does nothing, so
     * classes without a description or an owned link never show the indicator.
     */
    private var classHaveDescription = false
    /**
     * Header taps toggle the footer only while this is true; "class_details_expand_hide" clears it
     * and "class_details_expand_show" sets it again.
     */
    private var allowExpand = true


    companion object {
        var TAG: String = ClassDetailsFragment::class.java.canonicalName

        /**
         * Stores the schedule under "instructor_schedule_info", the same key read back by
         * initViewsAndData and showAddConfirm.
         */
        fun newInstance(scheduleInfo: InstructorScheduleDisplayData): ClassDetailsFragment {
            val fragment = ClassDetailsFragment()
            val args = Bundle()
            args.putParcelable("instructor_schedule_info", scheduleInfo)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_class_details, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fallback title, kept only if the schedule argument is missing; otherwise
        // initViewsAndData replaces it with the class date.
        setTitle("Class Details") // using default text.
        // Views get their initial counts from the argument before the Session subscription exists,
        // so later Session events overwrite them rather than the reverse.
        initViewsAndData()
        initObservers()
    }


    /**
     * With no argument, or one of another type, nothing is filled and no student list is added.
     */
    private fun initViewsAndData() {
        val scheduleInfoArg =
            arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        scheduleInfoArg?.let { schedule ->
            val dateTime = LocalDate.parse(schedule.classStartDate)

            // classStartDate must be an ISO local date or LocalDate.parse throws; the pattern
            // gives the full weekday name, the short month name and the day number without
            // padding.
            val dateTimeStr = dateTime.format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
            setTitle(dateTimeStr)

            // header data.
            requireView().findViewById<TextView>(R.id.txtClassName)!!.text = schedule.className
            requireView().findViewById<TextView>(R.id.txtClassTime)!!.text = schedule.classTime
            requireView().findViewById<TextView>(R.id.txtClassDuration)!!.text =
                FitnessAppUtils2.durationWithMinutes(requireContext(), schedule.classDuration)
            //Instructor Name
            requireView().findViewById<TextView>(R.id.txtInstructorName)!!.visibility =
                if (hasManagerRole() && schedule.instructorName.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The name is assigned even when the view is hidden for non-managers or an empty name.
            requireView().findViewById<TextView>(R.id.txtInstructorName)!!.text =
                schedule.instructorName
            // Starting values from the schedule; the Session subscription in initObservers
            // replaces them later.
            updateSessionCountsInView(
                schedule.sessionOccupancy,
                schedule.sessionCapacity,
                schedule.waitingListCount
            )
            requireView().findViewById<TextView>(R.id.txtCentreAddress)!!.text = schedule.centreName

            // Only null selects the initials view; any non-null path, empty or not, goes to Glide
            // with a circular crop and the default placeholder.
            if (schedule.classImagePath != null) {
                requireView().findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.GONE
                Glide.with(this)
                    .load(schedule.classImagePath)
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(requireView().findViewById<AppCompatImageView>(R.id.imgAvatar))
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.txtAvatar)!!.text =
                    avatarText(schedule.className, null)
            }

            // the virtual link is shown only to the instructor of the class
            var hasVirtualLink = false
            // The link counts only when it is non-null and the class's instructorId equals
            // FitnessAppUtils2.employeeId, so another instructor's link stays hidden.
            schedule.instructorVirtualLink?.let {
                hasVirtualLink =
                    schedule.instructorId == FitnessAppUtils2.employeeId
            }

            // When neither a description nor an owned link exists, this whole block is skipped:
            // the indicator stays in its layout state and no copy, close or header listeners are
            // set.
            if (schedule.description != null || hasVirtualLink) {
                classHaveDescription = true

                requireView().findViewById<TextView>(R.id.txtDescIndicator)!!.visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.layoutVirtualLink)!!.visibility =
                    if ((hasVirtualLink)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                requireView().findViewById<AppCompatTextView>(R.id.txtDescription)!!.visibility =
                    if (schedule.description != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // With only a description present the link layout is GONE, so this fallback text
                // is not seen but is still what the copy button would use.
                val virtualLink = schedule.instructorVirtualLink ?: ""
                requireView().findViewById<AppCompatTextView>(R.id.txtVirtualLink)!!.text = virtualLink
                requireView().findViewById<AppCompatTextView>(R.id.txtDescription)!!.text =
                    schedule.description ?: ""

                // Both text views scroll inside their fixed bounds; the link shares the singleton
                // movement method while the description gets its own instance.
                requireView().findViewById<AppCompatTextView>(R.id.txtVirtualLink)!!
                    .setMovementMethod(ScrollingMovementMethod.getInstance())
                requireView().findViewById<AppCompatTextView>(R.id.txtDescription)!!
                    .setMovementMethod(ScrollingMovementMethod())

                requireView().findViewById<AppCompatImageView>(R.id.btnCopy)!!.setOnClickListener {
                    // copyToClipboard is reached through the FitnessAppUtils2 scope; the null
                    // check on context skips the copy if the fragment is detached when tapped.
                    context?.let { with(FitnessAppUtils2) { it.copyToClipboard(virtualLink) } }
                }

                requireView().findViewById<TextView>(R.id.btnClose)!!.setOnClickListener {
                    // Close only collapses the footer; a later header tap can reopen it while
                    // allowExpand is true.
                    requireView().findViewById<ConstraintLayout>(R.id.layoutFooter)!!.makeGone()
                }

                requireView().findViewById<ConstraintLayout>(R.id.layoutHeader)!!
                    .setOnClickListener {
                        // Any state other than GONE, including INVISIBLE, is switched to GONE, and
                        // GONE becomes VISIBLE.
                        if (allowExpand) {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutFooter)!!.apply {
                                visibility = if (this.visibility == View.GONE) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                        }
                    }

            }

            // Runs only when the schedule argument was read, so a missing argument leaves no
            // roster.
            addOrReplaceFragment(
                StudentListFragment.newInstance(schedule, callShowProgress),
                StudentListFragment.TAG,
                true
            )
        }
    }

    /**
     * Each subscription is passed to addToDisposable from BaseFragment.
     */
    private fun initObservers() {
        /* handle search item selection. */
        addToDisposable(
            RxBus.listen(RosterSearchDisplayData::class.java).subscribe { studentDto ->
                if (isAdded) {
                    // Bus events may arrive while the fragment is detached; the guard keeps the
                    // fragment transaction in showAddConfirm from running then.
                    showAddConfirm(studentDto)
                }
            }
        )

        /* handle session count change. */
        addToDisposable(
            RxBus.listen(Session::class.java).subscribe { session ->
                updateSessionCountsInView(
                    session.occupancy,
                    session.capacity,
                    session.waitlistedCount
                )
            }
        )

        // Every String posted on the bus reaches this handler; only the two class_details action
        // strings have any effect and all others are ignored.
        addToDisposable(
            RxBus.listen(String::class.java).subscribe { action ->
                classDetailsExpandShowHide(action)
            }
        )
    }

    /**
     * "show" re-enables header taps and shows the indicator but leaves the footer collapsed;
     * "hide" blocks taps and hides both the indicator and the footer.
     */
    private fun classDetailsExpandShowHide(action: String) {
        if ((classHaveDescription) && isAdded) {
            if (action == "class_details_expand_show") {
                allowExpand = true

                requireView().findViewById<TextView>(R.id.txtDescIndicator)!!.makeVisible()
                requireView().findViewById<ConstraintLayout>(R.id.layoutFooter)!!.makeGone()
            } else if (action == "class_details_expand_hide") {
                allowExpand = false

                requireView().findViewById<TextView>(R.id.txtDescIndicator)!!.makeGone()
                requireView().findViewById<ConstraintLayout>(R.id.layoutFooter)!!.makeGone()
            }
        }
    }


    /**
     * A null waitlist counts as 0. For example, 3 gives the waitlist background and
     * waitlisted_count formatted with 3, while 0 or null gives the normal background and the plain
     * students label; occupancy and capacity go to classAvailabilityCount unchanged.
     */
    private fun updateSessionCountsInView(
        occupancy: Int?,
        capacity: Int?,
        waitlistCount: Int?,
    ) {
        // This method is reached from Session events, where requireView or requireContext would
        // throw after detach.
        if (isAdded) {
            requireView().findViewById<TextView>(R.id.txtClassAvailability)!!.text =
                FitnessAppUtils2.classAvailabilityCount(requireContext(), occupancy, capacity)
            requireView().findViewById<TextView>(R.id.txtCheckInInfo)!!.text = if ((waitlistCount
                    ?: 0) > 0
            ) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!
                    .setBgDrawable(R.drawable.fm_view_class_waitlist_bg)
                String.format(
                    getString(R.string.waitlisted_count),
                    waitlistCount,
                )
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!
                    .setBgDrawable(R.drawable.fm_view_class_bg)
                getString(R.string.students)
            }
        }
    }

    /**
     * Reads the schedule again from the arguments, so a missing argument means no confirm screen;
     * it collapses the footer and blocks header expansion before adding the confirm fragment.
     */
    private fun showAddConfirm(studentData: RosterSearchDisplayData) {
        (arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData)?.let { schedule ->

            /*
            * hide class description view on add student to roster.
            */
            classDetailsExpandShowHide("class_details_expand_hide")

            addOrReplaceFragment(
                AddStudentConfirmFragment.newInstance(studentData, schedule),
                AddStudentConfirmFragment.TAG
            )
        }
    }

}
