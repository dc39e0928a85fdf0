/*
 * Shows one class session passed in through the fragment arguments and lists its pending
 * substitute requests so the user can approve one. newInstance stores the session as a Parcelable,
 * and setupRecyclerView reads it back, fills the header views and builds a SubRequestAdapter that
 * reports row taps to itemListener. An approval records the tapped item in selectedItem, shows the
 * loading dialog and calls viewModel. The weekResult observer then either publishes the updated
 * request over RxBus and leaves the screen, or shows an error dialog. viewModel is assigned in
 * setupRecyclerView, so it must run before any row can reach itemListener.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytevik.mpos.analytics.AnalyticsTracker
import app.booking.model.ReviewRequestApproveResponse
import app.common.dialog.showSimpleErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import app.helpers.CheckInHelper
import app.helpers.RolePermissions
import app.helpers.yogaInitials
import app.helpers.setBackgroundResource
import app.listeners.ItemListener
import app.model.ClickItemInfo
import app.model.FitnessEventDetails
import app.roster.InstructorScheduleDisplayData
import app.ui.base.BaseFragment
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.GlideHelper
import lorvotec.LoadingDialog
import resources2.Localizer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import com.bumptech.glide.request.RequestOptions
class ClassRequestDetailFragment : BaseFragment() {
    /**
     * Assigned only when the session argument is present; the observer touches it only inside
     * session?.let, so it is never read while still unassigned.
     */
    private lateinit var adapter: SubRequestAdapter
    private lateinit var viewModel: CalendarViewModel
    /**
     * Created in setupRecyclerView, shown by itemListener, and dismissed by the observer on every
     * emission, including a null result.
     */
    private var dialog: LoadingDialog? = null
    /**
     * The last tapped request; the observer reads it when a result arrives to update its status
     * and publish it.
     */
    private var selectedItem: ClickItemInfo? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.fragment_review_request_detailed, container, false)
    }

    /**
     * setupRecyclerView uses requireView and viewLifecycleOwner, so it must run after onCreateView
     * has built the view; the fixed title is replaced by the session date when a session argument
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle("Class Details")
        setupRecyclerView()
    }


    private fun setupRecyclerView() {
        dialog = LoadingDialog()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerRequests)!!.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerRequests)!!.setHasFixedSize(true)
        // The safe cast yields null when the argument is missing or of another type; then the
        // header and adapter are skipped and only the observer is set up.
        val session = arguments?.get("instructor_schedule_info") as? InstructorScheduleDisplayData
        session?.let {

            // classStartDate must be in ISO yyyy-MM-dd form or LocalDate.parse throws; the pattern
            // yields the full weekday name, the short month name and the unpadded day.
            setTitle(LocalDate.parse(it.classStartDate).format(DateTimeFormatter.ofPattern("EEEE, MMM d")))
            requireView().findViewById<CustomTextView>(R.id.txtClassName)!!.text = it.className
            requireView().findViewById<CustomTextView>(R.id.txtClassTime)!!.text = it.classTime
            requireView().findViewById<CustomTextView>(R.id.txtClassDuration)!!.text =
                    CheckInHelper.formatDuration(context!!, it.classDuration)
            // The instructor name is shown only to managers or supervisors, and only when it is
            // non-empty.
            requireView().findViewById<CustomTextView>(R.id.txtInstructorName)!!.visibility = if (
                RolePermissions.isManagerOrSupervisor() &&
                (it.instructorName.isNotEmpty())) VISIBLE else GONE
            requireView().findViewById<CustomTextView>(R.id.txtInstructorName)!!.text = it.instructorName
            updateAvailability(it.sessionOccupancy, it.sessionCapacity,
                    it.waitingListCount)
            requireView().findViewById<CustomTextView>(R.id.txtCentreName)!!.text = it.centreName
            // With an image path the picture is loaded, circle-cropped and shown with a
            // placeholder; without one the image view is hidden and the class name's initials are
            // shown.
            if (it.classImagePath != null) {
                requireView().findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = VISIBLE
                requireView().findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = GONE
                GlideHelper.with(this).load(it.classImagePath).centerCrop().placeholder(R.drawable.avatar_img_default).apply(RequestOptions().circleCrop()).into(requireView().findViewById<AppCompatImageView>(R.id.imgClass))
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.imgClass)!!.visibility = GONE
                requireView().findViewById<CustomTextView>(R.id.txtClassInitials)!!.visibility = VISIBLE
                requireView().findViewById<CustomTextView>(R.id.txtClassInitials)!!.text = yogaInitials(it.className, null)
            }

            // The pending count is the size of the same volunteer list passed to the adapter.
            requireView().findViewById<CustomTextView>(R.id.txtPendingRequests)!!.text =
                Localizer.getInstance().getFormattedString(R.string.fa_pending_requests_count,
                    it.reviewRequestVolunteerList.size)
            adapter = SubRequestAdapter(context!!, it, it.reviewRequestInstructorDetails,
                    it.reviewRequestVolunteerList,
                    itemListener)
            requireView().findViewById<RecyclerView>(R.id.recyclerRequests)!!.adapter = adapter
        }

        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)
        viewModel.weekResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Success needs both no error and a non-null request; anything else goes to the
                // error dialog.
                if (result.error == null && result.request != null) {
                    // The new status is written into the selected item's session before
                    // publishing, so subscribers receive the updated status.
                    selectedItem?.session?.requestStatus = result.request!!.status
                    RxBus.publish(ReviewRequestApproveResponse(selectedItem))
                } else {
                    // Falls back to the generic message when the error carries no message or is
                    // absent.
                    activity?.let { it.showSimpleErrorDialog(message = (result.error?.message ?: Localizer.getInstance().getString(R.string.fm_something_went_wrong))) }
                }
                session?.let {
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<CustomTextView>(R.id.txtPendingRequests)!!.text =
                            Localizer.getInstance().getFormattedString(R.string.fa_pending_requests_count, adapter.itemCount)


                }
                // Any result without an error closes the screen.
                if (result.error == null) {
                    activity?.onBackPressed()
                }
                dialog?.dismiss()
            } else dialog?.dismiss()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Built when the fragment is constructed, before setupRecyclerView; it reads viewModel only
     * when a callback fires, by which point viewModel has been assigned.
     */
    private val itemListener: ItemListener = object : ItemListener {
        override fun onApprove(info: ClickItemInfo) {
            selectedItem = info
            dialog?.show(childFragmentManager)
            // The analytics event is sent as soon as the request starts, before any result
            // arrives.
            viewModel.loadWeekOfYear(requireContext(), info.approveVolunteerId, info.session?.activeRequestId)
            AnalyticsTracker.track(
                "Fitness-instructorsub-requestapproved", FitnessEventDetails("Success", selectedItem?.session))
        }

        override fun onDecline(info: ClickItemInfo) {
            selectedItem = info
            dialog?.show(childFragmentManager)
        }
    }


    /**
     * The isAdded check prevents requireView and context from being used while the fragment is
     * detached. A waitlist count above zero, such as 3, selects the waitlist background and the
     * formatted waitlist label; null or 0 selects the normal background and the students label.
     */
    private fun updateAvailability(iCount: Int?, iTotal: Int?, wListCount: Int?) {
        if (isAdded) {
            requireView().findViewById<CustomTextView>(R.id.txtAvailability)!!.text =
                    CheckInHelper.formatAvailability(context!!, iCount, iTotal)
            requireView().findViewById<CustomTextView>(R.id.txtStudents)!!.text = if ((wListCount
                            ?: 0) > 0) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_waitlist_bg)
                Localizer.getInstance().getFormattedString(R.string.waitlisted_count, wListCount)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutClassAvailability)!!.setBackgroundResource(R.drawable.fm_view_class_bg)
                Localizer.getInstance().getString(R.string.students)
            }
        }
    }



    companion object {
        /**
         * The class's canonical name; the setter is private, so it is read-only outside the class.
         */
        var logTag: String? = ClassRequestDetailFragment::class.java.canonicalName
            private set

        /**
         * The bundle key must match the one setupRecyclerView reads, or the screen shows no
         * session.
         */
        fun newInstance(session: InstructorScheduleDisplayData): ClassRequestDetailFragment {
            val fragment = ClassRequestDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("instructor_schedule_info", session)
            fragment.arguments = bundle
            return fragment
        }
    }
}
