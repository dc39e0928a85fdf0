/*
 * Shows an instructor's substitute-request schedule as a week or month calendar strip above a list
 * of sessions grouped into one section per date, with filter buttons for all, pending and approved
 * requests. On activity creation, setupViews wires the calendar, list and buttons, then
 * observeViewModel asks the view model for the class dates across a seven-month window.
 * handleDatesResponse then picks a start date and requests its week, and handleSchedulesResponse
 * fills scheduleItems and passes it through applyFilter to the adapter. Calendar taps, list
 * scrolling and refresh share selectedDate, focusedDate, availableDates and pendingScroll to keep
 * the strip and the list on the same day, while approval results update session statuses and the
 * per-date request counts in dayInfos.
 */
package app.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.RequestResponse
import app.booking.model.ReviewRequestApproveResponse
import app.booking.model.SessionByDate

import app.model.ApiError
import app.model.ClickItemInfo
import app.model.FitnessEventDetails

import app.roster.InstructorScheduleDisplayData
import app.roster.InstructorScheduleSectionDisplayData

import app.helpers.CheckInHelper
import app.helpers.EnrollmentStatusHelper
import app.helpers.PaymentSessionFormatter
import app.helpers.addScrollEndListener
import app.helpers.addWeekDates
import app.helpers.animateCalendarMode
import app.helpers.buildSchedulesByDate
import app.helpers.formatDateHeader
import app.helpers.formatMonthTitle
import app.helpers.getClosestPastDate
import app.helpers.getOrderedWeekDays
import app.helpers.hide
import app.helpers.scrollToPosition
import app.helpers.setFilterButtonState
import app.helpers.setTextColorRes
import app.helpers.setupCalendar
import app.helpers.show

import app.common.dialog.showSimpleErrorDialog

import resources2.Localizer
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import lorvotec.LoadingDialog
import app.listeners.ItemListener
import app.ui.base.ScheduleListFragment

import com.kizitonwose.calendarview.CalendarView

import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

import java.util.Locale

import com.cytevik.mpos.analytics.AnalyticsTracker

class InstructorScheduleFragment : ScheduleListFragment() {
    companion object {
        /**
         * Canonical class name for use as a fragment tag; nullable because getCanonicalName
         * returns null for classes that have no canonical name.
         */
        val tag: String? = InstructorScheduleFragment::class.java.canonicalName

        fun newInstance(): InstructorScheduleFragment = InstructorScheduleFragment()
    }

    /**
     * Assigned in observeViewModel, which onActivityCreated calls after setupViews, so any code
     * reading it must run after that call.
     */
    private lateinit var viewModel: CalendarViewModel
    /**
     * Created in setupRecyclerView; applyFilter later hands it filtered copies of scheduleItems
     * through setSections.
     */
    private lateinit var adapter: InstructorScheduleAdapter

    /**
     * Three months on either side of the current month, seven months in all, bound both the
     * calendar range and the first date-range request.
     */
    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth.minusMonths(3)
    private val endMonth = currentMonth.plusMonths(3)

    /**
     * The calendar starts as a single week; ivMode toggles it, and a day tap in month view forces
     * it back to week view.
     */
    private var weekMode = true
    /**
     * The day the list is asked to scroll to; most handlers copy focusedDate into it, but only
     * when focusedDate's week is already in availableDates.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * The highlighted calendar day; it follows the first visible list section, so it can drift
     * away from selectedDate as the user scrolls.
     */
    private var focusedDate: LocalDate = LocalDate.now()
    /**
     * Set whenever a programmatic scroll to selectedDate is requested; the scroll-end listener
     * makes at most one corrective smooth scroll and then clears it.
     */
    private var pendingScroll = false
    /**
     * 0 shows all requests, 1 pending and 2 approved; non-zero values are compared with
     * EnrollmentStatusHelper.statusColorIndex.
     */
    private var filterType = 0
    /**
     * String forms of LocalDate for days whose week has been requested; a date missing here means
     * its week must be loaded before the list can show it.
     */
    private val availableDates = ArrayList<String>()
    /**
     * Unfiltered sections from the latest week response; the adapter only ever receives the copies
     * built by applyFilter.
     */
    private val scheduleItems = ArrayList<InstructorScheduleSectionDisplayData>()

