/*
 * Shows one bar chart for the staff performance report named by the launch intent's "reportId"
 * extra. onCreate reads credentials and ids from preferences, asks ReportPresenter2 for three
 * months of data and configures the chart. Rows delivered to showSearchRows go to one of four
 * update methods chosen by report id, each turning one row field into bar heights. Each update
 * also rebuilds labels, which BarChartLabelFormatter reads to turn bar indexes into period names.
 * The 1, 3 and 6 month check boxes sit in a menu toggled by the toolbar more button; checking one
 * reloads that period and clears the others.
 */
package com.cytevik.mpos.ui.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.form.ChartMarkerView;
import app.reports.callback.SearchView2;
import resources2.Localizer;
import app.presenter3.ReportPresenter2;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

public class SingleBarChartActivity extends BaseActivity implements View.OnClickListener,
        SearchView2, CompoundButton.OnCheckedChangeListener {

    /**
     * After the first update it holds one data set, which later updates refill instead of
     * replacing.
     */
    private BarChart chart;

    private ReportPresenter2 reportPresenter;

    /**
     * Months of the latest request: 1, 3 or 6 from the check boxes, 3 at start.
     */
    private int selectedMonths;
    /**
     * X-axis labels, one period string per bar index; replaced by every update and null before the
     * first result.
     */
    private List<String> labels;
    private String accountName;
    private String userName;
    /**
     * Read from SecurePreferences in onCreate and sent with every report request.
     */
    private String password;
    private String centerId;
    private String userId;

    private Typeface typeface;
    private TextView titleView;
    private ImageView backButton;

    private SharedPreferences preferences;
    /**
     * Report id from the launch intent's "reportId" extra; it picks the title and is sent with
     * every request.
     */
    private String reportId;

    private ImageView moreButton;
    private LinearLayout moreLayout;
    private View overlayView;
    private CheckBox oneMonthCheckBox;
    private CheckBox threeMonthsCheckBox;
    private CheckBox sixMonthsCheckBox;

    private void loadReport(int months) {
        // Remembered before the request so selectedMonths matches the period being loaded;
        // credentials, center and user id are forwarded unchanged.
        selectedMonths = months;
        reportPresenter.loadReport(this, userName, password, accountName,
                centerId, userId, userId, reportId,
                months);
    }

    /**
     * Updates technician commission chart with the new rows.
     *
     * @param rows Staff performance rows
     */
    private void updateCommissionChart(List<StaffPerformance> rows) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        labels = new ArrayList<String>();
        // A bar's x is the row index and its label the row period, so indexes and labels stay
        // aligned. Example: rows for periods "Jan" and "Feb" with commissions 10 and 25 give bars
        // (0, 10) and (1, 25) and labels ["Jan", "Feb"].
        for (int j = 0; j < rows.size(); j++) {
            labels.add(rows.get(j).getPeriod());
            float multi = CommonUtils.toFloat(rows.get(j).getCommission());
            values.add(new BarEntry(j, multi));
        }
        DataSet<BarEntry> set1;
        // After the first result the existing data set only gets new values, so its name and color
        // stay; both notify calls make the data and the chart recompute their ranges before the
        // redraw.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.setFitBars(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The first result builds one pink data set named "Commission" with value text off;
            // setFitBars pads the x axis so the edge bars show in full.
            set1 = new BarDataSet(values, "Commission");
            set1.setColor(ThemeColors.colorPink);
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }
        // Redraws in both branches so the new values appear.
        chart.invalidate();
    }

    /**
     * Updates technician retention chart with the new rows.
     *
     * @param rows Staff performance rows
     */
    private void updateRetentionChart(List<StaffPerformance> rows) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        labels = new ArrayList<String>();
        // Same steps as the commission chart, with bar heights taken from each row's retention.
        for (int j = 0; j < rows.size(); j++) {
            labels.add(rows.get(j).getPeriod());
            float multi = CommonUtils.toFloat(rows.get(j).getRetention());
            values.add(new BarEntry(j, multi));
        }
        DataSet<BarEntry> set1;
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.setFitBars(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "Retention");
            set1.setColor(ThemeColors.colorPink);
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }
        chart.invalidate();
    }


    /**
     * Updates the revenue chart with the new rows.
     *
     * @param rows Staff performance rows
     */
    private void updateRevenueChart(List<StaffPerformance> rows) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        labels = new ArrayList<String>();
        // Same steps as the commission chart, with bar heights taken from each row's services
        // value.
        for (int j = 0; j < rows.size(); j++) {
            labels.add(rows.get(j).getPeriod());
            float multi = CommonUtils.toFloat(rows.get(j).getServices());
            values.add(new BarEntry(j, multi));
        }
        DataSet<BarEntry> set1;
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.setFitBars(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "Services");
            set1.setColor(ThemeColors.colorPink);
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }
        chart.invalidate();
    }

    /**
     * Updates the rating chart with the new rows.
     *
     * @param rows Staff performance rows
     */
    private void updateRatingChart(List<StaffPerformance> rows) {
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        labels = new ArrayList<String>();
        // Same steps as the commission chart, with bar heights taken from each row's rating.
        for (int j = 0; j < rows.size(); j++) {
            labels.add(rows.get(j).getPeriod());
            float multi = CommonUtils.toFloat(rows.get(j).getRating());
            values.add(new BarEntry(j, multi));
        }
        DataSet<BarEntry> set1;
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.setFitBars(true);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "Rating");
            set1.setColor(ThemeColors.colorPink);
            set1.setDrawValues(false);

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            chart.setData(data);
            chart.setFitBars(true);
        }
        chart.invalidate();
    }

    /**
     * Sets report menu visibility according to given visible param
     *
     * @param visible Specifies the visibility
     */
    private void setReportMenuVisible( boolean visible) {
        // The menu and the overlay behind it always change together, so onClick can read the
        // overlay's visibility as the menu's state.
        if (visible) {
            moreLayout.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.VISIBLE);
        } else {
            moreLayout.setVisibility(View.GONE);
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks all period check boxes except the given one
     *
     * @param currentTab Selected period in months
     */
    private void uncheckOtherPeriods(int currentTab) {
        // Only 1, 3 and 6 are handled; any other value changes nothing. Clearing a box fires
        // onCheckedChanged with false, which is ignored, so no second load starts.
        switch (currentTab){
            case 1:
                threeMonthsCheckBox.setChecked(false);
                sixMonthsCheckBox.setChecked(false);
                break;
            case 3:
                oneMonthCheckBox.setChecked(false);
                sixMonthsCheckBox.setChecked(false);
                break;
            case 6:
                oneMonthCheckBox.setChecked(false);
                threeMonthsCheckBox.setChecked(false);
                break;
        }
    }

    @Override
    public void showSearchEmpty() {
    }

    @Override
    public void showSearchResult(String answer, ReportBundle firstList) {
    }

    @Override
    public void showSearching() {
        // Replaces the loading text set in onCreate; the chart shows this text only while it has
        // no data.
        chart.setNoDataText(Localizer.getInstance().getString(R.string.no_data_available_please_try_again_later));
        chart.invalidate();
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean check) {
        // Only a box becoming checked acts: the report loads for its period, the other boxes are
        // cleared and the menu closes. Tapping the checked box again unchecks it without a reload,
        // which can leave no box checked.
        if (check) {
            switch (checkBox.getId()) {
                case R.id.chk_1_month:
                    loadReport(1);
                    uncheckOtherPeriods(1);
                    setReportMenuVisible(false);
                    break;
                case R.id.chk_3_months:
                    loadReport(3);
                    uncheckOtherPeriods(3);
                    setReportMenuVisible(false);
                    break;
                case R.id.chk_6_months:
                    loadReport(6);
                    uncheckOtherPeriods(6);
                    setReportMenuVisible(false);
                    break;
            }
        }
    }

    /**
     * Performs operations for click events on views
     * @param head View that is clicked
     */
    @Override
    public void onClick(View head) {
        switch (head.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_toolbar_activity_more:
                // The more button toggles the menu, while tapping the overlay only closes it.
                if (overlayView.getVisibility() == View.VISIBLE) {
                    setReportMenuVisible(false);
                } else {
                    setReportMenuVisible(true);
                }
                break;
            case R.id.v_report_overlay:
                setReportMenuVisible(false);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_bar_chart);
        // Without an access token only the layout is shown; chart, presenter and listeners are not
        // set up.
        if (accessToken == null) {
            return;
        }
        reportId = getIntent().getStringExtra("reportId");
        titleView = (TextView) findViewById(R.id.tv_toolbar_title);
        backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        moreLayout = (LinearLayout) findViewById(R.id.ll_report_more);
        overlayView = findViewById(R.id.v_report_overlay);
        oneMonthCheckBox = (CheckBox) findViewById(R.id.chk_1_month);
        threeMonthsCheckBox = (CheckBox) findViewById(R.id.chk_3_months);
        sixMonthsCheckBox = (CheckBox) findViewById(R.id.chk_6_months);
        moreButton = (ImageView) findViewById(R.id.tv_toolbar_activity_more);

        overlayView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        oneMonthCheckBox.setOnCheckedChangeListener(this);
        threeMonthsCheckBox.setOnCheckedChangeListener(this);
        sixMonthsCheckBox.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
        // Account, center and user ids come from plain preferences and default to null when
        // missing; user name and password come from SecurePreferences.
        preferences = PreferenceUtils.getPreferences();
        userName = SecurePreferences.getInstance().getString("userName");
        password = SecurePreferences.getInstance().getString("password");
        accountName = preferences.getString("accountName", null);
        centerId = preferences.getString("CenterId", null);
        userId = preferences.getString("userId", null);

        reportPresenter = new ReportPresenter2(this);
        // The presenter derives the toolbar title from the report id.
        titleView.setText(reportPresenter.getReportTitle(reportId));
        typeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_/roboto_light.ttf");
        // The first load asks for three months; rows come back through showSearchRows.
        loadReport(3);
        chart = findViewById(R.id.chart_single_bar);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.setDrawValueAboveBar(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new BarChartLabelFormatter());
        // Granularity 1 keeps axis steps at whole numbers, so each label lands on one bar index.
        xAxis.setGranularity(1);
        xAxis.setDrawGridLines(false);

        Legend l = chart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTypeface(typeface);
        l.setYOffset(0f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        chart.getAxisLeft().setDrawGridLines(false);
        // The left axis starts at zero and LargeValueFormatter shortens big numbers, for example
        // 1500 as 1.5k; the right axis is hidden.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setValueFormatter(new LargeValueFormatter());
        chart.getAxisRight().setEnabled(false);

        chart.setFitBars(true);
        // The marker gets its own formatter instance, but as an inner class it reads the same
        // labels field as the x axis.
        BarChartLabelFormatter formatter = new BarChartLabelFormatter();
        ChartMarkerView mv = new ChartMarkerView(this, formatter);
        mv.setChartView(chart);
        chart.setMarker(mv);
        // Shown until data arrives or showSearching replaces it.
        chart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
        // Bars grow vertically over 2500 ms.
        chart.animateY(2500);
    }


    @Override
    public void showSearchRows(String reportId, List<StaffPerformance> rows) {
        // Each report id maps to one row field; any other id leaves the chart unchanged.
        switch (reportId) {
            case "employeeCommissionsReport":
                updateCommissionChart(rows);
                break;
            case "employeeRevenueReport":
                updateRevenueChart(rows);
                break;
            case "employeeSatisfactionReport":
                updateRatingChart(rows);
                break;
            case "employeeRetentionReport":
                updateRetentionChart(rows);
                break;
        }
    }

    /**
     * Label formatter for the x axis labels of the bar chart
     */
    public class BarChartLabelFormatter implements IAxisValueFormatter {

        /**
         * Being an inner class, the formatter always reads the activity's current labels list.
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // A null list or an out-of-range value falls back to the raw number; otherwise the
            // value is truncated to an index. Example: with labels ["Jan", "Feb", "Mar"], 1.0 and
            // 1.7 both give "Feb", while 3.0 gives "3.0".
            if (labels == null || value >= labels.size() || value < 0) {
                return String.valueOf(value);
            } else {
                return labels.get((int) value);
            }
        }
    }
}
