/*
 * Shows an instructor's class timetable as a calendar strip above a list of day sections, loading
 * dates and weeks through TimetableViewModel. On start it asks for the dates that have classes in
 * a seven-month window, picks a date, loads that date's week and fills the shared scheduleItems
 * list, which the section adapter renders through the active time-of-day filters. Scrolling the
 * list moves the calendar highlight (currentDate), while tapping a calendar day or a filter moves
 * the list to selectedDate. RxBus events patch items in place, a per-minute timer toggles virtual
 * class links, and a bottom sheet opens the substitute-request screens.
 */
package app.timetable

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.booking.model.InstructorScheduleDatesResponse
import app.booking.model.InstructorSchedulesResponse
import app.booking.model.SessionByDate
import app.booking.model.Session
import app.common.dialog.*
import app.helpers.*
import app.instructor.openAppSettings
import app.model.ApiError
import app.model.DialogData
import app.model.FitnessEventDetails
import app.roster.InstructorScheduleSectionDisplayData
import app.roster.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import app.session.FeatureFlags
import com.cytevik.mpos.fitnessmodule.data.model.requestsummary.RequestSummaryResponse
import app.ui.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.CalendarView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.ui.InstructorHomeActivity
import com.cytevik.mpos.fitnessmodule.ui.availableshifts.AvailableShiftsFragment
import com.cytevik.mpos.fitnessmodule.ui.myrequest.MyRequestsFragment
import com.cytevik.mpos.fitnessmodule.ui.reviewrequests.ReviewRequestsFragment
import com.cytevik.mpos.fitnessmodule.ui.substituterequest.SubstituteRequestsFragment
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenButton
import com.cytevik.mpos.util.PreferenceUtil
import resources2.Localizer
import com.cytevik.mpos.analytics.AnalyticsTracker
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.threeten.bp.format.TextStyle
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import androidx.collection.ArraySet
import com.kizitonwose.calendarview.utils.yearMonth

/**
 * setupUi must run before setupViewModel in onActivityCreated, because the view-model observers
 * call applyFilter and the adapter, and setupRecyclerView creates the adapter inside setupUi.
 */
class InstructorScheduleFragment : BaseFragment() {
    
    /**
     * True while the calendar shows its collapsed mode. It is passed to animateCalendarMode and
     * toggled by the expand button, and a day tap forces it back to true.
     */
    private var collapsed: Boolean = true
    /**
     * One-shot request for the list's scroll-end listener to jump to selectedDate's section.
     * Filtering, expanding and day taps set it, and the listener clears it once selectedDate has a
     * valid section.
     */
    private var autoScroll: Boolean = false
    /**
     * Only ever set to true in this class, by the timer's first subscription or tick. After the
     * timer has run once, every onResume restarts it.
     */
    private var needsRefresh: Boolean = false
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Holds the running refresh timer subscription. It is replaced in onScheduleListLoaded and
     * onResume, and disposed on pause, on destroy, or when nothing near today needs checking.
     */
    private var refreshSubscription: Disposable? = null
    
    /**
     * The calendar and every range request span three months before and after the current month,
     * seven months in total, fixed when the fragment is created.
     */
    private val currentMonth: YearMonth = YearMonth.now()
    private val startMonth: YearMonth = currentMonth.minusMonths(3)
    private val endMonth: YearMonth = currentMonth.plusMonths(3)
    /**
     * selectedDate is where the list should scroll to and which week to load. currentDate is the
     * day highlighted in the calendar, and it follows the list as the list scrolls.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private var currentDate: LocalDate = LocalDate.now()
    private val today: LocalDate = LocalDate.now()
    /**
     * ISO date strings of the days whose week has been requested. They are compared with
     * LocalDate.toString() values to tell whether a tapped or highlighted day is already in the
     * list.
     */
    private val scheduledDates: ArrayList<String> = ArrayList()
    /**
     * Unfiltered sections of the loaded week. The adapter is built over this same list and is
     * later given filtered copies by applyFilter.
     */
    private val scheduleItems: ArrayList<InstructorScheduleSectionDisplayData> = ArrayList()
    /**
     * Days that have at least one class. The day binder and the click handler use it to grey out
     * and ignore all other days.
     */
    private val datesWithSchedules: ArrayList<LocalDate> = ArrayList()
    /**
     * Active time-of-day filter keys such as ALL or MORNING, changed through toggleFilter.
     */
    private var selectedFilters: ArraySet<String> = ArraySet()
    /**
     * Yesterday, today and tomorrow as ISO strings, computed once at creation. Only sections on
     * these days are checked by the virtual link timer.
     */
    private var relevantDates: List<String> = listOf(
        today.minusDays(1).toString(),
        today.toString(),
        today.plusDays(1).toString()
    )
    
    /**
     * Created in setupRecyclerView; any method that touches it before then throws, which is why
     * setupRecyclerView precedes setupFilters.
     */
    private lateinit var adapter: InstructorScheduleSectionAdapter
    // Re-checks the virtual class links of yesterday, today and tomorrow every minute
    private var refreshTimer: Observable<Long>? = Observable.interval(1, TimeUnit.MINUTES)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { loadPendingSchedules() }
        .doOnNext { loadPendingSchedules() }
    
    companion object {
        /**
         * Public getter with a private setter; it holds the fully qualified class name, for use as
         * a fragment tag.
         */
        var tag: String? = InstructorScheduleFragment::class.java.canonicalName
            private set
        
        fun newInstance(): InstructorScheduleFragment {
            return InstructorScheduleFragment()
        }
    }
    
