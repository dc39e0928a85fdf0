/*
 * Shows a pager of weeks centred on a chosen day, together with a month calendar and a card that
 * counts tips with status -2. onCreate sets the chosen day to now, builds the pager through
 * updateViewPagerAdapter and requests leave types, which are stored in AppSession with two extra
 * entries placed in front. On each resume, when the declare feature is on, tip info is reloaded. A
 * single observer sorts that info, updates the card and the calendar marks, and rebuilds the
 * pager. Picking a day in the toolbar date picker or in the calendar resets the chosen day and
 * rebuilds the pager around it.
 */
package com.cytevik.mpos.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.LeaveType;
import com.cytevik.mpos.model.LeaveTypeResponse;
import com.cytevik.mpos.ui.custom.materialcalendarview.CalendarDay;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DatePickerFragment;
import com.cytevik.mpos.util.DateSetDecorator;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.DepthPageTransformer;
import com.cytevik.mpos.util.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.adapter.WeeklySchedulePagerAdapter;

import app.event.CloseEvent;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resources2.Localizer;

import app.session.AppSession;
import app.session.FeatureFlags;

import tips.DeclaredTipInfo;

import viewmodel.DeclaredTipViewModel;

/**
 * Serves as its own date-set listener for the picker dialog and as its own page-change listener
 * for the week pager.
 */
public class WeeklyScheduleActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, ViewPager.OnPageChangeListener {

