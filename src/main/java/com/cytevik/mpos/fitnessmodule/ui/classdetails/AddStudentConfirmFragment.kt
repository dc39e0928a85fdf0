/*
 * Shows a confirmation card for adding a guest found in a roster search to a class session, and
 * once the guest is added, lets the same card check them in, undo the check-in or open their
 * waiver form. newInstance packs the search result and the schedule into the arguments, and
 * onActivityCreated reads them into studentData and sessionObj, wires the buttons, then binds the
 * observers on AddStudentViewModel. Each action shows loadingDialog before calling the view model;
 * the observers hide it, update studentData's id or status, redraw through refreshCardData and
 * publish on RxBus. viewModel is assigned after the click listeners are set, so it is only read
 * once a button is pressed.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Error
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.canViewOrEditGuestCustomData
import com.cytevik.mpos.fitnessmodule.utils.openWaiverFormUi
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.cytevik.mpos.fitnessmodule.utils.setBgDrawable
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showConfirmSkipDialog
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.ErrorCode
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_add_student_confirmation.*

class AddStudentConfirmFragment : BaseFragment() {

    // Created in initViewsAndData, shown before every view model call and hidden again by the
    // observer that receives the reply.
    var loadingDialog: LoadingDialog? = null
    lateinit var viewModel: AddStudentViewModel
    // Built locally from the search result, then mutated in place (id, status, waiverNotSigned) as
    // server replies arrive, so every redraw and RxBus publish sees the latest state.
    private var studentData: RegisteredStudentDisplayData? = null
    // Schedule read from the arguments; its classId, id, centreId and serviceId feed the view
    // model calls, and if any of them is null at that point the call site throws
    // NullPointerException.
    var sessionObj: InstructorScheduleDisplayData? = null
    // Copied from the search result's waiverFormSkipEnabled; askCustomFormFill uses it to offer a
    // skip choice instead of a plain confirmation.
    private var guestFormSignInSkipEnabled: Boolean = false

    companion object {
        private const val STUDENT_INFO = "student_info"
        var TAG: String? = AddStudentConfirmFragment::class.java.canonicalName

        /**
         * The keys used here must match the ones initViewsAndData reads back; the schedule key is
         * a literal repeated in both places.
         */
        fun newInstance(studentData: RosterSearchDisplayData, scheduleInfo: InstructorScheduleDisplayData): AddStudentConfirmFragment {
            val addStudentConfirmFrag = AddStudentConfirmFragment()
            val bundle = Bundle().apply {
                putParcelable(STUDENT_INFO, studentData)
                putParcelable("instructor_schedule_info", scheduleInfo)
            }
            addStudentConfirmFrag.arguments = bundle
            return addStudentConfirmFrag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_student_confirmation, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewsAndData()
        initLiveDataObservers()
    }

    private fun initViewsAndData() {
        loadingDialog = LoadingDialog()
        sessionObj = arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        val studentInfoObj = arguments?.get(STUDENT_INFO) as? RosterSearchDisplayData
        // If the student argument is missing, no views are filled and no click listeners are
        // attached.
        studentInfoObj?.let {
            guestFormSignInSkipEnabled = it.waiverFormSkipEnabled
            // With mobileNo "555" and email "a@b" this gives "555\na@b"; with an empty mobileNo it
            // is the email alone, or "" when that is null too.
            val contactDetails = when {
                TextUtils.isEmpty(it.mobileNo) -> {
                    it.email ?: ""
                }
                else -> {
                    "${it.mobileNo}${if (!TextUtils.isEmpty(it.email)) "\n${it.email}" else ""}"
                }
            }
            // Registration replies later overwrite id and status on this object, so later check-in
            // calls use the server's values.
            studentData = RegisteredStudentDisplayData(-1, it.id, "${it.firstName} ${it.lastName}", it.imagePath, "", contactDetails, "", "",
                it.waiverNotSigned, "", 0, false, "", false)
            studentData?.let { studentData ->
                txtName.text = studentData.name
                txtInfo.text = studentData.paymentSource
                imgIndicatorPayment.visibility = View.GONE
                layoutBtnCheckIn.visibility = View.GONE
                layoutBatch.visibility = View.GONE
                // A null imgPath falls back to initials from avatarText; otherwise Glide loads a
                // circle-cropped image over the default avatar placeholder.
                if (studentData.imgPath != null) {
                    imgAvatar.visibility = View.VISIBLE
                    txtAvatar.visibility = View.GONE
                    Glide.with(requireContext()).load(studentData.imgPath).fitCenter().placeholder(R.drawable.avatar_img_default)
                        .apply(RequestOptions().circleCrop()).into(imgAvatar)
                } else {
                    imgAvatar.visibility = View.GONE
                    txtAvatar.visibility = View.VISIBLE
                    txtAvatar.text = avatarText(studentData.name, null)
                }
                // Cancel only exists before registration; refreshCardData hides it.
                txtCancel.setOnClickListener {
                    activity?.onBackPressed()
                }

                btnConfirm.setOnClickListener {
                    // The button text doubles as state: after refreshCardData sets it to
                    // done_confirm, a press closes the screen instead of registering again.
                    if (btnConfirm.text == this.getString(R.string.done_confirm)) {
                        activity?.onBackPressed()
                    } else {
                        loadingDialog?.show(childFragmentManager)
                        viewModel.callRegisterStudent(
                            this.context,
                            sessionObj?.classId ?: throw NullPointerException(),
                            studentInfoObj.id, sessionObj?.id ?: throw NullPointerException(),
                            sessionObj?.centreId ?: throw NullPointerException()
                        )
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether or not a student was added.
        RxBus.publish("class_details_expand_show")
    }

    private fun initLiveDataObservers() {
        // The view model is scoped to this fragment, and observers are tied to viewLifecycleOwner
        // so they stop when the view is torn down.
        viewModel = ViewModelProvider(this).get(AddStudentViewModel::class.java)
        viewModel.registerGuestResponse.observe(viewLifecycleOwner, Observer { itData ->
            if (itData != null) {
                if (itData.error == null) {
                    // Only the first registration in the reply is used; its id and status replace
                    // the local values.
                    itData.guestRegistrations?.first()?.let {
                        studentData?.id = it.id
                        studentData?.status = it.status
                        refreshCardData()
                        RxBus.publish("refresh_student_list")
                    }
                } else {
                    // MEMBER_SHIP_REQUIRED: the guest's membership is not valid for this class
                    if (itData.error.code == ErrorCode.MEMBER_SHIP_REQUIRED) itData.error.message =
                        getString(R.string.error_member_ship_not_valid)
                    // For MEMBER_SHIP_REQUIRED the server message is replaced before display;
                    // other errors show their own message.
                    showError(itData.error)
                }
            }
            // Hidden even when the reply is null, so the spinner never stays up.
            loadingDialog?.hide()
        })

        // Hidden before the result is handled, so the 481 path can put its own dialog on screen.
        viewModel.checkInResponse.observe(viewLifecycleOwner, Observer {
            loadingDialog?.hide()
            it?.let { itData ->
                if (itData.error == null) {
                    studentData?.let { studentData ->
                        // 3: checked in
                        studentData.status = 3
                        refreshCardData()
                        RxBus.publish(studentData)
                    }
                } else {
                    // 481: the guest form has to be filled before check-in
                    if (itData.error.code == 481 && canViewOrEditGuestCustomData(sessionObj?.centreId)) {
                        askCustomFormFill()
                    } else {
                        showError(itData.error)
                    }
                }
            }
        })

        viewModel.undoCheckInResponse.observe(viewLifecycleOwner, Observer {
            it?.let { itData ->
                if (itData.error == null) {
                    studentData?.let { studentData ->
                        studentData.status = 0
                        refreshCardData()
                        RxBus.publish(studentData)
                    }
                } else {
                    showError(itData.error)
                }
            }
            loadingDialog?.hide()
        })

        viewModel.guestFormDetails.observe(viewLifecycleOwner, Observer {
            openWaiverFormUi(it, studentData)
            loadingDialog?.hide()
        })
    }

    // With skipping enabled, the dialog offers to fetch the form or to skip and check in anyway,
    // and openGuestForm is ignored. Without it, openGuestForm true fetches the form at once (the
    // check-in button path), while false, used after a 481 reply, asks for confirmation first.
    fun askCustomFormFill(openGuestForm: Boolean = false) {
        if (guestFormSignInSkipEnabled) {
            activity?.let { it1 ->
                it1.showConfirmSkipDialog(getString(R.string.waiver_form_required_title),
                    getString(R.string.waiver_required),
                    getString(R.string.proceed),
                    {
                        loadingDialog?.show(childFragmentManager)
                        // A null guestId is sent as "".
                        viewModel.callGuestFormDetails(context, studentData?.guestId ?: "")
                    },
                    {
                        loadingDialog?.show(childFragmentManager)
                        // The skip path retries check-in with the same ids; a further 481 reply
                        // brings this dialog back through the checkIn observer.
                        viewModel.callStudentCheckIn(
                            context, sessionObj?.classId ?: throw NullPointerException(),
                            studentData?.id ?: throw NullPointerException()
                        )

                    }
                )
            }

        } else {
            if (openGuestForm) {
                loadingDialog?.show(childFragmentManager)
                viewModel.callGuestFormDetails(context, studentData?.guestId ?: "")
            } else {
                activity?.showConfirmationDialog(
                    getString(R.string.waiver_form_required_title),
                    getString(R.string.waiver_required),
                    getString(R.string.proceed)
                ) {
                    loadingDialog?.show(childFragmentManager)
                    viewModel.callGuestFormDetails(context, studentData?.guestId ?: "")
                }
            }
        }


    }

    // Falls back to the generic message when either the error or its message is null.
    private fun showError(error: Error?) {

        activity?.showErrorDialog(
            message = if (error?.message == null) getString(
                R.string.fm_something_went_wrong
            ) else error.message
        )
    }

    // Guarded by isAdded because observers and onActivityResult can fire while the fragment is
    // detached, when requireContext would throw.
    private fun refreshCardData() {
        if (isAdded) {
            studentData?.let { studentData ->
                val showCheckIn = FitnessAppUtils.studentCheckInCheckOutVisibility(studentData.status)
                layoutBtnCheckIn.visibility = if (showCheckIn) View.VISIBLE else View.GONE
                txtLabel.visibility = if (showCheckIn) View.GONE else View.VISIBLE
                txtLabel.text = FitnessAppUtils.getStudentRegistrationStatus(requireContext(), studentData.status)

                // Supplies the background, icon, text and colour the check-in button shows for
                // this status and waiver state.
                val data = FitnessAppUtils2.getRegisteredStatusForView(
                    studentData.status,
                    studentData.waiverNotSigned,
                    sessionObj?.centreId
                )
                layoutBtnCheckIn.background = ContextCompat.getDrawable(requireContext(), data.bgDrawable)
                imgCheckInMode.setImageResource(data.icon)
                txtCheckInMode.text = context?.getString(data.statusText)
                txtCheckInMode.setTextColorRes(data.textColor)

                // showCheckIn is captured at redraw time; a click while it is false does nothing.
                layoutBtnCheckIn.setOnClickListener {
                    if (showCheckIn) {
                        // 3: already checked in, so the button undoes the check-in
                        if (studentData.status == 3) {
                            activity?.let { it1 ->
                                it1.showConfirmationDialog(getString(R.string.confirmation), getString(R.string.msg_undo_check_in)) {
                                    loadingDialog?.show(childFragmentManager)
                                    // Undo sends the session's serviceId, not its id as check-in
                                    // and registration do.
                                    viewModel.callStudentUndoCheckIn(
                                        context, sessionObj?.classId ?: throw NullPointerException(),
                                        studentData.id, sessionObj?.serviceId ?: throw NullPointerException()
                                    )
                                }
                            }
                        } else {
                            // An unsigned waiver at a centre that allows custom data goes to the
                            // form before any check-in call.
                            if (studentData.waiverNotSigned && canViewOrEditGuestCustomData(sessionObj?.centreId)) {
                                askCustomFormFill(true)
                            } else {
                                loadingDialog?.show(childFragmentManager)
                                viewModel.callStudentCheckIn(
                                    context,
                                    sessionObj?.classId ?: throw NullPointerException(),
                                    studentData.id
                                )
                            }
                        }
                    }
                }

                // Switches the card to its registered layout: Cancel disappears and Confirm
                // becomes the done button tested in its click handler.
                txtCancel.visibility = View.GONE
                layoutBatch.visibility = View.VISIBLE

                txtInfo.text = studentData.paymentSource
                txtHint.text = getString(R.string.add_student_confirmation)
                btnConfirm.text = getString(R.string.done_confirm)
                btnConfirm.setBgDrawable(R.drawable.checked_in_bg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4003: result of the guest waiver form screen
        if (requestCode == 4003 && resultCode == Activity.RESULT_OK) {
            // Clearing the flag and redrawing makes the next check-in press call the server
            // directly instead of routing to the form.
            studentData?.let {
                it.waiverNotSigned = false
                refreshCardData()
                RxBus.publish(it)
            }
        }
    }
}
