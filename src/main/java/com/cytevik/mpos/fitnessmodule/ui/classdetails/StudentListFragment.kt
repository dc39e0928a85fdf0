/*
 * Shows the students registered for one class session in a list that can be switched between
 * booked, unpaid and waitlisted, and lets the instructor check students in, undo a check-in and
 * open waiver forms. onActivityCreated reads the schedule info from the arguments, then initViews
 * builds the adapter, buttons and RxBus subscriptions, and initViewsAndData creates the view
 * model, registers its observers and requests the roster. Each roster response is split into three
 * lists, and applyFilter copies the chosen one into the list the adapter holds. Click callbacks
 * store the tapped item and position in shared fields that the response observers read later, so
 * those fields describe whichever row was tapped last when the reply arrives.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Session
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.CallShowProgress
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.StudentItemClickListener
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.ui.rostersearch.RosterSearchFragment
import com.cytevik.mpos.fitnessmodule.utils.canViewOrEditGuestCustomData
import com.cytevik.mpos.fitnessmodule.utils.convertClassRegisteredStudentsResponseToDisplayData
import com.cytevik.mpos.fitnessmodule.utils.filterColor
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.openWaiverFormUi
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.showConfirmSkipDialog
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.fragment_student_list.*

class StudentListFragment : BaseFragment() {
    private lateinit var viewModel: ClassDetailsViewModel
    private var sessionObj: InstructorScheduleDisplayData? = null
    private var loadingDialog: LoadingDialog? = null
    private var callShowProgress: CallShowProgress? = null
    private lateinit var registeredStudentItemAdapter: StudentItemAdapter
    // Handed to the adapter once in initViews, so it is never reassigned, only cleared and
    // refilled; after addAll it holds the same objects as the source list, so editing a card in
    // bookedList or unpaidList also changes the row shown.
    private val displayDataList = ArrayList<RegisteredStudentDisplayData>()
    // These three lists are replaced whole on each roster response, while check-in results and
    // RxBus events change single cards inside them in place.
    private var bookedList = ArrayList<RegisteredStudentDisplayData>()
    private var unpaidList = ArrayList<RegisteredStudentDisplayData>()
    private var waitingList = ArrayList<RegisteredStudentDisplayData>()
    // Always one of "BOOKED", "UNPAID" or "WAITLIST"; applyFilter keeps it when passed null, so a
    // refresh stays on the current tab.
    private var selectedFilter = "BOOKED"
    // Set by every click callback and read by the check-in, undo and guest form observers and by
    // askGuestFormFill; the position must be non-null when a check-in or undo succeeds, because
    // those observers assert it.
    private var selectedItemInfo: RegisteredStudentDisplayData? = null
    private var selectedItemPosition: Int? = null

    private val studentItemClickListener = object : StudentItemClickListener {
        override fun onCheckIn(
            clickItemInfo: RegisteredStudentDisplayData,
            position: Int
        ) {
            selectedItemInfo = clickItemInfo
            selectedItemPosition = position
            // The dialog stays up until the checkInResponse observer hides it.
            loadingDialog?.show(childFragmentManager)
            // sessionObj and its classId must be non-null here, because the !! assertion throws
            // otherwise.
            viewModel.callStudentCheckIn(context, sessionObj?.classId!!, clickItemInfo.id)
        }

        override fun onUndoCheckIn(
            clickItemInfo: RegisteredStudentDisplayData,
            position: Int
        ) {
            selectedItemInfo = clickItemInfo
            selectedItemPosition = position
            loadingDialog?.show(childFragmentManager)
            // Undo also sends the serviceId; the undoCheckInResponse observer handles the reply
            // and hides the dialog afterwards.
            viewModel.callStudentUndoCheckIn(
                context,
                sessionObj?.classId!!,
                clickItemInfo.id,
                sessionObj?.serviceId!!
            )
        }

        override fun fillWaiverForm(
            clickItemInfo: RegisteredStudentDisplayData,
            position: Int
        ) {
            selectedItemInfo = clickItemInfo
            selectedItemPosition = position
            // Passing true makes askGuestFormFill, when skipping is not enabled, load the form
            // right away instead of showing the confirmation dialog used after a failed check-in.
            askGuestFormFill(true)
        }
    }

    companion object {
        /**
         * Sent with every showProgress call so the listener can tell which fragment is reporting.
         */
        var TAG: String = StudentListFragment::class.java.canonicalName

        fun newInstance(
            scheduleInfo: InstructorScheduleDisplayData,
            callShowProgress: CallShowProgress
        ) =
            StudentListFragment().apply {
                // This key must match the one read in onActivityCreated.
                arguments = Bundle().apply {
                    putParcelable("instructor_schedule_info", scheduleInfo)
                }
                // The listener is set on the instance instead of the bundle, so a fragment that
                // the system recreates with its empty constructor has none, and
                // showProgressFromChild then only stops the swipe spinner.
                setShowProgressListener(callShowProgress)
            }
    }

    private fun setShowProgressListener(callShowProgress: CallShowProgress) {
        this.callShowProgress = callShowProgress
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_student_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The as? cast yields null when the argument is missing or has another type, and
        // initViewsAndData then does nothing.
        sessionObj = arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        // initViews runs first because the observers registered in initViewsAndData call
        // applyFilter and showEmptyView, which use the adapter it creates.
        initViews()
        initViewsAndData()
    }

    /**
     * Init view and filter for booked student by default
     */
    private fun initViews() {
        loadingDialog = LoadingDialog()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvStudentList.layoutManager = layoutManager
        // The student lists are replaced in place via notifyDataSetChanged; fixed size tells
        // RecyclerView that these content changes never alter its own dimensions.
        rvStudentList.setHasFixedSize(true)
        registeredStudentItemAdapter =
            StudentItemAdapter(
                requireContext(),
                displayDataList,
                sessionObj?.centreId,
                studentItemClickListener
            )
        rvStudentList.adapter = registeredStudentItemAdapter
        val onClickListener = View.OnClickListener {
            when (it.id) {
                btnFilterBooked.id -> {
                    applyFilter("BOOKED")
                }
                btnFilterUnpaid.id -> {
                    applyFilter("UNPAID")
                }
                btnFilterWaitList.id -> {
                    applyFilter("WAITLIST")
                }
            }
        }
        btnFilterBooked.setOnClickListener(onClickListener)
        btnFilterUnpaid.setOnClickListener(onClickListener)
        btnFilterWaitList.setOnClickListener(onClickListener)
        // isFirstTime is true here so the still-empty lists do not bring up the "no students
        // found" view before the first response; the booked and waitlist counts already come from
        // sessionObj.
        applyFilter(selectedFilter, true)
        fabAdd.setOnClickListener {
            // The guest form skip flag is passed as it stands, which is null until the view model
            // has set it.
            if (activity is InstructorHomeActivity) {
                (activity as InstructorHomeActivity).replaceFragment(
                    RosterSearchFragment.newInstance(
                        sessionObj?.centreId,
                        viewModel.guestFormSignInSkipEnabled.value
                    ), RosterSearchFragment.TAG
                )
            }
        }
        swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        btnRefresh.setOnClickListener {
            refreshData()
        }
        // Session events, including the one the roster observer publishes, decide whether new
        // students can still be added.
        addToDisposable(RxBus.listen(Session::class.java).subscribe(Consumer {
            checkAdditionValidation(it.capacity, it.occupancy)
        }))

        addToDisposable(RxBus.listen(String::class.java).subscribe(Consumer {
            // isAdded stops a refresh once the fragment has been detached.
            if (isAdded && it == "refresh_student_list") {
                refreshData()
            }
        }))

        // Copies the waiver flag and status of an updated student onto the matching card in the
        // unpaid and booked lists; waitingList is not searched, and a student with no match is
        // ignored.
        addToDisposable(RxBus.listen(RegisteredStudentDisplayData::class.java).subscribe(Consumer {
            unpaidList.find { card -> it.id == card.id }?.waiverNotSigned = it.waiverNotSigned
            unpaidList.find { card -> it.id == card.id }?.status = it.status

            bookedList.find { card -> it.id == card.id }?.waiverNotSigned = it.waiverNotSigned
            bookedList.find { card -> it.id == card.id }?.status = it.status
            registeredStudentItemAdapter.notifyDataSetChanged()
        }))
    }

    private fun checkAdditionValidation(capacity: Int?, occupancy: Int?) {
        // For example, capacity 20 with occupancy 20 hides the button, capacity 20 with null
        // occupancy counts as 0 and shows it, and a null capacity always shows it.
        if (capacity != null && capacity <= (occupancy ?: 0)) {
            fabAdd.hide()
        } else {
            fabAdd.show()
        }
    }

    private fun initViewsAndData() {
        sessionObj?.let {
            // Scoped to this fragment, so the view model is kept across configuration changes of
            // this fragment.
            viewModel = ViewModelProvider(this).get(ClassDetailsViewModel::class.java)
            viewModel.apiRosterUsersListResponse.observe(viewLifecycleOwner, Observer {
                // A null response shows the error view; otherwise the three lists are rebuilt and
                // the current filter is applied again.
                displayDataList.clear()
                if (it == null) {
                    showEmptyView(getString(R.string.api_error_message))
                } else {
                    // Publishing the session reaches the subscription in initViews, which updates
                    // the add button from the latest capacity and occupancy.
                    it.session?.let { session -> RxBus.publish(session) }
                    bookedList = convertClassRegisteredStudentsResponseToDisplayData(
                        it,
                        "BOOKED"
                    )
                    unpaidList = convertClassRegisteredStudentsResponseToDisplayData(
                        it,
                        "UNPAID"
                    )
                    waitingList = convertClassRegisteredStudentsResponseToDisplayData(
                        it,
                        "WAITLIST"
                    )
                    applyFilter(null)
                }
                // Called on both paths so the parent's progress indicator and the swipe spinner
                // are stopped.
                showProgressFromChild(false)
            })
            viewModel.apiError.observe(viewLifecycleOwner, Observer {
                val msg = it?.message ?: getString(R.string.fm_something_went_wrong)
                activity?.let { activity ->
                    activity.showErrorDialog(message = msg)
                }
                // The empty view shows the same message as the dialog, or the generic text when
                // the error carries none.
                showEmptyView(msg)
            })
            viewModel.apiLoading.observe(viewLifecycleOwner, Observer {
                showProgressFromChild(it)
            })
            viewModel.checkInResponse.observe(viewLifecycleOwner, Observer {
                loadingDialog?.hide()
                it?.run {
                    if (error == null) {
                        // On success the matching card in both lists gets status 3, while undo
                        // sets 0; only the stored position is redrawn, not the whole list.
                        unpaidList.find { card -> selectedItemInfo?.id == card.id }?.status = 3
                        bookedList.find { card -> selectedItemInfo?.id == card.id }?.status = 3
                        registeredStudentItemAdapter.notifyItemChanged(selectedItemPosition!!)
                    } else {
                        // Error code 481 leads to the waiver prompt only when
                        // canViewOrEditGuestCustomData allows it for this centre; every other
                        // error shows its message.
                        if (error.code == 481 && canViewOrEditGuestCustomData(sessionObj?.centreId)) {
                            askGuestFormFill()
                        } else {
                            activity?.let { activity ->
                                activity.showErrorDialog(message = error.message)
                            }
                        }
                    }
                }
            })

            viewModel.undoCheckInResponse.observe(viewLifecycleOwner, Observer {
                it?.run {
                    if (error == null) {
                        unpaidList.find { card -> selectedItemInfo?.id == card.id }?.status = 0
                        bookedList.find { card -> selectedItemInfo?.id == card.id }?.status = 0
                        registeredStudentItemAdapter.notifyItemChanged(selectedItemPosition!!)
                    } else {
                        activity?.let { activity ->
                            activity.showErrorDialog(message = error.message)
                        }
                    }
                }
                loadingDialog?.hide()
            })
            // Initial roster request; the same call with the same ids is repeated by refreshData.
            viewModel.callStudentListForParticularClass(
                context, sessionObj?.classId!!,
                sessionObj?.serviceId!!, sessionObj?.centreId!!
            )
            // Sets the add button from the schedule info until the first Session event arrives.
            checkAdditionValidation(sessionObj?.sessionCapacity, sessionObj?.sessionOccupancy)

            // The form details are opened for the student saved by the last click or failed
            // check-in.
            viewModel.guestFormDetails.observe(viewLifecycleOwner, Observer {
                openWaiverFormUi(it, selectedItemInfo)
                loadingDialog?.hide()
            })

        }
    }

    // With skipping enabled the dialog offers filling the form or checking in without it;
    // otherwise openGuestForm chooses between loading the form at once and asking first.
    private fun askGuestFormFill(openGuestForm: Boolean = false) {
        if (viewModel.guestFormSignInSkipEnabled.value == true) {
            activity?.let {
                it.showConfirmSkipDialog(
                    getString(R.string.waiver_form_required_title),
                    getString(R.string.waiver_required),
                    getString(R.string.proceed),
                    {
                        // This choice loads the guest form; the other reruns check-in for the same
                        // student.
                        loadingDialog?.show(childFragmentManager)
                        viewModel.callGuestFormDetails(context, selectedItemInfo?.guestId!!)
                    },
                    {
                        loadingDialog?.show(childFragmentManager)
                        viewModel.callStudentCheckIn(
                            context,
                            sessionObj?.classId!!,
                            selectedItemInfo?.id!!
                        )
                    })
            }
        } else {
            if (openGuestForm) {
                loadingDialog?.show(childFragmentManager)
                viewModel.callGuestFormDetails(context, selectedItemInfo?.guestId!!)
            } else {
                activity?.let {
                    it.showConfirmationDialog(
                        getString(R.string.waiver_form_required_title),
                        getString(R.string.waiver_required),
                        getString(R.string.proceed)
                    ) {
                        loadingDialog?.show(childFragmentManager)
                        viewModel.callGuestFormDetails(context, selectedItemInfo?.guestId!!)
                    }
                }
            }
        }
    }

    // Only classId is asserted non-null; serviceId and centreId are passed through as they are,
    // and nothing happens without sessionObj.
    private fun refreshData() {
        sessionObj?.run {
            viewModel.callStudentListForParticularClass(
                context, classId!!,
                serviceId, centreId
            )
        }
    }

    private fun showEmptyView(msg: String) {
        // Clearing and notifying first removes old rows before the list is hidden behind the
        // message.
        displayDataList.clear()
        registeredStudentItemAdapter.notifyDataSetChanged()
        swipeRefresh.makeGone()
        layoutEmptyView.makeVisible()
        txt_error.text = msg
        showProgressFromChild(false)
    }

    private fun showProgressFromChild(state: Boolean) {
        // The listener may be null, and then only the swipe spinner is affected.
        callShowProgress?.showProgress(state, TAG)
        if (swipeRefresh.isRefreshing) {
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Filter the student list by selected filter
     */
    private fun applyFilter(selectedItem: String?, isFirstTime: Boolean = false) {
        // Booked and waitlist counts come from sessionObj, which is fixed at creation, while the
        // unpaid count follows unpaidList; after a response with four unpaid students that button
        // shows 4 but booked keeps the original occupancy.
        btnFilterBooked.text = String.format(
            getString(R.string.booked_count),
            sessionObj?.sessionOccupancy ?: 0
        )
        btnFilterUnpaid.text =
            String.format(getString(R.string.unpaid_count), unpaidList.size.toString())
        btnFilterWaitList.text = String.format(
            getString(R.string.waitlist_count),
            sessionObj?.waitingListCount ?: 0
        )
        // A null argument keeps the current tab, so refreshed data reappears under the same
        // filter.
        selectedFilter = selectedItem ?: selectedFilter
        btnFilterBooked.filterColor(selectedFilter == "BOOKED")
        btnFilterUnpaid.filterColor(selectedFilter == "UNPAID")
        btnFilterWaitList.filterColor(selectedFilter == "WAITLIST")
        displayDataList.clear()
        // Any other value leaves displayDataList empty.
        when (selectedFilter) {
            "BOOKED" -> {
                displayDataList.addAll(bookedList)
            }
            "UNPAID" -> {
                displayDataList.addAll(unpaidList)
            }
            "WAITLIST" -> {
                displayDataList.addAll(waitingList)
            }
        }
        registeredStudentItemAdapter.notifyDataSetChanged()
        // A non-empty list brings back the swipe layout that showEmptyView may have hidden and
        // scrolls to the top.
        if (displayDataList.isNotEmpty()) {
            swipeRefresh.makeVisible()
            layoutEmptyView.makeGone()
            rvStudentList.scrollToPositionHeader(0)
        } else {
            // On the first call an empty list leaves the views as they are instead of showing the
            // empty message.
            if (!isFirstTime) {
                showEmptyView(getString(R.string.no_students_found))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 4003 reloads the roster; other results are
        // ignored.
        if (requestCode == 4003 && resultCode == Activity.RESULT_OK) {
            refreshData()
        }
    }
}