    /**
     * Per-date summaries from the date-range response; they feed the calendar dots, and their
     * request counts are changed in place when approvals succeed.
     */
    private val dayInfos = ArrayList<SessionByDate>()
    private val today = LocalDate.now()
    /**
     * Dates the calendar treats as selectable; kept in ascending order on load, then extended by
     * handleSchedulesResponse when a week has sessions on dates not listed.
     */
    private val daysWithClasses = ArrayList<LocalDate>()

    /**
     * The list item last acted on; both response handlers read its session and sectionPosition.
     */
    private var selectedItemInfo: ClickItemInfo? = null

    private var progressDialog: LoadingDialog? = null

    private val clickListener = object : ItemListener {
        // Records the item and shows the loading dialog before starting the request; the result
        // comes back through weekResult to handleApprovalResponse, which hides the dialog.
        override fun onApprove(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            progressDialog?.let { dialog ->
                dialog.show(childFragmentManager)
            }
            viewModel.loadWeekOfYear(requireContext(), clickItemInfo.approveVolunteerId, clickItemInfo.session.activeRequestId)
            // The analytics event is sent as soon as the request starts, before any response is
            // known.
            AnalyticsTracker.track(
                "Fitness-instructorsub-requestapproved",
                FitnessEventDetails("Success", selectedItemInfo?.session)
            )
        }

        // Only records the item and shows the dialog; the response handlers hide it again.
        override fun onRequestClick(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            progressDialog?.let { dialog ->
                dialog.show(childFragmentManager)
            }
        }
    }

