/*
 * Shows an instructor's class schedule as a calendar strip over a sectioned list, one section per
 * date. On start it fetches which dates in a seven-month window have sessions and picks a start
 * date. It then fetches that date's week and renders it through the adapter, applying the
 * time-of-day filter. The list scroll and calendar taps keep two dates in step: selectedDate
 * drives fetches and scroll targets, and calendarDate tracks the section at the top of the list
 * and the highlighted day. A one-minute timer switches virtual class links on and off for nearby
 * days, and RxBus events patch single sessions in place. A bottom sheet offers request screens
 * that depend on the user's roles.
 */
package com.cytevik.mpos.fitnessmodule.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Session
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.availableshifts.AvailableShiftsFragment
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.myrequest.MyRequestsFragment
import com.cytevik.mpos.fitnessmodule.ui.reviewrequests.ReviewRequestsFragment
import com.cytevik.mpos.fitnessmodule.ui.substituterequest.SubstituteRequestsFragment
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.applyConfig
import com.cytevik.mpos.fitnessmodule.utils.applySelectedItemOnFilterSelectedItemObject
import com.cytevik.mpos.fitnessmodule.utils.convertInstructorSchedulesResponseToSectionDisplayData
import com.cytevik.mpos.fitnessmodule.utils.customAddOnScrollListener
import com.cytevik.mpos.fitnessmodule.utils.daysOfWeekFromLocale
import com.cytevik.mpos.fitnessmodule.utils.filterColor
import com.cytevik.mpos.fitnessmodule.utils.findValidDate
import com.cytevik.mpos.fitnessmodule.utils.getCurrentMonthAndYear
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import com.cytevik.mpos.fitnessmodule.utils.getFilteredData
import com.cytevik.mpos.fitnessmodule.utils.getTimeDifferenceInMinutes
import com.cytevik.mpos.fitnessmodule.utils.getTimeNow
import com.cytevik.mpos.fitnessmodule.utils.getTimeNowUTC
import com.cytevik.mpos.fitnessmodule.utils.hasInstructorRole
import com.cytevik.mpos.fitnessmodule.utils.hasManagerRole
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_instructor_schedule.*
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

class InstructorScheduleFragment : BaseFragment() {

    companion object {
        /**
         * Used as the back-stack tag when the fragment is shown.
         */
        var TAG: String? = InstructorScheduleFragment::class.java.canonicalName
        fun newInstance(): InstructorScheduleFragment {
            return InstructorScheduleFragment()
        }
    }

    lateinit var viewModel: InstructorScheduleViewModel
    lateinit var adapter: InstructorScheduleSectionAdapter
    private var requestSummaryDialog: BottomSheetDialog? = null
    private var disposable: Disposable? = null
    private var virtualLinkRefreshTaskStarted = false
    /**
     * True when the calendar shows one week, false for the full month; the calendar icon and day
     * taps flip it.
     */
    var calendarWeekMode = true
    /**
     * Set before a programmatic scroll so the next scroll callback snaps once to selectedDate's
     * section header; the callback clears it.
     */
    var forceScroll = false

