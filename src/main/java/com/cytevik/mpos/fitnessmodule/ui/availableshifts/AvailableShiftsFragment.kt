/*
 * Shows a calendar of days that have open shifts above a sectioned list of sessions, and lets the
 * user volunteer for a shift or withdraw from one. When the activity is created, the fragment
 * builds the calendar, the list and the filter buttons. It then subscribes to the view model and
 * asks for the valid dates from today through the end of the third month ahead. The dates response
 * fills availableShiftsDays and picks selectedDate, which triggers a week request; the week
 * response fills selectedDatesScheduleData, the list the adapter is built over, and reapplies the
 * filter. Calendar taps, list scrolling and filter clicks keep selectedDate, calendarDate and the
 * list position in step, and forceScroll makes the scroll listener jump once to the selected day's
 * header.
 */
package com.cytevik.mpos.fitnessmodule.ui.availableshifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.collection.ArraySet
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.Volunteer
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import lorvotec.LoadingDialog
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
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.showInfoWithClassDetailsDialog

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_instructor_schedule.*

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

open class AvailableShiftsFragment : BaseFragment() {

    companion object {
        /**
         * canonicalName can return null, hence the nullable type.
         */
        var TAG: String? = AvailableShiftsFragment::class.java.canonicalName
        fun newInstance(): AvailableShiftsFragment = AvailableShiftsFragment()
    }

    /**
     * Assigned in initLiveDataObservers, which runs after initViews; the code paths initViews runs
     * immediately never touch it, only listeners that fire later.
     */
    lateinit var viewModel: AvailableShiftsViewModel
    /**
     * Built over the same selectedDatesScheduleData instance that the observers clear and refill,
     * so those observers must notify or refilter the adapter afterwards.
     */
    lateinit var adapter: AvailableShiftsSectionAdapter

    /**
     * True means week mode; the calendar icon toggles it, and tapping an available day forces it
     * back to true.
     */
    var calendarWeekMode = true

    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth
    /**
     * The calendar covers four months: with the current month as month 0, it runs from month 0
     * through month 3.
     */
    private val endMonth = currentMonth.plusMonths(3)
    /**
     * Anchor day of the loaded week: it is sent with week requests and its section is the scroll
     * target of applyFilter and the scroll listener.
     */
    var selectedDate = LocalDate.now()
    /**
     * Day the calendar highlights in bind; it follows the list as it scrolls and is promoted to
     * selectedDate only when it lies inside the loaded week.
     */
    var calendarDate = LocalDate.now()
    /**
     * Holds days as LocalDate.toString() text, so every contains check here passes a LocalDate's
     * toString() rather than the date itself.
     */
    val selectedDates = ArrayList<String>()
    private val selectedDatesScheduleData = ArrayList<InstructorScheduleSectionDisplayData>()
    private val today: LocalDate = LocalDate.now()
    /**
     * Days the calendar enables for tapping; filled in ascending order from the dates response and
     * then extended by week responses.
     */
    val availableShiftsDays = ArrayList<LocalDate>()

    /**
     * Set before a programmatic jump; the scroll listener clears it once the selected day's
     * section position is valid.
     */
    var forceScroll = false
    /**
     * Remembers the row clicked last, so the submit and cancel observers know which session and
     * section to update; a newer click overwrites it.
     */
    private var selectedItemInfo: ClickItemInfo? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Active filter keys, mutated in place by applySelectedItemOnFilterSelectedItemObject.
     */
    private var filterSelectedItem: ArraySet<String> = ArraySet()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    /**
     * Views are set up before the observers because the observer callbacks use the adapter and the
     * calendar.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initLiveDataObservers()
    }

    /**
     * The calendar and the RecyclerView must exist before applyFilter("ALL") runs below, because
     * it uses the adapter and the list.
     */
    private fun initViews() {
        // set title
        setTitle(getString(R.string.available_shifts))
        loadingDialog = LoadingDialog()
        initCalendar()
        initRecyclerView()
        // One listener serves all four buttons and maps the clicked view's id to a filter key.
        val buttonClickListener = View.OnClickListener {
            when (it.id) {
                btnFilterAll.id -> {
                    applyFilter("ALL")
                }
                btnFilterMorning.id -> {
                    applyFilter("MORNING")
                }
                btnFilterAfternoon.id -> {
                    applyFilter("AFTERNOON")
                }
                btnFilterEvening.id -> {
                    applyFilter("EVENING")
                }
            }
        }
        btnFilterAll.setOnClickListener(buttonClickListener)
        btnFilterMorning.setOnClickListener(buttonClickListener)
        btnFilterAfternoon.setOnClickListener(buttonClickListener)
        btnFilterEvening.setOnClickListener(buttonClickListener)
        // Runs while the data list and selectedDates are still empty, so here it mainly colours
        // the buttons.
        applyFilter("ALL")
        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        btnRefresh.setOnClickListener {
            refreshData()
        }
    }

