/*
 * Shows the details screen for one class session, built from schedule data passed in the fragment
 * arguments, and embeds a student roster child fragment below it. onActivityCreated sets the
 * title, fills the views, subscribes to RxBus events and then sends an analytics event. Bus events
 * feed three flows: opening the add-student confirmation, refreshing occupancy, and hiding or
 * showing the footer. isExpanded and descriptionExists are shared between the view setup, the
 * click handlers and the bus handlers. Create it through newInstance; without that argument
 * classInfo stays null and no view is filled.
 */
package app.session2

import com.cytevik.mpos.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.model.Session
import app.helpers.CheckInHelper
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.setBackgroundResource
import app.helpers.show
import app.instructor.loadMultipleInstructorDetails
import app.model.FitnessEventDetails
import app.roster.InstructorScheduleDisplayData
import app.roster.RosterSearchDisplayData
import app.ui.base.BaseFragment
import com.cytevik.mpos.R
import com.cytevik.mpos.util.GlideHelper
import org.threeten.bp.format.DateTimeFormatter

import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.fragment_class_details.*
import listeners.ProgressListener
import resources2.Localizer

class ClassDetailsFragment : BaseFragment() {

    companion object {
        val tag: String? = ClassDetailsFragment::class.java.canonicalName

        /**
         * Stores the data under the same key that initViews and navigateToRoster read back.
         */
        fun newInstance(scheduleInfo: InstructorScheduleDisplayData) =
            ClassDetailsFragment().apply {
                arguments = Bundle().apply { putParcelable("instructor_schedule_info", scheduleInfo) }
            }
    }

    private var classInfo: InstructorScheduleDisplayData? = null
    /**
     * Read by onFooterToggleClick and changed only by handleExpandEvent.
     */
    private var isExpanded = true
    /**
     * Set to true only in initViews when a footer was wired; without it handleExpandEvent ignores
     * every action.
     */
    private var descriptionExists = false

    /**
     * Passes the roster child's progress changes to this fragment's spinner; the message is
     * dropped.
     */
    private val progressListener = object : ProgressListener {
        override fun onProgressChanged(show: Boolean, message: String?) {
            showProgress(show)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_class_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Placeholder title that initViews replaces with the formatted start date when classInfo
        // is present.
        setTitle("Class Details")
        initViews()
        initEventListeners()
        // Runs after initViews, so classInfo has already been read from the arguments instead of
        // being null.
        AnalyticsTracker.track(
            "Fitness-rosterview-roster",
            FitnessEventDetails("Success", classInfo)
        )
    }

    private fun initViews() {
        classInfo = arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        // The title parses classStartDate as an ISO local date and formats it as full weekday,
        // short month and day; a non-ISO string makes the parse throw.
        classInfo?.let { info ->
            setTitle(
                org.threeten.bp.LocalDate.parse(info.classStartDate).format(DateTimeFormatter.ofPattern("EEEE, MMM d")))
            classInfo_centreName.text = info.centreName
            classInfo_duration.text =
                CheckInHelper.formatDuration(requireContext(), info.classDuration)
            classInfo_name.text = info.className
            txtInstructorName.loadMultipleInstructorDetails(info)
            classInfo_timing.text = info.classTime
            updateSessionDetails(info.sessionOccupancy, info.sessionCapacity, info.waitingListCount)
            // A non-null image path loads a circular Glide image with a default placeholder; a
            // null path hides the image and shows initials from the class name.
            info.classImagePath?.let { imagePath ->
                initES_avatarImageView.visibility = View.VISIBLE
                initES_avatarInitialTextView.visibility = View.GONE
                GlideHelper.with(this).load(imagePath).centerCrop().placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop()).into(initES_avatarImageView)
            } ?: run {
                initES_avatarImageView.visibility =
                    View.GONE
                initES_avatarInitialTextView.visibility = View.VISIBLE
                initES_avatarInitialTextView.text = yogaInitials(info.className, null)
            }

            //More Info Footer
            val classMeetLinkButtonVisible = info.instructorVirtualLink?.let {
                // The meeting link row shows only when a virtual link exists and the instructor id
                // equals the current user name; no link gives false.
                info.instructorId == CheckInHelper.getCurrentUserName()
            } ?: false

            // The footer is wired only when there is a description or a visible link.
            if (info.description != null || classMeetLinkButtonVisible) {
                descriptionExists = true
                txtDescIndicator.visibility = View.VISIBLE
                classInfo_footerSubInfoLL.visibility =
                    if (classMeetLinkButtonVisible) View.VISIBLE else View.GONE
                classInfo_footerDescription.visibility =
                    if (info.description != null) View.VISIBLE else View.GONE
                // Stays empty only when there is no link, and then the copy row is hidden.
                val meetingLink = info.instructorVirtualLink ?: ""
                classInfo_footerMeetingLink.text = meetingLink
                classInfo_footerDescription.text = info.description ?: ""
                // Both text views scroll within their own bounds; the description gets a new
                // instance and the link the shared one.
                classInfo_footerDescription.movementMethod = ScrollingMovementMethod()
                classInfo_footerMeetingLink.movementMethod = ScrollingMovementMethod.getInstance()
                classInfo_footerCopyMeetingLinkIv.setOnClickListener { onLinkClick(meetingLink, it) }
                classInfo_footerSubInfoLLHideBtn.setOnClickListener { onHideFooterClick(it) }
                classInfo_footerToggleBtn.setOnClickListener { onFooterToggleClick(it) }
            }

            // The roster child reports its loading state through progressListener.
            StudentRosterFragment.newInstance(info, progressListener).let {
                addOrReplaceFragment(it, StudentRosterFragment.tag, true)
            }
        }
    }

