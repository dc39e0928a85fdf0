/*
 * Shows a calendar above a sectioned list of sessions on which the user can request or cancel a
 * substitute, filtered by time of day. onActivityCreated builds the views first, because
 * applyFilter needs the adapter. It then registers the observers and asks the view model for the
 * dates that have sessions, from today to the end of the calendar range. The dates response fills
 * substituteRequestDays, picks a selected date and requests that week. The week response fills
 * selectedDatesScheduleData for the adapter. Calendar taps, list scrolling and the filter buttons
 * share selectedDate, calendarDate and forceScroll, so the calendar highlight and the list
 * position follow each other.
 */
package com.cytevik.mpos.fitnessmodule.ui.substituterequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArraySet
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.applyConfig
import com.cytevik.mpos.fitnessmodule.utils.applySelectedItemOnFilterSelectedItemObject
import com.cytevik.mpos.fitnessmodule.utils.convertInstructorSchedulesResponseToSectionDisplayData
import com.cytevik.mpos.fitnessmodule.utils.daysOfWeekFromLocale
import com.cytevik.mpos.fitnessmodule.utils.filterColor
import com.cytevik.mpos.fitnessmodule.utils.findValidDate
import com.cytevik.mpos.fitnessmodule.utils.getCurrentMonthAndYear
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import com.cytevik.mpos.fitnessmodule.utils.getFilteredData
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.customAddOnScrollListener
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

class SubstituteRequestsFragment : BaseFragment() {

    private var loadingDialog: LoadingDialog? = null

    lateinit var viewModel: SubstituteRequestsViewModel

    lateinit var adapter: SubstituteRequestsSectionAdapter

    /**
     * True shows a single week row. The img_calendar button toggles it, and a day tap forces it
     * back on.
     */
    var calendarWeekMode = true
    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth
    /**
     * The calendar spans the current month and the three after it. The dates request ends on the
     * last day of this month.
     */
    private val endMonth = startMonth.plusMonths(3)
    /**
     * Date whose week was last chosen or reloaded. Week requests and scroll-to-header calls use
     * it.
     */
    var selectedDate = LocalDate.now()
    /**
     * Day highlighted on the calendar, which follows the list's scroll position. It can differ
     * from selectedDate until a tap, refresh, filter or mode toggle copies it over.
     */
    var calendarDate = LocalDate.now()
    /**
     * When true, the next scroll callback with a valid selected position pulls the list to
     * selectedDate's header and then clears the flag.
     */
    var forceScroll = false
    /**
     * Dates whose weeks have been added, stored as LocalDate.toString() strings. Every membership
     * test converts with toString(), so both sides must keep that form.
     */
    val selectedDates = ArrayList<String>()
    /**
     * Sections of the loaded weeks, which the adapter is built on. applyFilter hands the adapter
     * the result of getFilteredData over this list.
     */
    private val selectedDatesScheduleData = ArrayList<InstructorScheduleSectionDisplayData>()
    private val today = LocalDate.now()
    /**
     * Days the calendar shows as enabled. The dates response fills it in sorted order, and week
     * responses add days that have sessions.
     */
    val substituteRequestDays = ArrayList<LocalDate>()
    /**
     * Active time-of-day filter keys, drawn from ALL, MORNING, AFTERNOON and EVENING.
     */
    private val filterSelectedItem = ArraySet<String>()
    /**
     * Item clicked for the pending submit or cancel. The response observers update its session in
     * place.
     */
    private var selectedItemInfo: ClickItemInfo? = null

