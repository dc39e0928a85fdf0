/*
 * Shows an instructor's upcoming sessions on a month calendar (current month plus the next three)
 * above a list of day sections, with time-of-day filters and buttons to request or cancel a
 * substitute. onActivityCreated builds the calendar, list and filters, then registers ViewModel
 * observers and loads a date-range summary; that summary fills availableDays, picks selectedDate
 * and requests that week, whose sessions become list sections. selectedDate is the date the list
 * should scroll to, latestDate is the one highlighted on the calendar, and availableDates holds
 * date strings whose weeks were requested. Session clicks go through the ViewModel and come back
 * through the items and page observers.
 */
package app.zalnera

import app.helpers.addWeekDates
import app.helpers.formatDateHeader
import app.helpers.formatMonthTitle
import app.helpers.getClosestPastDate
import app.helpers.getOrderedWeekDays
import com.cytevik.mpos.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.threeten.bp.format.TextStyle
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.RequestResponse
import com.kizitonwose.calendarview.CalendarView
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import app.common.dialog.showSimpleErrorDialog
import app.helpers.addScrollEndListener
import app.helpers.animateCalendarMode
import app.helpers.buildSectionsByDate
import app.helpers.filterItemsByTimeOfDay
import app.helpers.hide
import app.helpers.scrollToPosition
import app.helpers.setFilterButtonState
import app.helpers.setTextColorRes
import app.helpers.setupCalendar
import app.helpers.toggleFilter
import lorvotec.LoadingDialog
import java.util.Locale
import listener.ItemListener
import logging.Logger2
import app.model.ApiError
import app.model.ClickItemInfo
import app.model.FitnessEventDetails
import resources2.Localizer
import app.roster.InstructorScheduleSectionDisplayData
import app.ui.base.ScheduleListFragment
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import androidx.collection.ArraySet
import com.kizitonwose.calendarview.utils.yearMonth
/**
 * Provides interface for instructor to request for substitute class
 *
 */
class InstructorScheduleFragment : ScheduleListFragment() {
    companion object {
        /**
         * Built from the canonical class name, so it is the same for every instance.
         */
        val TAG: String = InstructorScheduleFragment::class.java.canonicalName

        fun newInstance(): InstructorScheduleFragment = InstructorScheduleFragment()
    }

    /**
     * Assigned in setupViewModel; the click listener and DayViewHolder use it, so they work only
     * after onActivityCreated has run.
     */
    private lateinit var viewModel: ScheduleViewModel

