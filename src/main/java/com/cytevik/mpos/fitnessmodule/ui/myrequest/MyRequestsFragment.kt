/*
 * Shows the user's requests as date sections in a list under a week or month calendar, with All,
 * Pending and Approved filter tabs. After the views are built, the observers ask the view model
 * for the days that have requests across a seven-month window. Those days enable calendar cells
 * and choose a start date, and that date's week of requests is then loaded into the unfiltered
 * section list. applyFilter copies that list into the adapter, and scrolling the list moves the
 * calendar highlight. selectedDate, calendarDate, selectedDates and myRequestsDays are shared by
 * the observers, the scroll listener, the day binder and the DayViewContainer click handler.
 */
package com.cytevik.mpos.fitnessmodule.ui.myrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.convertInstructorSchedulesResponseToSectionDisplayDataForRequests
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.daysOfWeekFromLocale
import com.cytevik.mpos.fitnessmodule.utils.findValidDate
import com.cytevik.mpos.fitnessmodule.utils.getCurrentMonthAndYear
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog
import com.cytevik.mpos.fitnessmodule.utils.customAddOnScrollListener
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.applyConfig
import com.cytevik.mpos.fitnessmodule.utils.filterColor
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_instructor_schedule.*
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

open class MyRequestsFragment : BaseFragment() {
    /**
     * Shown when a cancel starts and hidden by both cancel observers, whether the cancel succeeds,
     * fails or returns null.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Active tab index: 0 is All, 1 is Pending and 2 is Approved, matching the button mapping in
     * initViews. Tabs 1 and 2 are compared directly against each session's myRequestStatus.
     */
    private var filterSelectedItem: Int = 0

    /**
     * Set before a programmatic jump. The next scroll callback scrolls to the selectedDate header
     * if another position is showing, then clears the flag, but only when that header exists in
     * the adapter.
     */
    var forceScroll = false
    /**
     * Assigned in initRecyclerView, so applyFilter and every observer that touches it must run
     * after that.
     */
    private lateinit var adapter: MyRequestsSectionAdapter
    /**
     * Flipped by the calendar icon. A day click always returns the calendar to week mode.
     */
    var calendarWeekMode = true

    /**
     * The calendar and the valid-dates request both cover the current month plus and minus three
     * months. For a current month of June, that is March through September.
     */
    private val currentMonth = YearMonth.now()
    private val startMonth = currentMonth.minusMonths(3)
    private val endMonth = currentMonth.plusMonths(3)

    private lateinit var viewModel: MyRequestsViewModel

    /**
     * selectedDate is the date whose week is requested and whose header the list jumps to.
     * calendarDate follows the list header while scrolling and is the day highlighted in the
     * calendar.
     */
    var selectedDate: LocalDate = LocalDate.now()
    var calendarDate: LocalDate = LocalDate.now()
    /**
     * Holds string dates that are compared against LocalDate.toString() values, so entries must
     * match that form for contains to succeed.
     */
    val selectedDates: ArrayList<String> = ArrayList()
    /**
     * The unfiltered sections, given by reference to the adapter constructor. applyFilter hands
     * the adapter a separate filtered list through filterList.
     */
    private val selectedDatesScheduleData: ArrayList<InstructorScheduleSectionDisplayData> =
        ArrayList()
    private val today = LocalDate.now()
    /**
     * Days drawn as enabled and clickable in the calendar. It is rebuilt from the dates response
     * and extended when a week response has sessions on a day not already listed.
     */
    val myRequestsDays = ArrayList<LocalDate>()
    /**
     * The item whose cancel is in flight. The cancel observers use its sectionPosition and session
     * id to remove it from the data.
     */
    private var selectedItemInfo: ClickItemInfo? = null

