/*
 * Hosts the reports dashboard, a tabbed ViewPager with a slide-down calendar that chooses the date
 * the report pages work with. The tabs for sales, tips, commissions, performance and summary are
 * each added only when the center settings, tip flags or commission permissions allow. If the
 * center settings are not loaded yet, the pager is first set up empty, the settings are fetched,
 * and setupTabs runs again once they arrive. Picking a date or tapping today stores it in
 * selectedDate, marks it on the calendar and reloads the current page. getCurrentDate answers the
 * date provider interfaces the activity implements. Page changes toggle the calendar icon and call
 * onPageVisible on the page being shown.
 */
package com.cytevik.mpos.screens.reports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.reports.callback.BaseView;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentSettingsResponse;
import com.cytevik.mpos.screens.payroll.PayrollActivity;
import com.cytevik.mpos.screens.reports.commissions.CommissionsDashboardFragment;
import com.cytevik.mpos.screens.reports.performance.PerformanceDashboardFragment;
import com.cytevik.mpos.screens.reports.sales.SalesDashboardFragment;
import com.cytevik.mpos.screens.reports.summary.SummaryDashboardFragment;
import com.cytevik.mpos.screens.reports.tips.TipsDashboardFragment;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.materialcalendarview.CalendarDay;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;
import com.cytevik.mpos.ui.custom.materialcalendarview.OnDateChangedListener;
import com.cytevik.mpos.ui.custom.materialcalendarview.OnMonthChangedListener;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import dashboard.BaseFragment;
import dashboard.DashboardListener;

import app.event.CloseEvent;

import java.util.Calendar;
import java.util.Date;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.GuestFragmentPagerAdapter;

import resources2.Localizer;

import app.session.AppSession;
import app.session.ServiceLabels;

