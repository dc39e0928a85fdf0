/*
 * Shows the reports menu for the stored user role, together with a donut-style pie chart that
 * splits one summary into five sales categories. onCreate reads the role and account details from
 * preferences, shows either the manager or the employee report list, asks ReportPresenter for one
 * report and then configures the chart. The ListView2 callbacks showRows and showGroups store the
 * list they receive and rebuild the chart from its first element, while showListEmpty and
 * onListRefresh swap in a failure message. A tap on a report row goes through onClick to a method
 * that starts a report screen, passing the chosen report only as the reportId extra.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.SaleCategories;
import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.presenter3.ReportPresenter;

import app.reports.callback.ListView2;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.PercentFormatter;
import resources2.Localizer;

/**
 * Acts as its own click listener, ListView2 callback target and chart selection listener, so taps
 * and presenter results are all handled by methods of this class.
 */
public class ReportsListActivity extends BaseActivity implements
        View.OnClickListener, ListView2, OnChartValueSelectedListener {

    private TextView toolbarTitle;
    private LinearLayout employeeSalesLayout;

    private ImageView toolbarBackButton;

    /**
     * The one pie chart that both populate methods write to, so whichever summary is delivered
     * last is the one drawn.
     */
    private PieChart salesChart;

    private Typeface regularTypeface;
    private Typeface lightTypeface;

    private SharedPreferences prefs;
    private LinearLayout employeeReportsLayout;
    private LinearLayout managerReportsLayout;

    private ReportPresenter reportsLoader;

    /**
     * Set by showGroups just before populateSalesChart runs; only element 0 is read, so the list
     * must hold at least one item.
     */
    private List<SaleCategories> salesSummaries;

    /**
     * Set by showRows just before populatePaymentChart runs; as with the sales list, only element
     * 0 is read.
     */
    private List<StaffPerformance> paymentSummaries;

    /**
     * Read once in onCreate; "Manager" or "Owner" selects the manager list and the sales request,
     * and any other value selects the employee list.
     */
    private String roleName;

    /**
     * Builds the two-line text drawn inside the chart's hole, styled by character index.
     */
    private SpannableString buildChartCenterText() {
        SpannableString chartText = new SpannableString("Monthly Sales\nCurrent month");

        // "Monthly Sales" is 13 characters, so indices 0 to 13 enlarge the title alone by 1.7x.
        chartText.setSpan(new RelativeSizeSpan(1.7f), 0, 13, 0);
        // The string is 27 long, so 13 to 27 covers the newline and the 13-character "Current
        // month", which is drawn gray at 0.8x.
        chartText.setSpan(new StyleSpan(Typeface.NORMAL), 13, chartText.length(), 0);
        chartText.setSpan(new ForegroundColorSpan(Color.GRAY), 13, chartText.length(), 0);
        chartText.setSpan(new RelativeSizeSpan(.8f), 13, chartText.length(), 0);

        return chartText;
    }

    /**
     * Each open method builds an explicit Intent for one report screen, and the reportId extra is
     * the only data it passes. Attendance shares SalesReportActivity with employeeSalesReport.
     */
    private void openEmployeeAttendanceReport() {

        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "employeeAttendanceReport");
        startActivity(intent);
    }

    private void openEmployeeCommissionsReport() {

        // Commissions, retention, revenue and satisfaction all go to SingleBarChartActivity and
        // differ only in reportId.
        Intent intent = new Intent(this, SingleBarChartActivity.class);
        intent.putExtra("reportId",
                "employeeCommissionsReport");
        startActivity(intent);
    }

    private void openEmployeeRetentionReport() {

        Intent intent = new Intent(this, SingleBarChartActivity.class);
        intent.putExtra("reportId",
                "employeeRetentionReport");
        startActivity(intent);
    }

    private void openEmployeeRevenueReport() {

        Intent intent = new Intent(this, SingleBarChartActivity.class);
        intent.putExtra("reportId",
                "employeeRevenueReport");
        startActivity(intent);
    }

    private void openEmployeeSalesReport() {

        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "employeeSalesReport");
        startActivity(intent);
    }

    private void openEmployeeSatisfactionReport() {

        Intent intent = new Intent(this, SingleBarChartActivity.class);
        intent.putExtra("reportId",
                "employeeSatisfactionReport");
        startActivity(intent);
    }

    private void openManagerEffectivenessReport() {

        // Manager reports pass short codes rather than names; rd04s, rd05s and rd09s go to
        // HorizontalBarChartActivity.
        Intent intent = new Intent(this, HorizontalBarChartActivity.class);
        intent.putExtra("reportId",
                "rd09s");
        startActivity(intent);
    }

    private void openManagerCollectionsReport() {

        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "rd10s");
        startActivity(intent);
    }

    private void openManagerPerformanceReport() {

        // rd07s is the only id sent to PerformanceReportActivity.
        Intent intent = new Intent(this, PerformanceReportActivity.class);
        intent.putExtra("reportId",
                "rd07s");
        startActivity(intent);
    }

    private void openManagerRevenueCollectionReport() {

        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "rd02s");
        startActivity(intent);
    }

    private void openManagerRevenueGuestReport() {

        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "rd03s");
        startActivity(intent);
    }

    private void openManagerRevenueProductReport() {

        Intent intent = new Intent(this, HorizontalBarChartActivity.class);
        intent.putExtra("reportId",
                "rd05s");
        startActivity(intent);
    }

    private void openManagerRevenueServiceReport() {

        Intent intent = new Intent(this, HorizontalBarChartActivity.class);
        intent.putExtra("reportId",
                "rd04s");
        startActivity(intent);
    }

    private void openManagerSalesReport() {

        // Uses the same id that onCreate passes to loadSalesReport for managers.
        Intent intent = new Intent(this, SalesReportActivity.class);
        intent.putExtra("reportId",
                "rd01s");
        startActivity(intent);
    }

    /**
     * Rebuilds the chart from the first StaffPerformance item. Each of the five categories adds a
     * slice only when its converted value is above zero, so a zero or negative amount leaves no
     * slice and no legend entry.
     */
    private void populatePaymentChart(int count, float range) {

        float mult = range;

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if (CommonUtils.toFloat(paymentSummaries.get(0).getServices()) > 0) {

            // Each slice value is value * mult. With mult = 100, a value of 2.5 gives 250.
            // Because percent values are on, values 1 and 3 become 100 and 300, shown as 25% and
            // 75%.
            entries.add(new PieEntry(
                    CommonUtils.toFloat(paymentSummaries.get(0).getServices()) * mult,
                    "Service"));
        }

        if (CommonUtils.toFloat(paymentSummaries.get(0).getProducts()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(paymentSummaries.get(0).getProducts()) * mult,
                    "Product"));
        }

        if (CommonUtils.toFloat(paymentSummaries.get(0).getMemberships()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(paymentSummaries.get(0).getMemberships()) * mult,
                    "Membership"));
        }

        if (CommonUtils.toFloat(paymentSummaries.get(0).getPackages()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(paymentSummaries.get(0).getPackages()) * mult,
                    "Package"));
        }

        if (CommonUtils.toFloat(paymentSummaries.get(0).getGiftCards()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(paymentSummaries.get(0).getGiftCards()) * mult,
                    "GiftCard"));
        }

        // 3f is the gap between slices and 5f is how far a tapped slice moves outward.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Colors are assigned by slice position, not by category: if Services is zero, Products
        // becomes the first slice and takes colorPink. With at most five slices, the fifth slice
        // gets colorOrange.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(ThemeColors.colorPink);
        colors.add(ThemeColors.colorDeepRed);
        colors.add(ThemeColors.colorTeal);
        colors.add(ThemeColors.colorDarkTeal);
        colors.add(ThemeColors.colorOrange);
        colors.add(ThemeColors.colorOrange);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a % sign to each value, and setUsePercentValues in onCreate has
        // already turned each value into a share of the total.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(lightTypeface);

        salesChart.setData(data);

        // undo all highlights
        salesChart.highlightValues(null);

        // invalidate redraws with the new data, and animateXY then grows the slices in over 1400
        // ms on each axis.
        salesChart.invalidate();

        salesChart.animateXY(1400, 1400);
    }

    /**
     * Same steps as populatePaymentChart, but reads the singular getters of the first
     * SaleCategories item. With mult = 100, a Product value of 12.5 becomes a slice of 1250 before
     * the percent conversion.
     */
    private void populateSalesChart(int count, float range) {

        float mult = range;

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // A value of exactly 0 adds no slice, and if all five values are 0 the data set is built
        // with no entries.
        if (CommonUtils.toFloat(salesSummaries.get(0).getService()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(salesSummaries.get(0).getService()) * mult,
                    "Service"));
        }

        if (CommonUtils.toFloat(salesSummaries.get(0).getProduct()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(salesSummaries.get(0).getProduct()) * mult,
                    "Product"));
        }

        if (CommonUtils.toFloat(salesSummaries.get(0).getMembership()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(salesSummaries.get(0).getMembership()) * mult,
                    "Membership"));
        }

        if (CommonUtils.toFloat(salesSummaries.get(0).getPackage()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(salesSummaries.get(0).getPackage()) * mult,
                    "Package"));
        }

        if (CommonUtils.toFloat(salesSummaries.get(0).getGiftCard()) > 0) {

            entries.add(new PieEntry(
                    CommonUtils.toFloat(salesSummaries.get(0).getGiftCard()) * mult,
                    "GiftCard"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Same positional palette as the payment chart, so a category's color depends on which
        // earlier categories were skipped.
        colors.add(ThemeColors.colorPink);
        colors.add(ThemeColors.colorDeepRed);
        colors.add(ThemeColors.colorTeal);
        colors.add(ThemeColors.colorDarkTeal);
        colors.add(ThemeColors.colorOrange);
        colors.add(ThemeColors.colorOrange);
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(lightTypeface);

        salesChart.setData(data);

        // undo all highlights

        salesChart.highlightValues(null);
        salesChart.invalidate();

        salesChart.animateXY(1400, 1400);
    }

    /**
     * The no-data text shows only while the chart holds no data, and it replaces the loading text
     * set in onCreate.
     */
    @Override
    public void showListEmpty() {

        salesChart.setNoDataText(Localizer.getInstance().getString(
                R.string.unable_to_load_data_msg));
        salesChart.invalidate();
    }

    /**
     * Empty: a tap still highlights a slice because setHighlightPerTapEnabled is on, but nothing
     * else reacts.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * Has the same effect as showListEmpty and swaps in the failure text; it does not request the
     * report again.
     */
    @Override
    public void onListRefresh() {
        salesChart.setNoDataText(Localizer.getInstance().getString(
                R.string.unable_to_load_data_msg));
        salesChart.invalidate();
    }

    /**
     * Dispatches on the tapped view's id. An id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back: {
                // The toolbar arrow behaves like the system back action.
                onBackPressed();
                break;
            }
            case R.id.ll_report_employee_sales: {
                openEmployeeSalesReport();
                break;
            }
            case R.id.ll_report_employee_revenue: {
                openEmployeeRevenueReport();
                break;
            }
            case R.id.ll_report_employee_attendance: {
                openEmployeeAttendanceReport();
                break;
            }
            case R.id.ll_report_employee_satisfaction: {
                openEmployeeSatisfactionReport();
                break;
            }
            case R.id.ll_report_employee_retention: {
                openEmployeeRetentionReport();
                break;
            }
            case R.id.ll_report_employee_commissions: {
                openEmployeeCommissionsReport();
                break;
            }
            case R.id.ll_report_manager_sales: {
                openManagerSalesReport();
                break;
            }
            case R.id.ll_report_manager_collections: {
                openManagerCollectionsReport();
                break;
            }
            case R.id.ll_report_manager_revenue_collection: {
                openManagerRevenueCollectionReport();
                break;
            }
            case R.id.ll_report_manager_revenue_guest: {
                openManagerRevenueGuestReport();
                break;
            }
            case R.id.ll_report_manager_revenue_service: {
                openManagerRevenueServiceReport();
                break;
            }
            case R.id.ll_report_manager_revenue_product: {
                openManagerRevenueProductReport();
                break;
            }
            case R.id.ll_report_manager_performance: {
                openManagerPerformanceReport();
                break;
            }
            case R.id.ll_report_manager_effectiveness: {
                openManagerEffectivenessReport();
                break;
            }
        }
    }

    /**
     * Order matters: the layout must be set before any findViewById, and the chart and typefaces
     * that the populate methods use are assigned here, after the report request is issued.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports_list);

        // Obtain the shared Tracker instance.

        Analytics analytics = Analytics.getInstance();

        // Tracked before the token check, so the event is recorded even when the method returns
        // early.
        analytics.trackEvent("mobilepos-view-reports");

        // accessToken comes from BaseActivity. When it is null, only the layout is shown, and
        // every field stays null with no presenter, listeners or chart setup.
        if (accessToken == null) {

            return;
        }

        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_report));
        toolbarBackButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        employeeSalesLayout = (LinearLayout) findViewById(R.id.ll_report_employee_sales);

        employeeSalesLayout.setOnClickListener(this);
        toolbarBackButton.setOnClickListener(this);

        // The user name and password come from SecurePreferences, while the account, center and
        // user ids come from plain preferences, where a missing key yields null and is passed on
        // as is.
        prefs = PreferenceUtils.getPreferences();

        String userName = SecurePreferences.getInstance().getString("userName");
        String password = SecurePreferences.getInstance().getString("password");
        String businessName = prefs.getString("accountName", null);
        String centerId = prefs.getString("CenterId", null);
        String employeeId = prefs.getString("userId", null);

        // The default is null, and the role check below calls equals on this value, so the
        // preference must be stored.
        roleName = prefs.getString("roleName", null);
        reportsLoader = new ReportPresenter(this);

        employeeReportsLayout = (LinearLayout) findViewById(R.id.ll_reports_employee);
        managerReportsLayout = (LinearLayout) findViewById(R.id.ll_reports_manager);

        // The match is exact and case-sensitive: "manager" or "owner" falls into the employee
        // branch.
        if (roleName.equals("Manager")
                || roleName.equals("Owner")) {
            employeeReportsLayout.setVisibility(View.GONE);
            managerReportsLayout.setVisibility(View.VISIBLE);

            // Managers request the report coded rd01s; the arguments are handed to the presenter
            // unchanged.
            reportsLoader.loadSalesReport(this, userName,
                    password, businessName, centerId, employeeId,
                    "rd01s",
                    1);
        } else {
            employeeReportsLayout.setVisibility(View.VISIBLE);
            managerReportsLayout.setVisibility(View.GONE);

            // Employees request ers01 through loadRevenueReport, with employeeId filling two
            // consecutive parameters.
            reportsLoader.loadRevenueReport(this, userName, password,
                    businessName, centerId, employeeId, employeeId,
                    "ers01",
                    1);
        }
        // Listeners go on all fourteen rows of both lists, including the hidden list; a GONE view
        // cannot be tapped, so only the visible list reacts.
        findViewById(R.id.ll_report_employee_sales).setOnClickListener(this);
        findViewById(R.id.ll_report_employee_revenue)
                .setOnClickListener(this);
        findViewById(R.id.ll_report_employee_attendance)
                .setOnClickListener(this);
        findViewById(R.id.ll_report_employee_satisfaction).setOnClickListener(
                this);
        findViewById(R.id.ll_report_employee_retention)
                .setOnClickListener(this);
        findViewById(R.id.ll_report_employee_commissions).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_sales).setOnClickListener(this);
        findViewById(R.id.ll_report_manager_collections).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_revenue_collection)
                .setOnClickListener(this);
        findViewById(R.id.ll_report_manager_revenue_guest).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_revenue_service).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_revenue_product).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_performance).setOnClickListener(
                this);
        findViewById(R.id.ll_report_manager_effectiveness).setOnClickListener(
                this);

        // Both fonts are read from the app's assets; lightTypeface is reused for the center text
        // and the slice values.
        regularTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/roboto_/roboto_regular.ttf");
        lightTypeface = Typeface.createFromAsset(getAssets(),
                "fonts/roboto_/roboto_light.ttf");
        // Chart configuration follows; data arrives later through showRows or showGroups.
        salesChart = (PieChart) findViewById(R.id.chart_sales_current_month);

        // Slices show their share of the total, so the common factor mult cancels out.
        salesChart.setUsePercentValues(true);
        salesChart.getDescription().setEnabled(false);
        // Extra padding in dp, in the order left, top, right, bottom, with more room at the top.
        salesChart.setExtraOffsets(5, 10, 5, 5);
        // A coefficient near 1 keeps a flung chart spinning longer; 0 would stop it at once.
        salesChart.setDragDecelerationFrictionCoef(0.95f);

        salesChart.setCenterTextTypeface(lightTypeface);
        salesChart.setCenterText(buildChartCenterText());

        salesChart.setDrawHoleEnabled(true);
        salesChart.setHoleColor(Color.WHITE);

        salesChart.setTransparentCircleColor(Color.WHITE);
        salesChart.setTransparentCircleAlpha(110);

        // The hole covers 58 percent of the radius, and the translucent ring extends to 61
        // percent, giving a 3-point band drawn at alpha 110 of 255.
        salesChart.setHoleRadius(58f);
        salesChart.setTransparentCircleRadius(61f);

        salesChart.setDrawCenterText(true);

        // An angle of 0 starts the first slice at the right-hand side of the circle.
        salesChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        salesChart.setRotationEnabled(true);
        salesChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        salesChart.setOnChartValueSelectedListener(this);

        Legend legend = salesChart.getLegend();
        // The legend lists one entry per slice to the right of the chart, 7 apart horizontally and
        // with no vertical gap.
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        // entry label styling

        salesChart.setEntryLabelColor(Color.WHITE);
        salesChart.setEntryLabelTypeface(regularTypeface);
        // Shown until data is set or until showListEmpty or onListRefresh swaps in the failure
        // text.
        salesChart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));

        salesChart.setEntryLabelTextSize(12f);
    }

    /**
     * Stores the delivered payment rows and redraws the chart with mult 100; count is passed as 5.
     */
    @Override
    public void showRows(List<StaffPerformance> paymentsAggregated) {

        paymentSummaries = paymentsAggregated;
        populatePaymentChart(5, 100);
    }

    /**
     * Stores the delivered sales categories and redraws the same chart, so this summary replaces
     * any payment chart already drawn.
     */
    @Override
    public void showGroups(List<SaleCategories> salesAggregated) {

        salesSummaries = salesAggregated;
        populateSalesChart(5, 100);
    }
}