    companion object {
        var TAG: String? = MyRequestsFragment::class.java.canonicalName

        fun newInstance(): MyRequestsFragment {
            return MyRequestsFragment()
        }
    }

    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the instructor schedule layout. initViews hides its time filter and shows the
        // request filter instead.
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    /**
     * onActivityCreated
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run first: it creates the adapter and calendar that the observers and the
        // first response rely on.
        initViews()
        initLiveDataObservers()
    }

    /**
     * init the views
     */
    private fun initViews() {
        setTitle(getString(R.string.my_requests))
        loadingDialog = LoadingDialog()
        // Swaps the layout's time filter for the request filter tabs.
        layoutFilterTime.makeGone()
        layoutFilterMyRequest.makeVisible()
        initCalendar()
        initRecyclerView()

        // Maps each of the three filter buttons to its tab index.
        val listener = View.OnClickListener {
            when (it.id) {
                btnFilterAllRequest.id -> {
                    applyFilter(0)
                }
                btnFilterPending.id -> {
                    applyFilter(1)
                }
                btnFilterApproved.id -> {
                    applyFilter(2)
                }
            }
        }
        btnFilterAllRequest.setOnClickListener(listener)
        btnFilterPending.setOnClickListener(listener)
        btnFilterApproved.setOnClickListener(listener)

        // Runs before any data or view model exists. applyFilter never touches viewModel, so this
        // only highlights All and installs an empty list.
        applyFilter(0)

        refreshLayout.setOnRefreshListener { refreshData() }
        btnRefresh.setOnClickListener { refreshData() }
    }

    private fun refreshData() {
        // The pull spinner stops at once, because progress is shown through apiLoading instead.
        refreshLayout.isRefreshing = false
        // Switches to the scrolled-to day only when its week is already loaded, then reloads the
        // week for selectedDate.
        if (selectedDates.contains(calendarDate.toString())) {
            selectedDate = calendarDate
        }
        viewModel.callGetMyRequestsInWeek(context, selectedDate)
    }

    /**
     * intiLiveDataObservers for the fragment data
     */
    private fun initLiveDataObservers() {
        // Scoped to this fragment. refreshData and the click handlers use it, and they can only
        // fire after this assignment.
        viewModel = ViewModelProvider(this)[MyRequestsViewModel::class.java]

        viewModel.myRequestsDatesResponse.observe(viewLifecycleOwner,
            { instructorScheduleDatesResponse ->
                myRequestsDays.clear()
                // Dates are sorted by their parsed value. LocalDate.parse expects ISO yyyy-MM-dd
                // text and throws DateTimeParseException otherwise.
                instructorScheduleDatesResponse.sessionByDates?.sortedBy {
                    LocalDate.parse(it.date)
                }?.forEach {
                    myRequestsDays.add(LocalDate.parse(it.date))
                }

                // The starting date comes from the sorted request days, and the dates for its week
                // are added to selectedDates.
                selectedDate = myRequestsDays.findValidDate()
                selectedDates.addAllWeekDatesForThisDate(selectedDate, myRequestsDays)

                calendarView.scrollToMonth(selectedDate.yearMonth)
                calendarView.scrollToDate(selectedDate)
                // Rebinds every day cell so the enabled and disabled colours reflect the new
                // myRequestsDays.
                calendarView.notifyCalendarChanged()

                // With no days, no week request is sent, so progress must be cleared here because
                // no later response will clear it.
                if (!selectedDates.isNullOrEmpty() && !myRequestsDays.isNullOrEmpty()) {
                    viewModel.callGetMyRequestsInWeek(context, selectedDate)
                } else {
                    showProgress(false)
                    showHideErrorMsg(true, getString(R.string.no_classes))
                }
            })

        viewModel.myRequestsResponse.observe(
            viewLifecycleOwner,
            { myRequestsResponse ->
                selectedDatesScheduleData.clear()
                // The elvis binds tighter than the comparison, so null sessions count as zero and
                // lead to the empty message.
                if (myRequestsResponse.sessions?.size ?: 0 > 0) {
                    showHideErrorMsg(false)
                    // The response is turned into date sections using the loaded week dates. The
                    // number 6 is passed through as it stands.
                    selectedDatesScheduleData.addAll(
                        convertInstructorSchedulesResponseToSectionDisplayDataForRequests(
                            myRequestsResponse,
                            selectedDates,
                            6
                        )
                    )

                    // Any day that has sessions but was missing from the dates response is added
                    // and its cell redrawn. Days with an empty section stay disabled.
                    selectedDatesScheduleData.forEach { dateScheduleData ->
                        if (!myRequestsDays.contains(LocalDate.parse(dateScheduleData.startDate))) {
                            // this check for date has 0 data available
                            if (dateScheduleData.data.isNotEmpty()) {
                                myRequestsDays.add(LocalDate.parse(dateScheduleData.startDate))
                                calendarView.notifyDateChanged(LocalDate.parse(dateScheduleData.startDate))
                            }
                        }
                    }
                    // Rebuilds the shown list under the active tab. Because the argument is
                    // non-null, selectedDate may also move to calendarDate.
                    applyFilter(filterSelectedItem)
                } else {
                    showHideErrorMsg(true, getString(R.string.no_classes))
                }
                // Progress is cleared on both branches, because this response ends the load
                // started by callGetMyRequestsInWeek.
                showProgress(false)
            })

        viewModel.apiError.observe(viewLifecycleOwner, { apiError ->
            selectedDatesScheduleData.clear()
            adapter.notifyDataSetChanged()

            val errorResponse = apiError?.message ?: getString(R.string.api_error_message)

            activity?.showErrorDialog(message = errorResponse)

            showHideErrorMsg(true, errorResponse)
            showProgress(false)
        })

        // All progress display for view model calls follows this flag.
        viewModel.apiLoading.observe(viewLifecycleOwner, { isLoading ->
            showProgress(isLoading)
        })

        // The range runs from the first day of startMonth to the last day of endMonth; for June,
        // that is 1 March to 30 September. It is requested once, after the observers above are
        // registered.
        val fromDate = startMonth.atDay(1)
        val toDate = endMonth.atEndOfMonth()
        viewModel.callGetValidDatesForMyRequests(context, fromDate, toDate)

        initRequestSubmitAndCancelLiveDataObservers()
    }