    private fun onLinkClick(data: String, view: View) {
        // Copies through the CheckInHelper extension on Context and does nothing when detached;
        // the view is unused.
        context?.let { with(CheckInHelper) { it.copyToClipboard(data) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onFooterToggleClick(view: View) {
        // After a hide event isExpanded is false, so this button does nothing until a show event
        // arrives.
        if (isExpanded) {
            layoutFooter.apply { visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE }
        }
    }

    private fun onHideFooterClick(view: View) {
        layoutFooter.hide()
    }

    /**
     * Each subscription picks bus events by type; the String one receives any String posted, and
     * unknown actions fall through in handleExpandEvent.
     */
    private fun initEventListeners() {
        addDisposable(
            RxBus.listen(RosterSearchDisplayData::class.java)
                .subscribe { onRosterAddConfirm(it) })
        addDisposable(
            RxBus.listen(Session::class.java)
                .subscribe { onSessionUpdated(it) })
        addDisposable(
            RxBus.listen(String::class.java)
                .subscribe { onClassDetailsEvent(it) })
    }


    /**
     * Opens [AddStudentConfirmationFragment] for the received roster search result while the fragment is attached.
     */
    private fun onRosterAddConfirm(rosterSearchDisplayData: RosterSearchDisplayData) {
        if (isAdded) {
            navigateToRoster(rosterSearchDisplayData)
        }
    }

    private fun navigateToRoster(data: RosterSearchDisplayData) {
        (arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData)?.let {
            // Collapses the footer before pushing the confirmation screen; the schedule data is
            // read again from the arguments.
            handleExpandEvent("class_details_expand_hide")
            addOrReplaceFragment(AddStudentConfirmationFragment.newInstance(data, it), AddStudentConfirmationFragment.getTag())
        }
    }

    private fun onSessionUpdated(session: Session) {
        // Uses the same updater that initViews calls, so bus updates and startup render alike.
        updateSessionDetails(session.occupancy, session.capacity, session.waitlistedCount)
    }

    private fun updateSessionDetails(occupancy: Int?, capacity: Int?, waitlistedCount: Int?) {
        // Guards against bus events reaching a detached fragment, where requireContext would
        // throw.
        if (isAdded) {
            classInfo_availability.text =
                CheckInHelper.formatAvailability(requireContext(), occupancy, capacity)
            // A positive count, e.g. 3, sets the waitlist background and formats the
            // waitlisted_count string with 3; a null or 0 count sets the default background and
            // the students label.
            classInfo_occupancyText.text = waitlistedCount?.takeIf { it > 0 }?.let {
                layoutClassAvailability.setBackgroundResource(R.drawable.fm_view_class_waitlist_bg)
                Localizer.get().format(R.string.waitlisted_count, it)
            } ?: kotlin.run {
                layoutClassAvailability.setBackgroundResource(R.drawable.fm_view_class_bg)
                Localizer.get().get(R.string.students)
            }
        }
    }

    private fun onClassDetailsEvent(action: String) {
        handleExpandEvent(action)
    }

    private fun handleExpandEvent(action: String) {
        // Both actions hide layoutFooter; show only restores the indicator and isExpanded, so the
        // footer reopens through the toggle button.
        if (descriptionExists && isAdded) {
            when (action) {
                "class_details_expand_hide" -> {
                    isExpanded = false
                    txtDescIndicator.hide()
                    layoutFooter.hide()
                }

                "class_details_expand_show" -> {
                    isExpanded = true
                    txtDescIndicator.show()
                    layoutFooter.hide()
                }
            }
        }
    }

}
