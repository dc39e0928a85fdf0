/*
 * Shows one student picked from a roster search as a confirmation card for a class session, and
 * drives the booking, check-in, waiver and notes flows for that student. newInstance packs the
 * student and schedule into arguments. onActivityCreated unpacks them into a single mutable
 * checkInData record, binds the views, then subscribes to the CheckInViewModel LiveData streams
 * and to RxBus. User taps start ViewModel requests behind a shared loading dialog, and the
 * observers write results back into checkInData and redraw the card through updateCheckInView.
 * Changes are broadcast on RxBus for other listeners.
 */
package app.session2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.cytevik.mpos.analytics.AnalyticsTracker
import app.booking.model.CheckInResponse
import app.booking.model.Error
import app.booking.model.MilestoneInfo
import app.booking.model.RegisterConfirmResponse
import app.booking.model.RegisteredUser
import app.common.dialog.showConfirmationDialog
import app.common.dialog.showDialogDataConfirmation
import app.common.dialog.showNotesDialog
import app.common.dialog.showSimpleErrorDialog
import app.form.model.FormListResponse
import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.GuestDataFilter
import app.helpers.yogaInitials
import app.helpers.openGuestForm
import app.helpers.openPos
import app.helpers.setBackgroundResource
import app.helpers.setTextColorRes
import app.model.DialogData
import app.model.FitnessEventDetails
import app.model.RxRegisterStudent
import app.roster.InstructorScheduleDisplayData
import app.roster.RegisteredStudentDisplayData
import app.roster.RosterSearchDisplayData
import app.ui.base.BaseFragment
import callbacks.TipsCallback
import com.cytevik.mpos.R
import com.cytevik.mpos.model.ClinicNote
import com.cytevik.mpos.util.GlideHelper
import com.cytevik.mpos.constants.NoteType
import lorvotec.LoadingDialog
import kotlinx.android.synthetic.main.fragment_add_student_confirmation.*
import resources2.Localizer
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.cytevik.mpos.fitnessmodule.utils.ErrorCode
import com.bumptech.glide.request.RequestOptions

/**
 * Views come from kotlinx synthetic properties, so any method touching them must run after
 * onCreateView has inflated the layout.
 */
class AddStudentConfirmationFragment : BaseFragment() {

    /**
     * The one record every handler reads and mutates. It stays null when no student argument is
     * found, and then every handler that uses ?. on it does nothing.
     */
    private var checkInData: RegisteredStudentDisplayData? = null
    /**
     * Supplies classId, id, centreId and serviceId to the ViewModel calls. Those calls use !! on
     * them, so a schedule missing any of them throws on the tap that needs it.
     */
    private var instructorSchedule: InstructorScheduleDisplayData? = null
    private lateinit var viewModel: CheckInViewModel

    /**
     * Copied from waiverFormCenterOption. Value 1 picks the skippable dialogs in
     * checkWaiverAndProceed, and only 1 or 2 keep the student's waiverNotSigned flag. It stays 0
     * when there is no student argument.
     */
    private var mode = 0
    /**
     * One dialog is shared by every request. Each flow shows it before calling the ViewModel, and
     * the matching observer or callback dismisses it.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object {
        private val TAG = AddStudentConfirmationFragment::class.java.canonicalName
        fun getTag(): String? = TAG

        /**
         * Both keys must match the ones initArguments reads back. A mismatch leaves the fields
         * null and the card unbound.
         */
        fun newInstance(
            studentData: RosterSearchDisplayData,
            scheduleInfo: InstructorScheduleDisplayData
        ): AddStudentConfirmationFragment {
            val fragment = AddStudentConfirmationFragment()

            val bundle = Bundle().apply {
                putParcelable("student_info", studentData)
                putParcelable("instructor_schedule_info", scheduleInfo)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_student_confirmation, container, false)
    }