    private fun initRequestSubmitAndCancelLiveDataObservers() {
        // A volunteer cancel counts as successful only with no error and a non-null request. On
        // success the session is found by id in its section and removed from the unfiltered data.
        // sectionPosition comes from the adapter's filtered list but still indexes
        // selectedDatesScheduleData, because applyFilter keeps one section per source section in
        // the same order.
        viewModel.cancelVolunteerRequestResponse.observe(viewLifecycleOwner, { requestResponse ->
            requestResponse?.let {
                if (requestResponse.error == null && requestResponse.request != null) {
                    selectedItemInfo?.let { clickItemInfo ->
                        val availableSessionPosition =
                            selectedDatesScheduleData[clickItemInfo.sectionPosition].data.firstOrNull { it.id == clickItemInfo.session.id }

                        availableSessionPosition?.let {
                            selectedDatesScheduleData[clickItemInfo.sectionPosition].data
                                .remove(availableSessionPosition)
                        }
                        // The shown list is rebuilt under the current filter tab.
                        applyFilter(null)
                        adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                    }
                } else {
                    activity?.showErrorDialog(
                        message = requestResponse.error?.message
                            ?: getString(R.string.fm_something_went_wrong)
                    )
                }
            }
            // Hidden on every outcome, including a null response.
            loadingDialog?.hide()
        })

        // A substitute cancel differs from a volunteer cancel in one way: before removal, the
        // session takes the returned request id and status and is published on RxBus.
        viewModel.cancelSubstituteRequestResponse.observe(
            viewLifecycleOwner,
            { requestResponse ->
                requestResponse?.let {
                    if (requestResponse.error == null && requestResponse.request != null) {
                        selectedItemInfo?.let { clickItemInfo ->
                            clickItemInfo.session.activeRequestId = requestResponse.request.id
                            clickItemInfo.session.requestStatus =
                                requestResponse.request.status
                            RxBus.publish(clickItemInfo.session)

                            val availableSessionPosition =
                                selectedDatesScheduleData[clickItemInfo.sectionPosition].data.firstOrNull { it.id == clickItemInfo.session.id }

                            availableSessionPosition?.let {
                                selectedDatesScheduleData[clickItemInfo.sectionPosition].data
                                    .remove(availableSessionPosition)
                            }

                            // A null argument keeps the current tab and leaves selectedDate where
                            // it is.
                            applyFilter(null)
                            adapter.notifyItemChanged(clickItemInfo.sectionPosition)
                        }
                    } else {
                        activity?.showErrorDialog(
                            message = requestResponse.error?.message
                                ?: getString(R.string.fm_something_went_wrong)
                        )
                    }
                }
                loadingDialog?.hide()
            })
    }

