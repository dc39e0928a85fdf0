/*
 * Shows review requests as a calendar plus a list with one section per date, lets the user filter
 * them by status, and approves requests. Once the views are set up, the view model is asked for
 * the dates that have requests in the calendar range. The dates observer fills reviewRequestsDays
 * and sessionByDates, picks a start date, records its week in selectedDates and requests that
 * week. The week observer rebuilds selectedDatesScheduleData, and applyFilter gives the adapter a
 * filtered copy. selectedDate, calendarDate, selectedDates and forceScroll are shared with the day
 * cells and the list scroll listener so the calendar and the list stay on the same date.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.InstructorScheduleDatesResponse
import com.cytevik.mpos.fitnessmodule.data.model.InstructorSchedulesResponse
import com.cytevik.mpos.fitnessmodule.data.model.RequestResponse
import com.cytevik.mpos.fitnessmodule.data.model.ReviewRequestApproveResponse
import com.cytevik.mpos.fitnessmodule.data.model.SessionByDate
import com.cytevik.mpos.fitnessmodule.data.model.common.ApiError
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.BaseFragment
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import lorvotec.LoadingDialog
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils3
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.applyConfig
import com.cytevik.mpos.fitnessmodule.utils.convertInstructorSchedulesResponseToSectionDisplayDataForRequests
import com.cytevik.mpos.fitnessmodule.utils.daysOfWeekFromLocale
import com.cytevik.mpos.fitnessmodule.utils.filterColor
import com.cytevik.mpos.fitnessmodule.utils.findValidDate
import com.cytevik.mpos.fitnessmodule.utils.getCurrentMonthAndYear
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import com.cytevik.mpos.fitnessmodule.utils.customAddOnScrollListener
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showErrorDialog

import io.reactivex.rxjava3.functions.Consumer

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_instructor_schedule.*

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

open class ReviewRequestsFragment : BaseFragment() {
    /**
     * Kept as it is when applyFilter is called with null, so refreshes reapply the last chosen
     * filter.
     */
    private var filterSelectedItem: Int = 0