    /**
     * Order matters. initArguments creates loadingDialog and binds the views before
     * observeViewModel registers observers, and LiveData can deliver a stored value at once, which
     * dismisses that dialog. viewModel is only touched inside click lambdas, so it is set by the
     * time a user can tap.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initArguments()
        observeViewModel()
    }

    /**
     * Only request code 4003 with RESULT_OK triggers a student list refresh. Cancelled or other
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4003 &&
            resultCode == Activity.RESULT_OK
        ) {
            notifyStudentListRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Publishes a plain string event on RxBus when the fragment is destroyed, so any listener
        // for that string reacts after this screen goes away.
        RxBus.publish("class_details_expand_show")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ---------------- ViewModel ----------------

    private fun observeViewModel() {
        // The ViewModel is scoped to this fragment instance. The observers use viewLifecycleOwner,
        // so they stop with the view.
        viewModel = ViewModelProvider(this)[CheckInViewModel::class.java]

        viewModel.getCheckInState().observe(viewLifecycleOwner) {
            onMemberDataLoaded(it)
        }
        viewModel.getGuestResult().observe(viewLifecycleOwner) {
            onCheckInResult(it)
        }
        viewModel.getCheckOutResult().observe(viewLifecycleOwner) {
            onUndoCheckInResult(it)
        }
        viewModel.getGuestDetail().observe(viewLifecycleOwner) {
            onAlertReceived(it)
        }

        // Every RegisteredUser published on RxBus refreshes this card, with no match on guest id.
        // The subscription is handed to addDisposable rather than kept here.
        val disposable =
            RxBus.listen(RegisteredUser::class.java).subscribe {
                onCardRefreshEvent(it)
            }

        addDisposable(disposable)
    }

    private fun onCardRefreshEvent(it: RegisteredUser) {
        // The waiver flag becomes whether the event's indicators carry flag 12 according to
        // CheckInHelper's hasFlag, and then the card is redrawn.
        checkInData?.waiverNotSigned =
            with(CheckInHelper) { it.indicators.hasFlag(12) }
        updateCheckInView()
    }

    /**
     * A null response only dismisses the dialog. On success only the first guest registration is
     * used: its id and status are copied into checkInData and a list refresh is broadcast. An
     * empty or null list changes nothing. The dialog is dismissed last on every path.
     */
    private fun onMemberDataLoaded(it: RegisterConfirmResponse?) {
        it?.let {
            when {
                it.error == null -> {
                    it.guestRegistrations
                        ?.firstOrNull()
                        ?.let { guest ->
                            checkInData?.run {
                                id = guest.id
                                status = guest.status
                            }
                            notifyStudentListRefresh()
                        }
                }

                else -> {
                    // Error MEMBER_SHIP_REQUIRED has its server message swapped for the localized
                    // membership-invalid text before it is shown.
                    if (it.error.errorCode() == ErrorCode.MEMBER_SHIP_REQUIRED) {
                        it.error.message =
                            Localizer.get().getString(R.string.error_member_ship_not_valid)
                    }
                    showError(it.error)
                }
            }
        }
        loadingDialog?.dismiss()
    }

    private fun onCheckInResult(it: CheckInResponse?) {
        // Dismissed first, so every branch below starts with no loader showing, including the
        // waiver dialogs reached by error 481.
        loadingDialog?.dismiss()
        it?.let {
            when {
                it.error == null -> {
                    // Success sets status 3, the status whose row tap offers the undo dialog in
                    // updateCheckInView. It then redraws and publishes the updated record plus a
                    // MilestoneInfo that carries only the guest id.
                    checkInData?.let { data ->
                        data.status = 3
                        updateCheckInView()
                        RxBus.publish(data)
                        RxBus.publish(MilestoneInfo(null, null, null, data.guestId))
                    }
                }
                // Error code 481 is not shown as an error. It sends the user into the waiver flow
                // instead.
                it.error.errorCode() == 481 -> {
                    checkWaiverAndProceed()
                }
                else -> {
                    showError(it.error)
                }
            }
        }
    }