    /**
     * Shows either the list or the empty view, never both. A null message clears the text.
     */
    private fun showHideErrorMsg(isShow: Boolean, msg: String? = null) {
        txt_error.text = msg ?: ""
        layoutSchedulesList.visibility = if (isShow) View.GONE else View.VISIBLE
        layoutEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * initRecyclerView
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = false
        recyclerViewScheduleSection.layoutManager = layoutManager
        // setHasFixedSize only tells the RecyclerView that adapter changes do not resize the view
        // itself.
        recyclerViewScheduleSection.setHasFixedSize(true)

        // The click listener property is initialised at construction, well before this runs, so it
        // is non-null here.
        adapter = MyRequestsSectionAdapter(
            requireActivity(),
            selectedDatesScheduleData,
            availableRequestItemClickListener
        )
        recyclerViewScheduleSection.adapter = adapter

        // Each callback sets the fixed header from the reported item's startDate. If that date
        // differs from calendarDate, the highlight moves and the calendar is redrawn. It then
        // performs any pending forced jump back to the selectedDate section.
        recyclerViewScheduleSection.customAddOnScrollListener(layoutManager) { position ->
            val datePosition = adapter.getDatePosition(selectedDate)
            val headerDate = adapter.getItem(position).startDate
            txtFixedHeader.text = getDateHeader(headerDate)

            val localDate = LocalDate.parse(headerDate)
            if (localDate != calendarDate) {
                calendarDate = localDate
                calendarView.smoothScrollToDate(calendarDate)
                calendarView.notifyCalendarChanged()
            }
            if (datePosition >= 0 && adapter.itemCount > datePosition) {
                if (forceScroll && position != datePosition) {
                    recyclerViewScheduleSection.scrollToPositionHeader(datePosition, true)
                }
                forceScroll = false
            }
        }
    }

    /**
     * initCalendar
     */
    private fun initCalendar() {
        val daysOfWeek = daysOfWeekFromLocale()
        // Every child of legendLayout must be a TextView, and there can be no more children than
        // weekdays, or the cast or index fails. Labels are English short names in upper case.
        legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text =
                daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    .toUpperCase(Locale.ENGLISH)
        }

        calendarView.applyConfig(
            context = requireContext(),
            startMonth = startMonth,
            endMonth = endMonth,
            firstDate = daysOfWeek.first(),
            selectDate = today
        )