    /**
     * One calendar cell; bind assigns day before the cell is shown, so the click handler can read
     * it.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: com.kizitonwose.calendarview.model.CalendarDay
        val dateText: CustomTextView = view.findViewById(R.id.tv_day)!!
        val indicatorDots: CustomTextView = view.findViewById(R.id.dotsView)!!

        init {
            view.setOnClickListener {
                onDayClicked()
            }
        }

        /**
         * Only current-month days that have classes react to a tap.
         */
        private fun onDayClicked() {
            if (day.owner == DayOwner.THIS_MONTH && daysWithClasses.contains(day.date)) {
                // Resetting to focusedDate first makes both the comparison and oldDate use the
                // highlighted day, which list scrolling may have moved; for example, with Tuesday
                // focused and Thursday tapped, both cells are redrawn and the highlight moves to
                // Thursday.
                selectedDate = focusedDate
                if (day.date != selectedDate) {
                    val oldDate = selectedDate
                    selectedDate = day.date
                    focusedDate = selectedDate
                    // The binder highlights focusedDate, so both the old and new cells must be
                    // rebound.
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(oldDate)
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(selectedDate)
                    if (!weekMode) {
                        weekMode = true
                        requireView().findViewById<CalendarView>(R.id.calendarView).animateCalendarMode(weekMode, selectedDate)
                    }
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToDate(selectedDate)
                    // A loaded week only needs a list scroll, corrected later through
                    // pendingScroll; otherwise the week is marked and requested, and applyFilter
                    // scrolls to selectedDate once the schedules arrive.
                    if (availableDates.contains(selectedDate.toString())) {
                        pendingScroll = true
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
                            .scrollToPosition(adapter.findSectionIndex(selectedDate), false)
                    } else {
                        // Dates of this week are not loaded yet
                        availableDates.addWeekDates(selectedDate)
                        viewModel.loadWeek(requireContext(), selectedDate)
                    }
                }
            }
        }
    }

    /**
     * Fills the weekday legend in calendar order, with English three-letter upper-case names such
     * as MONDAY becoming "MON", then configures the range, first weekday and today.
     */
    private fun setupCalendar() {
        val daysOfWeek = getOrderedWeekDays()

        val legendLayout = requireView().findViewById<LinearLayout>(R.id.legendLayout)
        legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index]
                .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                .uppercase(Locale.ENGLISH)
        }

        val mCalendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
        mCalendarView.setupCalendar(requireContext(), startMonth, endMonth, daysOfWeek.first(), today)

        // Cells are reused, so every bind resets the text colour, background and dots instead of
        // relying on the previous state.
        mCalendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, day: com.kizitonwose.calendarview.model.CalendarDay) {
                container.day = day
                val textView = container.dateText
                textView.text = day.date.dayOfMonth.toString()

                val tvClassIndicators = container.indicatorDots
                tvClassIndicators.hide()

                // Other-month days are drawn white, current-month days without classes get the
                // disabled colour, and days with classes get either the normal or the selected
                // style plus their dots.
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (daysWithClasses.contains(day.date)) {
                        if (day.date == focusedDate) {
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        } else {
                            textView.setTextColorRes(R.color.fm_calendar_text_color)
                            textView.background = null
                        }

                        // The dot text is built from dayInfos for that date, and the view stays
                        // hidden when the text is empty.
                        val indicatorDots = PaymentSessionFormatter.buildSessionDotsText(day.date, dayInfos)
                        tvClassIndicators.text = indicatorDots
                        if (indicatorDots.isNotEmpty()) {
                            tvClassIndicators.show()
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

            override fun create(view: View): DayViewContainer {
                return DayViewContainer(view)
            }
        }
        // The month title is rebuilt on each scroll from the visible month and the calendar's
        // maxRowCount.
        mCalendarView.monthScrollListener = {
            requireView().findViewById<CustomTextView>(R.id.tv_month)!!.text =
                it.formatMonthTitle(mCalendarView.maxRowCount)
        }
        requireView().findViewById<AppCompatImageView>(R.id.ivMode)!!.setOnClickListener {
            toggleWeekMode(it)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnMore)!!.hide()
    }

    /**
     * The anchor moves to focusedDate only if its week is loaded; otherwise the previous
     * selectedDate is kept, so the calendar animates to a day the list can show.
     */
    private fun toggleWeekMode(view: View) {
        weekMode = !weekMode
        pendingScroll = true
        if (availableDates.contains(focusedDate.toString())) {
            selectedDate = focusedDate
        }
        requireView().findViewById<CalendarView>(R.id.calendarView).animateCalendarMode(weekMode, selectedDate)
    }

    /**
     * The view model is scoped to this fragment, and its observers to the view lifecycle. The
     * date-range request below is the first load, and its result starts the week load.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        viewModel.items.observe(viewLifecycleOwner) { response ->
            handleDatesResponse(response)
        }

        viewModel.scheduleData.observe(viewLifecycleOwner) { response ->
            handleSchedulesResponse(response)
        }

        viewModel.status.observe(viewLifecycleOwner) { error ->
            handleScheduleError(error)
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            handleLoading(isLoading)
        }

        viewModel.loadDateRange(requireContext(), startMonth.atDay(1), endMonth.atEndOfMonth())
        observeBookingResults()
    }

    /**
     * A null sessionByDates leaves both lists empty. The dates are sorted by parsed value, so
     * daysWithClasses ends up ascending before getClosestPastDate picks the start date.
     */
    private fun handleDatesResponse(response: InstructorScheduleDatesResponse) {
        daysWithClasses.clear()
        dayInfos.clear()
        val availableDateList: List<SessionByDate>? = response.sessionByDates

        availableDateList?.let { dayInfos.addAll(it) }

        val sortedDates = availableDateList?.sortedWith { a, b ->
            LocalDate.parse(a.date).compareTo(LocalDate.parse(b.date))
        } ?: emptyList()
        sortedDates.forEach { day -> daysWithClasses.add(LocalDate.parse(day.date)) }

        selectedDate = daysWithClasses.getClosestPastDate()
        availableDates.addWeekDates(selectedDate)

        // The calendar is moved to the start date and fully redrawn, because the set of enabled
        // days has just changed.
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToMonth(selectedDate.yearMonth)
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToDate(selectedDate)
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyCalendarChanged()

        // When no class dates came back, no week is requested and the empty-state message is shown
        // instead.
        if (availableDates.isNotEmpty() && daysWithClasses.isNotEmpty()) {
            viewModel.loadWeek(requireContext(), selectedDate)
        } else {
            showProgress(false)
            showEmptyState(true, Localizer.get().getString(R.string.no_classes))
        }
    }

    /**
     * A null or empty session list shows the empty state. Otherwise the sections are rebuilt
     * against availableDates and shown through applyFilter with the current filter.
     */
    private fun handleSchedulesResponse(response: InstructorSchedulesResponse) {
        scheduleItems.clear()

        if ((response.sessions?.size ?: 0) > 0) {
            showEmptyState(false)
            scheduleItems.addAll(buildSchedulesByDate(response, availableDates, 7))

            // Dates that have sessions in this week but were missing from the range response
            // become selectable, and only those cells are redrawn.
            scheduleItems.forEach { section ->
                if (!daysWithClasses.contains(LocalDate.parse(section.startDate)) && section.data.isNotEmpty()) {
                    daysWithClasses.add(LocalDate.parse(section.startDate))
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(LocalDate.parse(section.startDate))
                }
            }
            applyFilter(null)
        } else {
            showEmptyState(true, Localizer.get().getString(R.string.no_classes))
        }
        showProgress(false)
    }

    /**
     * Clears the list and shows the error message, or the generic API message, both in a dialog
     * (only while attached to an activity) and in the empty state.
     */
    private fun handleScheduleError(error: ApiError?) {
        scheduleItems.clear()
        adapter.notifyDataSetChanged()
        val message = error?.message ?: Localizer.get().getString(R.string.api_error_message)
        getActivity()?.let { it.showSimpleErrorDialog(message = message) }
        showEmptyState(true, message)
        showProgress(false)
    }

    private fun handleLoading(isLoading: Boolean) {
        showProgress(isLoading)
    }

    /**
     * Sets up a top-down vertical list backed by scheduleItems. The scroll-end listener keeps the
     * date heading and the calendar highlight in step with the first visible section.
     */
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.setReverseLayout(false)
        layoutManager.setStackFromEnd(false)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.setHasFixedSize(true)

        adapter = InstructorScheduleAdapter(requireActivity(), scheduleItems, clickListener)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.addScrollEndListener(
            layoutManager
        ) { firstVisiblePosition: Int ->
            val selectedDateIndex = adapter.findSectionIndex(selectedDate)
            val dayDate = adapter.getSection(firstVisiblePosition).startDate
            requireView().findViewById<CustomTextView>(R.id.tv_date_heading)!!.text = formatDateHeader(dayDate)

            val currentDate = LocalDate.parse(dayDate)
            // The calendar only scrolls and redraws when the top section's date differs from the
            // highlighted one.
            if (currentDate != focusedDate) {
                focusedDate = currentDate
                requireView().findViewById<CalendarView>(R.id.calendarView)!!.smoothScrollToDate(focusedDate)
                requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyCalendarChanged()
            }

            // For example, if selectedDate's section is at index 3 and the list stopped at 2, it
            // smooth-scrolls to 3 once; pendingScroll is cleared immediately, so the next
            // scroll-end does not scroll again.
            if (selectedDateIndex >= 0 && adapter.getItemCount() > selectedDateIndex) {
                if (pendingScroll && firstVisiblePosition != selectedDateIndex) {
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
                        .scrollToPosition(selectedDateIndex, true)
                }
                pendingScroll = false
            }
        }
    }

    /**
     * weekResult carries approval results and monthResult carries request results.
     */
    private fun observeBookingResults() {
        viewModel.weekResult.observe(viewLifecycleOwner) { response ->
            handleApprovalResponse(response)
        }
        viewModel.monthResult.observe(viewLifecycleOwner) { response ->
            handleRequestResponse(response)
        }
    }

    /**
     * On success, the session takes the returned status, and the dayInfos entry for its start date
     * moves one request from requested to approved; null counts stay null. Either way, the item's
     * section is refreshed and the filter re-run, because the new status can move the item between
     * pending and approved.
     */
    private fun handleApprovalResponse(response: RequestResponse?) {
        if (response != null) {
            if (response.error == null && response.request != null) {
                selectedItemInfo?.let { info ->
                    val session = info.session
                    session.requestStatus = response.request?.status
                    val filteredClasses = dayInfos.firstOrNull { info.session.classStartDate == it.date }
                    filteredClasses?.let {
                        it.requestsCount?.let { counts ->
                            counts.requested = counts.requested?.minus(1)
                            counts.approved = counts.approved?.plus(1)
                            requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyCalendarChanged()
                        }
                    }
                }
            } else {
                getActivity()?.let {
                    it.showSimpleErrorDialog(message = response.error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong))
                }
            }
            adapter.notifyItemChanged(selectedItemInfo?.sectionPosition!!)
            applyFilter(null)
        }
        // The dialog is hidden even when the response is null.
        progressDialog?.hide()
    }

    /**
     * The session's volunteerStatus becomes the status of the volunteer entry whose instructorId
     * equals the current user name, or null when there is none; this path does not re-run the
     * filter.
     */
    private fun handleRequestResponse(response: RequestResponse?) {
        if (response != null) {
            if (response.error == null && response.request != null) {
                selectedItemInfo?.let { info ->
                    val session = info.session
                    val request = response.request
                    val statusAsVolunteer = request?.volunteers?.firstOrNull {
                        it.instructorId == CheckInHelper.getCurrentUserName()
                    }?.status
                    session.volunteerStatus = statusAsVolunteer

                    adapter.notifyItemChanged(selectedItemInfo?.sectionPosition!!)
                }
            } else {
                getActivity()?.let {
                    it.showSimpleErrorDialog(message = response.error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong))
                }
            }
        }
        progressDialog?.hide()
    }

    /**
     * The loading dialog is created before any listener can show it, and the calendar and list are
     * set up before applyFilter, which needs the adapter.
     */
    private fun setupViews() {
        setTitle(Localizer.get().getString(R.string.review_request))
        progressDialog = LoadingDialog()

        requireView().findViewById<ConstraintLayout>(R.id.layoutFilterTime)!!.hide()
        requireView().findViewById<ConstraintLayout>(R.id.layoutFilterMyRequest)!!.show()

        setupCalendar()
        setupRecyclerView()
        requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest)!!.setOnClickListener(::onFilterClick)
        requireView().findViewById<ZenButton>(R.id.btnFilterApproved)!!.setOnClickListener(::onFilterClick)
        requireView().findViewById<ZenButton>(R.id.btnFilterPending)!!.setOnClickListener(::onFilterClick)
        // This first pass runs while the list is still empty and mainly sets the filter button
        // states.
        applyFilter(filterType)
        // Approval results posted on RxBus are applied by onReviewRequested; the subscription goes
        // to the base class through addDisposable.
        val disposable = RxBus.listen(ReviewRequestApproveResponse::class.java).subscribe {
            onReviewRequested(it)
        }
        addDisposable(disposable)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener(::onRefresh)
        requireView().findViewById<AppCompatImageView>(R.id.btnRefresh)!!.setOnClickListener(::onRefreshClick)
    }

    /**
     * Maps the buttons to filter codes: All is 0, Pending is 1 and Approved is 2.
     */
    private fun onFilterClick(view: View) {
        when (view.id) {
            requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest)!!.id -> {
                applyFilter(0)
            }
            requireView().findViewById<ZenButton>(R.id.btnFilterApproved)!!.id -> {
                applyFilter(2)
            }
            requireView().findViewById<ZenButton>(R.id.btnFilterPending)!!.id -> {
                applyFilter(1)
            }
        }
    }

    /**
     * Nothing happens when clickedItem or its session is null. Otherwise, the matching item in
     * scheduleItems takes the new requestStatus, and the date's counts move one request from
     * requested to approved, as in handleApprovalResponse.
     */
    private fun onReviewRequested(response: ReviewRequestApproveResponse) {
        response.clickedItem?.let {
            val session = it.session
            if (session != null) {
                val section = scheduleItems.find { x -> x.startDate == session.classStartDate }
                section?.let {
                    val scheduleItem = section.data.find { x -> x.id == session.id }
                    scheduleItem?.requestStatus = session.requestStatus
                }

                val veClasses = dayInfos.firstOrNull { session.classStartDate == it.date }
                veClasses?.let {
                    it.requestsCount?.let { counts ->
                        counts.requested = counts.requested?.minus(1)
                        counts.approved = counts.approved?.plus(1)
                        requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyCalendarChanged()
                    }
                }
                adapter.notifyDataSetChanged()
                applyFilter(null)
            }
        }
    }

    // A null filter keeps the current filter type
    private fun applyFilter(filter: Int?) {
        filterType = filter ?: filterType
        requireView().findViewById<ZenButton>(R.id.btnFilterApproved).setFilterButtonState((filterType == 2))
        requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest).setFilterButtonState((filterType == 0))
        requireView().findViewById<ZenButton>(R.id.btnFilterPending).setFilterButtonState((filterType == 1))

        val filteredSchedules = ArrayList<InstructorScheduleSectionDisplayData>()
        // Filter 0 passes the sections through unchanged. Any other value rebuilds each section
        // with only the matching items and keeps empty sections, so every loaded date still has a
        // section.
        if (filterType == 0) {
            filteredSchedules.addAll(scheduleItems)
        } else {
            scheduleItems.forEach {
                val filteredClasses: ArrayList<InstructorScheduleDisplayData> = ArrayList()
                it.data.forEach { c ->
                    if (filterType == (EnrollmentStatusHelper.statusColorIndex(c.requestStatus))) {
                        filteredClasses.add(c)
                    }
                }
                filteredSchedules.add(InstructorScheduleSectionDisplayData(it.startDate, filteredClasses))
            }
        }

        adapter.setSections(filteredSchedules)
        adapter.notifyDataSetChanged()

        // selectedDate moves to focusedDate only on an explicit filter choice; null calls after
        // responses keep the current anchor.
        pendingScroll = true
        if (availableDates.contains(focusedDate.toString()) && filter != null) {
            selectedDate = focusedDate
        }
        requireView().findViewById<CustomTextView>(R.id.tv_date_heading)!!.text =
            formatDateHeader(selectedDate.toString())

        // The jump is not animated; the scroll-end listener corrects it through pendingScroll.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
            .scrollToPosition(adapter.findSectionIndex(selectedDate), false)
    }

    private fun onRefresh() {
        reloadSchedule()
    }

    private fun onRefreshClick(view: View) {
        reloadSchedule()
    }

    /**
     * The swipe spinner is stopped at once because the view model's loading state drives
     * showProgress. The reload requests the week of focusedDate when it is loaded, otherwise the
     * week of selectedDate, and does not extend availableDates.
     */
    private fun reloadSchedule() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing = false

        if (availableDates.contains(focusedDate.toString())) {
            selectedDate = focusedDate
        }
        viewModel.loadWeek(requireContext(), selectedDate)
    }

    /**
     * Shows either the list or the empty layout; a null message leaves the text blank.
     */
    private fun showEmptyState(show: Boolean, message: String? = null) {
        requireView().findViewById<CustomTextView>(R.id.tvEmptyState)!!.text = message ?: ""
        requireView().findViewById<RelativeLayout>(R.id.scheduleListLayout)!!.visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.emptyStateLayout)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The views must exist before observeViewModel, because its handlers use the adapter, calendar
     * and list as soon as data arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
