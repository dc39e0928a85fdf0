/*
 * Shows an instructor's own substitute and shift requests as a month calendar above a list of date
 * sections, filtered by request status. onActivityCreated builds the views, then initViewModel
 * asks for a seven-month range of class dates. That range result enables calendar days, picks a
 * starting date and loads its week, and the week result is turned into sections and shown through
 * applyFilter. Calendar taps, list scrolling, the expand button and refresh share selectedDate,
 * pendingDate and scrollPending to keep calendar, header and list on the same day. A cancel tap
 * sends a request, and on success the session is removed from both the source sections and the
 * adapter's sections.
 */
package instructor.schedule

import app.helpers.addWeekDates
import app.helpers.formatDateHeader
import app.helpers.formatMonthTitle
import app.helpers.getClosestPastDate
import app.helpers.getOrderedWeekDays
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
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.kizitonwose.calendarview.CalendarView

import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import app.common.dialog.showSimpleErrorDialog
import app.roster.InstructorScheduleDisplayData
import app.roster.InstructorScheduleSectionDisplayData
import app.helpers.addScrollEndListener
import app.helpers.animateCalendarMode
import app.helpers.buildSchedulesByDate
import app.helpers.hide
import app.helpers.scrollToPosition
import app.helpers.setFilterButtonState
import app.helpers.setTextColorRes
import app.helpers.setupCalendar
import app.helpers.show
import app.common.listener.ItemListener
import lorvotec.LoadingDialog
import resources2.Localizer
import app.model.ClickItemInfo
import app.model.FitnessEventDetails
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle
import app.ui.base.ScheduleListFragment
import com.cytevik.mpos.analytics.AnalyticsTracker
import java.util.ArrayList
import java.util.Locale

/**
 * Its fields are shared by the calendar callbacks, the list's scroll-end listener and the
 * view-model observers, so each of them reads state the others write.
 */
class InstructorScheduleFragment : ScheduleListFragment() {
    private lateinit var adapter: InstructorScheduleAdapter
    private var bottomSheet: LoadingDialog? = null
    private var clickedItem: ClickItemInfo? = null
    private lateinit var viewModel: ScheduleViewModel
    /**
     * The calendar window runs from three months before to three months after the current month,
     * seven months in all, and the same bounds are passed to loadRange.
     */
    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth.minusMonths(3)
    private val endMonth = currentMonth.plusMonths(3)

    /**
     * 0 shows everything, while 1 and 2 are compared directly with each schedule's
     * myRequestStatus, so those status codes must equal these button indexes.
     */
    private var selectedFilter = 0;
    /**
     * selectedDate is the date that list scrolls and calendar mode changes aim at, while
     * pendingDate is the highlighted calendar day and follows list scrolling; pendingDate is
     * copied into selectedDate only when its week is already in datesWithClasses.
     */
    private var selectedDate = LocalDate.now()
    private var pendingDate = LocalDate.now()
    private var calendarExpanded = true
    /**
     * Holds dates in LocalDate.toString form whose week was added through addWeekDates; a date
     * found here can be scrolled to, otherwise its week has to be loaded first.
     */
    private val datesWithClasses = ArrayList<String>()
    private val scheduleSections = ArrayList<InstructorScheduleSectionDisplayData>()
    private var scrollPending = false
    private val today = LocalDate.now()
    /**
     * Dates known to have sessions, from the range result plus section dates found in week
     * results; only these days are drawn enabled and respond to taps.
     */
    private val classDates = ArrayList<LocalDate>()

    /**
     * A null index reapplies the current filter after new data arrives, and it leaves selectedDate
     * where it is.
     */
    private fun applyFilter(index: Int?) {
        selectedFilter = index ?: selectedFilter
        // Update filter button states
        requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest)!!
            .setFilterButtonState(selectedFilter == 0)
        requireView().findViewById<ZenButton>(R.id.btnFilterPending)!!
            .setFilterButtonState(selectedFilter == 1)
        requireView().findViewById<ZenButton>(R.id.btnFilterApproved)!!
            .setFilterButtonState(selectedFilter == 2)

