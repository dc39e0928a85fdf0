/*
 * Builds one page of the weekly schedule from its arguments and fills it from the presenter's
 * replies. newInstance packs the date, the selectable flag and the tip declarations into the
 * arguments. onCreateView unpacks them, builds the presenter and the adapter, and starts the first
 * load. The presenter answers through the EditScheduleView callbacks: getEmployeeSchedule replaces
 * the list, showCircularProgressBar drives the refresh spinner and handleError shows a toast. The
 * schedule editor is started for a result, and a RESULT_OK reply reloads the same week.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AttendanceRecord;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.EditScheduleResponse;
import com.cytevik.mpos.screens.schedule.EditScheduleActivity;
import com.cytevik.mpos.screens.schedule.EditScheduleContract;
import com.cytevik.mpos.screens.schedule.EditSchedulePresenter;
import com.cytevik.mpos.ui.adapter.WeeklyScheduleAdapter;
import com.cytevik.mpos.ui.custom.PreviousNextBar;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import resources2.Localizer;
import tips.DeclaredTipInfo;

/**
 * One week of the employee's attendance, a page of the weekly schedule: the days with their
 * expected and actual times and tip declarations. Pull to reload; the add button and a day's edit
 * open the schedule editor, after which the week reloads.
 */
public class WeeklyScheduleFragment extends Fragment implements EditScheduleContract.EditScheduleView, WeeklyScheduleAdapter.ScheduleEditListener {

    /**
     * The request code for the editor; onActivityResult reloads only for this code.
     */
    static final int REQUEST_EDIT_SCHEDULE = 4007;

    RecyclerView recyclerViewList;
    TextView noDataTxt;
    SwipeRefreshLayout swipeRefresh;
    PreviousNextBar previousNextBar;
    FloatingActionButton addScheduleFab;
    RelativeLayout weeklyFullRl;

    /**
     * Each load replaces this list rather than filling it. The adapter gets the new list through
     * updateSchedule, and onEditSchedule hands the current list to the editor.
     */
    ArrayList<AttendanceRecord> attendanceList = new ArrayList<>();

    private Unbinder unbinder;
    private EditSchedulePresenter presenter;
    private WeeklyScheduleAdapter adapter;
    /**
     * The page's date; loadSchedules works on a clone, so this stays the date the page was made
     * for.
     */
    private Calendar selectedDate;
    private boolean isDateSelectable;
    private ArrayList<DeclaredTipInfo> declareTipInfo;

    public static WeeklyScheduleFragment newInstance(Date date, boolean isDateSelectable, ArrayList<DeclaredTipInfo> declareTipInfo) {
        Bundle bundle = new Bundle();
        // These keys must match the ones onCreateView reads.
        bundle.putSerializable("date", date);
        bundle.putBoolean("isDateSelectable", isDateSelectable);
        bundle.putSerializable("declareTipInfo", declareTipInfo);
        WeeklyScheduleFragment fragment = new WeeklyScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // setTime changes only the instant, so the time zone and first day of week stay those of
        // the calendar DateUtils returns.
        selectedDate = DateUtils.getNowCalendar();
        // Needs the arguments set by newInstance; a fragment built without them has null arguments
        // and fails here.
        selectedDate.setTime((Date) args.getSerializable("date"));
        isDateSelectable = args.getBoolean("isDateSelectable");
        declareTipInfo = (ArrayList<DeclaredTipInfo>) args.getSerializable("declareTipInfo");
        noDataTxt.setText(Localizer.getInstance().getString(R.string.employee_schedule_not_found));
        presenter = new EditSchedulePresenter(this);
        // The adapter starts with the still-empty list; the first load replaces it.
        adapter = new WeeklyScheduleAdapter(getContext(), attendanceList, selectedDate, isDateSelectable, declareTipInfo, this);
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new WeeklyScheduleRefreshListener(this));
        addScheduleFab.setOnClickListener(new AddScheduleClickListener(this));
        // The first load starts as soon as the view exists, and its reply arrives in
        // getEmployeeSchedule.
        loadSchedules();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only once onCreateView has bound the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Loads the week (first to last day of the week) that holds this page's date.
     */
    void loadSchedules() {
        Calendar calendar = (Calendar) selectedDate.clone();
        // Moves back to the first day of the same week by the calendar's own week settings: with
        // Monday first, a Thursday page starts on that week's Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String startDate = format.format(calendar.getTime());
        // Six days after the first day is the last, so the range covers seven days, both ends
        // included.
        calendar.add(Calendar.DATE, 6);
        String endDate = format.format(calendar.getTime());
        // The center and user ids come from preferences and are empty strings when missing.
        presenter.callEmployeeSchedule(getActivity(), PreferenceUtils.getString("CenterId", ""),
                PreferenceUtils.getString("userId", ""), startDate, endDate, 1, 0, 25);
    }

    @Override
    public void getEmployeeSchedule(AttendanceResponse response) {
        // A reply can arrive after the view is gone; with no list view, the reply is dropped.
        if (recyclerViewList == null) {
            return;
        }
        attendanceList = response.getAttendance();
        adapter.updateSchedule(attendanceList, selectedDate, isDateSelectable);
        // The tip declarations from the arguments are handed to the adapter again after each load.
        adapter.setTipDeclarations(declareTipInfo);
        adapter.notifyDataSetChanged();
        // The "not found" text shows only when the week has no attendance rows.
        noDataTxt.setVisibility(attendanceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCircularProgressBar(boolean flag) {
        // swipeRefresh is null when there is no view, so a late progress call is ignored.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(flag);
        }
    }

    @Override
    public void handleError(String message) {
        CommonUtils.showErrorToast(getContext(), message);
    }

    @Override
    public void getUpdateScheduleResponse(EditScheduleResponse editScheduleResponse) {
    }

    @Override
    public void onEditSchedule(String dateStr, boolean scheduleStatus, AttendanceRecord record) {
        Intent intent = new Intent(getActivity(), EditScheduleActivity.class);
        intent.putExtra("is_edit_schedule", true);
        intent.putExtra("edit_schedule_date", dateStr);
        intent.putExtra("edit_schedule_attendance_data", record);
        intent.putExtra("edit_schedule_attendance_list", attendanceList);
        // Started from the fragment so that the result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, REQUEST_EDIT_SCHEDULE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit reloads; a cancelled editor leaves the week as shown.
        if (requestCode == REQUEST_EDIT_SCHEDULE && resultCode == Activity.RESULT_OK) {
            loadSchedules();
        }
    }
}