    private final int requestCode = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPagerWeeklySchedule)
    ViewPager viewPagerWeeklySchedule;

    @BindView(R.id.syraDexCard)
    View syraDexCard;

    @BindView(R.id.syraDexInfoTxt)
    TextView syraDexInfoTxt;

    @BindView(R.id.cv_month_view_calendar)
    MaterialCalendarView calendarView;

    private WeeklySchedulePagerAdapter pagerAdapter;

    /**
     * One date per week in ascending order, rebuilt by setDateList; index 50 always holds
     * selectedDate itself.
     */
    private ArrayList<Date> dateList;
    /**
     * The day the pager is centred on; it starts as now and changes after a picker or calendar
     * selection.
     */
    private Date selectedDate;

    private DeclaredTipViewModel viewModel;
    /**
     * Tips with status -2 or 1 from the last observed load; it stays null until the first load
     * arrives and is passed in that state to each new pager adapter.
     */
    private ArrayList<DeclaredTipInfo> declaredTips;
    /**
     * Holds the last text built by updateWeekSubtitle, which onPageSelected then puts on the
     * toolbar.
     */
    private String weekSubtitle;
    /**
     * Kept in a field so showCalender can add the same marks back when the calendar is shown
     * again.
     */
    private DateSetDecorator tipDecorator;


    @Override
    protected boolean hasGeofenceRestriction() {
        return false;
    }

    /**
     * Updates the week subtitle
     */
    public void updateWeekSubtitle(Calendar calendar) {
        // Changes the caller's calendar in place: it moves first to the first day of its week,
        // then to that day plus six. With Sunday as the first day, a Wednesday goes back to the
        // Sunday and then forward to the Saturday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String start = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        String end = sdf.format(calendar.getTime());

        // convert to desired format
        try {
            // Each day is written as yyyy-MM-dd text, parsed back, and printed as a three-letter
            // English month, a two-digit day and the year; the start and end are then joined with
            // " - ".
            SimpleDateFormat startDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            Date startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(start);
            String formattedStartDate = startDateFormat.format(startDate);

            SimpleDateFormat endDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            Date endDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(end);
            String formattedEndDate = endDateFormat.format(endDate);

            weekSubtitle = String.format("%s - %s", formattedStartDate, formattedEndDate);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and weekSubtitle keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_schedule);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.invert_details_arrow_left);
        setTitle(Localizer.getInstance().getString(R.string.weekly_schedule));
        // The ViewModel is scoped to this activity, so it outlives configuration changes of the
        // activity.
        viewModel = new ViewModelProvider(this).get(DeclaredTipViewModel.class);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        selectedDate = DateUtils.getNow();

        // Runs before any tip load, so declaredTips is still null when this first adapter is
        // built.
        updateViewPagerAdapter();
        // The result goes only into AppSession; this screen does not read it back.
        fetchSchedule();

        calendarView.setOnDateChangedListener((widget, cDay, selected) -> onCalendarDateSelected(widget, cDay, selected));
        AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position argument is ignored and the current item is read instead; its date in
        // dateList decides which week the subtitle covers.
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTime(dateList.get(offsetCurrentPosition(0)));
        updateWeekSubtitle(calendar);
        toolbar.setSubtitle(weekSubtitle);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void fetchSchedule() {
        // Failures and API errors are ignored, so AppSession keeps whatever it already held.
        ApiClient2.getService().getLeaveTypes(accessToken)
                .enqueue(new BaseCallback<LeaveTypeResponse>(this) {
                    @Override
                    protected void onSuccess(LeaveTypeResponse response) {
                        List<LeaveType> leaveTypes = new ArrayList<>();
                        // Replaces the empty list with the response's own list, which
                        // addSpecialOptions then changes in place.
                        leaveTypes = response.getLeaveTypes();
                        leaveTypes = addSpecialOptions(leaveTypes);
                        response.setLeaveTypes(leaveTypes);
                        AppSession appSession = AppSession.getInstance();
                        appSession.setPaymentState(response);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                    }

                    @Override
                    protected void onError(Throwable t) {
                    }
                });

    }

    /**
     * Inserts a "working" entry with id 0 at index 0, then a "not set" entry with id -2 at index
     * 1. For a response of [A, B] the result is [working, not set, A, B]. The same list is changed
     * in place and returned, so it must accept inserts.
     */
    private List<LeaveType> addSpecialOptions(List<LeaveType> leaveTypes) {

        LeaveType working = new LeaveType();
        working.setLeaveId(0);
        working.setLeaveName(Localizer.getInstance().getString(R.string.working_lable));
        leaveTypes.add(0, working);


        LeaveType na = new LeaveType();
        na.setLeaveId(-2);
        na.setLeaveName(Localizer.getInstance().getString(R.string.not_set_lable));
        leaveTypes.add(1, na);


        return leaveTypes;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without the feature flag no tips are loaded, declaredTips stays null, and the card keeps
        // the visibility set in the layout.
        if (FeatureFlags.instance.isDeclareEnabled())
            initDeclareTipsInfo();
    }

    private void initDeclareTipsInfo() {
        // The reload runs on every resume, but the hasObservers guard keeps a single observer, so
        // repeated resumes don't add more handlers.
        viewModel.loadTipInfo(this, AppSession.getInstance().getCenterId(), "", "");
        if (viewModel.getTipInfo().hasObservers()) return;
        WeeklyScheduleActivity activity = this;
        viewModel.getTipInfo().observe(this, declareTipsInfo -> {
            // Both lists start empty on each emission, so tips from an earlier load never carry
            // over.
            declaredTips = new ArrayList<>();

            ArrayList<DeclaredTipInfo> declaredTipInfoList = new ArrayList<>();
            // A set, so several status -2 tips on the same day give only one calendar mark.
            Collection<CalendarDay> calendarDayDateSet = new HashSet<>();

            if (declareTipsInfo != null && declareTipsInfo.getDeclaredTips() != null) {
                for (int i = 0; i < declareTipsInfo.getDeclaredTips().size(); i++) {
                    DeclaredTipInfo declaredTip = declareTipsInfo.getDeclaredTips().get(i);
                    // Status -2 tips go to the card list, the pager list and the calendar marks;
                    // status 1 tips go only to the pager list; tips with any other status are
                    // dropped.
                    if (declaredTip.getStatus() == -2)
                    {
                        declaredTipInfoList.add(declaredTip);
                        declaredTips.add(declaredTip);

                        Calendar calendar = Calendar.getInstance();
                        // The date text is parsed with this pattern into a calendar in the default
                        // time zone, and CalendarDay then keeps only the day.
                        Date date = DateUtils.parseDate(declaredTip.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
                        calendar.setTime(date);
                        CalendarDay calendarDay = CalendarDay.from(calendar);

                        calendarDayDateSet.add(calendarDay);

                    }else if(declaredTip.getStatus() ==1){
                        declaredTips.add(declaredTip);
                    }
                }
            }
            // The count is stored under "declare_tip_count" even when it is zero, which overwrites
            // any earlier count.
            PreferenceUtil.putInt("declare_tip_count",declaredTipInfoList.size());
            if (declaredTipInfoList.size() > 0) {
                syraDexCard.setVisibility(View.VISIBLE);
                syraDexInfoTxt.setText(Localizer.getInstance().getFormattedString(R.string.declare_info_missing, declaredTipInfoList.size()));
                // A click passes on the list captured from this emission.
                syraDexCard.setOnClickListener(v -> {
                    activity.openDeclaredTips(declaredTipInfoList, v);
                });
            } else {
                syraDexCard.setVisibility(View.GONE);
            }
            // Gives the tips to the current adapter; the rebuild then creates a fresh adapter from
            // declaredTips and centres the pager on selectedDate again.
            pagerAdapter.setSchedules(declaredTips);
            updateViewPagerAdapter();

            // All decorators are removed before the new one is added, so marks from earlier loads
            // disappear.
            calendarView.removeDecorators();
            tipDecorator = new DateSetDecorator(getResources().getColor(R.color.card_orange), calendarDayDateSet);
            calendarView.addDecorator(tipDecorator);

        });
    }

    private int offsetCurrentPosition(int pos) {
        // Returns the current pager index plus pos; with pos 0 that is the index of the visible
        // week.
        return viewPagerWeeklySchedule.getCurrentItem() + pos;
    }

    private void openDeclaredTips(ArrayList<DeclaredTipInfo> declaredTips, View v) {
        // Opens DeclaredTipsActivity with the status -2 list, with isFromCheckOut set to false.
        Intent declareTipIntent = new Intent(WeeklyScheduleActivity.this, DeclaredTipsActivity.class);
        declareTipIntent.putExtra("isFromCheckOut", false);
        declareTipIntent.putExtra("declareTipInfo", declaredTips);
        startActivity(declareTipIntent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_weeklyschedule, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // The home arrow closes the screen and consumes the click; the calendar item opens the
            // picker and then still falls through to super.
            case android.R.id.home:
                finish();
                return true;
            case R.id.weekly_cal:
                showDatePicker();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Starts from now, so the current time of day is kept; the picker's month is zero-based,
        // as Calendar.MONTH expects.
        Calendar calendar = DateUtils.getNowCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        selectedDate = calendar.getTime();
        updateViewPagerAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent event) {
        finish();
    }

    private void onCalendarDateSelected(MaterialCalendarView widget, CalendarDay cDay, boolean selected) {
        // Hides the calendar first, then centres the pager on the tapped day.
        showCalender(false);
        selectedDate = cDay.getDate();
        updateViewPagerAdapter();
    }

    /**
     * Shows a date picker dialog for a user to select a specific date
     */
    private void showDatePicker() {
        // Seeds the dialog with selectedDate. Year, zero-based month and day go into the
        // arguments, and the calendar goes to the constructor; the chosen date comes back through
        // onDateSet on this activity.
        final Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTime(selectedDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        DatePickerFragment newFragment = new DatePickerFragment("schedule", calendar);

        newFragment.setArguments(bundle);
        newFragment.setDateSetListener(this);
        newFragment.show(getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Fills the list of weeks shown in the weekly schedule around the given date
     *
     * @param date the week shown in the middle of the list
     */
    private void setDateList(final Date date) {
        dateList = new ArrayList<>();
        final int OFFSET = 50;
        // i runs from 50 down to -50, which gives 101 entries spaced seven days apart. After the
        // reversal, index 0 is 350 days before the date, index 50 is the date itself and index 100
        // is 350 days after it.
        for (int i = OFFSET; i >= -OFFSET; i--) {
            final Calendar calendar = DateUtils.getNowCalendar();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, i * 7);
            dateList.add(calendar.getTime());
        }
        Collections.reverse(dateList);
    }

    /**
     * Show / hide calendar view based on boolean input
     *
     * @param animated show if the input is true
     */
    private void showCalender(final boolean animated) {
        // Selection is off (SELECTION_MODE_NONE) while the calendar slides and turns on (SELECTION_MODE_SINGLE) when the
        // animation ends. "animated" true means show, false means hide.
        calendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        // When showing, the view becomes visible before the slide-down starts, so the animation is
        // drawn.
        if (animated) calendarView.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(this, animated ? R.anim.anim_slide_down : R.anim.anim_slide_up_250);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animated) {
                    calendarView.setVisibility(View.VISIBLE);
                    if (tipDecorator != null) {
                        // The orange marks are added back each time the calendar is shown.
                        calendarView.addDecorator(tipDecorator);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When hiding, the view is removed only after the slide-up ends, and it ends up
                // GONE so it takes no layout space.
                if (!animated) {
                    calendarView.setVisibility(View.INVISIBLE);
                    calendarView.setVisibility(View.GONE);
                }

                calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        calendarView.startAnimation(animation);
    }

    private void updateViewPagerAdapter() {
        setDateList(selectedDate);
        // A new adapter is built on every call, using the current declaredTips, which may still be
        // null.
        pagerAdapter = new WeeklySchedulePagerAdapter(getSupportFragmentManager(), dateList, declaredTips);
        viewPagerWeeklySchedule.setPageTransformer(true, new DepthPageTransformer());
        viewPagerWeeklySchedule.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPagerWeeklySchedule.addOnPageChangeListener(this);
        // Index 50 is selectedDate's entry, so the pager opens on the chosen week with 50 weeks on
        // each side.
        viewPagerWeeklySchedule.setCurrentItem(50);
    }
}
