/*
 * Shows an instructor's upcoming shifts as a calendar above a list of sections grouped by date,
 * with time-of-day filters, and lets the instructor pick up or cancel a shift. On start the view
 * model fetches the range from today to the end of the month three months after the current one.
 * That result marks which calendar days have classes and picks a starting date, and a week fetch
 * for that date then fills the list sections. Calendar taps, list scrolling and filter buttons all
 * move two shared dates: selectedDate, the section the list should land on, and focusDate, the day
 * highlighted in the calendar. Pick-up and cancel taps store the tapped item and request detail or
 * summary data; on success the matching observer writes the current user's volunteer status back
 * into that session and redraws its section.
 */
package instructor.schedule2

import app.helpers.formatDateHeader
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

import app.common.dialog.showClassInfoDialog
import app.common.dialog.showSimpleErrorDialog

import app.helpers.CheckInHelper
import app.helpers.addScrollEndListener
import app.helpers.scrollToPosition
import app.helpers.addWeekDates
import app.helpers.animateCalendarMode
import app.helpers.buildSectionsByDate
import app.helpers.filterItemsByTimeOfDay
import app.helpers.formatMonthTitle
import app.helpers.getClosestPastDate
import app.helpers.getOrderedWeekDays
import app.helpers.hide
import app.helpers.setFilterButtonState
import app.helpers.setTextColorRes
import app.helpers.setupCalendar
import app.helpers.toggleFilter

import app.model.ClickItemInfo
import app.model.FitnessEventDetails

import app.roster.InstructorScheduleSectionDisplayData

import app.ui.base.ScheduleListFragment


import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer

import com.kizitonwose.calendarview.utils.yearMonth

import com.kizitonwose.calendarview.CalendarView
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton

import androidx.collection.ArraySet

import lorvotec.LoadingDialog

import java.util.Locale

import listeners.ItemListener

import resources2.Localizer



import com.cytevik.mpos.analytics.AnalyticsTracker

class InstructorScheduleFragment: ScheduleListFragment(){

    private lateinit var viewModel: ScheduleViewModel
    /**
     * Passed to animateCalendarMode. The toggle button flips it, and a tap on a day while it is
     * false sets it back to true.
     */
    private var weekMode = true
    /**
     * Date whose list section should be shown. It is set from the closest past class date on load,
     * from calendar taps, and from focusDate when focusDate's week is already loaded.
     */
    private var selectedDate: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.now()
    /**
     * Set before a list scroll starts. The scroll-end listener uses it to make at most one
     * follow-up scroll to selectedDate's section and then clears it.
     */
    private var pendingScroll = false
    private lateinit var adapter: InstructorScheduleAdapter

    // Track the selected item
    private var selectedItem: ClickItemInfo? = null
    /**
     * Shown when a pick-up or cancel request starts. The detail or summary observer dismisses it
     * on every emission, including null.
     */
    private var loadingDialog: LoadingDialog? = null

