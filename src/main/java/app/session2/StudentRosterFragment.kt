/*
 * Shows the booked students of one class, using schedule data from the fragment arguments, and
 * turns row taps into calls on CheckInViewModel or SessionViewModel. onActivityCreated does all
 * setup in order: it reads the arguments, creates the loading dialog and both view models,
 * attaches the adapter to the shared students list, registers observers and then loads the roster.
 * Each check-in, undo or cancel result dismisses the loading dialog and then either reloads the
 * roster from the server or shows the error; the list is never edited locally. Guest details open
 * the form for the student kept in selectedStudent, and an RxBus event can also start a reload.
 */
package app.session2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CheckInListener
import app.common.dialog.showConfirmationDialog
import app.common.dialog.showSimpleErrorDialog
import app.common.model.SpinnerItem
import app.helpers.filterByTab
import app.helpers.openGuestForm
import app.helpers.openPos
import app.model.RxRegisterStudent
import app.roster.RegisteredStudentDisplayData
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import listeners.ProgressListener
import lorvotec.LoadingDialog
import resources2.Localizer
import roster.search.RosterSearchFragment

/**
 * Fragment class for student class list screen.
 */
class StudentRosterFragment : Fragment() {

    /**
     * tag is the class's canonical name, which is null for classes that have none.
     */
    companion object {
        val tag: String? = StudentRosterFragment::class.java.canonicalName

        /**
         * The schedule is stored in the arguments under "instructor_schedule_info", the key
         * onActivityCreated reads back; progressListener is set on the instance itself.
         */
        fun newInstance(scheduleInfo: InstructorScheduleDisplayData, progressListener: ProgressListener) =
            StudentRosterFragment().apply {
                arguments = Bundle().apply { putParcelable("instructor_schedule_info", scheduleInfo) }
                this.progressListener = progressListener
            }
    }

    /**
     * Created in onActivityCreated; until then it is null and the safe calls on it do nothing.
     */
    private var loadingDialog: LoadingDialog? = null

    // student viewmodel.
    private lateinit var viewModel: SessionViewModel

    private lateinit var checkInViewModel: CheckInViewModel

    /** Class shown on the screen. */
    private var classData: InstructorScheduleDisplayData? = null

    /**
     * Told true when loadRoster starts, and false when roster details or an appointment error
     * arrive.
     */
    private var progressListener: ProgressListener? = null

    /**
     * The adapter receives this same list instance and reads it directly; the roster observer
     * clears and refills it before notifying.
     */
    private val students = ArrayList<RegisteredStudentDisplayData>()

    /**
     * Holds the RxBus subscription and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set by onCheckOut and onItemSelect. confirmAction and the guest detail observer read it
     * later, after a dialog or an async call, so it holds the student from the latest such tap.
     */
    private var selectedStudent: RegisteredStudentDisplayData? = null

    /** Action that does nothing. */
    private val noAction: () -> Unit = {}

    /**
     * Shows the loading dialog and submits the action for the selected student.
     */
    private val confirmAction: () -> Unit = {
        loadingDialog?.show(childFragmentManager)
        viewModel.fetchBookings(context, classData?.classId!!, selectedStudent?.id!!)
    }

    /**
     * Listener that stores the value of the selected spinner item.
     */
    private fun valueSelectionListener(
        selectedValue: Ref.ObjectRef<Int>,
        items: ArrayList<SpinnerItem>
    ) = object : AdapterView.OnItemSelectedListener {
        // Stores the id of the item at position; that id must be an Int, or the cast throws
        // ClassCastException.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectedValue.element = items[position].id as Int
        }