//     0- All Request
//     1-Pending
//     2- Approved

    lateinit var viewModel: ReviewRequestsViewModel
    /**
     * Set when an approve or cancel button is tapped. The response observers read its session and
     * sectionPosition to patch that row.
     */
    private var selectedItemInfo: ClickItemInfo? = null

    /**
     * Calendar Mode : true - Week else Month
     */
    var calendarWeekMode = true
    private val currentMonth: YearMonth = YearMonth.now()
    /**
     * The calendar spans three months before and three after the current month. The first dates
     * request uses the same range, from the first day of startMonth to the last day of endMonth.
     */
    private val startMonth: YearMonth = currentMonth.minusMonths(3)
    private val endMonth: YearMonth = currentMonth.plusMonths(3)

    /**
     * The date the list should scroll to and the week to fetch. It follows calendarDate only when
     * that date's week is already loaded.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * The date highlighted in the calendar. List scrolling and day taps move it.
     */
    var calendarDate: LocalDate = LocalDate.now()
    private val today: LocalDate = LocalDate.now()

    /**
     * Dates of fetched weeks as LocalDate.toString strings. Contains checks therefore need
     * toString on the LocalDate.
     */
    val selectedDates: ArrayList<String> = arrayListOf()
    /**
     * The unfiltered sections for the loaded week. The adapter is built with this list, and
     * applyFilter gives it filtered copies.
     */
    private val selectedDatesScheduleData: ArrayList<InstructorScheduleSectionDisplayData> = arrayListOf()
    /**
     * Per-date request counts used for the day indicator dots. Approvals change them in place.
     */
    private val sessionByDates = arrayListOf<SessionByDate>()
    /**
     * Dates that have requests, added in ascending date order. Only these days are selectable and
     * get indicator dots.
     */
    val reviewRequestsDays = arrayListOf<LocalDate>()

    lateinit var adapter: ReviewRequestsSectionAdapter
    /**
     * Set before programmatic scrolls. The list scroll listener consumes it to snap to the
     * selected date's header.
     */
    var forceScroll: Boolean = false
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }

    /**
     * initViews runs first because it creates the adapter that the LiveData observers and
     * applyFilter use. The observers are then registered before the first dates request is made.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initLiveDataObservers()
    }

    private fun initViews() {
        setTitle(getString(R.string.review_request))
        loadingDialog = LoadingDialog()

        // Swaps the shared schedule layout's time filter for the request-status filter buttons.
        layoutFilterTime.makeGone()
        layoutFilterMyRequest.makeVisible()

        initCalendar()
        initRecyclerView()

        val clickListener = View.OnClickListener {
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

        btnFilterAllRequest.setOnClickListener(clickListener)
        btnFilterPending.setOnClickListener(clickListener)
        btnFilterApproved.setOnClickListener(clickListener)

        // Draws the filter buttons and the still-empty list with the default filter.
        applyFilter(filterSelectedItem)

        // Approvals published on RxBus update the local data without a refetch. The section is
        // found by its start date and the session by its id, and that session takes the new
        // requestStatus.
        addToDisposable(
            RxBus.listen(ReviewRequestApproveResponse::class.java)
                .subscribe(Consumer {
                    val item = it.clickedItem ?: return@Consumer
                    val session = item.session ?: return@Consumer

                    val selectedDatesScheduleItem = selectedDatesScheduleData.firstOrNull { it1 ->
                        session.classStartDate == it1.startDate
                    }
                    val sessionItem = selectedDatesScheduleItem?.data?.firstOrNull { it2 -> it2.id == session.id }
                    sessionItem?.requestStatus = session.requestStatus

                    val sameDateCalendarSessionItem = sessionByDates.firstOrNull { it1 ->
                        session.classStartDate == it1.date
                    }
                    // One volunteered request moves to approved. A null count stays null, and the
                    // calendar is redrawn so the dots change.
                    sameDateCalendarSessionItem?.requestsCount?.let { it1 ->
                        it1.volunteered = it1.volunteered?.minus(1)
                        it1.approved = it1.approved?.plus(1)
                        calendarView.notifyCalendarChanged()
                    }

                    adapter.notifyDataSetChanged()
                    // Reruns the current filter so an approved session leaves the pending view.
                    applyFilter(null)
                })
        )

        refreshLayout.setOnRefreshListener {
            refreshData()
        }
        btnRefresh.setOnClickListener {
            refreshData()
        }
    }

    private fun refreshData() {
        // The swipe spinner stops at once, and the loading state comes from apiLoading.
        refreshLayout.isRefreshing = false
        // Moves to the calendar's date only if its week is already loaded; otherwise the last
        // selected week is refetched.
        if (selectedDates.contains(calendarDate.toString())) {
            selectedDate = calendarDate
        }
        viewModel.callGetReviewRequestsForWeek(context, selectedDate)
    }


    private fun initLiveDataObservers() {
        viewModel = ViewModelProvider(this).get(ReviewRequestsViewModel::class.java)

        // Rebuilds both date lists from scratch on every response, so repeated responses do not
        // duplicate entries.
        viewModel.reviewRequestsDatesResponse.observe(viewLifecycleOwner, Observer<InstructorScheduleDatesResponse> {
            reviewRequestsDays.clear()
            sessionByDates.clear()

            it.sessionByDates?.let { it1 ->
                sessionByDates.addAll(it1)
            }

            it.sessionByDates?.sortedBy { value -> LocalDate.parse(value.date) }?.forEach { date ->
                reviewRequestsDays.add(LocalDate.parse(date.date))
            }

            // selectedDates gains the week of the chosen start date, and the calendar is moved to
            // it before the week's requests are fetched.
            selectedDate = reviewRequestsDays.findValidDate()
            selectedDates.addAllWeekDatesForThisDate(selectedDate, reviewRequestsDays)
            calendarView.scrollToMonth(selectedDate.yearMonth)
            calendarView.scrollToDate(selectedDate)
            calendarView.notifyCalendarChanged()

            // With no dates there is nothing to fetch, so the empty message is shown and the
            // progress indicator is stopped here.
            if (selectedDates.isNotEmpty() && reviewRequestsDays.isNotEmpty()) {
                viewModel.callGetReviewRequestsForWeek(context, selectedDate)
            } else {
                showProgress(false)
                showHideErrorMsg(true, getString(R.string.no_classes))
            }
        })

        // The sections are cleared on each response, so they hold only the latest week.
        viewModel.reviewRequestsResponse.observe(viewLifecycleOwner, Observer<InstructorSchedulesResponse> {
            selectedDatesScheduleData.clear()
            if ((it.sessions?.size ?: 0) > 0) {
                showHideErrorMsg(false)
                selectedDatesScheduleData.addAll(convertInstructorSchedulesResponseToSectionDisplayDataForRequests(it, selectedDates, 7))
                // Dates that have sessions in the week response but were missing from the dates
                // response are added, and their cells are redrawn so they become tappable.
                selectedDatesScheduleData.forEach { instructorScheduleSectionDisplayData ->
                    if (!(reviewRequestsDays.contains(LocalDate.parse(instructorScheduleSectionDisplayData.startDate)))
                            && instructorScheduleSectionDisplayData.data.isNotEmpty()
                    ) {
                        reviewRequestsDays.add(LocalDate.parse(instructorScheduleSectionDisplayData.startDate))
                        calendarView.notifyDateChanged(LocalDate.parse(instructorScheduleSectionDisplayData.startDate))
                    }
                }
                // Pushes the new sections to the adapter under the current filter and scrolls to
                // selectedDate.
                applyFilter(null)
            } else {
                showHideErrorMsg(true, getString(R.string.no_classes))
            }

            showProgress(false)
        })

        viewModel.apiError.observe(viewLifecycleOwner, Observer<ApiError> {
            // The list is emptied so stale sections are not shown under the error message.
            selectedDatesScheduleData.clear()
            adapter.notifyDataSetChanged()

            val message = it?.message ?: getString(R.string.api_error_message)
            activity?.let { it1 -> it1.showErrorDialog(message = message) }
            showHideErrorMsg(true, message)
            showProgress(false)
        })

        viewModel.apiLoading.observe(viewLifecycleOwner, Observer<Boolean> {
            showProgress(it)
        })

        // Issued after the observers exist so its response reaches the dates observer.
        viewModel.callGetValidDatesForReviewRequests(context, startMonth.atDay(1), endMonth.atEndOfMonth())

        // Registered last, so the approve and decline observers exist before any row can be
        // tapped.
        initRequestSubmitAndCancelLiveDataObservers()
    }

    private fun initRequestSubmitAndCancelLiveDataObservers() {
        viewModel.approveRequestResponse.observe(viewLifecycleOwner, Observer<RequestResponse> { it ->
            it?.let {
                // A response counts as a success only with no error and a non-null request. The
                // session then takes the request's status, and the matching date's counts move one
                // from volunteered to approved.
                if (it.error == null && it.request != null) {
                    selectedItemInfo?.let { info ->
                        val selectedItem = info.session
                        selectedItem.requestStatus = it.request?.status

                        val sameDateCalendarSessionItem = sessionByDates.firstOrNull { it1 ->
                            info.session.classStartDate == it1.date
                        }
                        sameDateCalendarSessionItem?.requestsCount?.let { it1 ->
                            it1.volunteered = it1.volunteered?.minus(1)
                            it1.approved = it1.approved?.plus(1)
                            calendarView.notifyCalendarChanged()
                        }
                    }
                } else {
                    activity?.let { it1 ->
                        val message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                        it1.showErrorDialog(message = message)
                    }
                }

                // The row refreshed is the section position saved when the button was tapped.
                val position = selectedItemInfo?.sectionPosition ?: throw NullPointerException()
                adapter.notifyItemChanged(position)
                // Reapplies the current filter so the changed status moves the item in or out of
                // the filtered view.
                applyFilter(null)
            }
            // The loading dialog is hidden even when the response is null.
            loadingDialog?.hide()
        })

        viewModel.declineRequestResponse.observe(viewLifecycleOwner, Observer<RequestResponse> { it ->
            it?.let {
                if (it.error == null && it.request != null) {
                    selectedItemInfo?.let { info ->
                        val selectedItem = info.session

                        // The status comes from the volunteer whose instructorId matches the
                        // signed-in employee, and it becomes null if none matches.
                        selectedItem.volunteerStatus = it.request?.volunteers?.firstOrNull { volunteer ->
                            volunteer.instructorId == FitnessAppUtils2.employeeId
                        }?.status

                        val position = selectedItemInfo?.sectionPosition ?: throw NullPointerException()
                        adapter.notifyItemChanged(position)
                    }
                } else {
                    activity?.let { it1 ->
                        val message = it.error?.message ?: getString(R.string.fm_something_went_wrong)
                        it1.showErrorDialog(message = message)
                    }
                }
            }
            loadingDialog?.hide()
        })
    }

    /**
     * Passed to the adapter. Each tap stores its ClickItemInfo and shows the loading dialog, which
     * the matching response observer hides.
     */
    private val availableRequestItemClickListener = object : RequestItemClickListener {
        override fun onSubmitRequest(
            clickItemInfo: ClickItemInfo
        ) {
            this@ReviewRequestsFragment.selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
            // Approves the volunteer given in approveVolunteerId for the session's active request.
            viewModel.callApproveRequest(requireContext(), clickItemInfo.approveVolunteerId, clickItemInfo.session.activeRequestId)
        }

        override fun onCancelRequest(clickItemInfo: ClickItemInfo) {
            this@ReviewRequestsFragment.selectedItemInfo = clickItemInfo
            loadingDialog?.show(childFragmentManager)
        }
    }

    /**
     * With isShow true the list is hidden and the empty view shows msg; with false the list is
     * shown again, and a null msg clears the text.
     */
    private fun showHideErrorMsg(isShow: Boolean, msg: String? = null) {
        txt_error.text = msg ?: ""
        layoutSchedulesList.visibility = if (isShow) View.GONE else View.VISIBLE
        layoutEmptyView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun initRecyclerView() {
        val orientation: Int = RecyclerView.VERTICAL
        val linearLayoutManager = LinearLayoutManager(requireContext(), orientation, false)
        linearLayoutManager.reverseLayout = false
        linearLayoutManager.stackFromEnd = false

        recyclerViewScheduleSection.layoutManager = linearLayoutManager
        // setHasFixedSize only tells the RecyclerView that adapter changes do not resize it.
        recyclerViewScheduleSection.setHasFixedSize(true)

        // The adapter receives the same selectedDatesScheduleData list that the observers clear
        // and refill.
        adapter = ReviewRequestsSectionAdapter(requireActivity(), selectedDatesScheduleData, availableRequestItemClickListener)
        recyclerViewScheduleSection.adapter = adapter

        // when we scroll, then headerview date should get scrolled
        recyclerViewScheduleSection.customAddOnScrollListener(linearLayoutManager) {
            // The callback receives the position of the section now at the top. The fixed header
            // shows that section's date.
            val selectedDatePosition: Int = adapter.getDatePosition(selectedDate)
            val datePosition: Int = it
            val item = adapter.getItem(datePosition)
            txtFixedHeader.text = getDateHeader(item.startDate)

            // Keep the calendar on the date of the section scrolled to
            val updatedDate = LocalDate.parse(item.startDate)
            // Only an actual date change scrolls and redraws the calendar, which avoids work on
            // every scroll event.
            if (updatedDate != calendarDate) {
                calendarDate = updatedDate
                calendarView.smoothScrollToDate(calendarDate)
                calendarView.notifyCalendarChanged()
            }

            // If date position is valid &&  date exist to scroll, then scrollTo Header Date
            if (selectedDatePosition >= 0 && adapter.itemCount > selectedDatePosition) {
                // After a programmatic scroll, a landing on another section is corrected by
                // snapping to the selected date's header.
                if (forceScroll) {
                    if (datePosition != selectedDatePosition) {
                        recyclerViewScheduleSection.scrollToPositionHeader(selectedDatePosition, true)
                    }
                }
                // Cleared after any callback with a valid position, so only the first scroll after
                // it was set is corrected.
                forceScroll = false
            }
        }
    }

    private fun initCalendar() {
        val daysOfWeek: Array<DayOfWeek> = daysOfWeekFromLocale()

        // Weekdays name
        legendLayout.children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)
        }

        // Calendar
        val calendarView: CalendarView = calendarView
        // The first day of the week comes from the same locale order as the legend, so the columns
        // line up.
        calendarView.applyConfig(requireContext(), startMonth, endMonth, daysOfWeek.first(), today)

        // Cells are recycled, so each bind resets the text, the dots and the background before
        // styling.
        calendarView.dayBinder =
                object : DayBinder<ReviewRequestsDayViewContainer> {
                    override fun create(view: View) = ReviewRequestsDayViewContainer(this@ReviewRequestsFragment, view)
                    override fun bind(container: ReviewRequestsDayViewContainer, day: CalendarDay) {
                        container.day = day
                        val textView = container.textView
                        val indicatorDots = container.indicatorDots
                        textView.text = day.date.dayOfMonth.toString()
                        indicatorDots.makeGone()

                        // Styles cover three cases: a current-month day with requests, which is
                        // highlighted when it equals calendarDate; a current-month day without
                        // requests, which is dimmed; and a day of another month, which is white.
                        if (day.owner == DayOwner.THIS_MONTH) {
                            if (reviewRequestsDays.contains(day.date)) {
                                if (day.date == calendarDate) {
                                    textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                                    textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                                } else {
                                    textView.setTextColorRes(R.color.fm_calendar_text_color)
                                    textView.background = null
                                }
                                // The dots stay hidden when the helper returns an empty string for
                                // the date.
                                val indicatorDot = FitnessAppUtils3.getIndicatorsColorBasedOnRequestStatus(day.date, sessionByDates)
                                indicatorDots.text = indicatorDot
                                if (indicatorDot.isNotEmpty()) {
                                    indicatorDots.makeVisible()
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

        // Updates the month title as the calendar scrolls; the row count is passed so week mode
        // can be told apart.
        calendarView.monthScrollListener = {
            txt_month_name.text = it.getCurrentMonthAndYear(calendarView.maxRowCount)
        }

        // Toggles between week and month view. The calendar is centred on calendarDate if its week
        // is loaded, otherwise on the last selected date.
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

    private fun applyFilter(selectedItem: Int?) {
        // null keeps the current filter. Buttons pass 0, 1 or 2, and these values are compared
        // with FitnessAppUtils.getReviewRequestStatus.
        filterSelectedItem = selectedItem ?: filterSelectedItem

        btnFilterApproved.filterColor(filterSelectedItem == 2)
        btnFilterAllRequest.filterColor(filterSelectedItem == 0)
        btnFilterPending.filterColor(filterSelectedItem == 1)

        val filteredList = arrayListOf<InstructorScheduleSectionDisplayData>()

//     0- All Request
//     1-Pending
//     2- Approved
        if (filterSelectedItem == 0) {
            filteredList.addAll(selectedDatesScheduleData)
        } else {
            // Each section is copied with only the sessions whose status matches. Sections stay in
            // the list even when empty, so date positions stay the same.
            selectedDatesScheduleData.forEach { scheduleItem ->
                val startDate = scheduleItem.startDate
                val data = scheduleItem.data
                val requestData = data.filter { sessionitem ->
                    filterSelectedItem == FitnessAppUtils.getReviewRequestStatus(sessionitem.requestStatus)
                }
                filteredList.add(InstructorScheduleSectionDisplayData(startDate, ArrayList(requestData)))
            }
        }

        // The adapter shows the filtered copy, while selectedDatesScheduleData keeps every session
        // for later filter changes.
        adapter.filterList(filteredList)
        adapter.notifyDataSetChanged()

        forceScroll = true
        // Only explicit filter taps, which have a non-null selectedItem, adopt a loaded
        // calendarDate. Refreshes keep selectedDate.
        if (selectedDates.contains(calendarDate.toString()) && selectedItem != null) {
            selectedDate = calendarDate
        }

        txtFixedHeader.text = getDateHeader(selectedDate.toString())
        // The list is scrolled to the header of selectedDate, and forceScroll makes the scroll
        // listener snap back if it lands elsewhere.
        val datePosition = adapter.getDatePosition(selectedDate)
        recyclerViewScheduleSection.scrollToPositionHeader(datePosition)
    }

    companion object {
        var TAG: String? = ReviewRequestsFragment::class.java.canonicalName
        fun newInstance() = ReviewRequestsFragment()
    }
}
