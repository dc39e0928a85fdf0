/*
 * Each page keeps two lists: appointments holds every group loaded for its date, and shownGroups
 * is the list the adapter was built with, which showGroups refreshes from the groups that pass the
 * static filter sets. A load goes through the presenter and comes back in onAppointmentListReturn
 * or onGetAppointmentListFailure; both end in setAppointments, which stores the groups and calls
 * showGroups. The filter sets are static, so a change to them reaches every page on its next
 * showGroups, as in onResume. Hub events either start a reload or merge new appointments into the
 * loaded ones. The host hears of loaded groups and touches through Callbacks and TouchListener,
 * set in onAttach and cleared in onDetach.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.HubAppointment;
import com.cytevik.mpos.model.MonthlyAppointmentDatesHolder;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentGroup;
import com.cytevik.mpos.model.appointment.EmployeeScheduleList;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notifications.NotificationsResponse;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import filter.TherapistFilterType;
import resources2.Localizer;

/**
 * One day page of the appointment book. It loads the day's appointments through its own
 * AppointmentListPresenter, groups them, applies the book's filters and shows them as a list or,
 * in calendar mode, as a one-day WeekView. Taps on a group reach the hosting activity through
 * AppointmentListAdapter.OnAppointmentGroupClickListener.
 */
public class AppointmentListNewFragment extends Fragment implements AppointmentListView {

    /**
     * Bundle keys written by newInstance; onCreateView reads the date back from ARG_DATE.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_DATE = "date";

    /** The book's filters, shared by every page: status codes, therapists and virtual-link types. */
    public static Set<Integer> statusFilters = new HashSet<>();
    /**
     * Matched by therapist id in passesFilters, not by Therapist equality.
     */
    public static Set<Therapist> therapistFilters = new HashSet<>();
    /**
     * Holds TherapistFilterType values, WITH or WITHOUT, which passesFilters compares with whether
     * a group has an email link.
     */
    public static Set<Integer> virtualLinkFilters = new HashSet<>();

    /**
     * These views are used only while the page has a view; setCalendarMode and showGroups return
     * early when weekView, adapter or noDataText is null.
     */
    RecyclerView recyclerViewList;
    SwipeRefreshLayout swipeRefreshLayout;
    CustomTextView noDataText;
    CustomTextView txtSwipeLeft;
    WeekView weekView;
    ScrollView scrollApptList;

    /** The groups loaded for this page's date, before filtering. */
    List<AppointmentGroup> appointments = new ArrayList<>();
    /**
     * Given to the adapter in onCreateView and read for the empty state, scrolling, day-view
     * events and event clicks, so a WeekView event id is an index into this list.
     */
    private final List<AppointmentGroup> shownGroups = new ArrayList<>();
    /**
     * Package-private so AppointmentListNewFragmentTouchListener can read it.
     */
    TouchListener touchListener;
    private Callbacks callbacks;
    private AppointmentListPresenter presenter;
    private AppointmentListAdapter adapter;
    private Unbinder unbinder;
    /**
     * Starts from the arguments, is replaced by any non-null date passed to reloadAppointments,
     * and is the day that incoming answers are checked against.
     */
    private Date date;
    /**
     * True when the WeekView is shown instead of the list.
     */
    private boolean calendarMode;