    companion object{
        private var LOG_TAG =  InstructorScheduleFragment::class.java.canonicalName
        fun newInstance(): InstructorScheduleFragment{
            return InstructorScheduleFragment()
        }
        fun getLogTag():String{
            return LOG_TAG
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    /**
     * setupViews must run before setupViewModel. It creates the adapter that applyFilter and the
     * view model observers use, and the loading dialog that the click listener shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The calendar spans the current month through three months later, four months in all. The
     * last day of endMonth also bounds the initial range fetch.
     */
    private val currentMonth = org.threeten.bp.YearMonth.now()
    private val startMonth = currentMonth
    private val endMonth = currentMonth.plusMonths(3)
    /**
     * Day highlighted in the calendar. It follows the section at the top of the list as the list
     * is scrolled, and a calendar tap sets it together with selectedDate.
     */
    private var focusDate: org.threeten.bp.LocalDate = org.threeten.bp.LocalDate.now()
    /**
     * Dates, as LocalDate strings, whose week has been added for loading. Contains checks on this
     * list decide whether a date can be scrolled to directly or needs fetchWeek.
     */
    private val availableDates = ArrayList<String>()

    /**
     * All sections from the last week response, unfiltered. The adapter is constructed on this
     * list, and applyFilter then passes it filtered results.
     */
    private val scheduleItems = ArrayList<InstructorScheduleSectionDisplayData>()

    private val today = org.threeten.bp.LocalDate.now()
    /**
     * Days that have classes; only these are drawn enabled and respond to taps. The range response
     * fills this list and later week responses extend it.
     */
    private val datesWithClasses = ArrayList<org.threeten.bp.LocalDate>()
    /**
     * Filter keys that are currently on, using the same keys as the four filter buttons.
     */
    private val activeFilters = ArraySet<String>()

    /**
     * Both actions record the tapped item in selectedItem, so the observers in observeAvailability
     * know which session and section to update when the response arrives. A second tap before then
     * replaces the stored item.
     */
    private val itemClickListener = object : ItemListener {
        override fun onApprove(clickItemInfo: ClickItemInfo) {
            selectedItem = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            // Approve looks up the request detail by the session's active request id, and the
            // detailData observer handles the result.
            viewModel.fetchDetail(
                requireContext(),
                clickItemInfo.session.activeRequestId
            )
            AnalyticsTracker.track(
                "Fitness-instructorsub-pickupshift",
                FitnessEventDetails("Success",selectedItem?.session)
            )
        }

        override fun onCancel(clickItemInfo: ClickItemInfo) {
            selectedItem = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            // Cancel requests a summary using the active request id and the volunteer id that an
            // earlier observer update stored on the session.
            viewModel.fetchSummary(
                requireContext(),
                clickItemInfo.session.activeRequestId,
                clickItemInfo.session.volunteerId,
            )
            AnalyticsTracker.track(
                "Fitness-instructorsub-pickupshift",
                FitnessEventDetails("Cancel",selectedItem?.session)
            )
        }
    }

    /**
     * Called with a button's key on click, with ALL once during setup, and with null after each
     * week response to reapply the current filters to the new data.
     */
    private fun applyFilter(filter: String?) {
        activeFilters.toggleFilter(filter)

        // Update button visuals
        requireView().findViewById<ZenButton>(R.id.btnFilterAll)!!.setFilterButtonState(activeFilters.contains("ALL"))
        requireView().findViewById<ZenButton>(R.id.btnFilterMorning)!!.setFilterButtonState(activeFilters.contains("MORNING"))
        requireView().findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.setFilterButtonState(activeFilters.contains("AFTERNOON"))
        requireView().findViewById<ZenButton>(R.id.btnFilterEvening)!!.setFilterButtonState(activeFilters.contains("EVENING"))

        // Filter items by time of day
        val filtered = filterItemsByTimeOfDay(scheduleItems, activeFilters)

        // Update adapter with filtered items
        adapter.updateSections(filtered)
        adapter.notifyDataSetChanged()

        // Lets the scroll-end listener follow up if this scroll does not land on selectedDate's
        // section.
        pendingScroll = true

        // Use the focus date as selected date when it is already loaded
        if (availableDates.contains(focusDate.toString()) && filter != null) {
            selectedDate = focusDate
        }

        requireView().findViewById<CustomTextView>(R.id.tvSelectedDate)!!.text =
            formatDateHeader(selectedDate.toString())

        // Scroll to the selected date's section
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)
        // If indexOfDate finds no section, the scroll-end listener skips its correction, because
        // it only acts on a non-negative index.
        recyclerView.scrollToPosition(adapter.indexOfDate(selectedDate), false)
    }

    private fun setupCalendar(){
        // daysOfWeek fixes both the legend order and the calendar's first day, so the two line up.
        val daysOfWeek = getOrderedWeekDays()
        val legendLayout = requireView().findViewById<LinearLayout>(R.id.legendLayout)

        // Each legend child is cast to TextView and labelled by its position. The layout must
        // therefore hold only TextViews, and no more of them than there are week days.
        legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index]
                .getDisplayName(org.threeten.bp.format.TextStyle.SHORT, java.util.Locale.ENGLISH)
                .uppercase(Locale.ENGLISH)
        }
        val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
        calendarView.setupCalendar(requireContext(), startMonth, endMonth, daysOfWeek.first(), today)

