/*
 * Shows a kiosk guest the classes they can attend and sends them to a check-in confirmation
 * screen. After onActivityCreated reads the center and guest ids, setupView builds the list and
 * starts an idle countdown, and setupViewModel registers its LiveData observers before it calls
 * updateGuest. The eligibility handler stores checkInState and then calls createGuest. The
 * class-list handler splits sessions into priority and other classes and may start a class
 * check-in or a gym check-in based on that state. Booking and registration results either open
 * FitnessCheckInConfirmationFragment or show an error dialog, and all handlers share classList,
 * priorityClasses, selectedClass and the check-in flags.
 */
package norvato

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dialog.showMessageDialog
import app.common.model.ClassItem
import app.helpers.EnrollmentStatusHelper
import app.helpers.KioskManager
import app.helpers.KioskSettings
import app.helpers.KioskSettings.withRedirectMessage
import app.helpers.PaymentSessionFormatter
import app.helpers.hide
import app.helpers.show
import app.ui.base.BaseFragment
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.kiosk.NorvaToActivity
import com.cytevik.mpos.ui.custom.CustomTextView
import lorvotec.LoadingDialog
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import io.reactivex.rxjava3.core.Observable
import resources2.Localizer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import listeners.GuestClickListener
import listeners.UserInteractionListener
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class GuestClassesFragment : BaseFragment() {

    /**
     * Created in setupViewModel, which runs after setupView, so clickListener and the interaction
     * callback must not fire before onActivityCreated finishes.
     */
    private lateinit var viewModel: GuestViewModel
    private lateinit var adapter: GuestClassesAdapter
    /**
     * Read from KioskManager in onActivityCreated; it is passed to every view-model request made
     * here.
     */
    private var centerId: String? = null
    /**
     * Comes from the "guest_id" argument, so it is null only if the fragment was built without
     * newInstance; onBookClick asserts it with !!.
     */
    private var guestId: String? = null
    private var guestName: String? = null
    private var checkInState: Int = 0 // 0 = check-in unavailable, 1 = guest can check in, 2 = guest already signed in
    /**
     * Set by requestCheckIn and cleared after every booking result, so observeBookingResult can
     * tell a gym check-in from a class booking.
     */
    private var checkInRequested = false
    /**
     * The class last tapped or auto-selected; the registration and booking results update it and
     * it is handed to the confirmation screen, and it can be null for a gym-only check-in.
     */
    private var selectedClass: ClassItem? = null
    /**
     * The same list instance backs every adapter built here, so clearing or filling it and calling
     * notifyDataSetChanged updates the screen.
     */
    private val classList = ArrayList<ClassItem>()
    /**
     * Sessions with booking type 0 or 3 that are inside the appointment window;
     * updateWelcomeMessage and observeBookingResult read it to choose the welcome text and whether
     * to navigate.
     */
    private val priorityClasses = ArrayList<ClassItem>()
    private var loadingDialog: LoadingDialog? = null
    private var timerDisposable: Disposable? = null

    private val clickListener = object : GuestClickListener {

        override fun onCheckInClick(clickItemInfo: ClassItem, position: Int) {
            selectedClass = clickItemInfo
            // Booking type 3 goes straight to the confirmation screen. Any other type asks for a
            // booking only inside the appointment window, so a tap outside the window does
            // nothing.
            when (clickItemInfo.bookingType) {
                3 -> showCheckInScreen(1, true)
                else -> {
                    if (KioskSettings.isWithinAppointmentWindow(selectedClass)) {
                        viewModel.requestClassBooking(requireContext(), guestId, centerId, selectedClass?.id)
                    }
                }
            }
        }

        override fun onBookClick(clickItemInfo: ClassItem, position: Int) {
            selectedClass = clickItemInfo
            // The result arrives through getDetailsLive, whose handler reads selectedClass, so the
            // selection must be stored before the call.
            viewModel.linkGuest(context, clickItemInfo.id, guestId!!)
        }
    }

    /**
     * Declared before countdown because Kotlin runs property initializers in order, and countdown
     * reads this value when it is built.
     */
    private var remainingSeconds: Long = KioskSettings.timeoutSeconds

    // Idle countdown; when it runs out the kiosk returns to the previous screen
    private var countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(remainingSeconds)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // Uses requireView, so the chain may only be subscribed while the fragment's view
            // exists, which is why setupView subscribes it from onActivityCreated.
            requireView().findViewById<ConstraintLayout>(R.id.layoutTimer)!!.show()
            requireView().findViewById<CustomTextView>(R.id.txtTimerCount)!!.text = "$remainingSeconds"
            requireView().findViewById<MaterialProgressBar>(R.id.progressTimer)!!.max = remainingSeconds.toInt()
        }
        .doOnDispose { requireView().findViewById<ConstraintLayout>(R.id.layoutTimer)!!.hide() }
        .doOnComplete {
            requireView().findViewById<ConstraintLayout>(R.id.layoutTimer)!!.hide()
            (activity as? NorvaToActivity)?.supportFragmentManager?.popBackStack()
        }
        .doOnNext {
            remainingSeconds--
            requireView().findViewById<CustomTextView>(R.id.txtTimerCount)!!.text = "$remainingSeconds"
            requireView().findViewById<MaterialProgressBar>(R.id.progressTimer)!!.progress = remainingSeconds.toInt()
        }

    private fun setupView() {
        setTitle(getString(R.string.fm_kiosk))
        KioskManager.bindCustomerBrand(this)
        loadingDialog = LoadingDialog()
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvGuestClasses)!!.layoutManager = layoutManager
        adapter = GuestClassesAdapter(requireContext(), classList, clickListener)
        requireView().findViewById<RecyclerView>(R.id.rvGuestClasses)!!.adapter = adapter
        requireView().findViewById<CustomTextView>(R.id.txtWelcomeGuest)!!.text =
            Localizer.get().getStringFormat(R.string.welcome_user, guestName)
        // Disposes any earlier run first, so two intervals never decrement remainingSeconds at
        // once.
        timerDisposable?.dispose()
        timerDisposable = countdown.subscribe()
        (requireActivity() as? NorvaToActivity)?.setInteractionListener(object : UserInteractionListener {
            override fun onUserInteraction() {
                if (isAdded) {
                    // Any touch on the activity resets the value and restarts the countdown. The
                    // isAdded check keeps a detached fragment from touching a view that no longer
                    // exists.
                    remainingSeconds = KioskSettings.timeoutSeconds
                    timerDisposable?.dispose()
                    timerDisposable = countdown?.subscribe()
                }
            }
        })
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(GuestViewModel::class.java)
        observeClassData()
        // Handles the registration result. On success the registration id and status are copied
        // onto selectedClass and then status 0 asks for a booking, status 3 opens the confirmation
        // screen, and any other status shows an error dialog. Because error is null on that path,
        // the dialog falls back to the generic message.
        viewModel.getDetailsLive().observe(viewLifecycleOwner) {
            loadingDialog?.dismissLoading()
            if (it != null) {
                if (it.error == null && it.success == true) {
                    selectedClass?.registrationId = it.registrationId
                    selectedClass?.status = it.registrationStatusId
                    when (it.registrationStatusId) {
                        0 -> {
                            if (KioskSettings.isWithinAppointmentWindow(selectedClass)) {
                                viewModel.requestClassBooking(requireContext(), guestId, centerId, selectedClass?.id)
                            }
                        }
                        3 -> showCheckInScreen(1, false)
                        else -> showErrorMessage(it.error?.errorMessage)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    val errorMessage = it.error?.errorMessage
                    showErrorMessage(errorMessage)
                }
            }
        }
        observeBookingResult()
        // An API error empties the list and shows the message twice: once in a dialog and once as
        // on-screen text with the redirect wording added.
        viewModel.getApiErrorLive().observe(viewLifecycleOwner) {
            classList.clear()
            adapter.notifyDataSetChanged()
            val msg = it?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
            activity?.let { a -> a.showMessageDialog(message = msg) }
            requireView().findViewById<CustomTextView>(R.id.txtErrorGuestSession)!!.text = msg.withRedirectMessage()
            requireView().findViewById<CustomTextView>(R.id.txtErrorGuestSession)!!.show()
            loadingDialog?.dismissLoading()
        }
        viewModel.getIsLoadingLive().observe(viewLifecycleOwner) {
            // The same LoadingDialog instance is shown and dismissed by every handler, so a
            // dismiss from any result also hides a spinner that another request started.
            if (it) loadingDialog?.showLoading(childFragmentManager) else loadingDialog?.dismissLoading()
        }
    }

    private fun observeClassData() {
        // Rebuilds both lists from scratch on each emission, so a repeat response replaces the
        // classes rather than appending to them.
        viewModel.getReferralLive().observe(viewLifecycleOwner) {
            classList.clear()
            loadingDialog?.dismissLoading()
            priorityClasses.clear()
            val otherClasses = ArrayList<ClassItem>()
            // Keeps only sessions that are not cancelled, ordered by start time, and fills in each
            // one's name, image, description and instructor from the matching class and instructor
            // records in the same response.
            it.sessions?.filter { sessions -> EnrollmentStatusHelper.isNotCancelled(sessions.statusId) }
                ?.sortedBy { session -> session.startTime }
                ?.forEach { sessionItem ->
                    val classInfo = it.classes?.find { c -> c.id == sessionItem.classId }
                    val instructor = it.instructors?.find { i -> i.id == sessionItem.instructorId }
                    // A blank session name falls back to the class name, and then to an empty
                    // string, so name is never null after this step.
                    sessionItem.name = sessionItem.name?.let { name -> PaymentSessionFormatter.nonBlankOrNull(name) }
                        ?: classInfo?.name
                        ?: ""
                    sessionItem.imagePath = classInfo?.imgPath?.px100
                    sessionItem.description = PaymentSessionFormatter.firstNonBlank(
                        sessionItem.primaryDescription,
                        classInfo?.description
                    )
                    sessionItem.instructor = instructor
                    // For example, a type-0 session inside the window becomes a priority class,
                    // while a type-1 session, or a type-0 one outside the window, goes to
                    // otherClasses.
                    if (listOf(0, 3).contains(sessionItem.bookingType) && KioskSettings.isWithinAppointmentWindow(sessionItem)) priorityClasses.add(sessionItem) else otherClasses.add(sessionItem)
                }
            // With exactly one priority class, only that class is listed. If check-in is
            // unavailable (state 0), the check-in click runs on it at once without a tap.
            if (priorityClasses.size == 1) {
                classList.add(priorityClasses.first())
                adapter.notifyDataSetChanged()
                if (checkInState == 0) clickListener.onCheckInClick(classList.first(), 0)
            } else {
                // Priority classes, when there are any, hide all other classes. A new adapter is
                // attached here, but it wraps the same classList.
                classList.addAll(if (priorityClasses.isNotEmpty()) priorityClasses else otherClasses)
                adapter = GuestClassesAdapter(requireContext(), classList, clickListener)
                requireView().findViewById<RecyclerView>(R.id.rvGuestClasses)!!.adapter = adapter
                adapter.notifyDataSetChanged()
            }
            requireView().findViewById<CustomTextView>(R.id.txtGuestHintMessage)!!.hide()
            if (classList.isEmpty()) {
                requireView().findViewById<CustomTextView>(R.id.txtErrorGuestSession)!!.text = Localizer.get().getString(R.string.no_classes).withRedirectMessage()
                requireView().findViewById<CustomTextView>(R.id.txtErrorGuestSession)!!.show()
            } else {
                requireView().findViewById<CustomTextView>(R.id.txtErrorGuestSession)!!.hide()
                requireView().findViewById<CustomTextView>(R.id.txtGuestHintMessage)!!.show()
            }
            // Runs after the lists are rebuilt because it branches on their sizes and on
            // checkInState.
            updateWelcomeMessage()
        }
        observeCheckIn()
        // Both observers are registered before this call, so its results always find a handler.
        viewModel.updateGuest(requireContext(), guestId, centerId)
    }

    private fun requestCheckIn() {
        checkInRequested = true
        // No class id is passed, so this books a gym check-in rather than a class.
        viewModel.requestClassBooking(context, guestId, centerId, checkIn = true)
    }

    private fun updateWelcomeMessage() {
        // Nothing is shown or requested while check-in is unavailable.
        if (checkInState == 0) return
        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!.show()
        when {
            // With no classes, state 1 starts a gym check-in at once, and state 2 goes straight to
            // the confirmation screen with discovery 0 and showTomorrow true.
            classList.isEmpty() -> {
                when (checkInState) {
                    1 -> requestCheckIn()
                    2 -> showCheckInScreen(0, true)
                }
            }
            priorityClasses.isEmpty() && classList.isNotEmpty() -> {
                when (checkInState) {
                    // Only non-priority classes are listed, so the guest is welcomed and checked
                    // in to the gym automatically. observeBookingResult then leaves the list on
                    // screen instead of navigating away.
                    1 -> {
                        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!
                            .setText(
                                Localizer.get().getString(R.string.welcome_to_the_gym)
                            )
                        requestCheckIn()
                    }
                    2 -> {
                        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!
                            .setText(getString(R.string.welcome_back_to_the_gym))
                    }
                }
            }
            priorityClasses.isNotEmpty() -> {
                when (checkInState) {
                    // With priority classes present, gym check-in waits for the guest to tap the
                    // info text.
                    1 -> {
                        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!
                            .setText(
                                Localizer.get().getString(R.string.hey_want_to_check_in_to_gym)
                            )
                        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!
                            .setOnClickListener {
                                requestCheckIn()
                            }
                    }
                    2 -> {
                        requireView().findViewById<CustomTextView>(R.id.txtGuestCenterCheckInInfo)!!
                            .setText(
                                Localizer.get().getString(R.string.welcome_back_to_the_gym)
                            )
                    }
                }
            }
        }
    }

    private fun observeCheckIn() {
        viewModel.getDetailLive().observe(viewLifecycleOwner) {
            // An error, or a visit limit that is exceeded or unknown (anything but false) for a
            // guest not signed in, gives 0; otherwise signed in gives 2, else 1. For example, null
            // visits and isSignedIn true gives 2, and false visits with null isSignedIn gives 1.
            checkInState = if (it.error != null || (it.isNumberVisitsExceeded != false && it.isSignedIn != true)) 0 else if (it.isSignedIn == true) 2 else 1
            loadingDialog?.dismissLoading()
            // The state must be stored before this call, since the class-list handler reads it
            // when choosing auto check-in and the welcome text.
            viewModel.createGuest(requireContext(), centerId, guestId)
        }
    }

    private fun observeBookingResult() {
        viewModel.getBookingLive().observe(viewLifecycleOwner) { response ->
            loadingDialog?.dismissLoading()
            if (response != null) {
                if (response.error == null) {
                    // Navigates after a class booking or a check-in, except a gym check-in made
                    // while only non-priority classes are listed, which stays on this screen.
                    if (!checkInRequested || classList.isEmpty() || priorityClasses.isNotEmpty()) {
                        val discovery = when {
                            // Discovery is 0 for a gym check-in, 2 when the guest was already
                            // signed in, and 1 otherwise.
                            checkInRequested -> 0
                            checkInState == 2 -> 2
                            else -> 1
                        }
                        showCheckInScreen(discovery, false)
                    }
                } else {
                    showErrorMessage(response.error?.errorMessage)
                }
            }
            // Cleared after every emission, including null and error results, so a later class
            // booking is not taken for a gym check-in.
            checkInRequested = false
        }
    }

    private fun showCheckInScreen(i: Int, showTomorrow: Boolean) {
        (activity as? NorvaToActivity)?.let {
            // Pops this screen off the back stack first, so going back from the confirmation
            // screen does not return to the class list.
            it.supportFragmentManager.popBackStack()
            FitnessCheckInConfirmationFragment.newInstance(guestName ?: "", selectedClass, i, showTomorrow).let { fragment ->
                it.replaceFragment(fragment, FitnessCheckInConfirmationFragment.getTag())
            }
        }
    }

    private fun showErrorMessage(message: String?) {
        activity?.let {
            // A null message falls back to the generic error text, and the redirect wording is
            // always added.
            val msg = (message ?: Localizer.get().getString(R.string.fm_something_went_wrong)).withRedirectMessage()
            it.showMessageDialog(message = msg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_fitness_kiosk_guest_classes, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        centerId = KioskManager.centerId
        guestId = arguments?.getString("guest_id", null)
        guestName = arguments?.getString("guest_name", null)
        setupView()
        setupViewModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the customer branding, since it is applied in code and not from the layout.
        KioskManager.bindCustomerBrand(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Stops the countdown so its completion cannot pop the back stack after the view is
            // gone; exceptions while tearing down are only printed.
            timerDisposable?.dispose()
            loadingDialog?.dismissLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val logTag: String? = GuestClassesFragment::class.java.canonicalName

        /**
         * The argument keys must match the ones read in onActivityCreated.
         */
        fun newInstance(guestId: String, guestName: String) =
            GuestClassesFragment().apply {
                arguments = Bundle().apply {
                    putString("guest_id", guestId)
                    putString("guest_name", guestName)
                }
            }
    }
}