    /**
     * Dismisses the sheet first and then swaps in the screen whose row was tapped. Nothing happens
     * if the host is not InstructorHomeActivity or the sheet was never built.
     */
    private fun onSubmenuItemClick(view: View) {
        val activity: InstructorHomeActivity = getActivity() as? InstructorHomeActivity ?: return
        val dialog: BottomSheetDialog = bottomSheetDialog ?: return
        
        dialog.dismiss()
        
        // Each of the four sheet rows opens its own fragment through the activity and logs a
        // matching analytics event; other ids are ignored.
        when (view.getId()) {
            R.id.layoutAvailableShifts -> {
                val fragment: AvailableShiftsFragment = AvailableShiftsFragment.newInstance()
                activity.replaceFragment(fragment, AvailableShiftsFragment.TAG)
                AnalyticsTracker.track("Fitness-instructorsub-availableshifts", FitnessEventDetails("Success"))
            }
            R.id.layoutRequestSubstitute -> {
                val fragment: SubstituteRequestsFragment = SubstituteRequestsFragment.newInstance()
                activity.replaceFragment(fragment, SubstituteRequestsFragment.TAG)
                AnalyticsTracker.track("Fitness-instructorsub-requestasubstitute", FitnessEventDetails("Success"))
            }
            R.id.layoutMyRequests -> {
                val fragment: MyRequestsFragment = MyRequestsFragment.newInstance()
                activity.replaceFragment(fragment, MyRequestsFragment.TAG)
                AnalyticsTracker.track("Fitness-instructorsub-myrequest", FitnessEventDetails("Success"))
            }
            R.id.layoutReviewRequests -> {
                val fragment: ReviewRequestsFragment = ReviewRequestsFragment.newInstance()
                activity.replaceFragment(fragment, ReviewRequestsFragment.TAG)
                AnalyticsTracker.track("Fitness-instructorsub-reviewrequest", FitnessEventDetails("Success"))
            }
        }
    }
    
    /**
     * Requests fresh request counts for the whole calendar window before showing the sheet.
     * onSummaryLoaded fills in the counts when summaryData posts, which may be after the sheet is
     * already visible.
     */
    private fun onMoreButtonClick(view: View) {
        val context: Context? = getContext()
        viewModel.loadSummary(context, startMonth.atDay(1), endMonth.atEndOfMonth())
        bottomSheetDialog?.show()
        AnalyticsTracker.track("Fitness-instructorsub-submenuopen", FitnessEventDetails("Success"))
    }
    
    /**
     * Wires views and event sources. It is called once from onActivityCreated, after onCreateView
     * has inflated the layout that findViewById reads.
     */
    private fun setupUi() {
        setTitle(Localizer.get().getString(R.string.class_schedules))
        
        // Hosts that pass isFromPosV2 get a fixed opaque top bar colour; a missing argument or
        // false keeps the layout's colour.
        if (getArguments()?.getBoolean("isFromPosV2", false) == true) {
            val colorValue: Int = Color.argb(255, 0, 49, 113)
            findViewById<View>(R.id.topBar)!!.setBackgroundColor(colorValue)
        }
        
        // Order matters: setupRecyclerView creates the adapter that setupFilters uses through
        // applyFilter.
        setupCalendar()
        setupRecyclerView()
        setupFilters()
        
        // The RxBus subscriptions are handed to addDisposable. Session events update occupancy
        // figures, schedule item events update request status, and String events may trigger a
        // reload.
        addDisposable(RxBus.listen(Session::class.java)
            .subscribe { x -> onSessionChanged(x) })
        
        addDisposable(RxBus.listen(InstructorScheduleDisplayData::class.java)
            .subscribe { x -> onScheduleItemChanged(x) })
        
        // Every String posted on the bus reaches onRefreshEvent, which ignores all but
        // refresh_schedules_list.
        addDisposable(RxBus.listen(String::class.java)
            .subscribe { x -> onRefreshEvent(x) })
        
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setOnRefreshListener { onSwipeRefresh() }
        findViewById<AppCompatImageView>(R.id.btnRefresh)!!.setOnClickListener { view -> onRefreshClicked(view) }
    }
    
    /**
     * Copies capacity, occupancy and waitlist count onto every item whose id matches the session,
     * across all sections. It then redraws the section for the session's date.
     */
    private fun onSessionChanged(session: Session) {
        for (section: InstructorScheduleSectionDisplayData in scheduleItems) {
            val data: InstructorScheduleDisplayData? = section.data.firstOrNull { it.id == session.id }
            if (data != null) {
                data.sessionCapacity = session.capacity
                data.sessionOccupancy = session.occupancy
                data.waitingListCount = session.waitlistedCount
            }
        }
        
        // The first ten characters of startTime must be an ISO date, since LocalDate.parse throws
        // otherwise. The index is checked against itemCount before notifying.
        val sectionIndex: Int = adapter.findSectionIndex(LocalDate.parse(session.startTime.take(10)))
        if (sectionIndex < adapter.itemCount) {
            adapter.notifyItemChanged(sectionIndex)
        }
    }
    