        calendarView.dayBinder = object : com.kizitonwose.calendarview.ui.DayBinder<DayViewHolder> {
            override fun create(view: View) = DayViewHolder(view)
            override fun bind(container: DayViewHolder, day: com.kizitonwose.calendarview.model.CalendarDay) {
                container.day = day
                val textView = container.dayText
                textView.text = day.date.dayOfMonth.toString()

                // Order matters. A day outside the displayed month is drawn plain white even if it
                // has classes. Only days with classes can get the selected background, and only
                // when they equal focusDate.
                when {
                    day.owner != DayOwner.THIS_MONTH -> {
                        // Not in current month
                        textView.setTextColorRes(R.color.white)
                        textView.background = null
                    }
                    datesWithClasses.contains(day.date) -> {
                        // Has classes (enabled date)
                        if (day.date == focusDate) {
                            // Selected focus date
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        } else {
                            // Enabled but not focused
                            textView.setTextColorRes(R.color.fm_calendar_text_color)
                            textView.background = null
                        }
                    }
                    else -> {
                        // Disabled date (no classes)
                        textView.setTextColorRes(R.color.fm_calendar_disabled_text_color)
                        textView.background = null
                    }
                }
            }
        }

        // The title is rebuilt from the visible month and the calendar's current maxRowCount.
        calendarView.monthScrollListener = {
            requireView().findViewById<CustomTextView>(R.id.tvMonthTitle)!!.text = it.formatMonthTitle(requireView().findViewById<CalendarView>(R.id.calendarView)!!.maxRowCount)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnToggleCalendar)!!.setOnClickListener {
            // Switching mode re-anchors on focusDate when its week is loaded. pendingScroll is set
            // so the next scroll-end event can bring the list to selectedDate's section.
            weekMode = !weekMode
            pendingScroll = true
            if (availableDates.contains(focusDate.toString())){
                selectedDate = focusDate
            }
            calendarView.animateCalendarMode(weekMode, selectedDate)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnMore)!!.hide()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(ScheduleViewModel::class.java)

        // Range response: rebuilds the class days in date order, then picks the starting date and
        // loads its week.
        viewModel.schedulesData.observe(viewLifecycleOwner) { it ->
            datesWithClasses.clear()

            it?.sessionByDates?.sortedWith { o1, o2 ->
                org.threeten.bp.LocalDate.parse(o1.date).compareTo(org.threeten.bp.LocalDate.parse(o2.date))
            }?.forEach {
                datesWithClasses.add(org.threeten.bp.LocalDate.parse(it.date))
            }
            // getClosestPastDate picks selectedDate from the class dates, and its week is added to
            // availableDates before the calendar is moved there.
            selectedDate = datesWithClasses.getClosestPastDate()
            availableDates.addWeekDates(selectedDate, false)

            val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
            calendarView.scrollToMonth(selectedDate.yearMonth)
            calendarView.scrollToDate(selectedDate)
            // Redraws every day so the new datesWithClasses colouring shows.
            calendarView.notifyCalendarChanged()

            // With no class dates or no loaded week there is nothing to fetch, so the progress is
            // hidden and the no-classes message is shown instead.
            if (availableDates.isNotEmpty() && datesWithClasses.isNotEmpty()) {
                viewModel.fetchWeek(context, selectedDate)
            } else {
                showProgress(false)
                showEmptyMessage(true, Localizer.get().getString(R.string.no_classes))
            }
        }

        // Week response: replaces scheduleItems with sections built from the response for the
        // dates in availableDates.
        viewModel.pagedSchedulesData.observe(viewLifecycleOwner) { response ->
            scheduleItems.clear()

            if ((response?.sessions?.size ?: 0) > 0) {
                showEmptyMessage(false)

                scheduleItems.addAll(buildSectionsByDate(response!!, availableDates, 4))

                // Add new dates with classes to calendar
                scheduleItems.forEach { allItem ->
                    if (!datesWithClasses.contains(org.threeten.bp.LocalDate.parse(allItem.startDate)) && allItem.data.isNotEmpty()) {
                        datesWithClasses.add(org.threeten.bp.LocalDate.parse(allItem.startDate))
                        requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(org.threeten.bp.LocalDate.parse(allItem.startDate))
                    }
                }

                // Passing null marks this as a data refresh rather than a button press;
                // applyFilter then keeps selectedDate as it is.
                applyFilter(null)
            } else {
                showEmptyMessage(true, Localizer.get().getString(R.string.no_classes))
            }

            // Progress is hidden on both paths.
            showProgress(false)
        }

        // On error the list is emptied and the adapter gets a new empty copy. The error's message,
        // or a generic one when it has none, is shown both as a dialog and in the empty view.
        viewModel.error2.observe(viewLifecycleOwner){error ->
            scheduleItems.clear()
            adapter.updateSections(ArrayList(scheduleItems))
            adapter.notifyDataSetChanged()

            val message = error?.message ?: Localizer.get().getString(R.string.api_error_message)
            activity?.showSimpleErrorDialog(message = message)
            showEmptyMessage(true, message)
            showProgress(false)
        }