        // Filter 0 copies the sections unchanged. Other filters rebuild every section but keep
        // only schedules whose status matches, so a section may be left empty. The section count
        // therefore stays equal to scheduleSections, which the cancel observers rely on when they
        // index both lists by one position.
        val filteredSections =
            if (selectedFilter == 0)
                ArrayList(scheduleSections)
            else
                ArrayList<InstructorScheduleSectionDisplayData>()

        if (selectedFilter != 0) {
            scheduleSections.forEach { scheduleSection ->
                val filtered = ArrayList<InstructorScheduleDisplayData>()
                scheduleSection.data.filterTo(filtered) { schedule ->
                    val myRequestStatus = schedule.myRequestStatus
                    return@filterTo myRequestStatus == selectedFilter
                }
                filteredSections.add(
                    InstructorScheduleSectionDisplayData(
                        scheduleSection.startDate,
                        filtered
                    )
                )
            }
        }
        // The adapter gets its own outer list, and scheduleSections stays the unfiltered source
        // for later filtering.
        adapter.replaceSections(filteredSections)
        adapter.notifyDataSetChanged()
        // Lets the scroll-end listener correct the position once if scrollToPosition lands on the
        // wrong section.
        scrollPending = true
        // Only a button press (non-null index) moves selectedDate to the highlighted day, and only
        // when that day's week is loaded.
        if (datesWithClasses.contains(pendingDate.toString()) && index != null)
            selectedDate = pendingDate
        requireView().findViewById<CustomTextView>(R.id.textSelectedDate)!!.text =
            formatDateHeader(selectedDate.toString())
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
            .scrollToPosition(adapter.indexOfDate(selectedDate), false)
    }

    /**
     * Legend labels are filled in layout order from getOrderedWeekDays, so every legend child must
     * be a TextView, and there must be no more children than week days or the index lookup throws.
     */
    private fun setupCalendar() {
        val daysOfWeek = getOrderedWeekDays()
        requireView().findViewById<LinearLayout>(R.id.legendLayout)!!.children.forEachIndexed {
            index, view ->
            (view as TextView).let {
                val day = daysOfWeek[index]
                it.text = day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)
            }
        }

        val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
        // The first of the ordered week days is passed as the calendar's first day, so the
        // calendar and the legend start on the same weekday.
        calendarView.setupCalendar(requireContext(), startMonth, endMonth, daysOfWeek.first(), today)
        // Holds one day cell; bind assigns day before any tap can reach the click listener.
        class DayViewContainer(view: View) : ViewContainer(view) {
            val dayText = view.findViewById<CustomTextView>(R.id.tvDayText)
            lateinit var day: com.kizitonwose.calendarview.model.CalendarDay

            init {
                view.setOnClickListener {
                    // Taps on days from neighbouring months or on days without classes are
                    // ignored.
                    if (day.owner == DayOwner.THIS_MONTH && classDates.contains(day.date)) {
                        // Resetting to pendingDate first makes the comparison and the redraw of
                        // the old highlight use the day actually highlighted, which list scrolling
                        // may have moved.
                        selectedDate = pendingDate
                        if (day.date != selectedDate) {
                            val updateDate = selectedDate
                            selectedDate = day.date
                            pendingDate = selectedDate
                            // Both the old and the new day are redrawn so the highlight moves from
                            // one to the other.
                            calendarView.notifyDateChanged((updateDate))
                            calendarView.notifyDateChanged((selectedDate))
                            if (!calendarExpanded) {
                                calendarExpanded = true
                                calendarView.animateCalendarMode(calendarExpanded, selectedDate)
                            }
                            calendarView.scrollToDate(selectedDate)

                            // If the week is loaded the list just scrolls. Otherwise the week is
                            // marked and requested, and the week observer ends in
                            // applyFilter(null), which scrolls to the new selectedDate.
                            if (datesWithClasses.contains(selectedDate.toString())) {
                                scrollPending = true
                                requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
                                    .scrollToPosition(adapter.indexOfDate(selectedDate), false)
                            } else {
                                datesWithClasses.addWeekDates(selectedDate)
                                viewModel.loadWeek(context, selectedDate)
                            }
                        }
                    }
                }
            }
        }
        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)

            override fun bind(container: DayViewContainer, data: com.kizitonwose.calendarview.model.CalendarDay) {
                container.day = data
                val textView = container.dayText
                textView.text = data.date.dayOfMonth.toString()

                // Four looks: the highlighted class day, other class days, days in this month
                // without classes (disabled colour) and days outside the month (white text).
                if (data.owner == DayOwner.THIS_MONTH) {
                    if (classDates.contains(data.date)) {
                        if (data.date == pendingDate) {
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

        // The title is refreshed on each month scroll, and the calendar's current row count is
        // passed to the formatter.
        calendarView.monthScrollListener = {
            requireView().findViewById<CustomTextView>(R.id.tvMonthTitle)!!.text =
                it.formatMonthTitle(calendarView.maxRowCount)
        }
        // Toggling the mode changes how much room the list has, so scrollPending lets the next
        // scroll-end event line the list up with selectedDate again.
        requireView().findViewById<AppCompatImageView>(R.id.btnExpandCalendar)!!
            .setOnClickListener {
                calendarExpanded = !calendarExpanded
                scrollPending = true
                if (datesWithClasses.contains(pendingDate.toString())) selectedDate = pendingDate
                calendarView.animateCalendarMode(calendarExpanded, selectedDate)
            }
        requireView().findViewById<AppCompatImageView>(R.id.btnMore)!!.hide()
    }

    /**
     * Observers are registered before loadRange at the end, so the first results are not missed.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ScheduleViewModel::class.java)
        viewModel.getInstructorDataLive().observe(viewLifecycleOwner) {
            classDates.clear()
            // Session dates are sorted by parsed date before copying, so classDates starts in
            // order; later additions from week results are appended without re-sorting.
            it.sessionByDates?.sortedWith { a, b ->
                compareValues(LocalDate.parse(a.date), LocalDate.parse(b.date))
            }?.forEach { classDate -> classDates.add(LocalDate.parse(classDate.date)) }
            // The week around the closest past class date is loaded first, and the calendar is
            // scrolled there and fully redrawn.
            selectedDate = classDates.getClosestPastDate()
            datesWithClasses.addWeekDates(selectedDate)
            requireView().findViewById<CalendarView>(R.id.calendarView)!!.apply {
                scrollToMonth(selectedDate.yearMonth)
                scrollToDate(selectedDate)
                notifyCalendarChanged()
            }
            // When there are no class dates no week is requested; the spinner is stopped and the
            // empty message is shown instead.
            if (datesWithClasses.isNotEmpty() && classDates.isNotEmpty()) {
                viewModel.loadWeek(context, selectedDate)
            } else {
                showProgress(false)
                showEmptyMessage(true, Localizer.get().getString(R.string.no_classes))
            }
        }
        // Each week result replaces every section, so sections from earlier weeks stay only if
        // buildSchedulesByDate rebuilds them from datesWithClasses.
        viewModel.getScheduleDataLive().observe(viewLifecycleOwner) {
            scheduleSections.clear()
            if (!it.sessions.isNullOrEmpty()) {
                showEmptyMessage(false)
                scheduleSections.addAll(buildSchedulesByDate(it, datesWithClasses, 6))
                // A section that has sessions on a date the range result did not list enables that
                // calendar day and redraws it.
                scheduleSections.forEach { section ->
                    if (!classDates.contains(LocalDate.parse(section.startDate)) && section.data.isNotEmpty()) {
                        classDates.add(LocalDate.parse(section.startDate))
                        requireView().findViewById<CalendarView>(R.id.calendarView)!!
                            .notifyDateChanged(LocalDate.parse(section.startDate))
                    }
                }
                // The current filter is reapplied, which refreshes the adapter and scrolls to
                // selectedDate.
                applyFilter(null)
            } else {
                showEmptyMessage(true, Localizer.get().getString(R.string.no_classes))
            }

            showProgress(false)
        }
        // A page error clears the list and shows the same message in a dialog and in the empty
        // view, falling back to a generic text when the error has none.
        viewModel.pageResultData.observe(viewLifecycleOwner) {
            scheduleSections.clear()
            adapter.replaceSections(ArrayList(scheduleSections))
            adapter.notifyDataSetChanged()
            val message = it?.message ?: Localizer.get().getString(R.string.api_error_message)
            activity?.let { activity ->
                activity.showSimpleErrorDialog(message = message)
            }
            showEmptyMessage(true, message)
            showProgress(false)
        }
        viewModel.loadingData.observe(viewLifecycleOwner) {
            showProgress(it)
        }
        viewModel.loadRange(context, startMonth.atDay(1), endMonth.atEndOfMonth())
        observeCancelState()
    }

    /**
     * Handles row buttons; plain item clicks do nothing.
     */
    private val onSectionListener = object : ItemListener {
        override fun onItemClick(click: ClickItemInfo) {
        }

        override fun onCancelClick(click: ClickItemInfo) {
            // The clicked item is kept so the result observers know which session and section to
            // update.
            clickedItem = click
            bottomSheet?.show(childFragmentManager)
            // Volunteer requests are sent with the session's volunteerId and others with its
            // instructorId, and the analytics event name is chosen by the same flag.
            if (click.isVolunteerRequest) {
                viewModel.requestShifts(
                    requireContext(),
                    click.session.activeRequestId,
                    click.session.volunteerId
                )
            } else {
                viewModel.requestShiftSearch(
                    requireContext(),
                    click.session.activeRequestId, click.session.instructorId
                )
            }
            val eventName =
                if (click.isVolunteerRequest) "Fitness-instructorsub-pickupshift" else "Fitness-instructorsub-requestsub"
            AnalyticsTracker.track(eventName, FitnessEventDetails("Cancel", clickedItem?.session))
        }
    }

    /**
     * Both observers follow one pattern: success needs no error and a non-null request, any other
     * response shows an error dialog, and the loading sheet is dismissed in every case, even when
     * the emission is null.
     */
    private fun observeCancelState() {
        viewModel.getShiftUpdatesData().observe(viewLifecycleOwner) {
            it?.let { requestResponse ->
                if (requestResponse.error == null && requestResponse.request != null) {
                    clickedItem?.let { clickItem ->
                        val scheduleSection = scheduleSections[clickItem.sectionPosition].data
                        val session = clickItem.session
                        val existingSession =
                            scheduleSection.find { schedule -> schedule.id == session.id }
                        if (existingSession != null)
                            scheduleSection.remove(existingSession)
                        adapter.getSection(clickItem.sectionPosition).data
                            .removeAll { schedule -> schedule.id == session.id }
                        adapter.notifyItemChanged(clickItem.sectionPosition)
                    }
                } else {
                    val message = requestResponse.error?.message
                        ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    activity?.let { activity ->
                        activity.showSimpleErrorDialog(message = message)
                    }
                }
            }
            bottomSheet?.dismiss()
        }

        viewModel.getShiftRequestsData().observe(viewLifecycleOwner) {
            it?.let { requestResponse ->
                if (requestResponse.error == null && requestResponse.request != null) {
                    clickedItem?.let { clickItem ->
                        val session = clickItem.session
                        // The returned request id and status are written onto the session before
                        // it is dropped from the list and published on the bus.
                        session.apply {
                            activeRequestId = requestResponse.request?.id
                            requestStatus = requestResponse.request?.status
                        }
                        val scheduleSection = scheduleSections[clickItem.sectionPosition].data
                        val existingSession =
                            scheduleSection.find { schedule -> schedule.id == session.id }
                        if (existingSession != null)
                            scheduleSection.remove(existingSession)
                        adapter.getSection(clickItem.sectionPosition).data
                            .removeAll { schedule -> schedule.id == session.id }
                        adapter.notifyItemChanged(clickItem.sectionPosition)
                        // The updated session, now carrying the new request id and status, is
                        // published for other screens listening on the bus.
                        RxBus.publish(session)
                    }
                } else {
                    val message = requestResponse.error?.message
                        ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    activity?.let { activity ->
                        activity.showSimpleErrorDialog(message = message)
                    }
                }
            }
            bottomSheet?.dismiss()
        }
    }

    /**
     * A plain top-to-bottom vertical layout, with no reversed order and no stacking from the end.
     */
    private fun setupRecyclerView() {
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                reverseLayout = false
                stackFromEnd = false
            }

        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            // The adapter starts with the shared scheduleSections list; from then on applyFilter
            // hands it separate copies.
            adapter = InstructorScheduleAdapter(requireActivity(), scheduleSections, onSectionListener)
                .also {
                    this@InstructorScheduleFragment.adapter = it
                }
        }
        // After each scroll the header shows the date of the last visible section, and the
        // calendar highlight follows that date through pendingDate.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection).addScrollEndListener(
            layoutManager
        ) { lastVisibleItemPosition ->
            val scrollToIndex = adapter.indexOfDate(selectedDate)
            val currentSection = adapter.getSection(lastVisibleItemPosition)
            requireView().findViewById<CustomTextView>(R.id.textSelectedDate)!!.text =
                formatDateHeader(currentSection.startDate)
            val currentDate = LocalDate.parse(currentSection.startDate)
            if (currentDate != pendingDate) {
                pendingDate = currentDate
                requireView().findViewById<CalendarView>(R.id.calendarView)!!.apply {
                    smoothScrollToDate((pendingDate))
                    notifyCalendarChanged()
                }
            }
            // A correction runs only while a programmatic scroll is pending and the list stopped
            // on a section other than selectedDate's, so it is tried at most once. If selectedDate
            // has no section (negative index), the flag stays set for a later scroll.
            if (scrollToIndex >= 0 && adapter.itemCount > scrollToIndex) {
                if (scrollPending && lastVisibleItemPosition != scrollToIndex) {
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
                        .scrollToPosition(scrollToIndex, true)
                }
                scrollPending = false
            }
        }
    }

    /**
     * Calendar and list are built before applyFilter(0), because applyFilter needs the adapter and
     * the filter buttons.
     */
    private fun setupViews() {
        setTitle(Localizer.get().getString(R.string.my_requests))
        bottomSheet = LoadingDialog()
        requireView().findViewById<ConstraintLayout>(R.id.layoutFilterTime)!!.hide()
        requireView().findViewById<ConstraintLayout>(R.id.layoutFilterMyRequest)!!.show()
        setupCalendar()
        setupRecyclerView()

        requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest)!!
            .setOnClickListener(::onFilterClick)
        requireView().findViewById<ZenButton>(R.id.btnFilterPending)!!
            .setOnClickListener(::onFilterClick)
        requireView().findViewById<ZenButton>(R.id.btnFilterApproved)!!
            .setOnClickListener(::onFilterClick)
        // This first call only sets the button states and scrolls an empty list; data arrives
        // later through the observers.
        applyFilter(0)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
            .setOnRefreshListener(::onRefresh)
        requireView().findViewById<AppCompatImageView>(R.id.btnRefresh)!!
            .setOnClickListener(::onRefreshClick)
    }

    /**
     * Buttons are matched by comparing the clicked view's id with each button's id.
     */
    private fun onFilterClick(view: View) {
        when (view.id) {
            requireView().findViewById<ZenButton>(R.id.btnFilterAllRequest)!!.id -> applyFilter(0)
            requireView().findViewById<ZenButton>(R.id.btnFilterPending)!!.id -> applyFilter(1)
            requireView().findViewById<ZenButton>(R.id.btnFilterApproved)!!.id -> applyFilter(2)
        }
    }

    private fun onRefresh() {
        refreshSchedule()
    }

    private fun onRefreshClick(view: View) {
        refreshSchedule()
    }

    /**
     * The swipe spinner is stopped at once, and loading progress comes from the loadingData
     * observer instead. The week of the highlighted day is reloaded if it is already known;
     * otherwise the week of selectedDate is reloaded.
     */
    private fun refreshSchedule() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing = false
        if (datesWithClasses.contains(pendingDate.toString())) selectedDate = pendingDate
        viewModel.loadWeek(context, selectedDate)
    }

    /**
     * Content and empty views are shown in turn, never both, and a null message clears the text.
     */
    private fun showEmptyMessage(show: Boolean, message: String? = null) {
        requireView().findViewById<CustomTextView>(R.id.tvEmptyMessage)!!.text = message ?: ""
        requireView().findViewById<RelativeLayout>(R.id.layoutContent)!!.visibility =
            if (show) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layoutEmpty)!!.visibility =
            if (show) View.VISIBLE else View.GONE
    }


    /**
     * Views are set up before initViewModel, because its observers use the adapter and the
     * calendar views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_instructor_schedule,
        container,
        false
    )

    companion object {
        // A tag built from the class's canonical name, which can be null for local or anonymous
        // classes.
        val tag: String? = InstructorScheduleFragment::class.java.canonicalName
        fun newInstance(): InstructorScheduleFragment {
            return InstructorScheduleFragment()
        }
    }
}
