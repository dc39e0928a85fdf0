/*
 * Shows a staff performance report split over four tabbed pages, covering 1, 3 or 6 months as
 * chosen from a pop-up panel. onCreate reads credentials and account ids from preferences, builds
 * the pager and loads a 3-month report through ReportPresenter2. The presenter replies through
 * showSearchResult or showSearchEmpty, and both go to showReport. showReport keeps the last bundle
 * in selectedReport, so switching tabs fills the newly selected page from it, or shows that page
 * loading when there is none.
 */
package com.cytevik.mpos.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import fragment.ReportFragment;
import app.adapter.GuestFragmentPagerAdapter;
import app.presenter3.ReportPresenter2;
import app.reports.callback.SearchView2;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import resources2.Localizer;

import java.util.List;

public class PerformanceReportActivity extends BaseActivity implements SearchView2,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ReportPresenter2 presenter;

    /**
     * Act as a single-choice group: checking one reloads the report and clears the other two.
     */
    private CheckBox oneMonthCheck, threeMonthsCheck, sixMonthsCheck;

    private ImageView backButton, moreButton;

    private LinearLayout reportMoreLayout;
    private View reportOverlay;

    /**
     * Created in setupPager; pager positions 0 to 3 map to these in declaration order, and both
     * setReportForPage and refreshPage depend on that order.
     */
    private ReportFragment attendanceFragment, revenueFragment, satisfactionFragment, utilizationFragment;

    private String userName, password;
    private String accountName, userId, centerId;

    /**
     * Latest report from the presenter, or null after an empty result; the page listener reads it
     * when the user changes tabs.
     */
    private ReportBundle selectedReport;

    /**
     * Kept so showReport can remove the previous listener before adding a new one, leaving only
     * one attached.
     */
    private ViewPager.OnPageChangeListener pageListener;

    private SharedPreferences preferences;

    /**
     * Months of the most recent request; loadReport writes it and nothing in this class reads it.
     */
    private int selectedRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_report);
        // Without a token the screen keeps its bare layout and no report is requested.
        if(accessToken == null) {
            return;
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(Localizer.getInstance().getString(R.string.title_performance_report));
        backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        moreButton = (ImageView) findViewById(R.id.tv_toolbar_activity_more);
        reportMoreLayout = (LinearLayout) findViewById(R.id.ll_report_more);
        reportOverlay = findViewById(R.id.v_report_overlay);
        oneMonthCheck = (CheckBox) findViewById(R.id.chk_1_month);
        threeMonthsCheck = (CheckBox) findViewById(R.id.chk_3_months);
        sixMonthsCheck = (CheckBox) findViewById(R.id.chk_6_months);

        reportOverlay.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        oneMonthCheck.setOnCheckedChangeListener(this);
        threeMonthsCheck.setOnCheckedChangeListener(this);
        sixMonthsCheck.setOnCheckedChangeListener(this);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        moreButton.setOnClickListener(this);
        preferences = PreferenceUtil.getPreferences();
        userName = SecurePreferences.getInstance().getString("userName");
        password = SecurePreferences.getInstance().getString("password");
        accountName = preferences.getString("accountName", null);
        centerId = preferences.getString("CenterId", null);
        userId = preferences.getString("userId", null);

        presenter = new ReportPresenter2(this);

        viewPager  = (ViewPager) findViewById(R.id.vp_performance_report);
        tabLayout = (TabLayout) findViewById(R.id.tabs_performance_report);

        setupPager(viewPager);
    }

    private void loadReport(int months) {
        selectedRange = months;
        // Sends the stored credentials and ids together with the fixed report id, the month range
        // and 0.
        presenter.loadReportRows(this, userName, password, accountName, centerId, userId,
                "rd07s", months, 0);
    }

    private void setReportForPage(int position, ReportBundle bundle) {
        // Positions outside 0 to 3 fall through and are ignored.
        switch (position) {
            case 0:
                // The second argument passed to setReport runs from 1 to 4, one more than the page
                // position.
                attendanceFragment.setReport(bundle, 1);
                break;

            case 1:
                revenueFragment.setReport(bundle, 2);
                break;

            case 2:
                satisfactionFragment.setReport(bundle, 3);
                break;

            case 3:
                utilizationFragment.setReport(bundle, 4);
                break;
        }
    }

    private void showReport(ReportBundle bundle) {
        selectedReport = bundle;
        // Only the visible page is filled right away; other pages are filled when selected,
        // through the listener below.
        if(bundle != null) {
            setReportForPage(viewPager.getCurrentItem(), bundle);
        } else {
            // With no data, the current page is put into its loading state instead.
            refreshPage(viewPager.getCurrentItem());
        }

        // Each report replaces the listener rather than stacking another one per load.
        if(pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                if(selectedReport != null) {
                    setReportForPage(i, selectedReport);
                } else {
                    refreshPage(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageListener);
    }

    @Override
    public void showSearchResult(String reportId, ReportBundle bundle) {
        showReport(bundle);
    }

    @Override
    public void showSearchEmpty() {
        showReport(null);
    }

    private void refreshPage(int position) {
        switch (position) {
            case 0:
                attendanceFragment.showLoading();
                break;

            case 1:
                revenueFragment.showLoading();
                break;

            case 2:
                satisfactionFragment.showLoading();
                break;

            case 3:
                utilizationFragment.showLoading();
                break;
        }
    }

    private void setupPager(ViewPager viewPager) {
        GuestFragmentPagerAdapter adapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());
        attendanceFragment = new ReportFragment();
        revenueFragment = new ReportFragment();
        satisfactionFragment = new ReportFragment();
        utilizationFragment = new ReportFragment();
        adapter.addFragment(attendanceFragment, Localizer.getInstance().getString(R.string.attendance));
        adapter.addFragment(revenueFragment, Localizer.getInstance().getString(R.string.revenue));
        adapter.addFragment(satisfactionFragment, Localizer.getInstance().getString(R.string.satisfaction));
        adapter.addFragment(utilizationFragment, Localizer.getInstance().getString(R.string.utilization));
        viewPager.setAdapter(adapter);
        // Tabs take their titles from the adapter, in the order the fragments were added.
        tabLayout.setupWithViewPager(viewPager);
        // The initial load covers 3 months.
        loadReport(3);
    }

    private void setMoreVisible(boolean visible) {
        if(visible) {
            reportMoreLayout.setVisibility(View.VISIBLE);
            reportOverlay.setVisibility(View.VISIBLE);
        } else {
            reportMoreLayout.setVisibility(View.GONE);
            reportOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearching() {

    }

    private void uncheckOthers(int month) {
        if(month == 1) {
            threeMonthsCheck.setChecked(false);
            sixMonthsCheck.setChecked(false);
        } else if(month == 3) {
            oneMonthCheck.setChecked(false);
            sixMonthsCheck.setChecked(false);
        } else if(month == 6) {
            oneMonthCheck.setChecked(false);
            threeMonthsCheck.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking reacts; the unchecked callbacks raised by uncheckOthers, or by a user
        // clearing the current box, are ignored and cause no reload.
        if(isChecked) {
            switch (buttonView.getId()) {
                case R.id.chk_1_month:
                    // Each range reloads first, then clears the other boxes and closes the panel.
                    loadReport(1);
                    uncheckOthers(1);
                    setMoreVisible(false);
                    break;

                case R.id.chk_3_months:
                    loadReport(3);
                    uncheckOthers(3);
                    setMoreVisible(false);
                    break;

                case R.id.chk_6_months:
                    loadReport(6);
                    uncheckOthers(6);
                    setMoreVisible(false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;

            case R.id.tv_toolbar_activity_more:
                // The overlay's visibility stands for the panel state, because setMoreVisible
                // always changes both together.
                if(reportOverlay.getVisibility() == View.VISIBLE) {
                    setMoreVisible(false);
                } else {
                    setMoreVisible(true);
                }
                break;
        }
    }

    @Override
    public void showSearchRows(String reportId, List<StaffPerformance> results) {
        // Not used on this screen
    }
}
