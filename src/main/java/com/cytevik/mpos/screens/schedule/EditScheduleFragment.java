/*
 * Lets a user set one date's schedule status and one or two shift times, then saves it through a
 * SchedulePresenter. onCreateView reads the fragment arguments, the session's leave types and the
 * dashboard limits. In edit mode it asks the presenter for that day's records, which come back
 * through onScheduleLoaded and fill the shift fields. The date picker, time pickers and status
 * spinner report to onDateSet, applyTime and onItemSelected, which keep the shift strings, shift
 * hours and status id in fields. The save menu item runs submitSchedule, which checks either the
 * status rules or the shift times before saving, and onSaveResult closes the host activity on
 * success.
 */
package com.cytevik.mpos.screens.schedule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.LeaveType;
import com.cytevik.mpos.model.enums.FormType;
import com.cytevik.mpos.model.EmployeeScheduleRequest;
import com.cytevik.mpos.model.SuccessResponse2;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.AttendanceRecord;
import com.cytevik.mpos.model.ScheduleSlot;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.DatePickerFragment;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.GuestSpinnerAdapter;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.TimePickerFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;

import scheduling.ScheduleView;
import scheduling.SchedulePresenter;
import scheduling.SchedulePresenterImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.analytics.Analytics;
import resources2.Localizer;
import app.session.AppSession;

/**
 * Serves as the presenter's view and as the listener for clicks, pickers and the status spinner,
 * so all user input and all load and save results arrive as callbacks on this one instance.
 */