    /**
     * Starts true; toggleCalendarExpanded flips it and a day click sets it back to true when the
     * calendar is collapsed.
     */
    private var calendarExpanded = true
    /**
     * Set before a programmatic list scroll; the scroll-end listener reads it to do one corrective
     * scroll to selectedDate, then clears it.
     */
    private var scrollPending = false
    private lateinit var adapter: InstructorScheduleAdapter
    /**
     * Remembers the clicked session so the result handlers know which row to update once the
     * ViewModel answers.
     */
    private var selectedItem: ClickItemInfo? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Computed once when the fragment is created, so the calendar range stays fixed even if the
     * screen stays open past midnight or into a new month.
     */
    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth
    /**
     * The calendar covers four months: for example, if the current month is January, endMonth is
     * April. loadRange also stops at the end of endMonth.
     */
    private val endMonth = startMonth.plusMonths(3)
    private var selectedDate = LocalDate.now()
    private var latestDate = LocalDate.now()
    private var today = LocalDate.now()
    /**
     * Holds ISO date strings (LocalDate.toString), which is why every lookup converts the date
     * with toString first.
     */
    private val availableDates = ArrayList<String>()
    private val scheduleItems = ArrayList<InstructorScheduleSectionDisplayData>()
    /**
     * Dates that have sessions; the day binder enables only these cells, and day clicks are
     * ignored on any other date.
     */
    private val availableDays = ArrayList<LocalDate>()
    /**
     * Active time-of-day keys; they must match the literals "ALL", "MORNING", "AFTERNOON" and
     * "EVENING" that are used below.
     */
    private val filterSet = ArraySet<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run first, because it creates the adapter that the ViewModel callbacks
        // use.
        initViews()
        setupViewModel()
    }

    /**
     * Filters schedule items based on selected time of day category
     *
     * @param filter Time of the day category like All, Morning, Afternoon, Evening
     */
    private fun applyFilter(filter: String?) {
        // toggleFilter changes filterSet first, and each button's state is then set from whether
        // its key is in the set.
        filterSet.toggleFilter(filter)
        requireView().findViewById<ZenButton>(R.id.btnFilterAll)!!.setFilterButtonState(
            filterSet.contains("ALL")
        )
        requireView().findViewById<ZenButton>(R.id.btnFilterMorning)!!.setFilterButtonState(
            filterSet.contains("MORNING")
        )
        requireView().findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.setFilterButtonState(
            filterSet.contains("AFTERNOON")
        )
        requireView().findViewById<ZenButton>(R.id.btnFilterEvening)!!.setFilterButtonState(
            filterSet.contains("EVENING")
        )
        // Filters the full scheduleItems list and leaves the list itself unchanged, so the next
        // filter change starts again from all the sections.
        val items = filterItemsByTimeOfDay(
            scheduleItems, filterSet
        )
        adapter.updateSections(items)
        adapter.notifyDataSetChanged()
        scrollPending = true
        // A user filter tap jumps to the date shown on the calendar if its week is loaded; with a
        // null filter (after a week loads), selectedDate keeps its value.
        if (availableDates.contains(latestDate.toString()) && filter != null) {
            selectedDate = latestDate
        }
        requireView().findViewById<CustomTextView>(R.id.selectedDateText)!!.text =
            formatDateHeader(selectedDate.toString())
        // Jumps without animation; the pending flag set above lets the scroll-end listener correct
        // the position once the list settles.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
            .scrollToPosition(adapter.findPosition(selectedDate), false)
    }

    /**
     * Initializes calendar view for selecting date
     */
    private fun setupCalendar() {
        // Both the legend labels and the calendar's first weekday come from this list, so they
        // stay in the same order.
        val daysOfWeek = getOrderedWeekDays()
        // Set weekdays items (SUN, MON, etc...)
        requireView().findViewById<LinearLayout>(R.id.legendLayout)!!.children
            .forEachIndexed { index, view ->
                view as TextView
                // Each legend child at index i gets daysOfWeek[i]. The children must all be
                // TextViews and must not outnumber the week days.
                view.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    .uppercase(Locale.ENGLISH)
            }
        val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
        calendarView.setupCalendar(
            context = requireContext(),
            startMonth = startMonth,
            endMonth = endMonth,
            firstDate = daysOfWeek.first(),
            selectDate = today
        )
        calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View) = DayViewHolder(this@InstructorScheduleFragment, view)
            // Cells from the adjacent months get white text. Cells in this month without sessions
            // get disabled text. Only the cell for latestDate (not selectedDate) gets the selected
            // background.
            override fun bind(container: DayViewHolder, day: CalendarDay) {
                container.day = day
                val textView = container.dayText
                textView.text = day.date.dayOfMonth.toString()
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (availableDays.contains(day.date)) {
                        if (day.date == latestDate) {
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
        // Keeps the header title in step with the month scrolled to, passing the current row count
        // to formatMonthTitle.
        calendarView.monthScrollListener = { month ->
            requireView().findViewById<CustomTextView>(R.id.monthTitleText)!!.text =
                month.formatMonthTitle(calendarView.maxRowCount)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnCalendarToggle)!!.setOnClickListener {
            toggleCalendarExpanded(it)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnMore)!!.hide()
    }

    /**
     * Expands and collapses calendar view
     *
     * @param view clicked toggle button
     */
    private fun toggleCalendarExpanded(view: View) {
        // The pending flag makes the list scroll back to selectedDate once the layout change
        // settles.
        calendarExpanded = !calendarExpanded
        scrollPending = true
        // Aligns selectedDate with the highlighted date, but only when that date's week has
        // already been requested.
        if (availableDates.contains(latestDate.toString())) {
            selectedDate = latestDate
        }
        requireView().findViewById<CalendarView>(R.id.calendarView)!!
            .animateCalendarMode(calendarExpanded, selectedDate)
    }

    /**
     * Initializes view model for loading the schedule data
     */
    private fun setupViewModel() {
        // Scoped to this fragment; the observers use viewLifecycleOwner, so they are removed when
        // the view is destroyed.
        viewModel = ViewModelProvider(this).get(ScheduleViewModel::class.java)
        viewModel.summary.observe(viewLifecycleOwner) { onMonthDataLoaded(it) }
        viewModel.week.observe(viewLifecycleOwner) { onScheduleLoaded(it) }
        viewModel.result.observe(viewLifecycleOwner) { onScheduleError(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        // Requests the summary from today through the last day of endMonth; the result arrives
        // through the summary observer and onMonthDataLoaded.
        viewModel.loadRange(context, today, endMonth.atEndOfMonth())
        observeBookingResults()
    }

    /**
     * Gets called when schedule summary data for range of dates has been loaded
     *
     * @param models loaded data
     */
    private fun onMonthDataLoaded(models: InstructorScheduleDatesResponse) {
        availableDays.clear()
        // Sorts by parsed date, so availableDays ends up in date order. A null sessionByDates
        // leaves availableDays empty.
        models.sessionByDates?.sortedWith { a, b ->
            LocalDate.parse(a.date).compareTo(LocalDate.parse(b.date))
        }?.forEach { availableDays.add(LocalDate.parse(it.date)) }
        // getClosestPastDate picks the start date from availableDays, and its week is added to
        // availableDates.
        selectedDate = availableDays.getClosestPastDate()
        availableDates.addWeekDates(selectedDate, false)
        val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
        calendarView.scrollToMonth(selectedDate.yearMonth)
        calendarView.scrollToDate(selectedDate)
        // Redraws every cell so the new availableDays takes effect in the day binder.
        calendarView.notifyCalendarChanged()
        // When there is nothing to show, the progress is stopped here because no week request
        // follows.
        if (availableDates.isEmpty() || availableDays.isEmpty()) {
            showProgress(false)
            showEmptyState(true, Localizer.get().getString(R.string.no_classes))
            return
        }
        viewModel.loadWeek(context, selectedDate)
    }

    /**
     * Gets called when schedule data for week is loaded
     *
     * @param model loaded data
     */
    private fun onScheduleLoaded(model: InstructorSchedulesResponse) {
        scheduleItems.clear()
        // A null session list counts as empty and shows the no-classes message.
        if ((model.sessions?.size ?: 0) > 0) {
            showEmptyState(false)
            scheduleItems.addAll(
                buildSectionsByDate(
                    model,
                    availableDates,
                    5
                )
            )
            // Adds any date that has non-empty section data but was missing from the summary, and
            // redraws just that calendar cell so it becomes enabled.
            scheduleItems.forEach {
                val date = LocalDate.parse(it.startDate)
                if (!availableDays.contains(date) && !it.data.isEmpty()) {
                    availableDays.add(date)
                    val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
                    calendarView.notifyDateChanged(date)
                }
            }
            // Null re-applies the current filter set to the new sections and scrolls to
            // selectedDate without moving it to latestDate.
            applyFilter(null)
        } else {
            showEmptyState(true, Localizer.get().getString(R.string.no_classes))
        }
        showProgress(false)
    }

    /**
     * Gets called when api error occurs.
     *
     * @param error error received from the server
     */
    private fun onScheduleError(error: ApiError?) {
        // Clears the data behind the adapter and redraws, so stale sessions are not left on screen
        // behind the error.
        scheduleItems.clear()
        adapter.notifyDataSetChanged()
        val errorMessage = error?.message ?: Localizer.get().getString(R.string.api_error_message)
        // The dialog appears only while the fragment is attached to an activity; the empty-state
        // text shows the same message either way.
        activity?.let { it.showSimpleErrorDialog(message = errorMessage) }
        showEmptyState(true, errorMessage)
        showProgress(false)
    }

    /**
     * Gets called when loading state changes.
     *
     * @param loading True if loading is in progress, False otherwise.
     */
    private fun onLoadingChanged(loading: Boolean) {
        showProgress(loading)
    }

    /**
     * Sets up the schedule list view along with event handling
     */
    private fun setupScheduleList() {
        // A plain top-to-bottom list: no reversed layout and no stacking from the end.
        val layout = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        layout.setReverseLayout(false)
        layout.setStackFromEnd(false)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)
        recyclerView.layoutManager = layout
        recyclerView.setHasFixedSize(true)
        // The adapter receives the scheduleItems list itself, and applyFilter later passes it the
        // filtered sections through updateSections.
        adapter = InstructorScheduleAdapter(
            requireActivity(),
            scheduleItems,
            clickListener
        )
        recyclerView.adapter = adapter
        // Runs when scrolling stops; it is given the settled position. The date header follows
        // that section, and the calendar smoothly follows it when its start date differs from
        // latestDate, for example moving the highlight from Monday to Tuesday.
        recyclerView.addScrollEndListener(layout) {
            var currentPosition = adapter.findPosition(selectedDate)
            val section = adapter.getSection(it)
            requireView().findViewById<CustomTextView>(R.id.selectedDateText)!!.text =
                formatDateHeader(section.startDate)
            val sectionDate = LocalDate.parse(section.startDate)
            if (sectionDate != latestDate) {
                latestDate = sectionDate
                requireView().findViewById<CalendarView>(R.id.calendarView)!!.apply {
                    smoothScrollToDate(latestDate)
                    notifyCalendarChanged()
                }
            }
            // Does the single corrective scroll only for a valid position of selectedDate and only
            // when the list stopped somewhere else. With an invalid position, scrollPending stays
            // set.
            if (currentPosition >= 0 && adapter.itemCount > currentPosition) {
                if (scrollPending && it != currentPosition) {
                    recyclerView.scrollToPosition(currentPosition, true)
                }
                scrollPending = false
            }
        }
    }

    /**
     * Click listener callback for handling user click events.
     */
    private val clickListener = object : ItemListener {
        // Cancelling looks up the session's active request id, and the answer arrives in
        // onCancelResult through the page observer.
        override fun onCancelClick(item: ClickItemInfo) {
            selectedItem = item
            loadingDialog?.show(childFragmentManager)
            viewModel.loadItemByNumber(
                requireContext(),
                item.session.activeRequestId,
                item.session.instructorId
            )
            AnalyticsTracker.track( "Fitness-instructorsub-requestsub", FitnessEventDetails("Cancel", selectedItem?.session))
        }

        // Requesting a substitute uses the session id, and the answer arrives in
        // onSubstituteResult through the items observer.
        override fun onSubstituteClick(item: ClickItemInfo) {
            selectedItem = item
            loadingDialog?.show(childFragmentManager)
            viewModel.loadItem(
                requireContext(),
                item.session.id,
                item.session.instructorId
            )
            AnalyticsTracker.track("Fitness-instructorsub-requestsub", FitnessEventDetails("Success", selectedItem?.session))
        }
    }

    /**
     * Sets up observers for booking requests.
     */
    private fun observeBookingResults() {
        viewModel.items.observe(viewLifecycleOwner) { onSubstituteResult(it) }
        viewModel.page.observe(viewLifecycleOwner) { onCancelResult(it) }
    }

    /**
     * Gets called when substitute request have been made.
     *
     * @param response Response from the server.
     */
    private fun onSubstituteResult(response: RequestResponse?) {
        // A null response changes nothing but still closes the loading dialog below.
        if (response == null) {
            // Ignore
        } else if (response.error != null ||
            response.request == null || response.request?.status !=1) {
            activity?.let {
                val errorMsg = response.error?.message
                    ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                it.showSimpleErrorDialog(message = errorMsg)
            }
        } else {
            // On success, copies the request id and status into the clicked session and redraws
            // only that row, found by its sectionPosition.
            selectedItem?.let { item ->
                item.session.activeRequestId = response.request.id
                item.session.requestStatus = response.request.status
                adapter.notifyItemChanged(selectedItem?.sectionPosition!!)
                Logger2.log("%s", item.session)
            }
        }
        loadingDialog?.dismiss()
    }

    /**
     * Gets called when substitute request have been cancel.
     *
     * @param response Response from the server.
     */
    private fun onCancelResult(response: RequestResponse?) {
        // Same flow as onSubstituteResult, except that any returned request counts as success,
        // whatever its status.
        if (response == null) {
            // Ignore
        } else if (response.error != null ||
            response.request == null) {
            activity?.let {
                val errorMsg = response.error?.message
                    ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                it.showSimpleErrorDialog(message = errorMsg)
            }
        } else {
            // Writes the returned id and status back into the session, so the row shows the new
            // request state.
            selectedItem?.let { item ->
                item.session.activeRequestId = response.request.id
                item.session.requestStatus = response.request.status
                adapter.notifyItemChanged(selectedItem?.sectionPosition!!)
                Logger2.log("%s", item.session)
            }
        }
        loadingDialog?.dismiss()
    }

    /**
     * Initializes views for the screen
     */
    private fun initViews() {
        // Only one LoadingDialog instance is created here; the click handlers show it and the
        // result handlers dismiss it.
        setTitle(Localizer.get().getString(R.string.request_a_substitute))
        loadingDialog = LoadingDialog()
        setupCalendar()
        // Must come before applyFilter below, because applyFilter uses the adapter created here.
        setupScheduleList()
        val clickListener = View.OnClickListener { onFilterClick(it) }
        requireView().findViewById<ZenButton>(R.id.btnFilterAll)!!
            .setOnClickListener(clickListener)
        requireView().findViewById<ZenButton>(R.id.btnFilterMorning)!!
            .setOnClickListener(clickListener)
        requireView().findViewById<ZenButton>(R.id.btnFilterAfternoon)!!
            .setOnClickListener(clickListener)
        requireView().findViewById<ZenButton>(R.id.btnFilterEvening)!!
            .setOnClickListener(clickListener)
        // Starts with the ALL filter applied. Sections are still empty at this point and get
        // filled when a week loads.
        applyFilter("ALL")
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener {
            onRefresh()
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnRefresh)!!.setOnClickListener {
            onRefreshClick(it)
        }
    }

    /**
     * Gets called on time of day category selection.
     *
     * @param view On view click of the category.
     */
    private fun onFilterClick(view: View) {
        // Matches the clicked view against each button's id. A view matching none of them is
        // ignored.
        when (view.id) {
            requireView().findViewById<ZenButton>(R.id.btnFilterAll)!!.id -> {
                applyFilter("ALL")
            }
            requireView().findViewById<ZenButton>(R.id.btnFilterMorning)!!.id -> {
                applyFilter("MORNING")
            }
            requireView().findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.id -> {
                applyFilter("AFTERNOON")
            }
            requireView().findViewById<ZenButton>(R.id.btnFilterEvening)!!.id -> {
                applyFilter("EVENING")
            }
        }
    }

    /**
     * Refreshes the schedule
     */
    private fun onRefresh() {
        reloadData()
    }

    /**
     * Refreshes the schedule
     */
    private fun onRefreshClick(view: View) {
        reloadData()
    }

    /**
     * Loads data for selected week of date
     */
    private fun reloadData() {
        // Stops the swipe spinner at once. Only the selected week is reloaded, not the whole
        // date-range summary.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.isRefreshing = false
        if (availableDates.contains(latestDate.toString())) {
            selectedDate = latestDate
        }
        viewModel.loadWeek(context, selectedDate)
    }

    /**
     * Switches between day wise schedule list and empty schedule list
     *
     * @param show True if adapter is empty, False otherwise.
     * @param message Error message for api call failure.
     */
    private fun showEmptyState(show: Boolean, message: String? = null) {
        // A null message clears the text. The content and empty layouts are always shown one at a
        // time, never together.
        requireView().findViewById<CustomTextView>(R.id.emptyMessageText)!!.text = message ?: ""
        requireView().findViewById<RelativeLayout>(R.id.scheduleContentLayout)!!.setVisibility(
            if (show) View.GONE else View.VISIBLE
        )
        requireView().findViewById<LinearLayout>(R.id.emptyStateLayout)!!.setVisibility(
            if (show) View.VISIBLE else View.GONE
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A ViewHolder class for View at the calendar day position
     *
     * @param view Calendar view at for the specific date
     */
    class DayViewHolder(
        fragment: InstructorScheduleFragment,
        view: View
    ) : ViewContainer(view) {

        lateinit var day: CalendarDay // Will be set when this container is bound.
        /**
         * Looked up once per cell view; the binder writes the day number and its styling into it.
         */
        val dayText: CustomTextView = view.findViewById(R.id.calendarDayText)!!

        init {
            // Set once per container; the click reads the day stored by the latest bind, so it
            // always acts on the date the cell currently shows.
            view.setOnClickListener { onDayClick(this, fragment, it) }
        }

        /**
         * Gets called on calendar date click
         *
         * @param holder ViewHolder for the view
         * @param fragment Fragment containing the calendar
         * @param view Focused calendar view at the date position
         */
        private fun onDayClick(
            holder: DayViewHolder,
            fragment: InstructorScheduleFragment,
            view: View
        ) {
            // Only dates in the shown month that have sessions react to clicks.
            if (holder.day.owner == DayOwner.THIS_MONTH &&
                fragment.availableDays.contains(holder.day.date)) {
                // After this line the comparison below is against latestDate, so clicking the
                // already highlighted date does nothing more.
                fragment.selectedDate = fragment.latestDate
                if (holder.day.date != fragment.selectedDate) {
                    // The day binder highlights only latestDate. So the cells for both the
                    // previous and the new date change look, and both are passed to notifyDateChanged.
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = holder.day.date
                    fragment.latestDate = fragment.selectedDate

                    fragment.requireView().findViewById<CalendarView>(R.id.calendarView)!!.run {
                        notifyDateChanged(oldDate)
                        notifyDateChanged(fragment.selectedDate)
                        // A click while collapsed expands the calendar, animated around the new
                        // date, before scrolling to it.
                        if (!fragment.calendarExpanded) {
                            fragment.calendarExpanded = true
                            animateCalendarMode(
                                fragment.calendarExpanded,
                                fragment.selectedDate
                            )
                        }
                        scrollToDate(fragment.selectedDate)
                    }
                    // If the week is already loaded, the list just jumps there and the pending
                    // flag corrects the position afterwards; otherwise the week is requested, and
                    // applyFilter scrolls to selectedDate once onScheduleLoaded runs.
                    if (fragment.availableDates.contains(fragment.selectedDate.toString())) {
                        fragment.scrollPending = true
                        fragment.requireView()
                            .findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
                            .scrollToPosition(fragment.adapter.findPosition(fragment.selectedDate), false)
                    } else {
                        fragment.availableDates.addWeekDates(
                            fragment.selectedDate,
                            false
                        )
                        fragment.viewModel.loadWeek(
                            fragment.context,
                            fragment.selectedDate
                        )
                    }
                }
            }
        }
    }
}