    /**
     * Same in-place patch as onSessionChanged, but for request and volunteer status. It is keyed
     * by item id and redraws the section for the date part of classStartDate.
     */
    private fun onScheduleItemChanged(scheduleData: InstructorScheduleDisplayData) {
        for (section: InstructorScheduleSectionDisplayData in scheduleItems) {
            val data: InstructorScheduleDisplayData? = section.data.firstOrNull { it.id == scheduleData.id }
            if (data != null) {
                data.requestStatus = scheduleData.requestStatus
                data.volunteerStatus = scheduleData.volunteerStatus
            }
        }
        
        val sectionIndex: Int = adapter.findSectionIndex(LocalDate.parse(scheduleData.classStartDate.take(10)))
        if (sectionIndex < adapter.itemCount) {
            adapter.notifyItemChanged(sectionIndex)
        }
    }
    
    /**
     * isAdded filters out events that arrive while the fragment is detached, when findViewById in
     * refreshSchedules would find no view.
     */
    private fun onRefreshEvent(event: String) {
        if (isAdded() && event == "refresh_schedules_list") {
            refreshSchedules()
        }
    }
    
    private fun onSwipeRefresh() {
        refreshSchedules()
    }
    
    private fun onRefreshClicked(view: View) {
        refreshSchedules()
    }
    
    /**
     * Shared by pull-to-refresh, the refresh button and bus events. The swipe spinner stops at
     * once because progress is shown through loadingData, and then the week is reloaded.
     */
    private fun refreshSchedules() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.setRefreshing(false)
        
        // When the highlighted date's week is already loaded, the reload is built around it so the
        // list returns to where the user scrolled; otherwise the last selectedDate is kept.
        if (scheduledDates.contains(currentDate.toString())) {
            selectedDate = currentDate
        }
        