public class DashboardActivity extends BaseActivity implements View.OnClickListener,
        PerformanceDashboardFragment.DateProvider,
        SalesDashboardFragment.DateSource,
        CommissionsDashboardFragment.DateProvider,
        SummaryDashboardFragment.DateProvider,
        DashboardListener, ViewPager.OnPageChangeListener,
        BaseView {
    public static int REQUEST_CODE_1001 = 1001;
    public static int REQUEST_CODE_1002 = 1002;
    public static int REQUEST_CODE_1003 = 1003;
    public static int REQUEST_CODE_1004 = 1004;
    /** Data modes of the dashboard item lists: revenue amounts or quantities. */
    public static final int ADAPTER_TYPE_AMOUNT = 1;
    public static final int ADAPTER_TYPE_NUMBER = 2;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_calendar)
    RelativeLayout rlCalendar;
    @BindView(R.id.cv_calendar)
    MaterialCalendarView calendarView;
    @BindView(R.id.txtTodayDate)
    TextView txtTodayButton;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.db_payroll)
    TextView payRollButton;
    private GuestFragmentPagerAdapter pagerAdapter;
    /**
     * Holds the date the user chose last; refreshFragment reads it for the month's last day, and
     * isSingleMonthSelected compares the visible month against it.
     */
    private Date selectedDate;
    private int dateSelectionStep = 0;
    /**
     * Both flags stay false when the service catalog is missing at creation, and in that case the
     * tips tab is never added.
     */
    private boolean tipsAllowed, tipsEnabledForCenter;

    @Override
    public Date getCurrentDate() {
        // Reads the date straight from the calendar widget, which onCreate and onDateChanged
        // always leave with the chosen day selected.
        return calendarView.getSelectedDate().getDate();
    }

    /**
     * Returns true only when exactly one date is selected and the month being shown has the same
     * year and month as selectedDate. For example, with 15 March selected, paging to April returns
     * false and paging back to March returns true.
     */
    private boolean isSingleMonthSelected(MaterialCalendarView calendarView, CalendarDay date) {
        boolean isMonthSelected = false;
        int counter = 0;
        for (CalendarDay calendarDay : calendarView.getSelectedDates()) {
            counter++;
        }
        if (counter == 1 && selectedDate.getYear() == date.getDate().getYear()
                && selectedDate.getMonth() == date.getMonth()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean hasGeofenceRestriction() {
        return false;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        showProgress(visible);
    }

    private void openPayroll(View view) {
        Intent intent = new Intent(this, PayrollActivity.class);
        // The flag tells PayrollActivity that it was opened from this dashboard.
        intent.putExtra("isFromPosV2", true);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.txtTodayDate, R.id.iv_calendar, R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                // The calendar icon toggles the panel, showing it when hidden and hiding it when
                // shown.
                showCalender(!isCalendarVisible());
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.txtTodayDate:
                // Today goes through the same onDateChanged path as a tap on the calendar, so the
                // current page reloads for today's date.
                onDateChanged(DateUtils.getNow());
                showCalender(false);
                break;
        }
    }

    private boolean isCalendarVisible() {
        return rlCalendar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // Without an access token, setup stops right after binding, so no listeners, tabs or dates
        // are set.
        if (accessToken == null) {
            return;
        }
        tvToolbarTitle.setText(Localizer.getInstance().getString(R.string.title_report));

        AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.clearSelection();
        // The calendar starts with today selected, to match selectedDate on the next line, so
        // getCurrentDate has a value before the user picks anything.
        calendarView.setDateSelected(DateUtils.getNow(), true);
        selectedDate = DateUtils.getNow();

        calendarView.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                AppLog.info(date + "");
                // The panel starts its hide animation, and onDateChanged then also sets it to GONE
                // at once.
                showCalender(false);
                DashboardActivity.this.onDateChanged(date.getDate());
            }
        });

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The today button is hidden while the visible month already holds the chosen date
                // and shown otherwise, so it offers a way back only once the user has paged away.
                if (isSingleMonthSelected(calendarView, date)) {
                    txtTodayButton.setVisibility(View.INVISIBLE);
                } else {
                    txtTodayButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tip flags must be read before setupTabs, because the tips tab is added or skipped based
        // on them.
        if (AppSession.getInstance().getServiceCatalog() != null) {
            tipsAllowed = AppSession.getInstance().isTipsAllowed();
            tipsEnabledForCenter = AppSession.getInstance().getServiceCatalog().getTipSettings().isEnableTips();
        }
        setupTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        finish();
    }

    private void selectFirstPage() {
        if (pagerAdapter.getCount() > 0) {
            // Calls the page listener directly for page 0 so the first tab gets the same
            // calendar-icon and onPageVisible handling that a swipe would give it.
            onPageSelected(0);
        }
    }


    private void setupTabs() {
        // Each run creates a new adapter, so a second run after settings arrive replaces the tabs
        // instead of adding to them.
        pagerAdapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());

        if (AppSession.getInstance().getCenterSettings() != null) {
            if (AppSession.getInstance().getCenterSettings().getEnableSalesDashboards()) {
                SalesDashboardFragment salesDashboardFragment = new SalesDashboardFragment();
                pagerAdapter.addFragment(salesDashboardFragment, Localizer.getInstance().getString(R.string.title_sales_report));
            }
            if (AppSession.getInstance().getCenterSettings().getEnableTipAndSSGDashboards()) {
                // Tips need both the center's dashboard setting and either tip flag.
                if (tipsEnabledForCenter || tipsAllowed) {
                    TipsDashboardFragment tipsDashboardFragment = new TipsDashboardFragment();
                    pagerAdapter.addFragment(tipsDashboardFragment, ServiceLabels.getInstance().getTipsLabel());
                }
            }
            // The commissions tab depends only on the role's commission permissions, not on any
            // center setting, though it is still only reached when settings exist.
            if (RoleManager.CommissionPermissions.isCommission0Enabled() || RoleManager.CommissionPermissions.isCommission1Enabled()) {
                CommissionsDashboardFragment commissionsDashboardFragment = new CommissionsDashboardFragment();
                pagerAdapter.addFragment(commissionsDashboardFragment, Localizer.getInstance().getString(R.string.commissions_lable));
            }

            if (AppSession.getInstance().getCenterSettings().getEnablePerformanceDashboards()) {
                PerformanceDashboardFragment fragment = new PerformanceDashboardFragment();
                pagerAdapter.addFragment(fragment, Localizer.getInstance().getString(R.string.performance));
            }
            if (AppSession.getInstance().getCenterSettings().getEnableSummaryDashboards()) {
                SummaryDashboardFragment summaryDashboardFragment = new SummaryDashboardFragment();
                pagerAdapter.addFragment(summaryDashboardFragment, Localizer.getInstance().getString(R.string.summary));
            }
        } else {
            // Settings are not loaded yet: fetch them, then build the tabs again
            String centerId = PreferenceUtil.getPreferences().getString("CenterId", null);
            ApiClient2.getService().getAppointmentBookSettings(accessToken).enqueue(new BaseCallback<AppointmentSettingsResponse>(DashboardActivity.this) {
                @Override
                protected void onError(Throwable throwable) {
                    AppLog.error("getAppSettings Failed throwable" + throwable.getMessage());
                }

                @Override
                protected void onApiError(ApiError error) {
                    AppLog.error("getAppSettings Failed" + error.getMessage());
                }

                @Override
                protected void onSuccess(AppointmentSettingsResponse payload) {
                    if (payload.getError() == null) {
                        AppSession.getInstance().setCenterSettings(payload.getAppointmentSettings());
                        setupTabs();
                    }
                }
            });
        }
        // The adapter is set even when it is empty, which happens while settings are being
        // fetched, so the pager always has an adapter.
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side alive; with at most five tabs, every page stays
        // created from any position.
        viewPager.setOffscreenPageLimit(4);
        if (getIntent() != null && getIntent().getBooleanExtra("isFromPosV2", false)) {
            payRollButton.setVisibility(View.VISIBLE);
            // The tabs get a fixed opaque colour when opened from POS V2, where the payroll button
            // is also shown; otherwise they use the theme's primary colour.
            tabLayout.setBackgroundColor(Color.argb(255, 00, 120, 212));
        } else {
            payRollButton.setVisibility(View.GONE);
            tabLayout.setBackgroundColor(DashboardActivity.this.getResources().getColor(R.color.colorPrimary));
        }
        payRollButton.setOnClickListener((v) -> openPayroll(v));
        tabLayout.setupWithViewPager(viewPager);
        // Removing the listener before adding it stops a second setupTabs run from registering it
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The first page is selected only when settings exist; on the empty first pass the rebuild
        // does it later.
        if (AppSession.getInstance().getCenterSettings() != null) {
            viewPager.postDelayed(() -> selectFirstPage(), 300);
        }
    }

    private void refreshFragment(Fragment fragment, Date date) {
        // The month's first day comes from the given date and its last day from selectedDate,
        // which onDateChanged has already set to that same date.
        String firstDateISO = AppUtils.getFirstDayOfMonthIso(date);
        String lastDateISO = AppUtils.getLastDayOfMonthIso(selectedDate);
        String yyyyMMdd = AppUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss");
        // Only fragments that are attached are reloaded. Performance, summary, sales and tips
        // pages get loadData, and any other type, such as commissions, gets no call here.
        if (fragment != null && fragment.isAdded()) {
            if (fragment instanceof PerformanceDashboardFragment) {
                ((PerformanceDashboardFragment) fragment).loadData();
            } else if (fragment instanceof SummaryDashboardFragment) {
                ((SummaryDashboardFragment) fragment).loadData();
            } else if (fragment instanceof SalesDashboardFragment) {
                ((SalesDashboardFragment) fragment).loadData();
            } else if (fragment instanceof TipsDashboardFragment) {
                ((TipsDashboardFragment) fragment).loadData();
            }
        }
    }

    private void onDateChanged(Date date) {
        // Resets the step counter, stores the date, leaves exactly one calendar day selected and
        // hides the panel at once, with no animation.
        dateSelectionStep = 0;
        selectedDate = date;
        calendarView.clearSelection();
        calendarView.setDateSelected(date, true);
        rlCalendar.setVisibility(View.GONE);

        // Only the visible page is refreshed here.
        Fragment currentFragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        refreshFragment(currentFragment, date);
    }

    /**
     * Selection mode is NONE while the panel slides and goes back to SINGLE only when the animation ends.
     * This keeps taps during the slide from changing the date.
     */
    private void showCalender(boolean show) {
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        if (!show) {
            // Hiding sets both views to GONE only when the slide ends, so the panel stays drawn
            // while it moves.
            Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_up_250);
            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlCalendar.setVisibility(View.GONE);
                    calendarView.setVisibility(View.GONE);
                    calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            rlCalendar.startAnimation(slideDownAnimation);
        } else {
            Animation slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_slide_down);
            slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The panel must be visible before its animation starts, or the slide would not be
            // seen.
            rlCalendar.setVisibility(View.VISIBLE);
            calendarView.setVisibility(View.VISIBLE);
            rlCalendar.startAnimation(slideDownAnimation);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The commissions page is found by comparing its localized tab title; the calendar icon is
        // hidden there and shown on every other page.
        if (viewPager != null && viewPager.getAdapter() != null &&
                Localizer.getInstance().getString(R.string.commissions_lable).equals(viewPager.getAdapter().getPageTitle(position))) {
            ivCalendar.setVisibility(View.GONE);
        } else {
            ivCalendar.setVisibility(View.VISIBLE);
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            // The page is taken from getCurrentItem, not from position, and it is cast to
            // BaseFragment, so every page added to the adapter must extend BaseFragment.
            BaseFragment currentFragment = (BaseFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            if (currentFragment != null) {
                currentFragment.onPageVisible();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