    companion object {
        var TAG = SubstituteRequestsFragment::class.java.canonicalName
        fun newInstance(): SubstituteRequestsFragment {
            return SubstituteRequestsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initViews()
        initLiveDataObservers()
    }

    private fun initViews() {

        setTitle(getString(R.string.request_a_substitute))

        loadingDialog = LoadingDialog()

        initCalendar()
        initRecyclerView()

        // Picks the filter key by comparing the clicked view's id with each button's id.
        val filterListener = View.OnClickListener { view ->
            when {
                view.id == requireView().findViewById<AppCompatButton>(R.id.btnFilterAll)!!.id -> {
                    applyFilter("ALL")
                }

                view.id == requireView().findViewById<AppCompatButton>(R.id.btnFilterMorning)!!.id -> {
                    applyFilter("MORNING")
                }

                view.id == requireView().findViewById<AppCompatButton>(R.id.btnFilterAfternoon)!!.id -> {
                    applyFilter("AFTERNOON")
                }

                view.id == requireView().findViewById<AppCompatButton>(R.id.btnFilterEvening)!!.id -> {
                    applyFilter("EVENING")
                }
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.btnFilterAll)!!.setOnClickListener(filterListener)
        requireView().findViewById<AppCompatButton>(R.id.btnFilterMorning)!!.setOnClickListener(filterListener)
        requireView().findViewById<AppCompatButton>(R.id.btnFilterAfternoon)!!.setOnClickListener(filterListener)
        requireView().findViewById<AppCompatButton>(R.id.btnFilterEvening)!!.setOnClickListener(filterListener)
        // Starts with ALL selected. This must run after initRecyclerView because applyFilter uses
        // adapter.
        applyFilter("ALL")

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            refreshData()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnRefresh)!!.setOnClickListener {
            refreshData()
        }
    }

    private fun refreshData() {
        // Stops the swipe spinner at once. Loading is then shown through the getApiLoading
        // observer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = false
        // Adopts the date the list shows only if its week is already loaded. Otherwise the last
        // selectedDate is fetched again.
        if (selectedDates.contains(calendarDate.toString())) {
            selectedDate = calendarDate
        }
        viewModel.callGetSubstitutionRequestForWeek(context, selectedDate)
    }

    private fun initLiveDataObservers() {

        viewModel =
            ViewModelProvider(this).get(SubstituteRequestsViewModel::class.java)

        viewModel.getSubstituteRequestsDatesResponse().observe(
            viewLifecycleOwner,
            Observer {
                substituteRequestDays.clear()

                // Sorting by parsed date keeps substituteRequestDays in calendar order. A null
                // sessionByDates leaves the list empty.
                it.sessionByDates?.sortedBy { sessionByDate -> LocalDate.parse(sessionByDate.date) }
                    ?.forEach { session -> substituteRequestDays.add(LocalDate.parse(session.date)) }

                // selectedDate comes from findValidDate over the sorted days. Its week is added to
                // selectedDates before any week request.
                selectedDate = substituteRequestDays.findValidDate()
                selectedDates.addAllWeekDatesForThisDate(
                    selectedDate,
                    substituteRequestDays,
                    false
                )
                requireView().findViewById<CalendarView>(R.id.calendarView)!!
                    .scrollToMonth(selectedDate.yearMonth)
                requireView().findViewById<CalendarView>(R.id.calendarView)!!
                    .scrollToDate(selectedDate)
                // Rebinds every cell so the newly listed days are drawn as enabled.
                requireView().findViewById<CalendarView>(R.id.calendarView)!!
                    .notifyCalendarChanged()

                // With no dates or no selected week there is nothing to fetch, so the empty view
                // is shown and progress is hidden here.
                if (selectedDates.isNotEmpty() && substituteRequestDays.isNotEmpty())
                    viewModel.callGetSubstitutionRequestForWeek(context, selectedDate)
                else {
                    showProgress(false)
                    showHideErrorMsg(true, getString(R.string.no_classes))
                }
            }
        )

        viewModel.getSubstituteRequestsResponse().observe(
            viewLifecycleOwner,
            Observer {

                selectedDatesScheduleData.clear()

                // A null sessions list counts as zero and shows the empty view.
                if ((it.sessions?.size ?: 0) > 0) {
                    showHideErrorMsg(false)
                    selectedDatesScheduleData.addAll(
                        convertInstructorSchedulesResponseToSectionDisplayData(
                            it,
                            selectedDates
                        )
                    )
                    // Days in the week that have sessions but were missing from the dates response
                    // are added here. Their cells are redrawn so they become tappable.
                    selectedDatesScheduleData.forEach { schedule ->
                        if (!substituteRequestDays.contains(LocalDate.parse(schedule.startDate))) {
                            if (schedule.data.isNotEmpty()) {
                                substituteRequestDays.add(LocalDate.parse(schedule.startDate))
                                requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(LocalDate.parse(schedule.startDate))
                            }
                        }
                    }
                    // Passing null keeps the current filter and leaves selectedDate alone. It only
                    // refreshes the list, the header and the scroll position.
                    applyFilter(null)
                } else {
                    showHideErrorMsg(true, getString(R.string.no_classes))
                }
                showProgress(false)
            }
        )

        viewModel.getApiError().observe(
            viewLifecycleOwner,
            Observer {
                // Empties the list so stale sessions are not left showing behind the error.
                selectedDatesScheduleData.clear()
                adapter.notifyDataSetChanged()

                val errorMsg = it?.message ?: getString(R.string.api_error_message)
                // The dialog appears only while the fragment is attached to an activity. The same
                // message also goes into the empty view.
                activity?.run {
                    showErrorDialog(
                        message = errorMsg
                    )
                }
                showHideErrorMsg(true, errorMsg)
                showProgress(false)
            })

        viewModel.getApiLoading().observe(
            viewLifecycleOwner,
            Observer {
                showProgress(it)
            })

        // The range runs from today to the last day of endMonth. Its response triggers the first
        // week request.
        viewModel.callInstructorScheduleDatesForPeriod(context, today, endMonth.atEndOfMonth())

        initRequestSubmitAndCancelLiveDataObservers()
    }

    private fun initRequestSubmitAndCancelLiveDataObservers() {

        viewModel.getSubmitSubstituteRequestResponse().observe(
            viewLifecycleOwner,
            Observer {

                it?.let {
                    // A submit counts as success only with no error, a request and status 1. Any
                    // other non-null response shows an error dialog.
                    if (it.error == null && it.request != null && it.request.status == 1) {
                        // Updates the clicked session in place, publishes it on RxBus and redraws
                        // its section so the row reflects the new request state.
                        selectedItemInfo?.let { requestInfo ->
                            selectedItemInfo?.session?.activeRequestId = it.request.id
                            selectedItemInfo?.session?.requestStatus = it.request.status
                            RxBus.publish(requestInfo.session)

                            adapter.notifyItemChanged(selectedItemInfo?.sectionPosition!!)
                        }
                    } else {
                        activity?.run {
                            showErrorDialog(
                                message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                            )
                        }
                    }
                }
                // Hidden after every response, including a null one, to close the dialog the click
                // listener opened.
                loadingDialog?.hide()
            })

        viewModel.getCancelSubstituteRequestResponse().observe(
            viewLifecycleOwner,
            Observer {

                it?.let {
                    // Unlike submit, a cancel counts as success for any request without an error,
                    // whatever its status.
                    if (it.error == null && it.request != null) {
                        // Copies the returned id and status onto the session, publishes it and
                        // redraws the row at sectionPosition.
                        selectedItemInfo?.let { requestInfo ->
                            selectedItemInfo?.session?.activeRequestId = it.request.id
                            selectedItemInfo?.session?.requestStatus = it.request.status
                            RxBus.publish(requestInfo.session)

                            adapter.notifyItemChanged(selectedItemInfo?.sectionPosition!!)
                        }
                    } else {
                        activity?.run {
                            showErrorDialog(
                                message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                            )
                        }
                    }
                }
                loadingDialog?.hide()
            })
    }

    /**
     * Shows either the list or the empty view, never both. A null msg clears the text.
     */
    private fun showHideErrorMsg(isShow: Boolean, msg: String? = null) {
        requireView().findViewById<TextView>(R.id.txt_error)!!.text = msg ?: ""
        requireView().findViewById<RelativeLayout>(R.id.layoutSchedulesList)!!.isVisible = !isShow
        requireView().findViewById<LinearLayout>(R.id.layoutEmptyView)!!.isVisible = isShow
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false

        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.setHasFixedSize(true)

        // The adapter gets selectedDatesScheduleData and the listener that starts submit and
        // cancel calls.
        adapter = SubstituteRequestsSectionAdapter(
            requireActivity(),
            selectedDatesScheduleData,
            substituteRequestItemClickListener
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.customAddOnScrollListener(
            layoutManager,
            {
                // it is the list position passed by customAddOnScrollListener. The fixed header
                // shows the startDate of that position's section.
                val selectedDatePosition: Int = adapter.getDatePosition(selectedDate)
                val date: String = adapter.getItem(it).startDate
                requireView().findViewById<TextView>(R.id.txtFixedHeader)!!.text = getDateHeader(date)
                // When the list moves into another day, the calendar scrolls to it and is rebound
                // so the highlight moves to the new calendarDate.
                if (LocalDate.parse(date) != calendarDate) {
                    calendarDate = LocalDate.parse(date)
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!
                        .smoothScrollToDate(calendarDate)
                    requireView().findViewById<CalendarView>(R.id.calendarView)!!
                        .notifyCalendarChanged()
                }

                // A negative or out-of-range position means selectedDate has no section, so
                // forceScroll stays set for a later callback. Example: with forceScroll set,
                // selectedDatePosition 2 and it 5, the list is pulled back to position 2. When it
                // is 2, only the flag is cleared.
                if (selectedDatePosition >= 0 && adapter.itemCount > selectedDatePosition) {
                    if (forceScroll && it != selectedDatePosition) {
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.scrollToPositionHeader(
                            selectedDatePosition, true
                        )
                    }
                    forceScroll = false
                }
            }
        )
    }

    /**
     * Both actions store the clicked item, show the loading dialog and call the view model. The
     * response observers later hide the dialog.
     */
    private val substituteRequestItemClickListener = object : RequestItemClickListener {
        override fun onSubmitRequest(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            viewModel.callAskSubstituteRequest(requireContext(), clickItemInfo.session.id, clickItemInfo.session.instructorId)
        }
        override fun onCancelRequest(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            viewModel.callCancelSubstituteRequest(requireContext(), clickItemInfo.session.activeRequestId, clickItemInfo.session.instructorId)
        }
    }

    private fun initCalendar() {
        val daysOfWeek = daysOfWeekFromLocale()
        // Labels each legend child, in the locale's week order, with an uppercased short English
        // day name.
        requireView().findViewById<LinearLayout>(R.id.legendLayout)!!.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)
        }
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.applyConfig(
            requireContext(),
            startMonth,
            endMonth,
            daysOfWeek.first(),
            today
        )
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@SubstituteRequestsFragment, view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()

                // Current-month request days are drawn normally, and the one equal to calendarDate
                // is highlighted. Other current-month days are drawn disabled, and days of other
                // months get white text.
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (substituteRequestDays.contains(day.date)) {
                        if (day.date == calendarDate) {
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        }
                        else {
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
        // Rewrites the month title on every calendar scroll, passing along maxRowCount.
        requireView().findViewById<CalendarView>(R.id.calendarView)!!.monthScrollListener = {
            requireView().findViewById<TextView>(R.id.txt_month_name)!!.text = it.getCurrentMonthAndYear(requireView().findViewById<CalendarView>(R.id.calendarView)!!.maxRowCount)
        }
        requireView().findViewById<AppCompatImageView>(R.id.img_calendar)!!.setOnClickListener {
            // Toggling sets forceScroll so the list returns to selectedDate. selectedDate first
            // takes calendarDate if that week is loaded.
            calendarWeekMode = !calendarWeekMode
            forceScroll = true
            if (selectedDates.contains(calendarDate.toString())) selectedDate = calendarDate
            requireView().findViewById<CalendarView>(R.id.calendarView)!!.setCalendarMode(calendarWeekMode, selectedDate)
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnMore)!!.makeGone()
    }

    private fun applyFilter(selectedItem: String?) {
        // The helper updates filterSelectedItem from the chosen key. The button colours then
        // mirror which keys the set holds.
        applySelectedItemOnFilterSelectedItemObject(filterSelectedItem, selectedItem)

        requireView().findViewById<AppCompatButton>(R.id.btnFilterAll)!!.filterColor(filterSelectedItem.contains("ALL"))
        requireView().findViewById<AppCompatButton>(R.id.btnFilterMorning)!!.filterColor(filterSelectedItem.contains("MORNING"))
        requireView().findViewById<AppCompatButton>(R.id.btnFilterAfternoon)!!.filterColor(filterSelectedItem.contains("AFTERNOON"))
        requireView().findViewById<AppCompatButton>(R.id.btnFilterEvening)!!.filterColor(filterSelectedItem.contains("EVENING"))

        // Feeds the filtered week data to the adapter, then sets forceScroll so the scroll
        // callback can settle on selectedDate.
        val list = getFilteredData(selectedDatesScheduleData, filterSelectedItem)
        adapter.filterList(list)
        adapter.notifyDataSetChanged()
        forceScroll = true
        // Only a user's filter choice moves selectedDate to calendarDate, and only when that week
        // is loaded.
        if (selectedDates.contains(calendarDate.toString()) && selectedItem != null) selectedDate = calendarDate
        requireView().findViewById<TextView>(R.id.txtFixedHeader)!!.text = getDateHeader(selectedDate.toString())
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.scrollToPositionHeader(
            adapter.getDatePosition(selectedDate)
        )
    }
}