public class EditScheduleFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, TimePickerFragment.TimeCallback, ScheduleView, AdapterView.OnItemSelectedListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and must not be touched
     * before that call.
     */
    @BindView(R.id.edit_date_cv)
    CardView editDateCv;
    @BindView(R.id.edit_date_rl)
    RelativeLayout editDateRl;
    @BindView(R.id.date_selected)
    CustomTextView dateSelected;
    @BindView(R.id.edit_status_cv)
    CardView editStatusCv;
    @BindView(R.id.edit_status_cv_rl)
    RelativeLayout editStatusCvRl;
    @BindView(R.id.schedule_status)
    CustomTextView scheduleStatus;
    /**
     * Each shift time field is also a click target; its text is compared against the select-time
     * label in validateTimesFilled to tell an empty field.
     */
    @BindView(R.id.start_time1)
    CustomTextView startTime1;
    @BindView(R.id.starttime1_lable)
    CustomTextView starttime1Lable;
    @BindView(R.id.end_time1)
    CustomTextView endTime1;
    @BindView(R.id.endtime1_lable)
    CustomTextView endtime1Lable;
    @BindView(R.id.shift_lable1)
    CustomTextView shiftLable1;
    @BindView(R.id.shift_lable2)
    CustomTextView shiftLable2;
    @BindView(R.id.edit_rl_full)
    RelativeLayout editRlFull;
    @BindView(R.id.shift_cv)
    CardView shiftCv;

    @BindView(R.id.start_time2)
    CustomTextView startTime2;
    @BindView(R.id.starttime2_lable)
    CustomTextView starttime2Lable;
    @BindView(R.id.end_time2)
    CustomTextView endTime2;
    @BindView(R.id.endtime2_lable)
    CustomTextView endtime2Lable;
    @BindView(R.id.shift_rl_1)
    RelativeLayout shiftRl1;
    @BindView(R.id.shift_rl_2)
    RelativeLayout shiftRl2;
    /**
     * Shows or hides the second shift row; its listener keeps hasSecondShift in step with the
     * checked state.
     */
    @BindView(R.id.shift_toggle_btn)
    SwitchCompat shiftToggleBtn;
    @BindView(R.id.statustv)
    CustomTextView statusLable;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.spinner_status) Spinner spinnerStatus;

    /**
     * Raw date from the arguments; it is parsed once into selectedDate with the
     * yyyy-MM-dd'T'HH:mm:ss pattern.
     */
    private String dateString;
    /**
     * The day being edited; every shift string and request date is built on it, and onDateSet
     * replaces it only with a date that is not in the past.
     */
    private Date selectedDate;
    /**
     * Maps a lowercased, localized short day name to a bit position, Sunday 0 through Saturday 6,
     * for use with the masks in isDayAllowed. It is static, so it is filled once when the class
     * loads. The name made by formatting selectedDate with "EEE" and lowercasing it must equal one
     * of these keys, or the lookup yields null.
     */
    private static HashMap<String, Integer> weekdayIndexByName = new HashMap<>();
    static {
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_sun).toLowerCase(), 0);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_mon).toLowerCase(), 1);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_tue).toLowerCase(), 2);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_wed).toLowerCase(), 3);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_thu).toLowerCase(), 4);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_fri).toLowerCase(), 5);
        weekdayIndexByName.put(Localizer.getInstance().getString(R.string.cal_sat).toLowerCase(), 6);
    }
    private int allowedDaysMask; // conveys Sun=1,Mon=2,Tue=4 etc, (bit index)
    private int maxShiftsPerDay;
    /**
     * Shift bounds as "<date> HH:mm:ss" strings built on selectedDate; null until a loaded
     * schedule or a time picker fills them.
     */
    private String shift1Start;
    private String shift2Start;
    private String shift1End;
    private String shift2End;
    /**
     * Records loaded for the day's first and second shifts; their schedule ids go into the save
     * request so it refers to those records.
     */
    private AttendanceRecord firstShift;
    private AttendanceRecord secondShift;
    private SchedulePresenter presenter;
    private String centerId;
    private String userId;
    private boolean isEditMode;
    private boolean hasShifts = false;
    /**
     * True once a status other than Working is chosen; it decides which checks and which request
     * submitSchedule uses.
     */
    private boolean isOffStatus = false;
    private ArrayList<AttendanceRecord> attendanceList;
    /**
     * Whole hours of the shift bounds, kept beside the strings because hasShiftConflict compares
     * hours only.
     */
    private int shift1StartHour;
    private int shift1EndHour;
    private int shift2StartHour;
    private int shift2EndHour;
    /**
     * Decides whether submitSchedule adds a second slot and whether validateTimesFilled checks the
     * second pair of fields.
     */
    private  boolean hasSecondShift;
    /**
     * Set when any loaded record has a check-in or check-out time; it disables the date card and
     * blocks saving.
     */
    private boolean hasCheckedIn;
    /**
     * Weekly off limit and allowed-day mask, read in loadLimits; the mask's bit positions follow
     * weekdayIndexByName.
     */
    private int maxWeeklyOffs;
    private int weeklyOffDaysMask;
    private String selectedStatus;
    List<LeaveType> statuses = new ArrayList<>();
    private List<String> statusNames = new ArrayList<>();
    /**
     * Integer.MIN_VALUE means no status has been loaded; submitSchedule returns without saving
     * while it holds.
     */
    private int selectedStatusId = Integer.MIN_VALUE;
    /**
     * Name-to-id and id-to-name lookups built from the session's leave types; when two types share
     * a name, the later one wins in statusIdByName.
     */
    private HashMap <String,Integer> statusIdByName = new HashMap<>();
    private HashMap <Integer,String>statusNameById = new HashMap<>();
    /**
     * Number of distinct dates per status name in the argument list, filled by countStatuses.
     */
    private HashMap <String,Integer> statusCountByName = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflate the layout for this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edit_schedule_fragment, container, false);

        // Must run before any bound field is used, since it assigns all of them from the inflated
        // view.
        ButterKnife.bind(this, view);

        // The presenter reports back through this fragment's ScheduleView methods: showProgress,
        // onScheduleLoaded and onSaveResult.
        presenter = new SchedulePresenterImpl(this);
        Analytics.getInstance().trackEvent("schedule_edit_view");

        // Missing dashboard settings leave every limit at 0, so no day passes a mask check.
        loadLimits();

        // The argument keys read here must match the ones newInstance writes.
        Bundle arguments = getArguments();
        dateString = arguments.getString("edit_schedule_date");
        isEditMode = arguments.getBoolean("is_edit_schedule");
        firstShift = arguments.getParcelable("edit_schedule_attendance_data");
        attendanceList = arguments.getParcelableArrayList("edit_schedule_attendance_list");
        // Counts are taken once from the passed list; later loads for other dates do not change
        // statusCountByName.
        countStatuses(attendanceList);
        // Without a date string selectedDate stays null.
        if(dateString != null && !TextUtils.isEmpty(dateString)) {
            selectedDate = DateUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss");
        }

        editStatusCv.setOnClickListener(this);
        centerId = PreferenceUtils.getString("CenterId", null);
        userId = PreferenceUtils.getString("userId", null);
        // In edit mode the day's records are requested for a one-day range, because start and end
        // are the same yyyy-MM-dd string; the other loadSchedule arguments are passed as they
        // stand.
        if (isEditMode) {
            editStatusCv.setVisibility(View.VISIBLE);
            shiftRl1.setVisibility(View.VISIBLE);
            String[] dates = formatDates(selectedDate);
            presenter.loadSchedule(getActivity(), userId, centerId,
                    dates[0], dates[0], 1, 0, 25);
            showDate(selectedDate);
        }

        // The first leave type becomes the default status shown in the status card. If the session
        // has no leave types, statuses stays empty, the status card opens nothing, and
        // selectedStatusId keeps MIN_VALUE, so saving does nothing.
        if (AppSession.getInstance().getPaymentState() != null && AppSession.getInstance().getPaymentState().getLeaveTypes() != null) {
            statuses = AppSession.getInstance().getPaymentState().getLeaveTypes();
            selectedStatus = statuses.get(0).getLeaveName();
            scheduleStatus.setText(Localizer.getInstance().localize(selectedStatus));
            selectedStatusId = statuses.get(0).getLeaveId();

        } else {
            // The fragment's own views are not in the window yet; the container is.
            CommonUtils.showDismissSnackbar(container, Localizer.getInstance().getString(R.string.something_went_wrong));
        }

        for (LeaveType leave : statuses) {
            statusNames.add(leave.getLeaveName());
            statusIdByName.put(leave.getLeaveName(),leave.getLeaveId());
            statusNameById.put(leave.getLeaveId(),leave.getLeaveName());
        }
        // Spinner choices reach onItemSelected, which updates the status fields and the shift
        // rows.
        spinnerStatus.setOnItemSelectedListener(this);

        editDateCv.setOnClickListener(this);
        startTime1.setOnClickListener(this);
        startTime2.setOnClickListener(this);
        endTime1.setOnClickListener(this);
        endTime2.setOnClickListener(this);
        // Needed so onCreateOptionsMenu is called and the save item appears.
        setHasOptionsMenu(true);

        AppLog.info("isSchedule enable " + RoleManager.OtherSettingsPermissions.isOtherSettings11Enabled());

        // Hiding the second row keeps any times already entered for shift two; only the flag
        // decides whether they are sent.
        shiftToggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                shiftRl2.setVisibility(b ? View.VISIBLE : View.GONE);
                hasSecondShift = b;
            }
        });
        // When the employee's second-shift visibility is off, the label, toggle and row are
        // hidden. A loaded schedule with two records still sets hasSecondShift through fillShift2.
        if (AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getEmployee() != null
                && !AppSession.getInstance().getAccountInfo().getEmployee().isScheduleSecondShiftVisibility()) {
            shiftLable2.setVisibility(View.GONE);
            shiftToggleBtn.setVisibility(View.GONE);
            shiftRl2.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Copies four limits from the dashboard settings; with no session or settings the fields keep
     * their default of 0.
     */
    private void loadLimits() {
        if (AppSession.getInstance() != null && AppSession.getInstance().getDashboardSetting() != null) {
            allowedDaysMask = AppSession.getInstance().getDashboardSetting().getSpecialLeaveAllowedOn();
            maxShiftsPerDay = AppSession.getInstance().getDashboardSetting().getWeekendDays();
            maxWeeklyOffs = AppSession.getInstance().getDashboardSetting().getWeeklyOffsAllowedPerWeek();
            weeklyOffDaysMask = AppSession.getInstance().getDashboardSetting().getWeeklyOffsAllowedOn();

        }
    }

    /**
     * Static util to create a new instance of this fragment
     */
    public static EditScheduleFragment newInstance(String datestring, boolean isEditSchedule, AttendanceRecord data, ArrayList<AttendanceRecord> attendanceList) {
        // Packs the four values under the keys that onCreateView reads back.
        Bundle bundle = new Bundle();
        EditScheduleFragment editScheduleFragment = new EditScheduleFragment();
        bundle.putString("edit_schedule_date", datestring);
        bundle.putBoolean("is_edit_schedule", isEditSchedule);
        bundle.putParcelable("edit_schedule_attendance_data", data);
        bundle.putParcelableArrayList("edit_schedule_attendance_list", attendanceList);
        editScheduleFragment.setArguments(bundle);
        return editScheduleFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edit_date_cv:
                showDatePicker();
                break;


            case R.id.start_time1:
                // The tag tells applyTime which field and shift variables to update. These
                // strings must match the ones compared there.
                startTime1.setTag("stime1");
                // The picker opens at the current shift1Start value, or at the present time when
                // none is set.
                showTimePicker(startTime1, shift1Start);
                break;
            case R.id.start_time2:
                startTime2.setTag("stime2");
                showTimePicker(startTime2, shift2Start);
                break;
            case R.id.end_time1:
                endTime1.setTag("etime1");
                showTimePicker(endTime1, shift1End);
                break;
            case R.id.end_time2:
                endTime2.setTag("etime2");
                showTimePicker(endTime2, shift2End);
                break;
            case R.id.edit_status_cv:
                // The adapter is rebuilt on every tap, preselects the current status and opens the
                // list with performClick. setSelection can fire onItemSelected for the current
                // item.
                if(statusNames!=null &&statusNames.size()>0) {
                    GuestSpinnerAdapter dataAdapter = new GuestSpinnerAdapter(getActivity(), statusNames, selectedStatus, FormType.STATUS.getFormType());
                    spinnerStatus.setAdapter(dataAdapter);
                    spinnerStatus.setSelection(statusNames.indexOf(selectedStatus));
                    spinnerStatus.performClick();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // onItemSelected receives each spinner choice, including the one made by setSelection.
        if (parent != null && parent.getItemAtPosition(position) != null) {
            String selected = parent.getItemAtPosition(position).toString();
            // Only a changed name updates the shown text and the id. The Working check below runs
            // on every selection, so the shift rows always follow the current status. For example,
            // picking "Weekly off" sets isOffStatus and hides both shift rows.
            if (!selectedStatus.equalsIgnoreCase(selected)) {
                selectedStatus = selected;
                scheduleStatus.setText(Localizer.getInstance().localize(selectedStatus));
                // The chosen name must exist in statusIdByName, since the Integer is unboxed here.
                selectedStatusId = statusIdByName.get(selectedStatus);
            }
            if (statusNameById.get(selectedStatusId).equalsIgnoreCase("Working")) {
                shiftRl1.setVisibility(View.VISIBLE);
                isOffStatus = false;
            } else {
                isOffStatus = true;
                shiftRl1.setVisibility(View.GONE);
                shiftRl2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called only for statuses other than Working. A status named "Weekly off" (any case) goes to
     * the weekly off limits. Ids -2 and 0 and the name "leave" pass at once. Any other status must
     * fall on a day allowed by allowedDaysMask.
     */
    private boolean validateStatus(int statusId) {
        if (statusNameById.get(statusId).equalsIgnoreCase("Weekly off")) {
            return validateWeeklyOff(statusId);
        } else if (statusId == -2 || statusId == 0 || statusNameById.get(statusId).equalsIgnoreCase("Weekly off") || statusNameById.get(statusId).equalsIgnoreCase("leave")) {
            return true;
        } else {
            return validateWorkingDay(statusId);
        }
    }

    /**
     * Looks up the bit for the selected date's weekday in allowedDaysMask. For example, a
     * Wednesday is index 3: a mask of 8 (bit 3 set) passes, while a mask of 6 (Monday and Tuesday)
     * shows the not-allowed snackbar and returns false.
     */
    private boolean validateWorkingDay(int statusId) {
        boolean isValid = false;
        String day = DateUtils.formatDate(selectedDate, "EEE");
        isValid = isDayAllowed(allowedDaysMask, weekdayIndexByName.get(day.toLowerCase()));
        if (isValid) {
            return true;
        }
        CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.special_leaves_not_allowed));
        return false;

    }

    /**
     * The count of distinct dates with this status must be below maxWeeklyOffs, and the date's
     * weekday bit must be set in weeklyOffDaysMask. For example, with a limit of 2, a count of 1
     * and a Saturday (bit 6) against a mask of 64, it passes; a count of 2 is refused whatever the
     * day.
     */
    private boolean validateWeeklyOff(int statusId) {
        boolean isValid = false;
        String day = DateUtils.formatDate(selectedDate, "EEE");
        String statusName = "";
        int count = 0;
        if (statusNameById.get(statusId) != null)
            statusName = statusNameById.get(statusId);

        // The count map is keyed by the records' status strings, so it only matches when the leave
        // type name is spelled exactly the same; with no match the count stays 0.
        if (statusCountByName.get(statusName) != null) {
            count = statusCountByName.get(statusName);
        }

        // If no dashboard settings were loaded, maxWeeklyOffs stays 0 and every weekly off is refused
        // here.
        if (count < maxWeeklyOffs) {
            isValid = isDayAllowed(weeklyOffDaysMask, weekdayIndexByName.get(day.toLowerCase()));
            if(isValid) {
                return true;
            } else {
                CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.weekly_off_not_allowed));
                return false;
            }
        } else {
            CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.weekly_off_not_allowed));
            return false;
        }
    }

    /**
     * The expected check-in and check-out values need at least two numeric parts separated by
     * colons. For example, "09:30:00" gives hour 9 and minute 30, which are shown through
     * formatTime and rebuilt on selectedDate as shift1Start.
     */
    private void fillShift1(AttendanceRecord item) {
        String startArr[] = item.getExpectedCheckin().split(":");
        String endArr[] = item.getExpectedCheckout().split(":");
        startTime1.setText(formatTime(Integer.parseInt(startArr[0]), Integer.parseInt(startArr[1])));
        endTime1.setText(formatTime(Integer.parseInt(endArr[0]), Integer.parseInt(endArr[1])));
        shift1StartHour = Integer.parseInt(startArr[0]);
        shift1EndHour = Integer.parseInt(endArr[0]);
        shift1Start = DateUtils.formatDateAtTime(selectedDate, Integer.parseInt(startArr[0]), Integer.parseInt(startArr[1]));
        shift1End = DateUtils.formatDateAtTime(selectedDate, Integer.parseInt(endArr[0]), Integer.parseInt(endArr[1]));
    }

    /**
     * Besides filling the shift-two fields, this turns the second shift on. setChecked also fires
     * the toggle listener, which sets the same visibility and flag.
     */
    private void fillShift2(AttendanceRecord item) {
        hasSecondShift = true;
        shiftRl2.setVisibility(View.VISIBLE);
        shiftToggleBtn.setChecked(true);

        String startArr[] = item.getExpectedCheckin().split(":");
        String endArr[] = item.getExpectedCheckout().split(":");
        shift2StartHour = Integer.parseInt(startArr[0]);
        shift2EndHour = Integer.parseInt(endArr[0]);
        startTime2.setText(formatTime(Integer.parseInt(startArr[0]), Integer.parseInt(startArr[1])));
        endTime2.setText(formatTime(Integer.parseInt(endArr[0]), Integer.parseInt(endArr[1])));
        shift2Start = DateUtils.formatDateAtTime(selectedDate, Integer.parseInt(startArr[0]), Integer.parseInt(startArr[1]));
        shift2End = DateUtils.formatDateAtTime(selectedDate, Integer.parseInt(endArr[0]), Integer.parseInt(endArr[1]));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only this fragment's save item is
        // shown; its title is localized.
        menu.clear();
        inflater.inflate(R.menu.menu_weeklyschedule_edit, menu);
        MenuItem save = menu.findItem(R.id.weekly_sch_save);
        save.setTitle(Localizer.getInstance().getString(R.string.save));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.weekly_sch_save:
                AppLog.info("EditScheduleFragment : save clicked");
                // Once any record for the day has a check-in, saving is refused with a snackbar.
                if(!hasCheckedIn) {
                    submitSchedule();
                } else {
                    CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.already_checkin_editing_not_allowed));
                }
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitSchedule() {
        if (selectedStatusId == Integer.MIN_VALUE) {
            return;
        }

        EmployeeScheduleRequest scheduleRequest = new EmployeeScheduleRequest();
        scheduleRequest.setCenterId(centerId);

        // The schedule date is selectedDate at midnight, while the slot times carry the hour and
        // minute.
        scheduleRequest.setScheduleDate(DateUtils.formatDateAtMidnight(selectedDate));

        ScheduleSlot slot1 = new ScheduleSlot();
        slot1.setStartTime(shift1Start);
        slot1.setEndTime(shift1End);
        slot1.setStatusId(selectedStatusId);
        // Without a loaded record the slot is sent with no schedule id.
        if (firstShift != null && firstShift.getScheduleId() != null) {
            slot1.setScheduleId(firstShift.getScheduleId());
        }
        ArrayList<ScheduleSlot> scheduleSlots = new ArrayList<>();
        scheduleSlots.add(slot1);

        // The second slot is added only while hasSecondShift is set, whatever is shown in the
        // shift-two fields.
        if (hasSecondShift) {
            ScheduleSlot slot2 = new ScheduleSlot();
            slot2.setStartTime(shift2Start);
            slot2.setEndTime(shift2End);
            slot2.setStatusId(selectedStatusId);
            if (secondShift != null && secondShift.getScheduleId() != null) {
                slot2.setScheduleId(secondShift.getScheduleId());
            }
            scheduleSlots.add(slot2);
        }
        scheduleRequest.setEmployeeSchedule(scheduleSlots);

        // Non-working statuses send buildRequest's fixed-time slots after validateStatus. Working
        // statuses send the picked times only when every required field is filled and
        // hasShiftConflict finds nothing. Each failed check has already shown its own snackbar.
        if (isOffStatus) {
            if (validateStatus(selectedStatusId)) {
                presenter.saveSchedule(getActivity(), buildRequest());
            }
        } else if (validateTimesFilled() && !hasShiftConflict()) {
            presenter.saveSchedule(getActivity(), scheduleRequest);
        }
    }

    /**
     * Shows the date as "dd MMM yyyy".
     */
    private void showDate(Date date) {
        String shownDate = DateUtils.formatDate(date, "dd MMM yyyy");
        dateSelected.setText(shownDate);
    }

    @Override
    public void onScheduleLoaded(AttendanceResponse response) {
        // Status and shift-one rows are shown whether or not records came back.
        editStatusCv.setVisibility(View.VISIBLE);
        shiftRl1.setVisibility(View.VISIBLE);
        if (response != null && response.getAttendance() != null && response.getAttendance().size() > 0) {
            List<AttendanceRecord> itemList = response.getAttendance();
            // Sorts the response list in place by comparing the expected check-in strings, so the
            // earliest becomes the first shift. A record missing that value compares equal to any
            // other.
            Collections.sort(itemList, new Comparator<AttendanceRecord>() {
                @Override
                public int compare(final AttendanceRecord object1, final AttendanceRecord object2) {
                    if (object1.getExpectedCheckin() != null && object2.getExpectedCheckin() != null) {
                        return object1.getExpectedCheckin().compareTo(object2.getExpectedCheckin());
                    } else {
                        return 0;
                    }
                }
            });
            firstShift = itemList.get(0);
            fillShift1(itemList.get(0));
            // Only the first two sorted records are used; with just one, the second shift is
            // switched off and hidden.
            if (itemList.size() > 1) {
                secondShift = itemList.get(1);
                fillShift2(itemList.get(1));
            } else {
                shiftToggleBtn.setChecked(false);
                shiftRl2.setVisibility(View.GONE);
            }
            // A check-in or check-out on any record marks the day as started.
            for (AttendanceRecord item : itemList) {
                if (!TextUtils.isEmpty(item.getCheckInTime()) || !TextUtils.isEmpty(item.getCheckOutTime())){
                    hasCheckedIn = true;
                    break;
                }
            }
            // A started day locks the date card and greys the date text; otherwise the card stays
            // usable and accented.
            if(hasCheckedIn){
                editDateCv.setEnabled(false);
                dateSelected.setTextColor(getResources().getColor(R.color.time_text));
            } else {
                editDateCv.setEnabled(true);
                dateSelected.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            hasShifts = true;
        } else {
            // With no records, the shift fields keep whatever they held before.
            hasShifts = false;
        }
    }

    /**
     * In 24-hour mode the localized hours_min format is used. Otherwise "hour:min" is reformatted
     * from the HH:mm pattern to hh:mm a, the 12-hour pattern with an AM/PM marker. For example, 14
     * and 30 become "14:30" before reformatting.
     */
    private String formatTime(int hour, int min) {
        String timeString = String.format(Localizer.getInstance().getString(R.string.hours_min), hour, min);
        if (!CommonUtils.is24HourFormat(getActivity())) {
            return DateUtils.reformatDate(hour + ":" + min, "HH:mm", "hh:mm a");
        }
        return timeString;
    }

    @Override
    public void onSaveResult(SuccessResponse2 response) {
        // Boolean.TRUE.equals treats a null success as failure; in that branch the response must
        // carry an error to read its message.
        if (Boolean.TRUE.equals(response.getSuccess())) {
            Analytics.getInstance().trackEvent("schedule_edit_done");
            AppLog.info("Schedule added");
            // The caller gets RESULT_OK before the host activity finishes.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else {
            CommonUtils.showDismissSnackbar(editRlFull, response.getError().getMessage());
            AppLog.info("Schedule not added");
        }
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The view must carry one of the four tags set in onClick; the tag picks which shift string
     * and hour change. The view text, hour and "<date> time" string are updated together so they
     * never disagree.
     */
    @Override
    public void applyTime(TextView view, int hours, int min) {
        AppLog.info("EditScheduleFragment hour and min " + hours + " : " + min);
        AppLog.info("EditScheduleFragment hour and min view " + view.getTag());
        String tag = (String) view.getTag();
        if (tag.equalsIgnoreCase("stime1")) {
            view.setText(formatTime(hours, min));
            shift1StartHour = hours;
            shift1Start = DateUtils.formatDateAtTime(selectedDate, hours, min);

        } else if (tag.equalsIgnoreCase("stime2")) {
            view.setText(formatTime(hours, min));
            shift2StartHour = hours;
            shift2Start = DateUtils.formatDateAtTime(selectedDate, hours, min);

        } else if (tag.equalsIgnoreCase("etime1")) {
            view.setText(formatTime(hours, min));
            shift1End = DateUtils.formatDateAtTime(selectedDate, hours, min);
            shift1EndHour = hours;
        } else if (tag.equalsIgnoreCase("etime2")) {
            view.setText(formatTime(hours, min));
            shift2End = DateUtils.formatDateAtTime(selectedDate, hours, min);
            shift2EndHour = hours;
        }
    }

    /**
     * Left empty; picked times reach this fragment through applyTime.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    }


    /**
     * Opens the picker at today's date, passing year, month and day as arguments; the chosen date
     * arrives in onDateSet.
     */
    private void showDatePicker() {
        DateUtils.getAppTimeZone();
        Calendar calendar = DateUtils.getNowCalendar();
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        DatePickerFragment datePicker = new DatePickerFragment("schedule", calendar);
        datePicker.setArguments(bundle);
        datePicker.setDateSetListener(this);
        datePicker.show(getFragmentManager(), "DatePicker");
    }

    /**
     * The picker keeps the target view, so its callback can tell applyTime which field was edited.
     */
    private void showTimePicker(TextView view, String shiftTime) {
        TimePickerFragment picker = new TimePickerFragment(view, getActivity());
        Calendar calendar = DateUtils.getNowCalendar();
        Bundle bundle = new Bundle();
        // With no time set, the picker starts at the present minute and at Calendar.HOUR, the 0–11
        // hour.
        if (shiftTime == null || TextUtils.isEmpty(shiftTime)) {
            bundle.putInt("hour", calendar.get(Calendar.HOUR));
            bundle.putInt("minute", calendar.get(Calendar.MINUTE));
        } else {
            // shift times are "<date> HH:mm..." strings
            String parts[] = shiftTime.split(" ");
            // For example, "<date> 09:30:00" gives hour 9 and minute 30.
            String timeParts[] = parts[1].split(":");
            bundle.putInt("hour", Integer.parseInt(timeParts[0]));
            bundle.putInt("minute", Integer.parseInt(timeParts[1]));
        }
        picker.setArguments(bundle);
        picker.setCallbacks(this, this);
        picker.show(getFragmentManager(), "DatePicker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        AppLog.info("date >>>  year " + year + "  month   " + monthOfYear + " day  " + dayOfMonth);
        // The month is zero-based, as both DatePicker and Calendar use it. The calendar keeps the
        // present time of day, so the past check compares against the present moment.
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        // A refused date leaves selectedDate as it was, and nothing is shown or reloaded for it.
        if (calendar.getTime().before(DateUtils.getNow())) {
            CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.past_date_not_allowed));
        } else {
            selectedDate = calendar.getTime();
            // The previous day's schedules are not this day's; its load below sets any it has.
            firstShift = null;
            secondShift = null;
            // Times set so far keep their hour and minute on the new date.
            shift1Start = atSelectedDate(shift1Start);
            shift1End = atSelectedDate(shift1End);
            shift2Start = atSelectedDate(shift2Start);
            shift2End = atSelectedDate(shift2End);
            showDate(selectedDate);
            // Loads the new day's records the same way edit mode does in onCreateView.
            String[] dates = formatDates(selectedDate);
            presenter.loadSchedule(getActivity(), userId, centerId,
                    dates[0], dates[0], 1, 0, 25);
        }
    }

    /** The "<date> HH:mm:ss" shift time at the same hour and minute on selectedDate; null stays null. */
    private String atSelectedDate(String shiftTime) {
        if (shiftTime == null) {
            return null;
        }
        // For example, "<date> 18:45:00" keeps 18 and 45 and is rebuilt on the new selectedDate.
        String timeParts[] = shiftTime.split(" ")[1].split(":");
        return DateUtils.formatDateAtTime(selectedDate, Integer.parseInt(timeParts[0]), Integer.parseInt(timeParts[1]));
    }

    /**
     * Both strings are the same day in yyyy-MM-dd; the English locale keeps the digits Latin on
     * any device locale.
     */
    public String[] formatDates(Date date) {
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTime(date);
        AppLog.info(calendar + "");
        String startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        String endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
        return new String[]{startDate, endDate};
    }

    /**
     * Request for a non-working status; the slot times are fixed values.
     */
    public EmployeeScheduleRequest buildRequest() {
        EmployeeScheduleRequest scheduleRequest = new EmployeeScheduleRequest();
        scheduleRequest.setCenterId(centerId);

        scheduleRequest.setScheduleDate(DateUtils.formatDateAtMidnight(selectedDate));

        ScheduleSlot slot1 = new ScheduleSlot();
        // The fixed hour and minute values here are sent as they stand, not the picked times.
        slot1.setStartTime(DateUtils.formatDateAtTime(selectedDate, 1, 2));
        slot1.setEndTime(DateUtils.formatDateAtTime(selectedDate, 4, 2));
        slot1.setStatusId(selectedStatusId);
        if (firstShift != null && firstShift.getScheduleId() != null) {
            slot1.setScheduleId(firstShift.getScheduleId());
        }
        ArrayList<ScheduleSlot> scheduleSlots = new ArrayList<>();
        scheduleSlots.add(slot1);

        // The second slot depends on whether a second record was loaded for the day, not on the
        // toggle, so both loaded records get the new status.
        if (secondShift != null) {
            ScheduleSlot slot2 = new ScheduleSlot();
            slot2.setStartTime(DateUtils.formatDateAtTime(selectedDate, 8, 2));
            slot2.setEndTime(DateUtils.formatDateAtTime(selectedDate, 11, 2));
            slot2.setStatusId(selectedStatusId);
            if (secondShift != null && secondShift.getScheduleId() != null) {
                slot2.setScheduleId(secondShift.getScheduleId());
            }
            scheduleSlots.add(slot2);
        }
        scheduleRequest.setEmployeeSchedule(scheduleSlots);
        return scheduleRequest;
    }

    /**
     * A null mask counts as 0, so no day passes. For example, mask 34 (binary 0100010): Monday,
     * position 1, gives 34 & 2 = 2, which is allowed; Tuesday, position 2, gives 34 & 4 = 0, which
     * is refused.
     */
    public boolean isDayAllowed(Integer input,int position){
        if(input==null){
            input=0;
        }
        boolean isDayColored = (input &(1 << position)) != 0;
        AppLog.info("EditScheduleFragment >>>>>>>>> "+input+", bit "+ position+ ":"+isDayColored);
        return isDayColored;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Overlap is checked by hour only, and only when the second shift is on and both of its hours
     * are above 0; a second-shift hour of 0 skips these checks. For example, with shift one from 9
     * to 17, a second start at 16 is an overlap, while 18 to 20 passes.
     */
    public boolean hasShiftConflict(){
        if(hasSecondShift){
            if(shift2StartHour>0 && shift2EndHour>0){
                if(shift2StartHour>=shift1StartHour && shift2StartHour <=shift1EndHour ){
                    CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.shift_time_overlapping));
                    return true;
                }
                if(shift2EndHour >=shift1StartHour&& shift2EndHour  <= shift1EndHour){
                    CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.shift_time_overlapping));
                    return true;
                }
                if(shift2Start.equalsIgnoreCase(shift2End)){
                    CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.shift1_time_not_proper));
                    return true;
                }

            }
        }
        // Equal start and end strings mean a zero-length first shift, which is refused whether or
        // not a second shift exists.
        if(shift1Start.equalsIgnoreCase(shift1End)){
            CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.shift1_time_not_proper));
            return true;
        }
        return false;
    }

    /**
     * A field that still shows the select-time label counts as empty. Only the first shift's two
     * fields are checked while the second shift is off.
     */
    private boolean validateTimesFilled(){
        if(!hasSecondShift){
            if(startTime1.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))||
                    endTime1.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))){
                CommonUtils.showDismissSnackbar(editRlFull, getString(R.string.shift_time_not_filled));
                return false;

            }
        } else {
            if(startTime1.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))||
                    endTime1.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))||
                    startTime2.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))||
                    endTime2.getText().toString().equalsIgnoreCase(Localizer.getInstance().getString(R.string.select_time_lable))){
                CommonUtils.showDismissSnackbar(editRlFull, Localizer.getInstance().getString(R.string.shift_time_not_filled));
                return false;
            }
        }
        return true;
    }

    /**
     * Counts each date once, using the status of the first record seen for that date. For example,
     * records (D1, Weekly off), (D1, Weekly off) and (D2, Leave) give Weekly off 1 and Leave 1.
     */
    private void countStatuses(ArrayList<AttendanceRecord> attendanceList) {
        Set<String > distinctCheck = new HashSet<>();
        if(attendanceList != null && attendanceList.size()>0) {
            for (AttendanceRecord item : attendanceList) {
                if (distinctCheck.add(item.getAttendanceDate())) {
                    if(statusCountByName.get(item.getStatus()) == null) {
                        statusCountByName.put(item.getStatus(),1);
                    } else {
                        statusCountByName.put(item.getStatus(),statusCountByName.get(item.getStatus())+1);
                    }
                }
            }
        }
    }

}