    public static AppointmentListNewFragment newInstance(int position, Date date) {
        AppointmentListNewFragment fragment = new AppointmentListNewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        // The Date goes into the Bundle as a Serializable and comes back out by a cast in
        // onCreateView.
        args.putSerializable(ARG_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement Callbacks leaves callbacks null, and
        // onAppointmentListReturn then skips the notice.
        if (context instanceof Callbacks) {
            callbacks = (Callbacks) context;
        }
        if (context instanceof TouchListener) {
            touchListener = (TouchListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both means no touch or fetch notice reaches an activity the page has left.
        callbacks = null;
        touchListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_list_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The date is read from the arguments each time a view is created.
        date = (Date) requireArguments().getSerializable(ARG_DATE);
        // Each new view gets a new presenter, which answers through this page's
        // AppointmentListView methods.
        presenter = new AppointmentListPresenter(this);

        // The adapter gets the stored timeZone preference, or null when none is stored.
        adapter = new AppointmentListAdapter(requireActivity(), shownGroups,
                PreferenceUtils.getPreferences().getString("timeZone", null));
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewList.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // One listener serves both the list and the empty-state scroll view, so the host hears
        // touches whichever of them is showing.
        View.OnTouchListener forwardTouch = new AppointmentListNewFragmentTouchListener(this);
        recyclerViewList.setOnTouchListener(forwardTouch);
        scrollApptList.setOnTouchListener(forwardTouch);

        noDataText.setText(Localizer.getInstance().getString(R.string.no_appointments_found));
        txtSwipeLeft.setText(Localizer.getInstance().getString(R.string.swipe_for_other_days));
        weekView.setNumberOfVisibleDays(1);
        // WeekView asks for events by year and month; getEvents keeps only the shown groups that
        // start in that month.
        weekView.setMonthChangeListener((newYear, newMonth) -> getEvents(newYear, newMonth));
        weekView.setOnEventClickListener((event, eventRect) -> {
            int position = (int) event.getId();
            // The id was a list index when the event was built; the size check skips a click whose
            // index no longer exists after shownGroups shrank.
            if (position < shownGroups.size() && getActivity() instanceof AppointmentListAdapter.OnAppointmentGroupClickListener) {
                ((AppointmentListAdapter.OnAppointmentGroupClickListener) getActivity())
                        .onAppointmentGroupClick(shownGroups.get(position), position);
            }
        });
        // The activity's static isCal decides the starting mode of every new page view.
        setCalendarMode(AppointmentListNewActivity.isCal);
        reloadAppointments(date);
        return view;
    }

    /** Coming back (from FilterActivity, say), the page shows its groups through the book's filters as they now are. */
    @Override
    public void onResume() {
        super.onResume();
        // Filters may have changed while the page was hidden, so the loaded groups are filtered
        // again without a server call.
        showGroups();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Loads the given day's appointments again from the server. */
    public void reloadAppointments(Date selectedDate) {
        // A null date keeps the current one, which is how refreshList reloads the same day.
        if (selectedDate != null) {
            date = selectedDate;
        }
        // Nothing is loaded before onCreateView has made the presenter or when no date is known.
        if (presenter != null && date != null) {
            presenter.loadAppointments(getContext(), date);
        }
    }

    void refreshList() {
        reloadAppointments(date);
    }

    public boolean isLoading() {
        // False before the presenter exists.
        return presenter != null && presenter.isAppointmentListLoading();
    }

    /** As the book's isCal: true shows the list, false the calendar. */
    public void setCalendarMode(boolean isCal) {
        // calendarMode holds the opposite of isCal, so isCal false gives calendarMode true.
        this.calendarMode = !isCal;
        // Before the view exists only the mode is stored; onCreateView calls this again once the
        // views are there.
        if (weekView == null) {
            return;
        }
        weekView.setVisibility(calendarMode ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setVisibility(calendarMode ? View.GONE : View.VISIBLE);
        if (calendarMode && date != null) {
            // The page's date is put into a Calendar from DateUtils.getNowCalendar so the day view
            // opens on this page's day.
            Calendar day = DateUtils.getNowCalendar();
            day.setTime(date);
            weekView.goToDate(day);
            weekView.notifyDatasetChanged();
        }
        // showGroups runs in both modes because the empty-state scroll view depends on
        // calendarMode.
        showGroups();
    }

    /** The therapists of this page's appointments, each once. */
    public List<Therapist> getTherapists() {
        // A LinkedHashMap keyed by id keeps first-seen order and drops repeats: groups A (t1, t2)
        // and B (t1) give [t1, t2].
        Map<String, Therapist> therapists = new LinkedHashMap<>();
        for (AppointmentGroup group : appointments) {
            for (Appointment appointment : group.getAppointmentList()) {
                // The appointment model's Therapist is copied field by field into the filter's
                // Therapist type.
                com.cytevik.mpos.model.appointment.Therapist t = appointment.getTherapist();
                // Therapists with no id are left out, as are repeats.
                if (t != null && t.getId() != null && !therapists.containsKey(t.getId())) {
                    Therapist therapist = new Therapist();
                    therapist.setId(t.getId());
                    therapist.setFirstName(t.getFirstName());
                    therapist.setLastName(t.getLastName());
                    therapist.setGender(t.getGender());
                    therapist.setVanityImageUrl(t.getVanityImageUrl());
                    therapists.put(t.getId(), therapist);
                }
            }
        }
        return new ArrayList<>(therapists.values());
    }

    public void scrollToAppointment(String appointmentGroupId) {
        // Only shown groups are searched, so a null id or a group hidden by the filters leaves the
        // list as it is.
        for (int i = 0; i < shownGroups.size(); i++) {
            if (appointmentGroupId != null && appointmentGroupId.equals(shownGroups.get(i).getAppointmentId())) {
                // The adapter is told the selected key before the list scrolls to its row.
                adapter.setSelectedKey(appointmentGroupId);
                recyclerViewList.scrollToPosition(i);
                return;
            }
        }
    }

    public void removeAppointment(String appointmentGroupId) {
        // Every loaded group with the id is dropped, not just the first, and showGroups then
        // filters what is left.
        Iterator<AppointmentGroup> it = appointments.iterator();
        while (it.hasNext()) {
            String id = it.next().getAppointmentId();
            if (id != null && id.equals(appointmentGroupId)) {
                it.remove();
            }
        }
        showGroups();
    }

    /** A cancel, no-show or delete from the hub: a page that shows the group loads its day again. */
    public void handleHubAppointments(HubAppointment hubAppointment) {
        if (hubAppointment == null) {
            return;
        }
        // Ids are compared ignoring case, and the page reloads only when it holds the group.
        for (AppointmentGroup group : appointments) {
            if (hubAppointment.getAppointmentGroupId() != null
                    && hubAppointment.getAppointmentGroupId().equalsIgnoreCase(group.getAppointmentId())) {
                reloadAppointments(date);
                return;
            }
        }
    }

    /**
     * Appointments built from a hub event replace those of the same group; the ones of another
     * day than this page's are dropped.
     */
    public void updateHubAppointments(int eventType, List<Appointment> appointmentItems, Date selectedDate) {
        if (appointmentItems == null || appointmentItems.isEmpty() || date == null) {
            return;
        }
        // All existing appointments of a group named in the event are dropped, even ones missing
        // from appointmentItems: group G with a1 and a2, updated by one a1 that now starts on
        // another day, leaves this page with no G at all.
        Set<String> groupIds = new HashSet<>();
        for (Appointment appointment : appointmentItems) {
            groupIds.add(appointment.getAppointmentGroupId());
        }
        List<Appointment> all = new ArrayList<>();
        for (AppointmentGroup group : appointments) {
            for (Appointment appointment : group.getAppointmentList()) {
                if (!groupIds.contains(appointment.getAppointmentGroupId())) {
                    all.add(appointment);
                }
            }
        }
        for (Appointment appointment : appointmentItems) {
            Calendar start = appointment.getStartTimeCalendar();
            // An incoming appointment is kept only when its start falls on this page's day; one
            // with no start time is dropped.
            if (start != null && isSameDay(start.getTime(), date)) {
                all.add(appointment);
            }
        }
        // The merged flat list is grouped again by the presenter before it is stored and shown.
        setAppointments(presenter.groupAppointments(all));
    }

    @Override
    public void onAppointmentListReturn(List<Appointment> result, Date selectedFilterDate) {
        // The refresh spinner stops whichever day the answer belongs to.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // An answer for another day, or with a null date, is ignored, as when the page's date
        // changed while a load was in flight.
        if (!isSameDay(selectedFilterDate, date)) {
            return;
        }
        setAppointments(presenter.groupAppointments(result));
        if (callbacks != null) {
            // The host gets a copy of the filtered groups, not every loaded group.
            callbacks.onFetchAppointments(new ArrayList<>(shownGroups), selectedFilterDate);
        }
    }

    @Override
    public void onGetAppointmentListFailure() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed load leaves the page empty, showing its empty state.
        setAppointments(new ArrayList<>());
    }

    private void setAppointments(List<AppointmentGroup> groups) {
        // A null result is stored as an empty list, so later loops never see null.
        appointments = groups == null ? new ArrayList<>() : groups;
        showGroups();
    }

    /** Shows the loaded groups that pass the book's filters, in the list or the day view. */
    private void showGroups() {
        // A load answered after the pager dropped this page's views (the book's reload on return from a payment) only keeps the groups.
        if (adapter == null || noDataText == null) {
            return;
        }
        // The whole loaded list is filtered again on each call, so removing a filter brings its
        // groups back.
        List<AppointmentGroup> filtered = new ArrayList<>();
        for (AppointmentGroup group : appointments) {
            if (passesFilters(group)) {
                filtered.add(group);
            }
        }
        adapter.setAppointments(filtered);
        // shownGroups is read after the adapter has been given the filtered groups.
        boolean empty = shownGroups.isEmpty();
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
        txtSwipeLeft.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty-state scroll view appears only in list mode, even when no group is shown.
        scrollApptList.setVisibility(empty && !calendarMode ? View.VISIBLE : View.GONE);
        recyclerViewList.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (calendarMode) {
            // WeekView asks the month-change listener for events again, so the day view picks up
            // the new groups.
            weekView.notifyDatasetChanged();
        }
    }

    /**
     * A group with no appointments never passes; every non-empty filter set must be met, and an
     * empty set places no limit.
     */
    static boolean passesFilters(AppointmentGroup group) {
        List<Appointment> list = group.getAppointmentList();
        if (list == null || list.isEmpty()) {
            return false;
        }
        // The group's own status must be one of the selected codes.
        if (!statusFilters.isEmpty() && !statusFilters.contains(group.getStatus())) {
            return false;
        }
        if (!therapistFilters.isEmpty()) {
            // A group passes when any of its appointments has a selected therapist: filters {t2}
            // keep a group of (t1, t2) and drop one of (t1).
            Set<String> ids = new HashSet<>();
            for (Therapist therapist : therapistFilters) {
                ids.add(therapist.getId());
            }
            boolean any = false;
            for (Appointment appointment : list) {
                any |= appointment.getTherapist() != null && ids.contains(appointment.getTherapist().getId());
            }
            if (!any) {
                return false;
            }
        }
        if (!virtualLinkFilters.isEmpty()) {
            // A group counts as having a link when any appointment has a non-empty email link.
            boolean hasLink = false;
            for (Appointment appointment : list) {
                hasLink |= appointment.getEmailLink() != null && !appointment.getEmailLink().isEmpty();
            }
            int type = hasLink ? TherapistFilterType.WITH.getValue() : TherapistFilterType.WITHOUT.getValue();
            // The group passes when its type, WITH or WITHOUT, is selected; with both selected
            // every group passes this check.
            return virtualLinkFilters.contains(type);
        }
        return true;
    }

    /** The day view's events of the asked month: this page's shown groups, ids their positions. */
    private List<WeekViewEvent> getEvents(int year, int month) {
        // Each event's id is the group's index in shownGroups, which the click listener uses to
        // find the group.
        List<WeekViewEvent> events = new ArrayList<>();
        for (int i = 0; i < shownGroups.size(); i++) {
            AppointmentGroup group = shownGroups.get(i);
            Calendar start = group.getStartCalendar();
            Calendar end = group.getEndCalendar();
            // Groups with no start or end, or starting in another year or month, are skipped;
            // Calendar.MONTH counts from 0, so March gives 2 and is compared as 3.
            if (start == null || end == null || start.get(Calendar.YEAR) != year
                    || start.get(Calendar.MONTH) + 1 != month) {
                continue;
            }
            // The title comes from the first appointment: guest first and last name, a newline,
            // then the service name, either part empty when missing.
            Appointment first = group.getAppointmentList().get(0);
            String guest = first.getGuest() == null ? "" : first.getGuest().getFirstName() + " " + first.getGuest().getLastName();
            String service = first.getService() == null ? "" : first.getService().getName();
            // The calendars are cloned so the event does not share the group's Calendar objects.
            WeekViewEvent event = new WeekViewEvent(i, guest.trim() + "\n" + service, (Calendar) start.clone(), (Calendar) end.clone());
            event.setColor(Color.parseColor("#4A90C2"));
            events.add(event);
        }
        return events;
    }

    /**
     * Both dates go into Calendars from DateUtils.getNowCalendar and are compared by year and day
     * of year; a null date gives false.
     */
    private static boolean isSameDay(Date one, Date two) {
        if (one == null || two == null) {
            return false;
        }
        Calendar a = DateUtils.getNowCalendar();
        a.setTime(one);
        Calendar b = DateUtils.getNowCalendar();
        b.setTime(two);
        // Checking the year as well keeps the same day of year in two years apart: day 10 in two
        // different years gives false.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public void showProgress(boolean showProgress) {
        // Progress is shown by the activity when it implements AppointmentListView; otherwise
        // nothing is shown.
        if (getActivity() instanceof AppointmentListView) {
            ((AppointmentListView) getActivity()).showProgress(showProgress);
        }
    }

    @Override
    public boolean isFinished() {
        // True once the page is detached or its activity is gone or finishing.
        return !isAdded() || getActivity() == null || getActivity().isFinishing();
    }

    // The day page asks only for its appointments; the other answers go to the activity.
    @Override
    public void onEmployeeAttendanceResult(AttendanceResponse attendance) {
    }

    @Override
    public void onEmployeeCheckInSuccess() {
    }

    @Override
    public void onEmployeeCheckOutSuccess() {
    }

    @Override
    public void onEmployeeCheckInFailure() {
    }

    @Override
    public void onEmployeeCheckOutFailure() {
    }

    @Override
    public void onEmployeeCheckInFailure(ServiceError error) {
    }

    @Override
    public void onEmployeeCheckOutFailure(ServiceError error) {
    }

    @Override
    public void onProcessedBasicPricing(boolean success, String message, String title) {
    }

    @Override
    public void onErrorInGettingAppointmentDetails() {
    }

    @Override
    public void getCenterWorkingHourResult(BusinessHours centerWorkingHour) {
    }

    @Override
    public void getEmployeeWorkingHourResult(EmployeeScheduleList employeeScheduleList) {
    }

    @Override
    public void onFailureReturnCenterHolidays() {
    }

    @Override
    public void onSuccessReturnCenterHolidays(HolidayCalendar holidaysList) {
    }

    @Override
    public void onGetGeofenceAccessControlSettingsSuccess() {
    }

    @Override
    public void onGetCenterSettingsSuccess(boolean isSessionActive) {
    }

    @Override
    public void onGetCenterSettingsFailure() {
    }

    @Override
    public void onGetMonthlyAppointmentDatesError() {
    }

    @Override
    public void onSignalRSettings(SignalRSettings result) {
    }

    @Override
    public void onSignalRSettingsFailed() {
    }

    /**
     * This two-argument form does nothing; the page's merge goes through the public three-argument
     * updateHubAppointments.
     */
    @Override
    public void updateHubAppointments(int statusNum, List<Appointment> result) {
    }

    @Override
    public void onEmployeeNotificationResponse(NotificationsResponse result) {
    }

    @Override
    public void onMonthlyAppointmentDatesReceived(int month, int year, MonthlyAppointmentDatesHolder holder) {
    }

    @Override
    public void onGettingAppointmentDetailsSuccess(Invoice invoiceDetails, boolean isFromNoShow, Appointment appointment) {
    }

    /** The host hears of each day's loaded groups. */
    public interface Callbacks {
        /**
         * Receives the groups left after filtering and the day they were loaded for.
         */
        void onFetchAppointments(List<AppointmentGroup> appointmentGroups, Date appointmentTargetDate);
    }

    /** The host hears of touches on the list, to close its open calendar. */
    public interface TouchListener {
        /**
         * Receives each touch on the list or the empty-state scroll view; the touch is not
         * consumed.
         */
        void onFragmentTouch(View view, MotionEvent event);
    }

    /**
     * Sends every swipe-to-refresh gesture to the fragment's refreshList. It holds a strong reference
     * to the fragment.
     */
    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final AppointmentListNewFragment fragment;

        RefreshListener(AppointmentListNewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // refreshList reloads the page's current date.
            fragment.refreshList();
        }
    }
}