    /**
     * Chooses among five outcomes. Without guest-custom-data permission for the centre, mode 1
     * shows OK or Skip, where Skip goes on to fetchCheckInNotes, and any other mode shows only an
     * error. With permission, mode 1 offers Proceed (fetch guest) or Skip (notes). In other modes,
     * openProfileOnProcced true fetches the guest at once, and false asks for confirmation first.
     */
    private fun checkWaiverAndProceed(openProfileOnProcced: Boolean = false) {
        if (!GuestDataFilter.isGuestCustomData(instructorSchedule?.centreId)) {
            // no permission to show the guest data

            val compulsorySkippableMode = mode == 1

            // Every period is stripped from the localized text before it is used as the dialog
            // title.
            val alertMessage = Localizer.get().getString(R.string.waiver_required_kiosk_no_permission)
                .run {
                    replace(".", "")
                }

            if (compulsorySkippableMode) {
                activity?.let {
                    val message = Localizer.get().getString(R.string.waiver_form_fill_no_permission)
                    val o = getString(R.string.ok)
                    val skip = getString(R.string.skip)

                    // The OK action is empty, so only Skip moves the flow forward.
                    it.showDialogDataConfirmation(DialogData(alertMessage, message, o, skip),
                        { /* ok */ },
                        { /* skip */ fetchCheckInNotes() })
                }
            } else {
                // no permission view alert the message.
                activity?.let { it.showSimpleErrorDialog(alertMessage, Localizer.get().getString(R.string.waiver_form_fill_no_permission)) }
            }
        } else {
            if (mode == 1) {
                activity?.let {
                    val title = Localizer.get().getString(R.string.waiver_form_required_title)
                    val message = Localizer.get().getString(R.string.waiver_required)
                    val p = getString(R.string.proceed)
                    val skip = getString(R.string.skip)

                    it.showDialogDataConfirmation(
                        DialogData(title, message, p, skip),
                        {
                            loadingDialog?.show(childFragmentManager)
                            // A null guest id is sent as an empty string rather than skipping the
                            // request.
                            viewModel.fetchGuest(context, checkInData?.guestId ?: "")
                        },
                        { fetchCheckInNotes() }
                    )
                }
            } else {
                when {
                    openProfileOnProcced -> {
                        loadingDialog?.show(childFragmentManager)
                        viewModel.fetchGuest(context, checkInData?.guestId ?: "")
                    }
                    else -> {
                        activity?.let {
                            val title = Localizer.get().getString(R.string.waiver_form_required_title)
                            val message = Localizer.get().getString(R.string.waiver_required)
                            val p = getString(R.string.proceed)

                            it.showConfirmationDialog(title, message, p) {
                                loadingDialog?.show(childFragmentManager)
                                viewModel.fetchGuest(context, checkInData?.guestId ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Success resets status to 0, redraws and publishes the record, and errors go to showError.
     * The dialog is dismissed after either path, and a null response only dismisses it.
     */
    private fun onUndoCheckInResult(it: CheckInResponse?) {
        it?.let {
            when {
                it.error == null -> {
                    checkInData?.run {
                        status = 0
                        updateCheckInView()
                        RxBus.publish(this)
                    }
                }
                else -> {
                    showError(it.error)
                }
            }
        }
        loadingDialog?.dismiss()
    }

    /**
     * Passes the form list and guest id straight to openGuestForm, even when the response is null,
     * then dismisses the loader.
     */
    private fun onAlertReceived(it: FormListResponse?) {
        openGuestForm(it, checkInData?.guestId)
        loadingDialog?.dismiss()
    }

    // ---------------- UI / Behavior ----------------

    private fun initArguments() {
        // Created here so it exists before any observer or click handler uses it.
        loadingDialog = LoadingDialog()

        instructorSchedule =
            arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData

        val studentInfo = arguments?.get("student_info") as? RosterSearchDisplayData
        if (studentInfo != null) {
            // Example: mode 0 forces waiverNotSigned to false on the argument object itself, so
            // the waiver state is ignored. Modes 1 and 2 keep what the search returned.
            mode = studentInfo.waiverFormCenterOption
            studentInfo.waiverNotSigned = if (listOf(
                    1,
                    2
                ).contains(mode)) {
                studentInfo.waiverNotSigned
            } else {
                false
            }

            val email = studentInfo.email
            val phone = studentInfo.mobileNo

            // Builds a contact text of one or two lines. Phone "555" and email "a@b" give
            // "555\na@b", an empty phone with email "a@b" gives "a@b", and both missing give "".
            val paymentSource = if (TextUtils.isEmpty(phone)) {
                email ?: ""
            } else {
                val secondLine = if (TextUtils.isEmpty(email)) "" else "\n$email"
                "$phone$secondLine"
            }

            // Fields the search result lacks start as empty strings, false, 0 or null. id and
            // status are filled in later by onMemberDataLoaded and the check-in handlers.
            val data = RegisteredStudentDisplayData(
                -1,
                studentInfo.id,
                "${studentInfo.firstName} ${studentInfo.lastName}",
                studentInfo.imagePath,
                "",
                paymentSource,
                "",
                "",
                studentInfo.waiverNotSigned,
                "",
                0,
                false,
                "",
                null
            )
            checkInData = data

            txtStudentName.text = data.name
            txtPaymentSource.text = data.paymentSource
            // The status row and the action row stay hidden until updateCheckInView shows them
            // after a result arrives.
            imgHiddenIcon.visibility = View.GONE
            layoutCheckInStatus.visibility = View.GONE

            layoutCheckInActions.visibility = View.GONE

            // With an image path, the photo is loaded as a circle with the default avatar as
            // placeholder. Without one, initials built from the full name are shown instead.
            if (data.imgPath != null) {
                imgProfile.visibility = View.VISIBLE
                txtInitials.visibility = View.GONE

                GlideHelper.with(requireContext())
                    .load(data.imgPath)
                    .centerCrop()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgProfile)
            } else {
                imgProfile.visibility = View.GONE
                txtInitials.visibility = View.VISIBLE
                txtInitials.text = yogaInitials(data.name, null)
            }

            btnBack.setOnClickListener {
                activity?.onBackPressed()
            }

            // Tapping the name or the profile icon both open the guest through openPos; they
            // differ only in the analytics event name.
            txtStudentName.setOnClickListener {
                openPos(data.guestId)
                AnalyticsTracker.track(
                    "Fitness-rosterview-guestprofilename",
                    FitnessEventDetails("Action", instructorSchedule)
                )
            }

            viewProfileIcon.setOnClickListener {
                openPos(data.guestId)
                AnalyticsTracker.track(
                    "Fitness-rosterview-guestprofileicon",
                    FitnessEventDetails("Action", instructorSchedule)
                )
            }

            // The button label doubles as state. updateCheckInView sets it to done_confirm after a
            // result, so a later tap goes back instead of booking again.
            btnConfirm.setOnClickListener {
                // If the button is still in CONFIRM mode, run booking/check-in
                if (btnConfirm.text ==
                    Localizer.get().getString(R.string.done_confirm)
                ) {
                    // Close the fragment when we're in "Done" mode
                    activity?.onBackPressed()
                    return@setOnClickListener
                }

                // Check-in is a two-step chain. Booking notes are fetched first. If any exist,
                // they are shown and check-in runs only from the dialog's action; otherwise
                // check-in runs straight away. The loader is shown before fetching, dismissed in
                // the callback and shown again before checkIn.
                val callback = object : TipsCallback {
                    override fun onTipsLoaded(notes: List<ClinicNote>) {
                        loadingDialog?.dismiss()
                        if (notes.isNotEmpty()) {
                            activity?.apply {
                                showNotesDialog(data.guestId, data.name,
                                    NoteType.BOOKING_NOTE.type, notes) {
                                    loadingDialog?.show(childFragmentManager)
                                    // Requires classId, id and centreId on the schedule; !! throws
                                    // a NullPointerException if any of them is null.
                                    viewModel.checkIn(
                                        context,
                                        instructorSchedule?.classId!!,
                                        studentInfo.id,
                                        instructorSchedule?.id!!,
                                        instructorSchedule?.centreId!!
                                    )
                                }
                            }
                        } else {
                            loadingDialog?.show(childFragmentManager)
                            viewModel.checkIn(
                                context,
                                instructorSchedule?.classId!!,
                                studentInfo.id,
                                instructorSchedule?.id!!,
                                instructorSchedule?.centreId!!
                            )
                        }
                    }
                }
                loadingDialog?.show(childFragmentManager)
                viewModel.fetchTips(
                    requireContext(),
                    checkInData?.guestId,
                    NoteType.BOOKING_NOTE.type,
                    callback
                )
            }
        }
    }

    private fun updateCheckInView() {
        // This runs from an RxBus event as well as from LiveData, and requireContext below throws
        // when the fragment is not added, hence the guard.
        if (isAdded) {
            checkInData?.let { data ->
                val isRowEnabled = EnrollmentStatusHelper.isRegisteredOrCheckedIn(data.status)
                // The two views swap. When the status counts as registered or checked in, the
                // status row shows and the plain status text hides; otherwise the reverse.
                layoutCheckInStatus.visibility =
                    View.VISIBLE.takeIf { isRowEnabled } ?: View.GONE
                txtStatus.visibility =
                    View.GONE.takeIf { isRowEnabled } ?: View.VISIBLE
                txtStatus.text = EnrollmentStatusHelper.statusText(
                    requireContext(),
                    data.status
                )

                // Background, icon, label and text colour all come from one item chosen by status
                // plus the waiver flag.
                val statusItem =
                    CheckInHelper.buildCheckInItem(data.status, data.waiverNotSigned)
                layoutCheckInStatus.background =
                    ContextCompat.getDrawable(requireContext(), statusItem.bgDrawable)
                imgStatusIcon.setImageResource(statusItem.icon)
                txtCheckInMode.text = context?.getString(statusItem.statusText)
                txtCheckInMode.setTextColorRes(statusItem.textColor)

                // The listener is replaced on each redraw, so the captured isRowEnabled matches
                // the latest status, and taps do nothing while the row is not enabled. Status 3
                // asks for confirmation before calling updateService. Other enabled statuses go to
                // the waiver flow when the waiver is unsigned, or to fetchCheckInNotes when it is
                // signed.
                layoutCheckInStatus.setOnClickListener {
                    when {
                        isRowEnabled -> when (data.status) {
                            3 -> {
                                activity?.let {
                                    val title = Localizer.get().getString(R.string.confirmation)
                                    val message = Localizer.get().getString(R.string.msg_undo_check_in)
                                    it.showConfirmationDialog(title, message) {
                                        loadingDialog?.show(childFragmentManager)
                                        // Needs classId and serviceId on the schedule; !! throws
                                        // if either is null. The analytics event is sent only
                                        // after the user confirms.
                                        viewModel.updateService(
                                            context,
                                            instructorSchedule?.classId!!,
                                            data.id,
                                            instructorSchedule?.serviceId!!
                                        )
                                        AnalyticsTracker.track(
                                            "Fitness-rosterview-undocheckin",
                                            FitnessEventDetails(
                                                "Action",
                                                instructorSchedule
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {
                                when {
                                    data.waiverNotSigned -> {
                                        checkWaiverAndProceed(true)
                                        AnalyticsTracker.track(
                                            "Fitness-rosterview-fillguestform",
                                            FitnessEventDetails(
                                                "Action",
                                                instructorSchedule
                                            )
                                        )
                                    }
                                    else -> fetchCheckInNotes()
                                }
                            }
                        }
                    }
                }
                // After the first result, the card switches to its done state. The back button is
                // hidden, the actions are shown, the title changes and the confirm button is
                // relabelled so its next tap closes the screen.
                btnBack.visibility = View.GONE
                layoutCheckInActions.visibility = View.VISIBLE

                txtPaymentSource.text = data.paymentSource

                txtTitle.text = Localizer.get().getString(R.string.add_student_confirmation)
                btnConfirm.text = Localizer.get().getString(R.string.done_confirm)
                btnConfirm.setBackgroundResource(R.drawable.checked_in_bg)
            }
        }
    }

    /**
     * Same notes-first pattern as the confirm button, but with check-in notes. If notes exist,
     * undoCheckIn and the analytics event run only from the notes dialog's action; otherwise they
     * run at once. undoCheckIn receives checkInData's id, which may be null, and classId through
     * !!.
     */
    private fun fetchCheckInNotes() {
        val notesCallback = object :
            TipsCallback {
            override fun onTipsLoaded(notes: List<ClinicNote>) {
                loadingDialog?.dismiss()
                if (notes.isNotEmpty()) {
                    activity?.apply {
                        showNotesDialog(
                            checkInData?.guestId ?: "",
                            checkInData?.name ?: "",
                            NoteType.CHECK_IN_NOTE.type,
                            notes
                        ) {
                            loadingDialog?.show(childFragmentManager)
                            viewModel.undoCheckIn(
                                context,
                                instructorSchedule?.classId!!,
                                checkInData?.id
                            )
                            AnalyticsTracker.track(
                                "Fitness-rosterview-checkin",
                                FitnessEventDetails(
                                    "Action",
                                    instructorSchedule
                                )
                            )
                        }
                    }
                } else {
                    loadingDialog?.show(childFragmentManager)
                    viewModel.undoCheckIn(
                        context,
                        instructorSchedule?.classId!!,
                        checkInData?.id
                    )
                    AnalyticsTracker.track(
                        "Fitness-rosterview-checkin",
                        FitnessEventDetails(
                            "Action",
                            instructorSchedule
                        )
                    )
                }
            }
        }
        loadingDialog?.show(childFragmentManager)
        viewModel.fetchTips(
            requireContext(),
            checkInData?.guestId,
            NoteType.CHECK_IN_NOTE.type,
            notesCallback
        )
    }

    /**
     * Does nothing while checkInData is null. Otherwise it broadcasts the refresh tag with the
     * guest id to any listener of RxRegisterStudent.
     */
    private fun notifyStudentListRefresh() {
        checkInData?.let {
            RxBus.publish(RxRegisterStudent("refresh_student_list", it.guestId))
        }
    }

    /**
     * Falls back to the generic localized message when the error or its message is null. Nothing
     * is shown when the fragment has no activity.
     */
    private fun showError(error: Error?) {
        activity?.let {
            it.showSimpleErrorDialog(
                message = error?.message
                    ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            )
        }
    }
}