        // Leaves the stored value as it was.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Listener that stores whether the selected spinner item has the value 0.
     */
    private fun zeroSelectionListener(
        items: ArrayList<SpinnerItem>,
        isZeroSelected: Ref.BooleanRef
    ) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val value = items[position].id as Int
            // For example, an item id of 0 sets true and an id of 5 sets false.
            isZeroSelected.element = value == 0
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** Row actions: check-in and its undo go to the check-in view model; the rest open screens. */
    private val rowListener = object : CheckInListener {
        // Shows the loading dialog and calls checkInViewModel.undoCheckIn with the class id and
        // the student id; the result comes back through getGuestResult. The !! throws if classData
        // or its classId is null.
        override fun onCheckIn(student: RegisteredStudentDisplayData, position: Int) {
            loadingDialog?.show(childFragmentManager)
            checkInViewModel.undoCheckIn(context, classData?.classId!!, student.id)
        }

        // Calls updateService with the class id, the student id and the class serviceId; the
        // result comes back through getCheckOutResult.
        override fun undoCheckIn(student: RegisteredStudentDisplayData, position: Int) {
            loadingDialog?.show(childFragmentManager)
            checkInViewModel.updateService(context, classData?.classId!!, student.id, classData?.serviceId!!)
        }

        override fun onCheckOut(student: RegisteredStudentDisplayData, position: Int) {
            // The waiver is unsigned: the guest's form opens once it is loaded.
            selectedStudent = student
            loadingDialog?.show(childFragmentManager)
            // The result reaches the getGuestDetail observer, which dismisses the dialog and opens
            // the form.
            checkInViewModel.fetchGuest(context, student.guestId)
        }

        // The student is stored before the dialog opens, because confirmAction reads
        // selectedStudent only when the user confirms.
        override fun onItemSelect(student: RegisteredStudentDisplayData, position: Int) {
            selectedStudent = student
            activity?.showConfirmationDialog(
                message = Localizer.get().getString(R.string.cancel_registration_confirmation),
                postAction = confirmAction
            )
        }

        // Tapping the name and tapping the unpaid payment label both open POS for the guest.
        override fun onCardClick(student: RegisteredStudentDisplayData, position: Int) = openPos(student.guestId)

        override fun onPaymentClick(student: RegisteredStudentDisplayData, position: Int) = openPos(student.guestId)

        // Milestone and additional-info taps are accepted and do nothing.
        override fun onActionClick(student: RegisteredStudentDisplayData, position: Int) = noAction()

        override fun onSecondaryClick(student: RegisteredStudentDisplayData, position: Int) = noAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_student_list, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no schedule was passed, classData stays null and loadRoster does nothing.
        classData = arguments?.getParcelable("instructor_schedule_info")
        loadingDialog = LoadingDialog()
        // Both view models come from ViewModelProvider(this), so they are scoped to this fragment
        // and kept across configuration changes.
        viewModel = ViewModelProvider(this).get(SessionViewModel::class.java)
        checkInViewModel = ViewModelProvider(this).get(CheckInViewModel::class.java)
        val list = requireView().findViewById<RecyclerView>(R.id.rvStudentList)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = CheckInListAdapter(requireContext(), students, classData?.centreId, rowListener)
        list.adapter = adapter

        // Each roster update publishes the session on RxBus when there is one, replaces the
        // students with the "BOOKED" tab and shows txt_error only when that leaves the list empty.
        viewModel.detailsLive.observe(viewLifecycleOwner) {
            progressListener?.onProgressChanged(false, null)
            it?.session?.let { session -> RxBus.publish(session) }
            students.clear()
            students.addAll(it.filterByTab("BOOKED"))
            adapter.notifyDataSetChanged()
            requireView().findViewById<TextView>(R.id.txt_error).visibility = if (students.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.appointmentLive.observe(viewLifecycleOwner) {
            progressListener?.onProgressChanged(false, null)
            // Falls back to a generic message when the error carries none.
            activity?.showSimpleErrorDialog(message = it.message ?: Localizer.get().getString(R.string.something_went_wrong))
        }
        // Every registration action answers with a refreshed roster, or its error.
        val onResult: (app.booking.model.Error?) -> Unit = { error ->
            loadingDialog?.dismiss()
            if (error == null) loadRoster() else activity?.showSimpleErrorDialog(message = error.message)
        }
        // Undo, check-out and cancel results all go through onResult: no error reloads the roster,
        // and an error shows its message.
        checkInViewModel.getGuestResult().observe(viewLifecycleOwner) { onResult(it?.error) }
        checkInViewModel.getCheckOutResult().observe(viewLifecycleOwner) { onResult(it?.error) }
        viewModel.cancelResultLive.observe(viewLifecycleOwner) { onResult(it?.error) }
        // GuestUpdateCallback posts null on any failure, so openGuestForm can receive null data
        // here.
        checkInViewModel.getGuestDetail().observe(viewLifecycleOwner) {
            loadingDialog?.dismiss()
            openGuestForm(it, selectedStudent?.guestId)
        }

        // Opens the roster search only when the host is InstructorHomeActivity, passing the centre
        // id and the current count value; otherwise the tap does nothing.
        requireView().findViewById<View>(R.id.fabAdd).setOnClickListener {
            (activity as? InstructorHomeActivity)?.replaceFragment(
                RosterSearchFragment.newInstance(classData?.centreId, viewModel.countLive.value),
                RosterSearchFragment.TAG
            )
        }
        requireView().findViewById<View>(R.id.btnRefresh).setOnClickListener { loadRoster() }
        // AddStudentConfirmationFragment asks for a refresh after it registers or checks in.
        disposables.add(RxBus.listen(RxRegisterStudent::class.java).subscribe {
            // The isAdded check skips reloads while the fragment is not attached, and events with
            // any other action are ignored.
            if (isAdded && it.action == "refresh_student_list") loadRoster()
        })
        // First load of the roster for this view.
        loadRoster()
    }

    override fun onDestroyView() {
        // clear disposes the RxBus subscription but keeps the container usable, so a later
        // onActivityCreated can add a new one.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Starts a roster load whose result arrives on detailsLive. It does nothing when classData is
     * null and throws when classId is null.
     */
    private fun loadRoster() {
        classData?.let {
            progressListener?.onProgressChanged(true, null)
            viewModel.startSession(context, it.classId!!, it.serviceId, it.centreId)
        }
    }
}