        viewModel.loadWeek(getContext(), selectedDate)
    }
    
    // Enables the virtual class link of the current instructor's classes only while the class time is near
    private fun updateScheduleState() {
        // Only sections dated yesterday, today or tomorrow are checked. The string comparison
        // works because both sides are LocalDate ISO strings.
        val filteredItems: List<InstructorScheduleSectionDisplayData> = scheduleItems.filter { section: InstructorScheduleSectionDisplayData ->
            relevantDates.contains(section.startDate)
        }
        
        var hasUpdates: Boolean = false
        var itemCount: Int = 0
        
        for (section: InstructorScheduleSectionDisplayData in filteredItems) {
            // An item qualifies when its statusId is not 1, it has an instructor link, and its
            // instructorId equals CheckInHelper.getCurrentUserName().
            val items: List<InstructorScheduleDisplayData> = section.data.filter { item: InstructorScheduleDisplayData ->
                item.statusId != 1 && 
                !item.instructorVirtualLink.isNullOrEmpty() && 
                item.instructorId == CheckInHelper.getCurrentUserName()
            }
            
            for (item: InstructorScheduleDisplayData in items) {
                // Counts the qualifying items so the timer can stop when there are none.
                itemCount++
                val startTime: String?
                val currentTime: String
                
                // The UTC start time is compared with the UTC clock when it is present; otherwise
                // the local start time is compared with the local clock, so both sides share a
                // time base.
                if (item.classStartTimeUTC != null) {
                    startTime = item.classStartTimeUTC
                    currentTime = getUtcTime()
                } else {
                    startTime = item.classStartTime
                    currentTime = getCurrentDateTime()
                }
                
                val duration: Long = getDurationInMinutes(startTime, currentTime)
                // Window bounds for the result of getDurationInMinutes: for a 60-minute class
                // maxDuration is 60 + 1 + 30 = 91, so the link is on for results from -30 through
                // 90 and off outside that range.
                val maxDuration: Long = item.classDuration.toLong() + 1 + 30
                val minDuration: Long = -30
                val shouldShowLink: Boolean = duration < maxDuration && minDuration <= duration
                
                // Only real changes set hasUpdates, so a minute with no change causes no redraw.
                if (shouldShowLink && !item.virtualClassEnabled) {
                    item.virtualClassEnabled = true
                    hasUpdates = true
                } else if (!shouldShowLink && item.virtualClassEnabled) {
                    item.virtualClassEnabled = false
                    hasUpdates = true
                }
            }
        }
        
        // notifyDataSetChanged is skipped while the fragment is detached.
        if (hasUpdates && isAdded()) {
            adapter.notifyDataSetChanged()
        }
        
        // With no qualifying item, no link needs toggling, so the timer stops until
        // onScheduleListLoaded or onResume subscribes again.
        if (itemCount == 0) {
            refreshSubscription?.dispose()
        }
    }
    
    /**
     * Runs on subscription and on each tick of refreshTimer. It stops the timer when the fragment
     * is detached or when no loaded date falls on yesterday, today or tomorrow; otherwise it hands
     * off to updateScheduleState.
     */
    private fun loadPendingSchedules() {
        // Set before any check, so onResume restarts the timer even after the timer stopped
        // itself.
        needsRefresh = true
        
        if (!isAdded()) {
            refreshSubscription?.dispose()
            return
        }
        
        val hasRelevantDates: Boolean = scheduledDates.any { relevantDates.contains(it) }
        if (!hasRelevantDates || scheduleItems.size <= 0) {
            refreshSubscription?.dispose()
        } else {
            updateScheduleState()
        }
    }
    
    /**
     * Toggles one filter key and redraws the buttons. It then rebuilds the adapter's sections from
     * the unfiltered scheduleItems and moves the header and list to selectedDate. setCalendar only
     * controls whether an analytics event is sent.
     */
    private fun applyFilter(filter: String?, setCalendar: Boolean) {
        if (setCalendar) {
            // The event label is the key lower-cased and passed through capitalized(); a null
            // filter gives a null label.
            val label: String? = filter?.lowercase(Locale.getDefault())
            val capitalizedLabel: String? = label?.capitalized()
            AnalyticsTracker.track("Fitness-rosterview-filter", FitnessEventDetails(capitalizedLabel))
        }
        
        // Membership after toggleFilter drives all four button states, so the buttons' look
        // matches the set.
        selectedFilters.toggleFilter(filter)
        
        findViewById<ZenButton>(R.id.btnFilterAll)!!.setFilterButtonState(selectedFilters.contains("ALL"))
        findViewById<ZenButton>(R.id.btnFilterMorning)!!.setFilterButtonState(selectedFilters.contains("MORNING"))
        findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.setFilterButtonState(selectedFilters.contains("AFTERNOON"))
        findViewById<ZenButton>(R.id.btnFilterEvening)!!.setFilterButtonState(selectedFilters.contains("EVENING"))
        
        // Filtering starts from the full scheduleItems, so removing a filter brings back the
        // sections it hid.
        val filteredItems: ArrayList<InstructorScheduleSectionDisplayData> = filterItemsByTimeOfDay(scheduleItems, selectedFilters)
        adapter.updateSections(filteredItems)
        adapter.notifyDataSetChanged()
        // Arms the scroll-end listener to pull the list to selectedDate if the jump below lands
        // elsewhere.
        autoScroll = true
        
        // A null filter, used when a week has just loaded, keeps selectedDate. A button tap moves
        // selectedDate to the highlighted date when that date's week is loaded.
        if (scheduledDates.contains(currentDate.toString()) && filter != null) {
            selectedDate = currentDate
        }
        
        val dateHeader: CustomTextView = findViewById<CustomTextView>(R.id.tvSelectedDate)!!
        val formattedDate: String = formatDateHeader(selectedDate.toString())
        dateHeader.setText(formattedDate)
        
        // Scrolls without animation to the section for selectedDate, looked up in the adapter's
        // filtered sections.
        val sectionIndex: Int = adapter.findSectionIndex(selectedDate)
        findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.scrollToPosition(sectionIndex, false)
    }
    
    /**
     * When the permission is held, sync starts unless it is already running. Without it, if
     * neither permission has a rationale to show, the system prompt is requested with code 103,
     * handled in onRequestPermissionsResult. If a rationale is due, a dialog offers the app
     * settings screen or turning sync off.
     */
    private fun checkCalendarPermissions() {
        if (CalendarSyncUtils.hasCalendarPermission(requireActivity())) {
            if (!CalendarSyncUtils.getIsSyncing()) {
                CalendarSyncUtils.startSync(requireContext())
            }
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after a permanent denial, so both cases go to the system prompt.
            val rationaleHidden: Boolean = 
                !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_CALENDAR) && 
                !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_CALENDAR)
            
            if (rationaleHidden) {
                requestPermissions(
                    arrayOf<String>(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
                    103
                )
            } else {
                // Skips the dialog when the fragment has no host activity.
                val activity = getActivity()
                if (activity == null) return
                
                activity.showDialogDataConfirmation(
                    DialogData(
                        Localizer.get().getString(R.string.permission_denied_text),
                        Localizer.get().getString(R.string.sync_to_calendar_permission_must),
                        Localizer.get().getString(R.string.title_settings),
                        Localizer.get().getString(R.string.disable_sync_to_calendar)
                    ),
                    {
                        requireActivity().openAppSettings()
                    },
                    {
                        CalendarSyncUtils.disableCalendarSync()
                    }
                )
            }
        }
    }
    
    /**
     * Asks the user once, while the fitness_sync_to_calendar preference key is absent. When the
     * key is present and true, only the permission check runs; when it is false, nothing happens.
     */
    private fun promptCalendarSync() {
        if (!PreferenceUtil.hasKey("fitness_sync_to_calendar")) {
            requireActivity().showDialogDataConfirmation(
                DialogData(
                    Localizer.get().getString(R.string.sync_to_calendar),
                    Localizer.get().getString(R.string.ask_sync_to_calendar_enable),
                    Localizer.get().getString(R.string.enable),
                    Localizer.get().getString(R.string.cancel)
                ),
                {
                    // Sync is enabled before the permission check, so that a held permission
                    // starts syncing inside checkCalendarPermissions.
                    CalendarSyncUtils.enableCalendarSync()
                    checkCalendarPermissions()
                },
                {
                    CalendarSyncUtils.disableCalendarSync()
                },
                false
            )
        } else if (PreferenceUtil.getBoolean("fitness_sync_to_calendar", false)) {
            checkCalendarPermissions()
        }
    }
    
    /**
     * Fills the weekday legend and sets up the calendar over the seven-month window. It then
     * installs the day renderer and the month-scroll handler, followed by the expand button and
     * the bottom sheet.
     */
    private fun setupCalendar() {
        val weekDays: Array<DayOfWeek> = getOrderedWeekDays()
        val weekLayout: LinearLayout = findViewById<LinearLayout>(R.id.legendLayout)!!
        
        // Every legend child must be a TextView, and there must be no more of them than weekDays
        // entries; otherwise the cast or the array index throws.
        for ((index: Int, view: View) in weekLayout.children.withIndex()) {
            val textView: TextView = view as TextView
            val dayOfWeek: DayOfWeek = weekDays[index]
            // Labels are English short day names in upper case, whatever the device locale.
            val dayText: String = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            var upperCaseDay: String = dayText.uppercase(Locale.ENGLISH)
            textView.setText(upperCaseDay)
        }
        
        val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
        val context: Context = requireContext()
        val firstDayOfWeek: DayOfWeek = weekDays.first()
        
        calendarView.setupCalendar(context, startMonth, endMonth, firstDayOfWeek, today)
        
        // Day cells are styled from datesWithSchedules and currentDate, so any change to either
        // needs notifyDateChanged or notifyCalendarChanged before the cells redraw.
        calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View): DayViewHolder {
                return DayViewHolder(view)
            }
            
            // Stores the day on the holder so its click handler knows which date the cell shows.
            override fun bind(container: DayViewHolder, day: CalendarDay) {
                container.day = day
                val textView: CustomTextView = container.textView
                var dayOfMonth: String = day.date.dayOfMonth.toString()
                textView.setText(dayOfMonth)
                
                // In-month days with classes use the normal colour, and the one equal to
                // currentDate gets the selected background. In-month days without classes use the
                // disabled colour. Days from neighbouring months get white text and no background.
                if (day.owner == DayOwner.THIS_MONTH) {
                    val hasSchedule: Boolean = datesWithSchedules.contains(day.date)
                    
                    if (hasSchedule) {
                        if (day.date == currentDate) {
                            textView.setTextColorRes(R.color.fm_calendar_selected_text_color)
                            textView.setBackgroundResource(R.drawable.calendar_day_selected_bg)
                        } else {
                            textView.setTextColorRes(R.color.fm_calendar_text_color)
                            textView.setBackground(null)
                        }
                    } else {
                        textView.setTextColorRes(R.color.fm_calendar_disabled_text_color)
                        textView.setBackground(null)
                    }
                } else {
                    textView.setTextColorRes(R.color.white)
                    textView.setBackground(null)
                }
            }
        }
        
        // Runs on each month scroll: it updates the title and logs either a month view or a week
        // view event.
        calendarView.monthScrollListener = { month: CalendarMonth ->
            val headerView: TextView? = findViewById<TextView>(R.id.tvMonthTitle)
            if (headerView != null) {
                // The title format depends on maxRowCount, which is also used below to tell month
                // mode (6 rows) from week mode.
                val headerText: String = month.formatMonthTitle(calendarView.maxRowCount)
                headerView.setText(headerText)
            }
            
            val isMonthView: Boolean = calendarView.maxRowCount == 6
            val eventName: String
            if (isMonthView) {
                eventName = "Fitness-rosterview-month"
            } else {
                eventName = "Fitness-rosterview-week"
            }
            AnalyticsTracker.track(eventName, FitnessEventDetails("Success"))
        }
        
        findViewById<AppCompatImageView>(R.id.btnExpandCalendar)!!.setOnClickListener { view -> onExpandClicked(view) }
        setupBottomSheet()
    }
    
    /**
     * Toggles between the collapsed and expanded calendar, anchored on selectedDate. selectedDate
     * first moves to the highlighted date when that date's week is loaded. Only expanding is
     * logged.
     */
    private fun onExpandClicked(view: View) {
        collapsed = !collapsed
        autoScroll = true
        
        if (scheduledDates.contains(currentDate.toString())) {
            selectedDate = currentDate
        }
        
        val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
        calendarView.animateCalendarMode(collapsed, selectedDate)
        
        if (!collapsed) {
            AnalyticsTracker.track("Fitness-rosterview-expandmonth", FitnessEventDetails("Success"))
        }
    }
    
    /**
     * One listener serves all four buttons. The initial applyFilter(ALL) runs before any data
     * arrives, so it sets the button states over an empty list and sends no analytics.
     */
    private fun setupFilters() {
        val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View?) {
                onFilterClicked(view)
            }
        }
        
        findViewById<ZenButton>(R.id.btnFilterAll)!!.setOnClickListener(clickListener)
        findViewById<ZenButton>(R.id.btnFilterMorning)!!.setOnClickListener(clickListener)
        findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.setOnClickListener(clickListener)
        findViewById<ZenButton>(R.id.btnFilterEvening)!!.setOnClickListener(clickListener)
        
        applyFilter("ALL", false)
    }
    
    /**
     * Maps the tapped button's id to its filter key; unknown ids and a null view do nothing.
     */
    private fun onFilterClicked(view: View?) {
        val clickedId: Int = view?.id ?: return
        
        when {
            clickedId == findViewById<ZenButton>(R.id.btnFilterAll)!!.getId() -> {
                applyFilter("ALL", true)
            }
            clickedId == findViewById<ZenButton>(R.id.btnFilterMorning)!!.getId() -> {
                applyFilter("MORNING", true)
            }
            clickedId == findViewById<ZenButton>(R.id.btnFilterAfternoon)!!.getId() -> {
                applyFilter("AFTERNOON", true)
            }
            clickedId == findViewById<ZenButton>(R.id.btnFilterEvening)!!.getId() -> {
                applyFilter("EVENING", true)
            }
        }
    }
    
    private lateinit var viewModel: TimetableViewModel
    
    /**
     * Registers observers on the view lifecycle, then starts the chain. loadRange fills
     * eventsData, onDatesLoaded requests a week, and weekData calls onScheduleListLoaded, which
     * starts the virtual link timer.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(TimetableViewModel::class.java)
        
        viewModel.eventsData.observe(viewLifecycleOwner) { response: InstructorScheduleDatesResponse -> onDatesLoaded(response) }
        viewModel.weekData.observe(viewLifecycleOwner) { weeklySchedule: InstructorSchedulesResponse? -> onScheduleListLoaded(weeklySchedule) }
        
        observeViewModel()
        
        viewModel.summaryData.observe(viewLifecycleOwner) { summary: RequestSummaryResponse? -> onSummaryLoaded(summary) }
        
        // Covers the first day of startMonth through the last day of endMonth, matching the
        // calendar's range.
        viewModel.loadRange(getContext(), startMonth.atDay(1), endMonth.atEndOfMonth())
    }
    
    /**
     * Rebuilds datesWithSchedules from the response in ascending date order and chooses
     * selectedDate. It records that date's week in scheduledDates, scrolls the calendar there and
     * loads the week, or shows the no classes view when there is nothing to load.
     */
    private fun onDatesLoaded(response: InstructorScheduleDatesResponse) {
        datesWithSchedules.clear()
        val dateList: List<SessionByDate>? = response.sessionByDates
        
        if (dateList != null) {
            // Dates are parsed as ISO dates for sorting; an unparseable date throws.
            val sortedDates: List<SessionByDate> = dateList.sortedWith { a: SessionByDate, b: SessionByDate ->
                compareValues(LocalDate.parse(a.date), LocalDate.parse(b.date))
            }
            
            for (dateItem: SessionByDate in sortedDates) {
                datesWithSchedules.add(LocalDate.parse(dateItem.date))
            }
        }
        
        // Relies on the sort above, so datesWithSchedules must be filled before this call.
        selectedDate = datesWithSchedules.getClosestPastDate()
        scheduledDates.addWeekDates(selectedDate)
        
        val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
        calendarView.scrollToMonth(selectedDate.yearMonth)
        calendarView.scrollToDate(selectedDate)
        // Redraws every cell because the set of enabled days was replaced.
        calendarView.notifyCalendarChanged()
        
        // Loading is skipped when either list is empty. The progress indicator is hidden here
        // because no request will end it.
        if (!(scheduledDates.isEmpty() || datesWithSchedules.isEmpty())) {
            viewModel.loadWeek(getContext(), selectedDate)
        } else {
            showProgress(false)
            
            val noClassesLayout: LinearLayout = findViewById<LinearLayout>(R.id.layoutEmptyView)!!
            noClassesLayout.show()
            
            val noClassesText: CustomTextView = findViewById<CustomTextView>(R.id.tvEmptyMessage)!!
            noClassesText.setText(Localizer.get().getString(R.string.no_classes))
        }
    }
    
    /**
     * Replaces scheduleItems with sections built from the week's sessions and re-applies the
     * filters, or shows the empty view when there are no sessions. In both cases the virtual link
     * timer restarts and progress is hidden.
     */
    private fun onScheduleListLoaded(response: InstructorSchedulesResponse?) {
        scheduleItems.clear()
        val sessionCount: Int = response?.sessions?.size ?: 0
        
        if (sessionCount > 0) {
            val container: RelativeLayout = findViewById<RelativeLayout>(R.id.layoutSchedulesList)!!
            container.show()
            
            val noClassesLayout: LinearLayout = findViewById<LinearLayout>(R.id.layoutEmptyView)!!
            noClassesLayout.hide()
            
            // response is non-null here, because sessionCount is positive only when sessions
            // exist.
            val sectionData: List<InstructorScheduleSectionDisplayData> = buildSectionsByDate(response!!, scheduledDates, 1)
            scheduleItems.addAll(sectionData)
            
            // Days that the week revealed but the range call missed are added to
            // datesWithSchedules, and their cells are redrawn so they become tappable.
            for (section: InstructorScheduleSectionDisplayData in scheduleItems) {
                val sectionDate: LocalDate = LocalDate.parse(section.startDate)
                if (!datesWithSchedules.contains(sectionDate) && section.data.isNotEmpty()) {
                    datesWithSchedules.add(sectionDate)
                    val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
                    calendarView.notifyDateChanged(LocalDate.parse(section.startDate))
                }
            }
            
            // Re-filters the new sections. With a null filter, applyFilter neither logs analytics
            // nor moves selectedDate to currentDate.
            applyFilter(null, false)
        } else {
            val container: RelativeLayout = findViewById<RelativeLayout>(R.id.layoutSchedulesList)!!
            container.hide()
            
            val noClassesLayout: LinearLayout = findViewById<LinearLayout>(R.id.layoutEmptyView)!!
            noClassesLayout.show()
            
            val noClassesText: CustomTextView = findViewById<CustomTextView>(R.id.tvEmptyMessage)!!
            noClassesText.setText(Localizer.get().getString(R.string.no_classes))
        }
        
        // Disposing first keeps a single timer. Subscribing runs loadPendingSchedules at once
        // through doOnSubscribe, and then once a minute.
        refreshSubscription?.dispose()
        refreshSubscription = refreshTimer?.subscribe()
        
        showProgress(false)
    }
    
    /**
     * Writes the available and own request counts into the sheet, showing 0 for missing values; a
     * null summary leaves the labels unchanged.
     */
    private fun onSummaryLoaded(summary: RequestSummaryResponse?) {
        val counts = summary?.requestSummary
        if (counts != null) {
            val primaryCount: Int = counts.availableRequests ?: 0
            bottomSheetDialog?.findViewById<CustomTextView>(R.id.tvPrimaryCount)?.setText(primaryCount.toString())
            
            val secondaryCount: Int = counts.myRequestsCount ?: 0
            bottomSheetDialog?.findViewById<CustomTextView>(R.id.tvSecondaryCount)?.setText(secondaryCount.toString())
        }
    }
    
    private fun observeViewModel() {
        viewModel.errorData.observe(viewLifecycleOwner) { error: ApiError? -> onScheduleError(error) }
        // The loading flag is unwrapped with !!, so the view model must post only non-null values
        // here.
        viewModel.loadingData.observe(viewLifecycleOwner) { isLoading: Boolean? -> onLoadingChanged(isLoading!!) }
    }
    
    /**
     * Clears the list and shows the error both as a dialog and in the empty view.
     */
    private fun onScheduleError(error: ApiError?) {
        scheduleItems.clear()
        adapter.notifyDataSetChanged()
        
        // A blank or missing message, or one containing Cannot access in any letter case, is
        // replaced by the generic API error text.
        var errorMessage: String? = error?.message?.nonBlankOrNull()
        if (errorMessage == null) {
            errorMessage = Localizer.get().getString(R.string.api_error_message)
        } else if (error?.message?.contains("Cannot access", true) == true) {
            errorMessage = Localizer.get().getString(R.string.api_error_message)
        }
        
        getActivity()?.let { activity -> activity.showSimpleErrorDialog(message = errorMessage ?: "") }
        
        val container: RelativeLayout = findViewById<RelativeLayout>(R.id.layoutSchedulesList)!!
        container.hide()
        
        val noClassesLayout: LinearLayout = findViewById<LinearLayout>(R.id.layoutEmptyView)!!
        noClassesLayout.show()
        
        val noClassesText: CustomTextView = findViewById<CustomTextView>(R.id.tvEmptyMessage)!!
        noClassesText.setText(errorMessage)
        
        showProgress(false)
    }
    
    private fun onLoadingChanged(isLoading: Boolean) {
        showProgress(isLoading)
    }
    
    /**
     * Builds a top-down vertical list whose adapter wraps scheduleItems. A scroll-end listener
     * keeps the header and the calendar highlight in step with the list.
     */
    private fun setupRecyclerView() {
        val context: Context = requireContext()
        val layoutManager: LinearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        
        layoutManager.setReverseLayout(false)
        layoutManager.setStackFromEnd(false)
        
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setHasFixedSize(true)
        
        adapter = InstructorScheduleSectionAdapter(requireActivity(), scheduleItems)
        recyclerView.setAdapter(adapter)
        
        // Called when scrolling stops, with a section position. The header shows that section's
        // date, and the calendar highlight moves there.
        recyclerView.addScrollEndListener(layoutManager) { position: Int ->
            val selectedPosition: Int = adapter.findSectionIndex(selectedDate)
            val startDate: String = adapter.getSection(position).startDate
            val formattedDate: String = formatDateHeader(startDate)
            
            val dateHeader: CustomTextView = findViewById<CustomTextView>(R.id.tvSelectedDate)!!
            dateHeader.setText(formattedDate)
            
            val headerDate: LocalDate = LocalDate.parse(startDate)
            // Redraws the calendar only when the highlighted day changes.
            if (headerDate != currentDate) {
                currentDate = headerDate
                val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
                calendarView.smoothScrollToDate(currentDate)
                calendarView.notifyCalendarChanged()
            }
            
            // When autoScroll is armed and the list stopped away from selectedDate's section, one
            // animated scroll is made. The flag is cleared whenever selectedDate has a valid
            // section, so the next stop does not pull the list again.
            if (selectedPosition >= 0 && adapter.itemCount > selectedPosition) {
                if (autoScroll && position != selectedPosition) {
                    recyclerView.scrollToPosition(selectedPosition, true)
                }
                autoScroll = false
            }
        }
    }
    
    /**
     * Called from setupCalendar. Row visibility depends on the user's roles, and the more button
     * that opens the sheet is shown and wired here.
     */
    @SuppressLint("InflateParams")
    private fun setupBottomSheet() {
        // Inflated with a null parent because the dialog becomes its container through
        // setContentView.
        val view: View = getLayoutInflater().inflate(R.layout.bottom_sheet_request_summary, null)
        
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        bottomSheetDialog?.setContentView(view)
        
        bottomSheetDialog?.findViewById<AppCompatImageView>(R.id.btnCloseSheet)?.setOnClickListener { view -> onBottomSheetCloseClick(view) }
        
        val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSubmenuItemClick(v!!)
            }
        }
        
        bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutAvailableShifts)?.setOnClickListener(clickListener)
        bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutRequestSubstitute)?.setOnClickListener(clickListener)
        bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutMyRequests)?.setOnClickListener(clickListener)
        bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutReviewRequests)?.setOnClickListener(clickListener)
        
        // Managers or supervisors who are not instructors lose the available shifts and my
        // requests rows and their dividers; everyone else sees them.
        if (!RolePermissions.isInstructor() && RolePermissions.isManagerOrSupervisor()) {
            bottomSheetDialog?.findViewById<View>(R.id.firstDivider)?.hide()
            bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutAvailableShifts)?.hide()
            bottomSheetDialog?.findViewById<View>(R.id.secondDivider)?.hide()
            bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutMyRequests)?.hide()
        } else {
            bottomSheetDialog?.findViewById<View>(R.id.firstDivider)?.show()
            bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutAvailableShifts)?.show()
            bottomSheetDialog?.findViewById<View>(R.id.secondDivider)?.show()
            bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutMyRequests)?.show()
        }
        
        // These lines then set secondDivider and the review row by the manager or supervisor role
        // alone, overriding the earlier secondDivider setting. An instructor who is not a manager
        // sees shifts, substitute and my requests but no review row. A manager who is not an
        // instructor sees substitute and review requests.
        val isManagerOrSupervisor: Boolean = RolePermissions.isManagerOrSupervisor()
        val dividerVisibility: Int = if (isManagerOrSupervisor) View.VISIBLE else View.GONE
        bottomSheetDialog?.findViewById<View>(R.id.secondDivider)?.setVisibility(dividerVisibility)
        
        val instructorVisibility: Int = if (isManagerOrSupervisor) View.VISIBLE else View.GONE
        val instructorView: ConstraintLayout? = bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.layoutReviewRequests)
        instructorView?.setVisibility(instructorVisibility)
        
        val moreButton: AppCompatImageView = findViewById<AppCompatImageView>(R.id.btnMore)!!
        moreButton.show()
        moreButton.setOnClickListener { view -> onMoreButtonClick(view) }
    }
    
    /**
     * Closing the sheet with its button is logged; other ways of dismissing it are not.
     */
    private fun onBottomSheetCloseClick(view: View?) {
        bottomSheetDialog?.dismiss()
        AnalyticsTracker.track("Fitness-instructorsub-submenuclose", FitnessEventDetails("Close"))
    }
    
    // Looks up a view of the fragment's layout; null while the layout does not exist
    private fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)
    
    /**
     * The views exist by now, so setupUi runs first and then setupViewModel starts loading. The
     * calendar sync prompt appears only when the Classes V2 flag is off.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        setupUi()
        setupViewModel()
        
        if (!FeatureFlags.isClassesV2Enabled(requireActivity())) {
            promptCalendarSync()
        }
        
        AnalyticsTracker.track("Fitness-rosterview-schedules", FitnessEventDetails("Success"))
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_instructor_schedule, container, false)
    }
    
    /**
     * Disposes the timer once more when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshSubscription?.dispose()
    }

    override fun onDestroyView() {
        // Dismissing before the view goes away keeps the dialog from outliving the layout it was
        // built for.
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
    }
    
    /**
     * The timer stops while the fragment is not in the foreground, and onResume brings it back.
     */
    override fun onPause() {
        super.onPause()
        refreshSubscription?.dispose()
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        // 103 matches the request made in checkCalendarPermissions. Only the first result is
        // checked before sync starts.
        if (requestCode == 103) {
            if (grantResults.size > 0 && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                CalendarSyncUtils.startSync(requireContext())
            } else {
                val permissionDeniedText: String = Localizer.get().getString(R.string.permission_denied_text)
                ToastHelper.showShortToast(requireContext(), permissionDeniedText)
            }
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        // Restarts the timer only after it has run at least once. The restart also runs an
        // immediate check through doOnSubscribe.
        if (needsRefresh) {
            refreshSubscription?.dispose()
            refreshSubscription = refreshTimer?.subscribe()
        }
    }
    
    /**
     * Calendar cell holder that reads and writes the fragment's dates, so a tap changes the list
     * and the calendar together.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView: CustomTextView = view.findViewById(R.id.calendarDayText)!!
        
        init {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onDayClicked(v!!)
                }
            })
        }
        
        private fun onDayClicked(view: View) {
            // Taps on days outside the shown month, or on days without classes, are ignored.
            if (day.owner != DayOwner.THIS_MONTH || !datesWithSchedules.contains(day.date)) {
                return
            }
            
            // selectedDate is first reset to the highlighted date, so the cell redrawn as
            // previousDate is the one that currently shows the highlight.
            selectedDate = currentDate
            
            // Tapping the day that is already highlighted does nothing.
            if (day.date == selectedDate) return
            
            val previousDate: LocalDate = selectedDate
            selectedDate = day.date
            // Both dates move together: currentDate drives the highlight and selectedDate the list
            // target.
            currentDate = selectedDate
            
            val calendarView: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
            calendarView.notifyDateChanged(previousDate)
            
            val calendarView2: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
            calendarView2.notifyDateChanged(selectedDate)
            
            // An expanded calendar collapses back, anchored on the tapped day.
            if (!collapsed) {
                collapsed = true
                val calendarView3: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
                calendarView3.animateCalendarMode(collapsed, selectedDate)
            }
            
            val calendarView4: CalendarView = findViewById<CalendarView>(R.id.calendarView)!!
            calendarView4.scrollToDate(selectedDate)
            
            // A day whose week is already loaded only scrolls the list. Otherwise its week is
            // recorded and fetched, and onScheduleListLoaded later applies the filters and scrolls
            // to it.
            if (scheduledDates.contains(selectedDate.toString())) {
                autoScroll = true
                val sectionPosition: Int = adapter.findSectionIndex(selectedDate)
                findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.scrollToPosition(sectionPosition, false)
            } else {
                scheduledDates.addWeekDates(selectedDate)
                viewModel.loadWeek(getContext(), selectedDate)
            }
        }
    }
}