        // Only true shows progress; null counts as not loading.
        viewModel.loading2.observe(viewLifecycleOwner){
            showProgress(it == true)
        }

        // Starts the load chain: this range result reaches the schedulesData observer, which then
        // calls fetchWeek.
        viewModel.fetchRange(context, today, endMonth.atEndOfMonth())
        observeAvailability()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
            setReverseLayout(false)
            setStackFromEnd(false)
        }

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        // The adapter is built on scheduleItems and receives the click listener for pick-up and
        // cancel.
        adapter = InstructorScheduleAdapter(requireActivity(), scheduleItems, itemClickListener)
        recyclerView.adapter = adapter

        // Runs when scrolling stops, with the position reported by addScrollEndListener. The
        // header and focusDate follow that section. Then, if a scroll was pending and stopped
        // short of selectedDate's section, one scroll with the flag set to true finishes it. For
        // example, with selectedDate at section 3 and the list stopping at 1, it scrolls to 3 and
        // clears pendingScroll, so the next stop at 3 does nothing.
        recyclerView.addScrollEndListener(layoutManager) { position ->
            val sectionPosition = adapter.indexOfDate(selectedDate)
            val sectionDate = adapter.getSection(position).startDate

            requireView().findViewById<CustomTextView>(R.id.tvSelectedDate)!!.text = formatDateHeader(sectionDate)

            // Update focus date when scrolling
            org.threeten.bp.LocalDate.parse(sectionDate).let { date ->
                if (date != focusDate) {
                    focusDate = date
                    val calendarView = requireView().findViewById<CalendarView>(R.id.calendarView)
                    // Only a real change of focusDate moves and redraws the calendar, so scrolling
                    // within one section leaves the calendar alone.
                    calendarView.smoothScrollToDate(focusDate)
                    calendarView.notifyCalendarChanged()
                }
            }

            if (sectionPosition >= 0) {
                // pendingScroll is cleared only when the target index is within the adapter's
                // count; otherwise it stays set for a later stop.
                if (adapter.itemCount > sectionPosition) {
                    if (pendingScroll && position != sectionPosition) {
                        recyclerView.scrollToPosition(sectionPosition, true)
                    }
                    pendingScroll = false
                }
            }
        }
    }

    /**
     * Calendar cell. bind sets day before the cell can be tapped, and the click handler relies on
     * that.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: com.kizitonwose.calendarview.model.CalendarDay
        val dayText: CustomTextView = view.findViewById(R.id.tvDayNumber)!!

        init {
            view.setOnClickListener {
                // Taps on days outside the displayed month or without classes are ignored.
                if (day.owner == DayOwner.THIS_MONTH && datesWithClasses.contains(day.date)) {
                    val oldDate = focusDate
                    selectedDate = day.date
                    focusDate = day.date

                    // Compares with the previous focusDate, so tapping the highlighted day does
                    // nothing more, although selectedDate has already been updated.
                    if (selectedDate == oldDate) return@setOnClickListener

                    // Redraws only the old and new days so the highlight moves.
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(oldDate)
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(selectedDate)

                    // A tap while weekMode is false sets it back to true and animates the calendar
                    // around the tapped day.
                    if (!weekMode) {
                        weekMode = true
                        requireView().findViewById<CalendarView>(R.id.calendarView).animateCalendarMode(weekMode, selectedDate)
                    }
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToDate(selectedDate)

                    // A loaded week can be scrolled to at once. Otherwise the week is added and
                    // fetched, and applyFilter scrolls the list when the response arrives.
                    if (availableDates.contains(selectedDate.toString())) {
                        // Date already in range, scroll directly
                        pendingScroll = true
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection).scrollToPosition(adapter.indexOfDate(selectedDate), false)
                    } else {
                        // Date not in range, fetch new data
                        availableDates.addWeekDates(selectedDate, false)
                        viewModel.fetchWeek(context, selectedDate)
                    }
                }
            }
        }
    }

    /**
     * Both observers find the current user among the request's volunteers by user name and copy
     * that volunteer's status and id onto the stored session. With no match, both values become
     * null.
     */
    private fun observeAvailability() {
        viewModel.detailData.observe(viewLifecycleOwner) { it ->
            it?.let {
                if (it.error == null && it.request != null) {
                    selectedItem?.let { clickItemInfo ->
                        val me = it.request?.volunteers?.firstOrNull { v ->
                            v.instructorId == CheckInHelper.getCurrentUserName()
                        }
                        clickItemInfo.session.volunteerStatus = me?.status
                        clickItemInfo.session.volunteerId = me?.id

                        // When the status equals 2, the session is removed from its section in
                        // both scheduleItems and the adapter's section, and the approved dialog is
                        // shown.
                        if (clickItemInfo.session.volunteerStatus == 2) {
                            (scheduleItems[clickItemInfo.sectionPosition].data.firstOrNull { s ->
                                s.id == clickItemInfo.session.id
                            })?.let { scheduleItems[clickItemInfo.sectionPosition].data.remove(it) }
                            adapter.getSection(clickItemInfo.sectionPosition).data
                                .removeAll { s -> s.id == clickItemInfo.session.id }
                            activity?.showClassInfoDialog(
                                Localizer.get().getString(R.string.request_approved),
                                Localizer.get().getString(R.string.request_approved_message),
                                clickItemInfo.session
                            )
                        }
                        // Redraws the section at sectionPosition in either case so the new status
                        // is shown.
                        adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                    }
                } else {
                    activity?.showSimpleErrorDialog(
                        message = it.error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    )
                }
            }
            // Dismissed for every emission, including null, so the dialog shown by the click
            // listener closes whenever this observer fires.
            loadingDialog?.dismiss()
        }

        // Same volunteer lookup as the detail observer, but here the session is only updated and
        // redrawn, never removed.
        viewModel.summaryData.observe(viewLifecycleOwner) { it ->
            it?.let {
                if (it.error == null && it.request != null) {
                    selectedItem?.let { clickItemInfo ->
                        val me = it.request?.volunteers?.firstOrNull { v ->
                            v.instructorId == CheckInHelper.getCurrentUserName()
                        }
                        clickItemInfo.session.volunteerStatus = me?.status
                        clickItemInfo.session.volunteerId = me?.id
                        adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                    }
                } else {
                    activity?.showSimpleErrorDialog(
                        message = it.error?.message ?: Localizer.get().getString(R.string.fm_something_went_wrong)
                    )
                }
            }
            loadingDialog?.dismiss()
        }
    }

    private fun setupViews(){
        setTitle(Localizer.get().getString(R.string.available_shifts))
        loadingDialog = LoadingDialog()
        setupCalendar()
        setupRecyclerView()

        // Each button is paired with the filter key that applyFilter and filterItemsByTimeOfDay
        // use.
        val buttons = listOf(
            requireView().findViewById<ZenButton>(R.id.btnFilterAll) to "ALL",
            requireView().findViewById<ZenButton>(R.id.btnFilterMorning) to "MORNING",
            requireView().findViewById<ZenButton>(R.id.btnFilterAfternoon) to "AFTERNOON",
            requireView().findViewById<ZenButton>(R.id.btnFilterEvening) to "EVENING"
        )

        // One shared listener finds the clicked button by view id and applies its key.
        val clickListener = View.OnClickListener { v ->
            buttons.firstOrNull { it.first.id == v.id }?.let { applyFilter(it.second) }
        }

        buttons.forEach { it.first.setOnClickListener(clickListener) }
        // Sets the initial button states before any data arrives, while the list is still empty.
        applyFilter("ALL")

        // Swipe and retry both reload the current week through refreshData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.setOnRefreshListener {
            refreshData()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnRetry)!!
            .setOnClickListener { refreshData() }
    }

    private fun refreshData() {
        // The swipe spinner is stopped at once; loading is shown through the loading2 observer
        // instead.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!.isRefreshing = false

        // Reloads focusDate's week when that week is loaded; otherwise the last selectedDate is
        // used.
        if (availableDates.contains(focusDate.toString())) {
            selectedDate = focusDate
        }

        viewModel.fetchWeek(context, selectedDate)
    }

    /**
     * Toggles between the content and empty layouts; a null message clears the text.
     */
    private fun showEmptyMessage(show: Boolean, message: String? = null){
        requireView().findViewById<CustomTextView>(R.id.tvEmptyMessage)!!.text = message ?: ""
        requireView().findViewById<RelativeLayout>(R.id.layoutContent)!!.visibility = if (show) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layoutEmpty)!!.visibility = if (show) View.VISIBLE else View.GONE
    }
}
