/*
 * Lets the user pick an appointment time and returns it to the caller as the "AppointmentTime"
 * result. onCreate loads the day of the first service's start, or now, into container position 0.
 * Picking a date loads that day and the next two into positions 0 to 2. Picking a weekday loads up
 * to six matching dates of the displayed month. Each load goes through loadTimeSlot to
 * AppointmentSlotPresenter, and showRate adds one day's row to the FrameLayout at the given
 * position of slotsContainer. A slot pick runs onSlotSelected, which may ask for confirmation
 * before finishWithTime sets the result and closes.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.materialcalendarview.CalendarDay;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;
import com.cytevik.mpos.ui.custom.materialcalendarview.OnDateChangedListener;
import com.cytevik.mpos.ui.custom.materialcalendarview.OnMonthChangedListener;
import com.cytevik.mpos.ui.custom.materialcalendarview.OnWeekSelectedListener;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import app.adapter.TimeSlotAdapter;
import app.presenter3.AppointmentSlotPresenter;
import app.reports.callback.RateView;
import resources2.Localizer;
import app.session.FeatureFlags;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeSlotsActivity extends BaseActivity implements View.OnClickListener, RateView, TimeSlotAdapter.SlotSelectListener {

    private String timeZone;
    private String appointmentId;
    private String centerId;
    private String guestId;
    private MaterialCalendarView calendarView;
    private LinearLayout slotsContainer;
    private AppointmentSlotPresenter bookingHelper;
    /**
     * Month (zero-based Calendar.MONTH) and year the calendar widget currently shows. They start
     * at now in onCreate, the month listener updates them, and loadWeekSlots reads them.
     */
    private int displayedMonth;
    private int displayedYear;
    /**
     * Kept so onDestroy can dismiss a double-booking prompt that is still open.
     */
    private AlertDialog dialog;
    private ArrayList<InvoiceServiceItem> appointmentServices;

    /**
     * Empties every child of slotsContainer before a new load so rows from earlier days don't pile
     * up; each child must be a ViewGroup or the cast fails.
     */
    private void removeLoadingViews() {
        for (int i = 0; i < slotsContainer.getChildCount(); i++) {
            ViewGroup view = (ViewGroup) slotsContainer.getChildAt(i);
            view.removeAllViews();
        }
    }

    /**
     * Wraps the appointment services in a throwaway Intent extra and hands them to the presenter
     * with the session, center, guest, zone and appointment ids. weekInWeeks goes to the presenter
     * unchanged; showRate places each row by the index it receives.
     */
    private void loadTimeSlot(final String dateTime, final int weekInWeeks) {
        Intent intent = new Intent();
        intent.putExtra("appointmentServices", appointmentServices);
        bookingHelper.getTimeSlots(this, accessToken, centerId, guestId, timeZone, intent, dateTime, weekInWeeks, appointmentId);
    }

    /**
     * weekDay must use Calendar.DAY_OF_WEEK numbering, where Sunday is 1 and Saturday is 7.
     */
    private boolean containsWeekDay(Calendar calendar, int weekDay) {
        return calendar.get(Calendar.DAY_OF_WEEK) == weekDay;
    }

    private void updateDisplayedMonth(Calendar calendar) {
        this.displayedMonth = calendar.get(Calendar.MONTH);
        this.displayedYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Starts from today and steps forward a day at a time to the first date with the given
     * weekday, then a week at a time. Each match is selected and loaded into the next container
     * position, and the walk stops after six matches or on leaving the displayed month. Example:
     * today is Wednesday the 10th of the displayed month and weekDay is Monday, so it steps to the
     * 15th, loads the 15th, 22nd and 29th into positions 0, 1 and 2, then stops when the next step
     * lands in the following month.
     */
    private void loadWeekSlots(int weekDay) {
        removeLoadingViews();
        calendarView.clearSelection();
        int daysInWeeks = 0;
        Calendar calendar = DateUtils.getNowCalendar();

        // daysInWeeks counts matches so far and is also the container position of the next match,
        // so at most positions 0 to 5 are filled.
        while (daysInWeeks < 6) {
            if (calendar.get(Calendar.YEAR) == this.displayedYear) {
                if (calendar.get(Calendar.MONTH) == this.displayedMonth) {
                    if (containsWeekDay(calendar, weekDay)) {
                        calendarView.setDateSelected(calendar, true);
                        String dateTime = AppUtils.formatCalendarInZone(calendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
                        loadTimeSlot(dateTime, daysInWeeks);
                        // After a match, the next date with the same weekday is exactly seven days
                        // on.
                        calendar.add(Calendar.DATE, 7);
                        daysInWeeks++;
                    } else {
                        calendar.add(Calendar.DATE, 1);
                    }
                } else {
                    // Before any match, an earlier month moves the start to day 1 of the
                    // displayed month. Otherwise, leaving the month ends the loop.
                    if (daysInWeeks == 0 && calendar.get(Calendar.MONTH) < this.displayedMonth) {
                        calendar.set(this.displayedYear, this.displayedMonth, 1);
                    } else {
                        break;
                    }
                }
            } else if (calendar.get(Calendar.YEAR) < this.displayedYear) {
                // A displayed month in a later year than today also restarts the walk at its day
                // 1; set keeps the current time of day.
                calendar.set(this.displayedYear, this.displayedMonth, 1);
            } else {
                // A displayed year before today's yields no dates, so nothing is loaded.
                break;
            }
        }

        // The calendar is hidden once the week is chosen; the toolbar calendar icon shows it
        // again.
        calendarView.setVisibility(View.GONE);
    }

    /**
     * Builds one day's row with two three-column grids. The compact grid holds only slots whose
     * value is a multiple of 60, the full grid holds all open slots, and show more / show less
     * swap between them. Example: open slots 540, 555, 600 and 615 give 540 and 600 in the compact
     * grid and all four in the full one. The row goes into the FrameLayout at position weekDay of
     * slotsContainer, so that child must exist and be a FrameLayout.
     */
    @Override
    public void showRate(String dateTime, SlotAvailability availability, int weekDay) {
        List<Integer> minuteSlots = new ArrayList<>();
        View rowView = getLayoutInflater().inflate(R.layout.list_item_time_slots, null);
        TextView formattedDateLabel = rowView.findViewById(R.id.tv_time_slots_date);
        final TextView showMore = rowView.findViewById(R.id.tv_time_slots_more);
        final TextView showLess = rowView.findViewById(R.id.tv_time_slots_less);
        final RecyclerView minutesSlotList = rowView.findViewById(R.id.rv_time_slots_items_list);
        minutesSlotList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        minutesSlotList.setLayoutManager(gridLayoutManager);
        // A RecyclerView needs its own LayoutManager, so the full grid gets a second one rather
        // than sharing the first.
        GridLayoutManager gridLayoutManagerFull = new GridLayoutManager(this, 3);
        gridLayoutManagerFull.setAutoMeasureEnabled(true);
        final RecyclerView fullSlotList = rowView.findViewById(R.id.rv_time_slots_items_list_full);
        fullSlotList.setHasFixedSize(true);
        fullSlotList.setLayoutManager(gridLayoutManagerFull);

        // The label shows the day in dateTime as month, day and weekday name, rendered in the
        // stored time zone.
        String formattedDate = AppUtils.formatDateInZone(dateTime, "MMM dd EEEE",
                "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        formattedDateLabel.setText(formattedDate);

        for (int index = 0; index < availability.getOpenSlots().size(); index++) {
            if (availability.getOpenSlots().get(index) % 60 == 0) {
                minuteSlots.add(availability.getOpenSlots().get(index));
            }
        }

        showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minutesSlotList.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                fullSlotList.setVisibility(View.VISIBLE);
                showLess.setVisibility(View.VISIBLE);
            }
        });

        showLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullSlotList.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                minutesSlotList.setVisibility(View.VISIBLE);
                showMore.setVisibility(View.VISIBLE);
            }
        });

        // Both adapters get the same date string, so a pick in either grid refers to the same day.
        String date = AppUtils.formatDateInZone(dateTime, "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        minutesSlotList.setAdapter(new TimeSlotAdapter(this, minuteSlots, availability.getGuestBookedSlots(), date));
        fullSlotList.setAdapter(new TimeSlotAdapter(this, availability.getOpenSlots(), availability.getGuestBookedSlots(), date));
        ((FrameLayout) slotsContainer.getChildAt(weekDay)).addView(rowView);
    }

    @Override
    public void showRateEmpty() {

    }

    /**
     * Handles the two toolbar icons: back leaves the screen, and the calendar icon toggles the
     * widget between shown and hidden.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.iv_toolbar_back) {
            onBackPressed();
        } else if (id == R.id.iv_toolbar_menu_calendar) {

            if (calendarView.getVisibility() == View.VISIBLE) {
                calendarView.setVisibility(View.GONE);
            } else {
                calendarView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slots);

        // With no access token, the activity shows its layout and loads nothing.
        if (accessToken == null)
            return;

        bookingHelper = new AppointmentSlotPresenter(this);
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        // Every later date format and parse in this activity uses this zone string.
        timeZone = preferences.getString("timeZone", null);
        centerId = preferences.getString("CenterId", null);
        AppointmentGroupDetail appointmentDetail = getIntent().getParcelableExtra("appointment_detail_key");
        guestId = getIntent().getStringExtra("guestId");
        // Expects the "appointment_detail_key" extra. The first service's start time is read here;
        // with no service there is none.
        appointmentId = appointmentDetail.getAppointmentGroupId();
        appointmentServices = (ArrayList<InvoiceServiceItem>) appointmentDetail.getAppointmentServices();
        String appointmentStartTime = appointmentServices == null || appointmentServices.isEmpty() ? null
                : appointmentServices.get(0).getStartTime();

        if (AppUtils.isNullOrEmpty(appointmentId)) {
            if (appointmentServices == null || appointmentServices.size() <= 0) {
                finish();
            }
        }

        final TextView titleText = findViewById(R.id.tv_toolbar_title);
        titleText.setText(Localizer.getInstance().getString(R.string.title_available_times));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        calendarView = (MaterialCalendarView) findViewById(R.id.cv_time_slots_calendar);
        slotsContainer = (LinearLayout) findViewById(R.id.ll_time_slots);
        findViewById(R.id.iv_toolbar_menu_calendar).setOnClickListener(this);
        // The calendar starts on the current month, and loadWeekSlots relies on that until the
        // user changes month.
        Calendar calendar = DateUtils.getNowCalendar();
        displayedMonth = calendar.get(Calendar.MONTH);
        displayedYear = calendar.get(Calendar.YEAR);
        // Multiple selection lets several days be highlighted at once: onDateChanged selects three
        // days and loadWeekSlots up to six.
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        // Days before now cannot be picked.
        calendarView.setMinimumDate(DateUtils.getNow());
        calendarView.setShowOtherDates(7);

        calendarView.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                TimeSlotsActivity.this.onDateChanged(date.getDate());
            }
        });

        calendarView.setOnWeekSelectedListener(new OnWeekSelectedListener() {
            @Override
            public void onWeekSelected(int dayOfWeek, int rawDayOfWeek, int firstDayOfWeek) {
                loadWeekSlots(dayOfWeek);
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                updateDisplayedMonth(date.getCalendar());
            }
        });

        String slot_startTime;

        // The first load centers on the first service's start time if there is one, otherwise on
        // now; both are re-rendered in the stored zone before parsing.
        if (!AppUtils.isNullOrEmpty(appointmentStartTime)) {
            slot_startTime = appointmentStartTime;
            slot_startTime = AppUtils.formatDateInZone(slot_startTime, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        }

        else {
            slot_startTime = AppUtils.formatDate(DateUtils.getNow(), "yyyy-MM-dd'T'HH:mm:ss");
            slot_startTime = AppUtils.formatDateInZone(slot_startTime, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        }

        // The zone-formatted string is parsed back into a Date, which both selects the calendar
        // day and seeds the first request.
        Date date = AppUtils.parseMinuteDateTime(slot_startTime);

        calendarView.setDateSelected(date, true);

        Calendar startcalendar = DateUtils.getNowCalendar();
        startcalendar.setTime(date);
        String dateTime = AppUtils.formatCalendarInZone(startcalendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        // Only the start day is loaded at first, into position 0.
        loadTimeSlot(dateTime, 0);
        calendarView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {

        // Dismissing here keeps a prompt that is still showing from leaking its window when the
        // activity is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        super.onDestroy();
    }

    /**
     * Loads the picked day and the two days after it into container positions 0, 1 and 2,
     * selecting each one on the calendar. Example: picking the 30th of a 31-day month loads the
     * 30th, the 31st and the 1st of the next month, because Calendar.add rolls the month over.
     */
    private void onDateChanged(Date sender) {
        removeLoadingViews();
        calendarView.clearSelection();
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTime(sender);
        calendarView.setDateSelected(calendar, true);
        String dateTime = AppUtils.formatCalendarInZone(calendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        loadTimeSlot(dateTime, 0);
        calendar.add(Calendar.DATE, 1);
        calendarView.setDateSelected(calendar, true);
        dateTime = AppUtils.formatCalendarInZone(calendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        loadTimeSlot(dateTime, 1);
        calendar.add(Calendar.DATE, 1);
        calendarView.setDateSelected(calendar, true);
        dateTime = AppUtils.formatCalendarInZone(calendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
        loadTimeSlot(dateTime, 2);
        calendarView.setVisibility(View.GONE);
    }

    //设置选项时间，并且结束当前activity
    private void finishWithTime(String startDate, int rate_durationMins) {
        // Subtracts the value AppUtils.getTimeZoneOffset returns for the zone, divided by 60000 to
        // turn milliseconds into minutes. Example: 600 with an offset of 7,200,000 gives 600 - 120
        // = 480 minutes to shift startDate by.
        int bookMins = rate_durationMins - (AppUtils.getTimeZoneOffset(timeZone) / 60000);
        String date = AppUtils.shiftDateTimeByMinutes(startDate, bookMins, timeZone);
        Intent intent = new Intent();
        intent.putExtra("AppointmentTime", date);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Without double booking the time is returned at once. Otherwise a yes/no prompt naming the
     * appointment label in lower case asks first; "no" or cancelling only closes the prompt and
     * leaves the screen open.
     */
    @Override
    public void onSlotSelected(final String startDate, final int rate_durationMins, boolean doubleBooking) {

        if (!doubleBooking) {
            finishWithTime(startDate, rate_durationMins);
        }

        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String appontmentName = FeatureFlags.instance.getAppointmentLabel(this);
            String msg = String.format(Localizer.getInstance().getString(R.string.alert_double_book), appontmentName.toLowerCase());
            builder.setMessage(msg);
            builder.setPositiveButton(Localizer.getInstance().getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishWithTime(startDate, rate_durationMins);
                }
            });
            builder.setNegativeButton(Localizer.getInstance().getString(R.string.no), null);
            builder.setCancelable(true);
            dialog = builder.create();
            dialog.show();
        }
    }
}