        // Cells are reused across dates, so every branch resets the colour and background. For a
        // this-month day in myRequestsDays, the selected style is used when it equals calendarDate
        // and the normal style otherwise. Other this-month days are disabled, and days owned by
        // adjacent months get white text.
        calendarView.dayBinder = object : DayBinder<MyRequestsFragment.DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@MyRequestsFragment, view)
            override fun bind(container: MyRequestsFragment.DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                textView.text = day.date.dayOfMonth.toString()

                if (day.owner == DayOwner.THIS_MONTH) {
                    if (myRequestsDays.contains(day.date)) {
                        if (day.date == calendarDate) {
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        } else {
                            textView.setTextColorRes(R.color.fm_calendar_text_color)
                            (textView as View).background = null
                        }
                    } else {
                        textView.setTextColorRes(R.color.fm_calendar_disabled_text_color)
                        (textView as View).background = null
                    }
                } else {
                    textView.setTextColorRes(R.color.white)
                    (textView as View).background = null
                }
            }
        }

        // The month label is recomputed whenever the calendar settles on a month, using the
        // current row count.
        calendarView.monthScrollListener = { calendarMonth ->
            txt_month_name.text =
                calendarMonth.getCurrentMonthAndYear(calendarView.maxRowCount)
        }

        img_calendar.setOnClickListener {
            // Toggling the mode sets forceScroll, so the next scroll callback brings the list back
            // to selectedDate, preferring calendarDate when its week is loaded.
            calendarWeekMode = !calendarWeekMode
            forceScroll = true
            if (selectedDates.contains(calendarDate.toString())) {
                selectedDate = calendarDate
            }
            calendarView.setCalendarMode(calendarWeekMode, selectedDate)
        }

        // The more button is hidden on this screen.
        btnMore.makeGone()
    }

    /**
     * DayViewContainer
     */
    class DayViewContainer(
        private val fragment: MyRequestsFragment,
        view: View
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        /**
         * The day layout must contain txt_day, or the !! throws when the container is created.
         */
        val textView = view.findViewById<TextView>(R.id.txt_day)!!

        init {
            // Only enabled days react. selectedDate is first reset to calendarDate, so clicking
            // the highlighted day does nothing more and oldDate is the previously highlighted
            // cell. A new day redraws both cells and forces week mode. It then either scrolls to
            // that day's header if its week is loaded, or adds that week's dates and requests
            // them.
            view.setOnClickListener {
                if (day.owner == DayOwner.THIS_MONTH && fragment.myRequestsDays.contains(day.date)) {
                    fragment.selectedDate = fragment.calendarDate
                    if (day.date != fragment.selectedDate) {
                        val oldDate = fragment.selectedDate
                        fragment.selectedDate = day.date
                        fragment.calendarDate = fragment.selectedDate
                        fragment.calendarView.notifyDateChanged(oldDate)
                        fragment.calendarView.notifyDateChanged(fragment.selectedDate)

                        if (!fragment.calendarWeekMode) {
                            fragment.calendarWeekMode = !fragment.calendarWeekMode
                            fragment.calendarView.setCalendarMode(
                                fragment.calendarWeekMode,
                                fragment.selectedDate
                            )
                        }
                        fragment.calendarView.scrollToDate(fragment.selectedDate)
                        if (fragment.selectedDates.contains(fragment.selectedDate.toString())) {
                            fragment.forceScroll = true
                            fragment.recyclerViewScheduleSection.scrollToPositionHeader(
                                fragment.adapter.getDatePosition(fragment.selectedDate)
                            )
                        } else {
                            fragment.selectedDates.addAllWeekDatesForThisDate(
                                fragment.selectedDate,
                                fragment.myRequestsDays
                            )
                            fragment.viewModel.callGetMyRequestsInWeek(
                                fragment.context,
                                fragment.selectedDate
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Only cancel is handled. The item is stored before the call so the matching observer can
     * locate it afterwards. Volunteer requests cancel with the session's volunteerId, and others
     * cancel with its instructorId.
     */
    private val availableRequestItemClickListener = object : RequestItemClickListener {
        override fun onCancelRequest(clickItemInfo: ClickItemInfo) {
            selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)

            if (clickItemInfo.isVolunteerRequest) {
                viewModel.callCancelPickedUpRequest(
                    requireContext(),
                    clickItemInfo.session.activeRequestId,
                    clickItemInfo.session.volunteerId
                )
            } else {
                viewModel.callCancelSubstituteRequest(
                    requireContext(),
                    clickItemInfo.session.activeRequestId,
                    clickItemInfo.session.instructorId
                )
            }
        }

        override fun onSubmitRequest(clickItemInfo: ClickItemInfo) {
            // nothing to do here
        }
    }

    /**
     * A null argument keeps the current tab; only a non-null call from a tab tap or the week
     * response can move selectedDate.
     */
    private fun applyFilter(selectedItem: Int?) {
        filterSelectedItem = selectedItem ?: filterSelectedItem
        btnFilterAllRequest.filterColor(filterSelectedItem == 0)
        btnFilterPending.filterColor(filterSelectedItem == 1)
        btnFilterApproved.filterColor(filterSelectedItem == 2)

        val newList = ArrayList<InstructorScheduleSectionDisplayData>()
        // Tab 0 copies the sections as they are. The other tabs keep every section, even when it
        // becomes empty, so section indexes stay aligned with the unfiltered data. The ArrayList
        // cast relies on filter building an ArrayList.
        if (filterSelectedItem == 0) {
            newList.addAll(selectedDatesScheduleData)
        } else {
            selectedDatesScheduleData.forEach { sectionData ->
                val newData = sectionData.data.filter {
                    (filterSelectedItem == it.myRequestStatus)
                } as ArrayList<InstructorScheduleDisplayData>
                newList.add(
                    InstructorScheduleSectionDisplayData(
                        sectionData.startDate,
                        newData
                    )
                )
            }
        }

        adapter.filterList(newList)
        adapter.notifyDataSetChanged()
        // Marks a forced jump, and the explicit scroll below moves the list to the selectedDate
        // header.
        forceScroll = true
        // selectedDate follows the scrolled-to day only on a non-null call and only when that
        // day's week is loaded.
        if (selectedDates.contains(calendarDate.toString()) && selectedItem != null) {
            selectedDate = calendarDate
        }
        txtFixedHeader.text = getDateHeader(selectedDate.toString())
        recyclerViewScheduleSection.scrollToPositionHeader(
            adapter.getDatePosition(selectedDate)
        )
    }
}