    /**
     * Stops the swipe spinner at once; progress from then on follows the apiLoading observer.
     */
    private fun refreshData() {
        refreshLayout.isRefreshing = false
        // When the list has been scrolled to another day of the loaded week, the reload is
        // anchored on that day instead of the old anchor.
        if (selectedDates.contains(calendarDate.toString())) {
            selectedDate = calendarDate
        }
        viewModel.callGetAvailableShiftsWeek(context, selectedDate)
    }

    private fun initLiveDataObservers() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(AvailableShiftsViewModel::class.java)
        viewModel.availableShiftsDatesResponse.observe(
            viewLifecycleOwner,
            Observer {
                // Cleared first so a repeated response doesn't duplicate days; a null
                // sessionByDates leaves the list empty, and LocalDate.parse throws if a date isn't
                // ISO text.
                availableShiftsDays.clear()
                it.sessionByDates?.sortedBy {
                    LocalDate.parse(it.date)
                }?.forEach {
                    availableShiftsDays.add(LocalDate.parse(it.date))
                }
                // The anchor day comes from the helper, and the week of dates built around it
                // decides which days the next request covers.
                selectedDate = availableShiftsDays.findValidDate()
                selectedDates.addAllWeekDatesForThisDate(selectedDate, availableShiftsDays, false)
                calendarView.scrollToMonth(selectedDate.yearMonth)
                calendarView.scrollToDate(selectedDate)
                // Full redraw so every newly enabled day repaints, not just the selected one.
                calendarView.notifyCalendarChanged()
                // With no days or no week dates, the no-classes message is shown and no week
                // request is made.
                if (selectedDates.isEmpty() || availableShiftsDays.isEmpty()) {
                    showProgress(false)
                    showHideErrorMsg(true, getString(R.string.no_classes))
                } else {
                    viewModel.callGetAvailableShiftsWeek(context, selectedDate)
                }
            }
        )
        viewModel.availableShiftsResponse.observe(
            viewLifecycleOwner,
            Observer {
                // Clears the list shared with the adapter before rebuilding it.
                selectedDatesScheduleData.clear()
                if ((it.sessions?.size ?: 0) > 0) {
                    showHideErrorMsg(false)
                    selectedDatesScheduleData.addAll(
                        convertInstructorSchedulesResponseToSectionDisplayData(
                            it,
                            selectedDates,
                            4
                        )
                    )
                    // A section day that the dates response didn't list is enabled and redrawn if
                    // it has sessions.
                    selectedDatesScheduleData.forEach {
                        if (!availableShiftsDays.contains(LocalDate.parse(it.startDate))) {
                            if (it.data.isNotEmpty()) {
                                availableShiftsDays.add(LocalDate.parse(it.startDate))
                                calendarView.notifyDateChanged(
                                    LocalDate.parse(
                                        it.startDate
                                    )
                                )
                            }
                        }
                    }
                    // A null item reruns the current filter over the new data and, because of
                    // applyFilter's null check, keeps selectedDate as the anchor.
                    applyFilter(null)
                } else {
                    showHideErrorMsg(true, getString(R.string.no_classes))
                }
                showProgress(false)
            }
        )
        viewModel.apiError.observe(
            viewLifecycleOwner,
            Observer {
                // Empties the list and notifies the adapter so rows from the previous week don't
                // linger behind the error.
                selectedDatesScheduleData.clear()
                adapter.notifyDataSetChanged()
                // Falls back to a generic message when the error or its message is null.
                val errorMessage = it?.message ?: getString(R.string.api_error_message)
                activity?.showErrorDialog(
                    message = errorMessage
                )
                showHideErrorMsg(true, errorMessage)
                showProgress(false)
            }
        )
        viewModel.apiLoading.observe(
            viewLifecycleOwner,
            Observer {
                showProgress(it)
            }
        )
        // The first dates request, covering today through the last day of endMonth.
        viewModel.callGetValidDatesForAvailableShifts(
            context,
            today,
            endMonth.atEndOfMonth()
        )
        initRequestSubmitAndCancelLiveDataObservers()
    }

    /**
     * Success means no error and a non-null request; the current employee's volunteer entry is
     * matched by employeeId, and if none matches, status and id become null.
     */
    private fun initRequestSubmitAndCancelLiveDataObservers() {
        viewModel.submitVolunteerRequestResponse.observe(
            viewLifecycleOwner,
            Observer {
                it?.also {
                    if (it.error == null && it.request != null) {
                        selectedItemInfo?.also { clickItemInfo ->
                            val volunteer: Volunteer? =
                                it.request?.volunteers?.firstOrNull { it.instructorId == FitnessAppUtils2.employeeId }
                            clickItemInfo.session.volunteerStatus = volunteer?.status
                            clickItemInfo.session.volunteerId = volunteer?.id
                            when (clickItemInfo.session.volunteerStatus) {
                                // Status 2 is the case this code treats as approved: the session
                                // is removed from its section's data and the approval dialog is
                                // shown.
                                2 -> {
                                    selectedDatesScheduleData[clickItemInfo.sectionPosition].data.also { sessionDisplayDataList ->
                                        sessionDisplayDataList.firstOrNull {
                                            it.id == clickItemInfo.session.id
                                        }?.also {
                                            sessionDisplayDataList.remove(it)
                                        }
                                        activity?.showInfoWithClassDetailsDialog(
                                            getString(R.string.request_approved),
                                            getString(R.string.request_approved_message),
                                            clickItemInfo.session
                                        )
                                    }
                                }
                            }
                            // Redraws only the clicked section; for other statuses this just shows
                            // the updated status on the row.
                            adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                        }
                    } else {
                        activity?.showErrorDialog(
                            message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                        )
                    }
                }
                // Hidden in every case, including a null payload, so the dialog opened by the
                // click always closes.
                loadingDialog?.hide()
            }
        )
        // Same matching as for submit, but the session is only updated and never removed.
        viewModel.cancelVolunteerRequestResponse.observe(
            viewLifecycleOwner,
            Observer {
                it?.also {
                    if (it.error == null && it.request != null) {
                        selectedItemInfo?.also { clickItemInfo ->
                            val volunteer: Volunteer? =
                                it.request?.volunteers?.firstOrNull { it.instructorId == FitnessAppUtils2.employeeId }
                            clickItemInfo.session.volunteerStatus = volunteer?.status
                            clickItemInfo.session.volunteerId = volunteer?.id
                            adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                        }
                    } else {
                        activity?.showErrorDialog(
                            message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                        )
                    }
                }
                loadingDialog?.hide()
            }
        )
    }

    /**
     * Toggles between the list and the empty view; a null msg blanks the text.
     */
    private fun showHideErrorMsg(isShow: Boolean, msg: String? = null) {
        txt_error.text = msg ?: ""
        layoutSchedulesList.visibility = if (isShow) View.GONE else View.VISIBLE
        layoutEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        recyclerViewScheduleSection.layoutManager = layoutManager
        recyclerViewScheduleSection.setHasFixedSize(true)
        adapter =
            AvailableShiftsSectionAdapter(
                requireActivity(),
                selectedDatesScheduleData,
                availableRequestItemClickListener
            )
        recyclerViewScheduleSection.adapter = adapter

        // Each callback updates the sticky header and the calendar highlight to the item at the
        // reported position, then handles a pending forced scroll.
        recyclerViewScheduleSection.customAddOnScrollListener(layoutManager) {
            val dayPosition = adapter.getDatePosition(selectedDate)
            val startDate = adapter.getItem(it).startDate
            txtFixedHeader.text = getDateHeader(startDate)
            LocalDate.parse(startDate).also { updatedDate ->
                if (updatedDate != calendarDate) {
                    calendarDate = updatedDate
                    calendarView.smoothScrollToDate(calendarDate)
                    calendarView.notifyCalendarChanged()
                }
            }
            // The selected day isn't in the adapter, so the callback returns early and forceScroll
            // stays set for a later callback.
            if (dayPosition < 0) return@customAddOnScrollListener
            // Example: with forceScroll set, the selected section at 3 and position 1 reported,
            // the list smooth-scrolls to 3 and the flag clears; the next callback at 3 does
            // nothing more.
            if (adapter.itemCount > dayPosition) {
                if (forceScroll && it != dayPosition) //Todo need to check we can remove "itemCount > dayPosition".
                    recyclerViewScheduleSection.scrollToPositionHeader(dayPosition, bySmoothScroll = true)
                forceScroll = false
            }
        }
    }

    private fun initCalendar() {
        class DayViewContainer(view: View) : ViewContainer(view) {
            /**
             * Set by bind before the view can be clicked.
             */
            lateinit var day: CalendarDay
            val textView: TextView = view.findViewById(R.id.txt_day)!!

            init {
                view.setOnClickListener {
                    // Only days of the displayed month that are in availableShiftsDays react to
                    // taps.
                    if (day.owner == DayOwner.THIS_MONTH && availableShiftsDays.contains(day.date)) {
                        // Syncing first makes the same-day check and old both use the highlighted
                        // day, so the right cell loses its highlight.
                        selectedDate = calendarDate
                        if (day.date == selectedDate) return@setOnClickListener // Clicked on the same date

                        val old = selectedDate
                        selectedDate = day.date
                        calendarDate = selectedDate

                        // Refresh both old and new dates
                        calendarView.notifyDateChanged(old)
                        calendarView.notifyDateChanged(selectedDate)

                        // Tapping a day in month mode switches back to week mode around that day.
                        if (!calendarWeekMode) {
                            calendarWeekMode = true
                            calendarView.setCalendarMode(
                                calendarWeekMode,
                                selectedDate
                            )
                        }
                        calendarView.scrollToDate(selectedDate)

                        // A day inside the loaded week only moves the list; any other day rebuilds
                        // selectedDates around it and requests that week.
                        if (selectedDates.contains(selectedDate.toString())) {
                            forceScroll = true
                            recyclerViewScheduleSection.scrollToPositionHeader(
                                adapter.getDatePosition(
                                    selectedDate
                                )
                            )
                        } else {
                            selectedDates.addAllWeekDatesForThisDate(
                                selectedDate,
                                availableShiftsDays,
                                false
                            )
                            viewModel.callGetAvailableShiftsWeek(
                                context,
                                selectedDate
                            )
                        }
                    }
                }
            }
        }

        val daysOfWeek = daysOfWeekFromLocale()
        // Labels the legend by index from daysOfWeek in uppercase English short names, so
        // legendLayout must have no more children than daysOfWeek has entries.
        legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    .toUpperCase(Locale.ENGLISH)
            }
        }
        calendarView.applyConfig(
            context = requireContext(),
            startMonth = startMonth, endMonth = endMonth, firstDate = daysOfWeek.first(),
            selectDate = today
        )

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)

            // Colour rules: the highlighted calendarDate if it is available, other available days
            // in normal text, unavailable days in the disabled colour, and days outside the month
            // in white.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()

                if (day.owner == DayOwner.THIS_MONTH) {
                    if (availableShiftsDays.contains(day.date)) {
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
        // forceScroll is set so the list realigns after the mode change; calendarDate is promoted
        // only when it lies inside the loaded week.
        img_calendar.setOnClickListener {
            calendarWeekMode = !calendarWeekMode
            forceScroll = true
            if (selectedDates.contains(calendarDate.toString())) {
                selectedDate = calendarDate
            }
            calendarView.setCalendarMode(calendarWeekMode, selectedDate)
        }
        btnMore.makeGone()
    }

    private val availableRequestItemClickListener: RequestItemClickListener =
        object : RequestItemClickListener {
            // Stores the clicked row and shows the blocking dialog; the matching response observer
            // updates the row and hides the dialog.
            override fun onSubmitRequest(clickItemInfo: ClickItemInfo) {
                this@AvailableShiftsFragment.selectedItemInfo = clickItemInfo
                loadingDialog?.show(childFragmentManager)
                viewModel.callPickupRequest(requireContext(), clickItemInfo.session.activeRequestId)
            }

            override fun onCancelRequest(clickItemInfo: ClickItemInfo) {
                this@AvailableShiftsFragment.selectedItemInfo = clickItemInfo
                loadingDialog?.show(childFragmentManager)
                viewModel.callCancelPickedUpRequest(
                    requireContext(),
                    clickItemInfo.session.activeRequestId,
                    clickItemInfo.session.volunteerId
                )
            }
        }

    /**
     * Updates the key set, recolours the buttons, filters the shared data into the adapter, then
     * realigns the header and the list to selectedDate.
     */
    private fun applyFilter(item: String?) {
        filterSelectedItem.apply {
            applySelectedItemOnFilterSelectedItemObject(this, item)
        }
        btnFilterAll.filterColor(filterSelectedItem.contains("ALL"))
        btnFilterMorning.filterColor(filterSelectedItem.contains("MORNING"))
        btnFilterAfternoon.filterColor(filterSelectedItem.contains("AFTERNOON"))
        btnFilterEvening.filterColor(filterSelectedItem.contains("EVENING"))
        val filteredList =
            getFilteredData(
                selectedDatesScheduleData,
                filterSelectedItem
            )
        adapter.apply {
            filterList(filteredList)
            notifyDataSetChanged()
        }
        forceScroll = true
        // A user click, where item is non-null, moves the anchor to the highlighted day if that
        // day is loaded; a data refresh, where item is null, keeps the existing anchor.
        if (selectedDates.contains(calendarDate.toString()) && item != null) {
            selectedDate = calendarDate
        }
        txtFixedHeader.text = getDateHeader(selectedDate.toString())
        recyclerViewScheduleSection.scrollToPositionHeader(
            adapter.getDatePosition(
                selectedDate
            )
        )
    }
}
