/*
 * Shows one scheduled class with its pending volunteer requests and lets the user approve a
 * request. newInstance stores the schedule data under "instructor_schedule_info". initViewsAndData
 * reads it back, fills the header views and builds the list adapter with the click listener. An
 * approve click stores the clicked item in selectedItemInfo, shows the loading dialog and asks the
 * ViewModel to approve. The observer on approveRequestResponse then reads selectedItemInfo to
 * update the session, publish it on RxBus, refresh the count and close the screen.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.RequestResponse
import com.cytevik.mpos.fitnessmodule.data.model.ReviewRequestApproveResponse
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.setBgDrawable
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_review_request_detailed.*
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ReviewRequestDetailedFragment : BaseFragment() {

    private lateinit var viewModel: ReviewRequestsViewModel

    private var loadingDialog: LoadingDialog? = null
    private lateinit var adapter: ReviewRequestDetailedAdapter
    /**
     * Holds the item from the latest submit or cancel click; the response observer reads it later,
     * so a second click before the response arrives replaces it.
     */
    private var selectedItemInfo: ClickItemInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_review_request_detailed, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Placeholder title; it is replaced by the formatted class date when schedule data is
        // present.
        setTitle("Class Details")

        initViewsAndData()
    }

    private fun initViewsAndData() {
        loadingDialog = LoadingDialog()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)

        // The safe cast yields null when the argument is missing or of another type; the header
        // and adapter setup are then skipped, which is why every later use of the lateinit adapter
        // sits inside a scheduleData block.
        val scheduleData = arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        scheduleData?.apply {
            // Expects an ISO yyyy-MM-dd date string and renders the full weekday name, short month
            // and unpadded day; any other format makes parse throw.
            val dateInfo = LocalDate.parse(scheduleData.classStartDate).format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
            setTitle(dateInfo)

            txtClassName.text = className
            txtClassTime.text = classTime
            txtClassDuration.text = FitnessAppUtils2.durationWithMinutes(context!!, classDuration)
            // The instructor line shows only when the user has the manager role and the name is
            // non-empty.
            txtInstructorName.visibility = if (hasManagerRole() && instructorName.isNotEmpty()) View.VISIBLE else View.GONE
            txtInstructorName.text = instructorName

            updateSessionCountsInView(sessionOccupancy, sessionCapacity, waitingListCount)

            txtCentreAddress.text = centreName
            // A non-null image path is loaded as a circle-cropped picture with a default
            // placeholder; otherwise a text avatar built from the class name takes its place.
            if (classImagePath != null) {
                imgAvatar.visibility = View.VISIBLE
                txtAvatar.visibility = View.GONE

                Glide.with(this@ReviewRequestDetailedFragment).load(classImagePath).fitCenter()
                    .placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop())
                    .into(imgAvatar)
            } else {
                imgAvatar.visibility = View.GONE
                txtAvatar.visibility = View.VISIBLE
                txtAvatar.text = avatarText(className, null)
            }

            // The initial pending count is the size of the volunteer request list passed in with
            // the arguments.
            txtRequestInfo.text = String.format(
                getString(R.string.fa_pending_requests_count),
                reviewRequestVolunteerList.size
            )

            adapter = ReviewRequestDetailedAdapter(
                context!!, scheduleData, reviewRequestInstructorDetails,
                reviewRequestVolunteerList, availableRequestItemClickListener
            )
            recyclerView.adapter = adapter
        }

        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration changes
        // together with the fragment.
        viewModel = ViewModelProvider(this)[ReviewRequestsViewModel::class.java]
        // Refreshes the pending count and closes the screen once the approval succeeds
        viewModel.approveRequestResponse.observe(viewLifecycleOwner, object : Observer<RequestResponse> {
            override fun onChanged(response: RequestResponse?) {
                response?.apply {
                    // Success needs both no error and a returned request; the returned status is
                    // written into the clicked session before it is published for other
                    // subscribers.
                    if (error == null && request != null) {
                        selectedItemInfo?.session?.requestStatus = request?.status
                        RxBus.publish(ReviewRequestApproveResponse(selectedItemInfo))
                    } else {
                        activity?.let {
                            it.showErrorDialog(message = error?.message ?: getString(R.string.fm_something_went_wrong))
                        }
                    }

                    scheduleData?.apply {
                        adapter.notifyDataSetChanged()
                        // After the refresh, the count comes from the adapter's itemCount rather
                        // than the original list size.
                        txtRequestInfo.text = String.format(
                            getString(R.string.fa_pending_requests_count),
                            adapter.itemCount
                        )
                    }

                    // Closing depends only on error being null, so a response with no error and no
                    // request still leaves the screen, without publishing.
                    if (error == null) {
                        activity?.onBackPressed()
                    }
                }
                // Runs for every emission, including a null response, so the dialog opened by the
                // click is always dismissed here.
                loadingDialog?.hide()
            }
        })
    }

    private val availableRequestItemClickListener = object : RequestItemClickListener {
        override fun onSubmitRequest(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            val approveVolunteerId = clickItemInfo.approveVolunteerId
            val pendingRequestId = clickItemInfo.session.activeRequestId

            viewModel.callApproveRequest(requireContext(), approveVolunteerId, pendingRequestId)
        }

        override fun onCancelRequest(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
        }
    }

    /**
     * The isAdded check keeps context!! and getString from running while the fragment is detached.
     */
    private fun updateSessionCountsInView(occupancy: Int?, capacity: Int?, waitlistCount: Int?) {
        if (isAdded) {
            txtClassAvailability.text = FitnessAppUtils2.classAvailabilityCount(context!!, occupancy, capacity)
            // For example, a waitlist count of 3 selects the waitlist background and the formatted
            // waitlisted text, while null or 0 selects the plain background and the students
            // label.
            txtCheckInInfo.text = if ((waitlistCount ?: 0) > 0) {
                layoutClassAvailability.setBgDrawable(R.drawable.fm_view_class_waitlist_bg)
                String.format(getString(R.string.waitlisted_count), waitlistCount)
            } else {
                layoutClassAvailability.setBgDrawable(R.drawable.fm_view_class_bg)
                getString(R.string.students)
            }
        }
    }

    companion object {
        var TAG: String? = ReviewRequestDetailedFragment::class.java.canonicalName

        fun newInstance(scheduleInfo: InstructorScheduleDisplayData): ReviewRequestDetailedFragment {
            val fragment = ReviewRequestDetailedFragment()
            val args = Bundle()
            // The key must match the one read in initViewsAndData, or the screen opens without its
            // data.
            args.putParcelable("instructor_schedule_info", scheduleInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