    private val currentMonth: YearMonth = YearMonth.now()
    /**
     * The calendar and both period requests cover from the first day of startMonth to the last day
     * of endMonth, three months either side of now.
     */
    private val startMonth: YearMonth = currentMonth.minusMonths(3)
    private val endMonth: YearMonth = currentMonth.plusMonths(3)
    /**
     * Date whose week is fetched and whose section the list scrolls to; it only moves to
     * calendarDate when that date's week is loaded.
     */
    var selectedDate = LocalDate.now()
    /**
     * Date of the section at the top of the list and the one highlighted in the calendar.
     */
    var calendarDate = LocalDate.now()
    /**
     * ISO date strings of every week already requested, filled by addAllWeekDatesForThisDate.
     */
    val selectedDates = ArrayList<String>()
    /**
     * The loaded sections, one per date; the adapter receives this same list instance, so clearing
     * or filling it changes what the adapter holds.
     */
    private val selectedDatesScheduleData = ArrayList<InstructorScheduleSectionDisplayData>()
    private val today = LocalDate.now()
    /**
     * Dates that have sessions; only these are highlighted and respond to taps in
     * DayViewContainer.
     */
    val instructorScheduleDays = ArrayList<LocalDate>()
    private var filterSelectedItem: ArraySet<String> = ArraySet()
    /**
     * Interval emits its first tick after one minute, so doOnSubscribe runs a check at once and
     * doOnEach runs one on each later tick, with results handled on the main thread.
     */
    private var virtualLinkRefreshTask = Observable.interval(1, TimeUnit.MINUTES)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            refreshVirtualLinkTaskValidate()
        }.doOnEach { refreshVirtualLinkTaskValidate() }

    /**
     * Yesterday, today and tomorrow as ISO strings, fixed once when the fragment is created; only
     * sections with these start dates get virtual link updates.
     */
    var virtualLinkValidDates: List<String> = listOf(
        today.minusDays(1).toString(),
        today.toString(), today.plusDays(1).toString()
    )

    /**
     * Marks the task as started so onResume resubscribes it. The timer is stopped when the
     * fragment is detached, when no loaded week touches the three-day window, or when no sections
     * are loaded.
     */
    private fun refreshVirtualLinkTaskValidate() {
        virtualLinkRefreshTaskStarted = true
        if (isAdded && selectedDates.any {
                virtualLinkValidDates.contains(
                    it
                )
            } && selectedDatesScheduleData.size > 0) {
            refreshVirtualLinkInUI()
        } else {
            disposable?.dispose()
        }
    }

    // The virtual link is enabled from 30 minutes before the class starts until 30 minutes after it ends
    private fun refreshVirtualLinkInUI() {
        // isUpdated triggers one adapter refresh per tick; isUpdateRequired stays false when no
        // session qualifies, which ends the timer.
        var isUpdated = false
        var isUpdateRequired = false
        val validSchedules =
            selectedDatesScheduleData.filter { item -> virtualLinkValidDates.contains(item.startDate) }
        // Only sessions with a non-empty virtual link that belong to the current employee and
        // whose statusId is not 1 are checked.
        validSchedules.forEach { schedule ->
            schedule.data.filter { data ->
                data.statusId != 1 &&
                        data.instructorVirtualLink?.isNullOrEmpty() == false &&
                        data.instructorId == FitnessAppUtils2.employeeId
            }.forEach { data ->
                isUpdateRequired = true
                // The UTC start time is paired with the UTC clock and the local start time with
                // the local clock, so both sides of the difference use the same time base.
                val scheduleStartTime =
                    if (data.classStartTimeUTC != null) data.classStartTimeUTC else data.classStartTime
                val currentTime =
                    if (data.classStartTimeUTC != null) getTimeNowUTC() else getTimeNow()
                val timeDiffInMinutes = getTimeDifferenceInMinutes(scheduleStartTime, currentTime)
                // The upper bound is exclusive, so +1 keeps minute duration+30 inside. For
                // example, a 60-minute class gives 91, so differences from -30 through 90 count as
                // open.
                val scheduleEndTime = data.classDuration.toLong() + 1L + 30L
                // Enables the link only when it is inside the window and currently off, so a tick
                // with no change causes no redraw.
                if (!(-30 > timeDiffInMinutes || scheduleEndTime <= timeDiffInMinutes) &&
                    !data.virtualClassEnabled
                ) {
                    data.virtualClassEnabled = true
                    isUpdated = true
                } else if (!(!(-30 > timeDiffInMinutes || scheduleEndTime <= timeDiffInMinutes) ||
                            !data.virtualClassEnabled)
                ) {
                    data.virtualClassEnabled = false
                    isUpdated = true
                }
            }
        }
        if (isUpdated && isAdded) {
            adapter.notifyDataSetChanged()
        }
        if (!isUpdateRequired) {
            disposable?.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer never runs while the fragment is paused.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts only if a check has run before. The old subscription is disposed
        // first so two timers never run together.
        if (virtualLinkRefreshTaskStarted) {
            disposable?.dispose()
            disposable = virtualLinkRefreshTask.subscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onDestroyView() {
        // The bottom sheet is bound to this view's context, so it is dismissed before the view
        // goes away.
        requestSummaryDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_instructor_schedule,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run first: it creates the adapter and calendar binder that the observers
        // and applyFilter use. The view model is only assigned in initLiveDataObservers.
        initViews()
        initLiveDataObservers()
    }

    private fun initViews() {
        setTitle(getString(R.string.class_schedules))
        // Order matters: initFilter calls applyFilter, which needs the adapter that
        // initRecyclerView creates.
        initCalendar()
        initRecyclerView()
        initFilter()
        // On a session update, copies capacity, occupancy and waitlist count into the matching
        // loaded item. It then redraws the section for the session's date, taken from the first
        // ten characters of its start time, only when that position is within the adapter's items.
        addToDisposable(
            RxBus.listen(
                Session::class.java
            ).subscribe { session ->
                selectedDatesScheduleData.forEach { item ->
                    item.data.firstOrNull { it.id == session.id }
                        ?.let {
                            it.sessionCapacity = session.capacity
                            it.sessionOccupancy = session.occupancy
                            it.waitingListCount = session.waitlistedCount
                        }
                }

                val localDate = LocalDate.parse(session.startTime.take(10))
                val position = adapter.getDatePosition(localDate)
                if (position < adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
            })

        // The same in-place patch for request and volunteer status, keyed by the item id and the
        // first ten characters of its class start date.
        addToDisposable(
            RxBus.listen(
                InstructorScheduleDisplayData::class.java
            ).subscribe { data ->
                selectedDatesScheduleData.forEach { item ->
                    item.data.firstOrNull { it.id == data.id }?.let {
                        it.requestStatus = data.requestStatus
                        it.volunteerStatus = data.volunteerStatus
                    }
                }

                val localDate = LocalDate.parse(data.classStartDate.take(10))
                val position = adapter.getDatePosition(localDate)
                if (position < adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
            })

        addToDisposable(
            RxBus.listen(
                String::class.java
            ).subscribe {
                // Any other string on the bus is ignored, as is this one while the fragment is not
                // attached.
                if (isAdded && it.equals("refresh_schedules_list")) {
                    refreshData()
                }
            })

        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        btnRefresh.setOnClickListener {
            refreshData()
        }
    }

    private fun refreshData() {
        // The pull-to-refresh spinner stops at once; loading progress comes from the apiLoading
        // observer instead.
        refreshLayout.setRefreshing(false)
        // calendarDate is adopted only when its week was already fetched, so the refetch stays on
        // a week known to selectedDates.
        if (selectedDates.contains(calendarDate.toString())) {
            selectedDate = calendarDate
        }
        viewModel.callInstructorSchedulesForWeek(context, selectedDate)
    }

    private fun initLiveDataObservers() {
        viewModel = ViewModelProvider(this).get(InstructorScheduleViewModel::class.java)
        // Rebuilds the session day list in date order and picks a start date with findValidDate.
        // It records that date's week, scrolls the calendar to it and redraws every cell. Then it
        // either shows the empty state or fetches that week.
        viewModel.instructorScheduleDatesResponse.observe(viewLifecycleOwner, Observer {
            instructorScheduleDays.clear()
            it.sessionByDates?.sortedBy { item ->
                LocalDate.parse(item.date)
            }?.forEach { sessionsByDate ->
                instructorScheduleDays.add(LocalDate.parse(sessionsByDate.date))
            }
            selectedDate = instructorScheduleDays.findValidDate()
            selectedDates.addAllWeekDatesForThisDate(selectedDate, instructorScheduleDays)
            calendarView.scrollToMonth(selectedDate.yearMonth)
            calendarView.scrollToDate(selectedDate)
            calendarView.notifyCalendarChanged()

            if (selectedDates.isEmpty() || instructorScheduleDays.isEmpty()) {
                showProgress(false)
                layoutEmptyView.makeVisible()
                txt_error.text = getString(R.string.no_classes)
            } else {
                viewModel.callInstructorSchedulesForWeek(context, selectedDate)
            }
        })

        // Replaces the loaded sections with the new week, built by the conversion helper using
        // selectedDates. It then reapplies the current filter and restarts the virtual link timer
        // after every load, including an empty one.
        viewModel.instructorSchedulesResponse.observe(viewLifecycleOwner, Observer {
            selectedDatesScheduleData.clear()
            val size = it.sessions?.size ?: 0
            if (size > 0) {
                layoutSchedulesList.makeVisible()
                layoutEmptyView.makeGone()
                selectedDatesScheduleData.addAll(
                    convertInstructorSchedulesResponseToSectionDisplayData(
                        it,
                        selectedDates
                    )
                )
                // A date that has sessions in this week but was missing from the period response
                // is added to the session days and its cell is redrawn, so it becomes highlighted
                // and tappable.
                selectedDatesScheduleData.forEach { schedules ->
                    if (instructorScheduleDays.contains(LocalDate.parse(schedules.startDate)).not()) {
                        if (schedules.data.isNotEmpty()) {
                            instructorScheduleDays.add(LocalDate.parse(schedules.startDate))
                            calendarView.notifyDateChanged(LocalDate.parse(schedules.startDate))
                        }
                    }
                }
                // Null passes no new filter choice to the helper and leaves selectedDate as it is,
                // while the list is refiltered and scrolled.
                applyFilter(null)
            } else {
                layoutSchedulesList.makeGone()
                layoutEmptyView.makeVisible()
                txt_error.text = getString(R.string.no_classes)
            }
            disposable?.dispose()
            disposable = virtualLinkRefreshTask.subscribe()
            showProgress(false)
        })

        viewModel.apiError.observe(viewLifecycleOwner, Observer {
            // On error the stale sections are dropped, so the list and the virtual link checks see
            // no data.
            selectedDatesScheduleData.clear()
            adapter.notifyDataSetChanged()
            val message = it?.message ?: getString(R.string.api_error_message)
            activity?.let { activity -> activity.showErrorDialog(message = message) }
            layoutSchedulesList.makeGone()
            layoutEmptyView.makeVisible()
            txt_error.text = message
            showProgress(false)
        })

        viewModel.apiLoading.observe(viewLifecycleOwner, Observer {
            showProgress(it)
        })

        viewModel.requestSummary.observe(viewLifecycleOwner, Observer {
            // Counts default to 0 when missing; the dialog views are looked up each time because
            // the sheet is built in initRequestSummaryView.
            it?.requestSummary?.let { summary ->
                requestSummaryDialog?.findViewById<AppCompatTextView>(R.id.txtAvailableShiftCount)
                    ?.let { shiftCountTextView ->
                        shiftCountTextView.text = (summary.availableRequests ?: 0).toString()
                    }
                requestSummaryDialog?.findViewById<AppCompatTextView>(R.id.txtMyRequestsCount)
                    ?.let { requestCountTextView ->
                        requestCountTextView.text = (summary.myRequestsCount ?: 0).toString()
                    }
            }
        })

        val firstDayOfThisMonth = startMonth.atDay(1)
        val lastDayOfThisMonth = endMonth.atEndOfMonth()
        viewModel.callInstructorScheduleDatesForPeriod(
            context,
            firstDayOfThisMonth,
            lastDayOfThisMonth
        )
    }

    private fun initRecyclerView() {
        val linearLayout = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        linearLayout.reverseLayout = false
        linearLayout.stackFromEnd = false
        recyclerViewScheduleSection.layoutManager = linearLayout
        recyclerViewScheduleSection.setHasFixedSize(true)
        // The adapter gets the same list object as selectedDatesScheduleData, so later changes
        // need only a notify call.
        adapter =
            InstructorScheduleSectionAdapter(requireActivity(), selectedDatesScheduleData)
        recyclerViewScheduleSection.adapter = adapter

        // For the position the listener reports, the fixed header and calendarDate follow that
        // item's start date. The calendar scrolls and redraws only when that date actually
        // changes.
        recyclerViewScheduleSection.customAddOnScrollListener(linearLayout) {
            val position = adapter.getDatePosition(selectedDate)
            val startDate = adapter.getItem(it).startDate
            txtFixedHeader.text = getDateHeader(startDate)
            LocalDate.parse(startDate)
                .let { ld ->
                    if (ld != calendarDate) {
                        calendarDate = ld
                        calendarView.smoothScrollToDate(calendarDate)
                        calendarView.notifyCalendarChanged()
                    }
                }

            // When forceScroll is set and the reported position differs from selectedDate's
            // section, the list snaps once to that header. The flag is cleared whenever the
            // position is valid, so user scrolls are never pulled back.
            if (position >= 0 && adapter.itemCount > position) {
                if (forceScroll && (it != position)) {
                    recyclerViewScheduleSection.scrollToPositionHeader(position, true)
                }
                forceScroll = false
            }
        }
    }

    private fun initCalendar() {
        val daysOfWeek = daysOfWeekFromLocale()

        val legendLayout = requireView().findViewById<ViewGroup>(R.id.legendLayout)
        // Each legend child must be a TextView, and there must be no more than seven of them,
        // since labels are taken by index from daysOfWeek in the locale's week order.
        legendLayout.children
            .map { it as TextView }
            .forEachIndexed { index, textView ->
                textView.text =
                    daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(
                        Locale.ENGLISH
                    )
            }

        calendarView.applyConfig(
            context = requireContext(),
            startMonth = startMonth,
            endMonth = endMonth,
            firstDate = daysOfWeek.first(),
            selectDate = today
        )
        // Each cell gets one of three looks: the selected style for a session day equal to
        // calendarDate, normal text for other session days, and disabled text for days without
        // sessions. Days outside the shown month are drawn in white.
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View): DayViewContainer =
                DayViewContainer(this@InstructorScheduleFragment, view)

            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (instructorScheduleDays.contains(day.date)) {
                        if (day.date == calendarDate) {
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        } else {
                            textView.setTextColorRes(R.color.fm_calendar_text_color)
                            textView.background = null
                        }
                    } else {
                        textView.setTextColorRes(R.color.fm_calendar_disabled_text_color)
                        textView.background = null
                    }
                } else {
                    textView.setTextColorRes(R.color.white)
                    textView.background = null
                }
            }
        }
        calendarView.monthScrollListener = {
            txt_month_name.text = it.getCurrentMonthAndYear(calendarView.maxRowCount)
        }
        // Toggles week and month mode. It moves selectedDate to calendarDate when that week is
        // loaded and sets forceScroll so the list snaps to selectedDate's header.
        img_calendar.setOnClickListener {
            calendarWeekMode = !calendarWeekMode
            forceScroll = true
            if (selectedDates.contains(calendarDate.toString())) {
                selectedDate = calendarDate
            }
            calendarView.setCalendarMode(calendarWeekMode, selectedDate)
        }
        initRequestSummaryView()
    }

    /**
     * Builds the request bottom sheet once per view and sets each button to open its screen. Which
     * buttons show depends on the user's roles.
     */
    private fun initRequestSummaryView() {
        val sheetView =
            layoutInflater.inflate(R.layout.bottom_sheet_request_summary, null)
        requestSummaryDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialog).apply {
                setContentView(sheetView)
            }
        requestSummaryDialog?.findViewById<AppCompatImageView>(R.id.btnClose)?.setOnClickListener {
            requestSummaryDialog?.dismiss()
        }

        // Identifies the tapped button by comparing its id with each button's id in the sheet.
        // Navigation happens only when the host activity is InstructorHomeActivity.
        val clickListener = View.OnClickListener {
            val activity = activity
            if (activity is InstructorHomeActivity) {
                requestSummaryDialog?.let { summaryDialog ->
                    summaryDialog.dismiss()
                    val id = it.id
                    when (id) {
                        summaryDialog.findViewById<ConstraintLayout>(R.id.btnAvailableShifts)?.id -> {
                            activity.replaceFragment(
                                AvailableShiftsFragment.newInstance(),
                                AvailableShiftsFragment.TAG
                            )
                        }
                        summaryDialog.findViewById<ConstraintLayout>(R.id.btnRequestSubstitute)?.id -> {
                            activity.replaceFragment(
                                SubstituteRequestsFragment.newInstance(),
                                SubstituteRequestsFragment.TAG
                            )
                        }
                        summaryDialog.findViewById<ConstraintLayout>(R.id.btnMyRequests)?.id -> {
                            activity.replaceFragment(
                                MyRequestsFragment.newInstance(),
                                MyRequestsFragment.TAG
                            )
                        }
                        summaryDialog.findViewById<ConstraintLayout>(R.id.btnReviewRequests)?.id -> {
                            activity.replaceFragment(
                                ReviewRequestsFragment.newInstance(),
                                ReviewRequestsFragment.TAG
                            )
                        }
                    }
                }
            }
        }

        requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnAvailableShifts)
            ?.setOnClickListener(clickListener)
        requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnRequestSubstitute)
            ?.setOnClickListener(clickListener)
        requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnMyRequests)
            ?.setOnClickListener(clickListener)
        requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnReviewRequests)
            ?.setOnClickListener(clickListener)
        // A manager without the instructor role loses Available Shifts and My Requests together
        // with their dividers; every other user sees them.
        if (!hasInstructorRole() && hasManagerRole()) {
            requestSummaryDialog?.findViewById<View>(R.id.viewDivider1)?.let { it1 -> it1.makeGone() }
            requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnAvailableShifts)
                ?.let { it1 -> it1.makeGone() }
            requestSummaryDialog?.findViewById<View>(R.id.viewDivider3)?.let { it1 -> it1.makeGone() }
            requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnMyRequests)
                ?.let { it1 -> it1.makeGone() }
        } else {
            requestSummaryDialog?.findViewById<View>(R.id.viewDivider1)
                ?.let { it1 -> it1.makeVisible() }
            requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnAvailableShifts)
                ?.let { it1 -> it1.makeVisible() }
            requestSummaryDialog?.findViewById<View>(R.id.viewDivider3)
                ?.let { it1 -> it1.makeVisible() }
            requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnMyRequests)
                ?.let { it1 -> it1.makeVisible() }
        }
        // This runs after the branch above, so the final visibility of viewDivider3 and Review
        // Requests depends only on the manager role.
        requestSummaryDialog?.findViewById<View>(R.id.viewDivider3)
            ?.run { visibility = if (hasManagerRole()) View.VISIBLE else View.GONE }
        requestSummaryDialog?.findViewById<ConstraintLayout>(R.id.btnReviewRequests)
            ?.run { visibility = if (hasManagerRole()) View.VISIBLE else View.GONE }

        btnMore.makeVisible()
        // Requests the summary for the same period as the calendar and shows the sheet at once;
        // its counts fill in when requestSummary emits.
        btnMore.setOnClickListener {
            val firstDayOfThisMonth = startMonth.atDay(1)
            val lastDayOfThisMonth = endMonth.atEndOfMonth()
            viewModel.callRequestSummary(context, firstDayOfThisMonth, lastDayOfThisMonth)
            requestSummaryDialog?.show()
        }
    }

    private fun initFilter() {
        val filterClickListener = View.OnClickListener {
            when (it.id) {
                btnFilterAll.id -> applyFilter("ALL")
                btnFilterMorning.id -> applyFilter("MORNING")
                btnFilterAfternoon.id -> applyFilter("AFTERNOON")
                btnFilterEvening.id -> applyFilter("EVENING")
            }
        }
        btnFilterAll.setOnClickListener(filterClickListener)
        btnFilterMorning.setOnClickListener(filterClickListener)
        btnFilterAfternoon.setOnClickListener(filterClickListener)
        btnFilterEvening.setOnClickListener(filterClickListener)
        // Starts with the ALL filter; the list is still empty here, so this mainly sets the button
        // colours.
        applyFilter("ALL")
    }

    private fun applyFilter(selectedItem: String?) {
        // The helper updates filterSelectedItem for the chosen item; the four button colours are
        // then derived from that set.
        applySelectedItemOnFilterSelectedItemObject(filterSelectedItem, selectedItem)
        btnFilterAll.filterColor(filterSelectedItem.contains("ALL"))
        btnFilterMorning.filterColor(filterSelectedItem.contains("MORNING"))
        btnFilterAfternoon.filterColor(filterSelectedItem.contains("AFTERNOON"))
        btnFilterEvening.filterColor(filterSelectedItem.contains("EVENING"))
        // The adapter is given the filtered view of the loaded sections, while
        // selectedDatesScheduleData itself stays unfiltered.
        adapter.filterList(getFilteredData(selectedDatesScheduleData, filterSelectedItem))
        adapter.notifyDataSetChanged()
        // Makes the scroll callback snap to selectedDate's header if the list settles somewhere
        // else.
        forceScroll = true
        // Only a real filter tap (non-null) moves selectedDate to calendarDate; a reload passes
        // null and keeps the date the fetch was made for.
        if (selectedDates.contains(calendarDate.toString()) && selectedItem != null) {
            selectedDate = calendarDate
        }
        txtFixedHeader.text = getDateHeader(selectedDate.toString())
        recyclerViewScheduleSection.scrollToPositionHeader(
            adapter.getDatePosition(selectedDate)
        )
    }
}
