/*
 * Shows one sales report as two horizontal bar charts: a sales or revenue chart and a count chart,
 * with a switch choosing which one is visible. onCreate reads the report id from the intent and
 * the stored login values, configures both charts, and asks ReportPresenter2 for three months of
 * rows. The presenter answers through the SearchView2 callbacks. showSearchResult routes each
 * report id to a populate method, which fills the sales chart and then the matching count chart.
 * Month checkboxes in a pop-up menu reload the report for 1, 3 or 6 months. The charts draw names
 * from two label fields: salesLabels keeps the revenue-sorted names, while categoryLabels is
 * replaced with the count-sorted ones.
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

import androidx.appcompat.widget.SwitchCompat;

import app.reports.callback.SearchView2;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ProductCategoryRevenue;
import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.SalesReportRow;
import com.cytevik.mpos.model.ServiceCategoryRevenue;
import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import resources2.Localizer;

import app.presenter3.ReportPresenter2;

import com.github.mikephil.charting.components.XAxis;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Acts as its own listener for chart taps, checkbox changes, view clicks and presenter results.
 * The chart selection callbacks, showSearching and showSearchRows do nothing.
 */
public class HorizontalBarChartActivity extends BaseActivity implements
        OnChartValueSelectedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, SearchView2 {

    private HorizontalBarChart salesChart;

    private Typeface chartTypeface;

    /**
     * Report id from the launching intent; it is sent with every load request and used to look up
     * the toolbar title.
     */
    private String reportId;
    private TextView toolbarTitle;
    private ImageView toolbarBack;

    /**
     * Login values read once in onCreate and passed unchanged to every loadReportRows call.
     */
    private String userName;
    private String password;
    private String accountName;
    private String centerId;
    private String userId;
    private ImageView toolbarMore;
    private LinearLayout reportMoreLayout;
    private View reportOverlay;
    /**
     * Second chart, holding counts per row; the switch shows it and hides salesChart, or the
     * reverse.
     */
    private com.github.mikephil.charting.charts.HorizontalBarChart countChart;
    /**
     * Period choices for the pop-up menu; uncheckOtherMonths keeps at most one of the three
     * checked after a tap.
     */
    private CheckBox oneMonthCheck;
    private CheckBox threeMonthsCheck;
    private CheckBox sixMonthsCheck;
    private ReportPresenter2 reportPresenter;
    /**
     * Assigned only when an rd04s result arrives; the other report ids do not store their bundle
     * here.
     */
    private ReportBundle reportData;
    /**
     * Axis names for the count chart, indexed by bar x position. Each populate and count method
     * assigns a new list instead of clearing the old one.
     */
    private List<String> categoryLabels;
    /**
     * Points at the list built during the sales pass. Because the count pass then gives
     * categoryLabels a fresh list, this one keeps the revenue order. Example: sales order [B, A]
     * and count order [A, B] leave salesLabels as [B, A] and categoryLabels as [A, B].
     */
    private List<String> salesLabels;
    private SharedPreferences preferences;private boolean dataLoaded = false;

    @Override
    public void showSearching() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight dh) {

    }

    /**
     * Maps an x value to a name by truncating it to an index, so 2.0 and 2.7 both give
     * categoryLabels.get(2). A null list, a negative value, or a value at or past the list size
     * falls back to the number as text, such as "5.0". The field is read on each call, so the
     * newest list is used.
     */
    public class CategoryLabelFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (categoryLabels != null && value < categoryLabels.size() && value >= 0) {
                return categoryLabels.get((int) value);
            }
            return String.valueOf(value);
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void showSearchResult(String reportId, ReportBundle searchResult) {
        // Dispatches on the result's report id; any other id leaves both charts as they were.
        switch (reportId) {
            case "rd09s":
                showGuestSalesChart(searchResult);
                break;
            case "rd04s":
                reportData = searchResult;
                showServiceCategoryChart(searchResult);
                break;
            case "rd05s":
                showProductCategoryChart(searchResult);
                break;
        }
    }

    /**
     * Last period requested, in months.
     */
    private int selectedMonths;

    /**
     * Records the period and asks the presenter for rows, passing this activity as the view that
     * receives the SearchView2 callbacks.
     */
    private void loadReportForMonths(int months) {
        selectedMonths = months;
        reportPresenter.loadReportRows(
                this,
                userName,
                password,
                accountName,
                centerId,
                userId,
                reportId,
                months,
                0
        );
    }

    /**
     * Needs salesChart and chartTypeface assigned, which onCreate does before calling this.
     */
    private void setupSalesChart() {
        // Configure the sales chart's listener, axes and legend
        salesChart.setOnChartValueSelectedListener(this);
        salesChart.setDrawBarShadow(false);
        salesChart.setDrawValueAboveBar(true);
        salesChart.getDescription().setEnabled(false);
        
        // Set empty data message
        salesChart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
        salesChart.setPinchZoom(false);
        salesChart.setDrawGridBackground(false);

        XAxis xAxis = salesChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(chartTypeface);
        xAxis.setDrawAxisLine(true);
        // Reads salesLabels rather than categoryLabels, so sales bars keep their revenue-ordered
        // names after the count pass builds a new categoryLabels list. The truncation and fallback
        // rules are the same as in CategoryLabelFormatter.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (salesLabels != null && value < salesLabels.size() && value >= 0) {
                    return salesLabels.get((int) value);
                }
                return String.valueOf(value);
            }
        });
        // Granularity 1 keeps axis labels on whole x positions, so each label lines up with one
        // bar and one list index.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = salesChart.getAxisLeft();
        leftAxis.setTypeface(chartTypeface);
        leftAxis.setDrawAxisLine(true);
        // LargeValueFormatter shortens big amounts with a suffix, for example 1500 shown as 1.5k.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        // Both value axes start at 0, so bars are measured from zero even when every value is
        // large.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = salesChart.getAxisRight();
        rightAxis.setTypeface(chartTypeface);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // Pads the x range so the first and last bars are drawn whole rather than cut at the
        // edges.
        salesChart.setFitBars(true);

        Legend l = salesChart.getLegend();
        l.setPosition(LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    /**
     * Same settings as setupSalesChart, except that x labels come from categoryLabels through
     * CategoryLabelFormatter.
     */
    private void setupCountChart() {
        // Configure the count chart's listener, axes and legend
        countChart.setOnChartValueSelectedListener(this);
        countChart.setDrawBarShadow(false);
        countChart.setDrawValueAboveBar(true);
        countChart.getDescription().setEnabled(false);
        
        // Set empty data message
        countChart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
        countChart.setPinchZoom(false);
        countChart.setDrawGridBackground(false);

        XAxis xAxis = countChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(chartTypeface);
        xAxis.setDrawAxisLine(true);
        xAxis.setValueFormatter(new CategoryLabelFormatter());
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = countChart.getAxisLeft();
        leftAxis.setTypeface(chartTypeface);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = countChart.getAxisRight();
        rightAxis.setTypeface(chartTypeface);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        countChart.setFitBars(true);

        Legend l = countChart.getLegend();
        l.setPosition(LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    /**
     * Fills the count chart from the rd09s rows. The sort reorders the bundle's own list in place,
     * but populateGuestSalesChart has already copied the names into salesLabels, so the sales
     * chart keeps its order. Rows are ordered by getCount, largest first, while each bar's height
     * is getGuests passed through CommonUtils.toFloat.
     */
    private void showGuestCountChart(ReportBundle reportData) {
        List<SalesReportRow> guestReportRow = reportData.getRd09s();

        // Sort by count, descending
        Collections.sort(guestReportRow, new Comparator<SalesReportRow>() {
            @Override
            public int compare(SalesReportRow o1, SalesReportRow o2) {
                // Taking o1's count from o2's puts larger counts first. For counts 3 and 7,
                // compare(3, 7) returns 4, which is positive, so the row with 3 goes after the row
                // with 7.
                return o2.getCount() - o1.getCount();
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        // A new list rather than a clear, so salesLabels still points at the sales-order names.
        categoryLabels = new ArrayList<>();
        for (int i = 0; i < guestReportRow.size(); i++) {
            categoryLabels.add(guestReportRow.get(i).getName());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(guestReportRow.get(i).getGuests()));
            // Bar i sits at x = i, matching index i in categoryLabels for the axis formatter.
            yVals1.add(new BarEntry(i * 1f, val));
        }

        // Reuse path: when the chart already holds a data set from an earlier load, such as after
        // picking a new period, only its values are swapped. The data set label, text size and bar
        // width from the first load are kept.
        if (countChart.getData() != null &&
                countChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) countChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorTeal);
            set1.setValues(yVals1);
            // The data object recomputes its own value range first, then the chart recalculates
            // its axes from it; both steps are needed before the redraw shows the new values.
            countChart.getData().notifyDataChanged();
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            // The visible range is the row count divided by 8.5. For example, 17 rows give 2.0 and
            // 34 rows give 4.0. Since 8.5 is a double, the division keeps its fraction.
            countChart.setVisibleXRange(0f, (float) (guestReportRow.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Guest Count");
            set1.setColor(ThemeColors.colorTeal);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            // A width of 0.9 on bars spaced one x unit apart leaves a 0.1 gap between neighbours.
            data.setBarWidth(0.9f);
            countChart.setData(data);
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            countChart.setVisibleXRange(0f, (float) (guestReportRow.size() / 8.5));
            showProgress(false);
        }
    }

    /**
     * Same flow as showGuestCountChart for rd05s rows: sorted by getCount, with heights from
     * getCategoryProductCount.
     */
    private void showProductCountChart(ReportBundle reportData) {
        List<ProductCategoryRevenue> productCountRows = reportData.getRd05s();

        // Sort by count, descending
        Collections.sort(productCountRows, new Comparator<ProductCategoryRevenue>() {
            @Override
            public int compare(ProductCategoryRevenue o1, ProductCategoryRevenue o2) {
                return o2.getCount() - o1.getCount();
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        for (int i = 0; i < productCountRows.size(); i++) {
            categoryLabels.add(productCountRows.get(i).getProductCategory());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(productCountRows.get(i).getCategoryProductCount()));
            yVals1.add(new BarEntry(i * 1f, val));
        }

        if (countChart.getData() != null &&
                countChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) countChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorTeal);
            set1.setValues(yVals1);
            countChart.getData().notifyDataChanged();
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            countChart.setVisibleXRange(0f, (float) (productCountRows.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Product Count");
            set1.setColor(ThemeColors.colorTeal);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            data.setBarWidth(0.9f);
            countChart.setData(data);
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            countChart.setVisibleXRange(0f, (float) (productCountRows.size() / 8.5));
            showProgress(false);
        }
    }

    /**
     * Same flow as showGuestCountChart for rd04s rows: sorted by getCount, with heights from
     * getCategoryServiceCount.
     */
    private void showServiceCountChart(ReportBundle reportData) {
        List<ServiceCategoryRevenue> serviceCountRows = reportData.getRd04s();

        // Sort by count, descending
        Collections.sort(serviceCountRows, new Comparator<ServiceCategoryRevenue>() {
            @Override
            public int compare(ServiceCategoryRevenue o1, ServiceCategoryRevenue o2) {
                return o2.getCount() - o1.getCount();
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        for (int i = 0; i < serviceCountRows.size(); i++) {
            categoryLabels.add(serviceCountRows.get(i).getServiceCategory());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(serviceCountRows.get(i).getCategoryServiceCount()));
            yVals1.add(new BarEntry(i * 1f, val));
        }

        if (countChart.getData() != null &&
                countChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) countChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorTeal);
            set1.setValues(yVals1);
            countChart.getData().notifyDataChanged();
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            countChart.setVisibleXRange(0f, (float) (serviceCountRows.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Service Count");
            set1.setColor(ThemeColors.colorTeal);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            data.setBarWidth(0.9f);
            countChart.setData(data);
            countChart.notifyDataSetChanged();
            countChart.animateXY(1400, 1400);
            countChart.setVisibleXRange(0f, (float) (serviceCountRows.size() / 8.5));
            showProgress(false);
        }
    }

    /**
     * Delegates to populateGuestSalesChart, which also fills the count chart afterwards.
     */
    private void showGuestSalesChart(ReportBundle reportData) {
        populateGuestSalesChart(reportData);
    }

    private void showProductCategoryChart(ReportBundle reportData) {
        populateProductCategoryChart(reportData);
    }

    private void showServiceCategoryChart(ReportBundle reportData) {
        populateServiceCategoryChart(reportData);
    }

    /**
     * Draws rd09s rows on the sales chart in descending sales order, then hands the same bundle to
     * showGuestCountChart. The sort compares getSalesDouble, while bar height comes from getSales
     * passed through CommonUtils.toFloat.
     */
    private void populateGuestSalesChart(ReportBundle reportData) {
        List<SalesReportRow> guestReportRows = reportData.getRd09s();

        // Sort by total sales
        Collections.sort(guestReportRows, new Comparator<SalesReportRow>() {
            @Override
            public int compare(SalesReportRow o1, SalesReportRow o2) {
                // The arguments are swapped, so the largest sale comes first.
                return Double.compare(o2.getSalesDouble(), o1.getSalesDouble());
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        // Both fields now refer to one list, until the count pass gives categoryLabels its own.
        salesLabels = categoryLabels;
        for (int i = 0; i < guestReportRows.size(); i++) {
            categoryLabels.add(guestReportRows.get(i).getName());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(guestReportRows.get(i).getSales()));
            yVals1.add(new BarEntry(i * 1f, val));
        }

        if (salesChart.getData() != null &&
                salesChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorPink);
            set1.setValues(yVals1);
            salesChart.getData().notifyDataChanged();
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (guestReportRows.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Sales");
            set1.setColor(ThemeColors.colorPink);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            // Only the creation path sets this value formatter; the reuse path keeps the one
            // already on the data object.
            data.setValueFormatter(new LargeValueFormatter());
            data.setBarWidth(0.9f);
            salesChart.setData(data);
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (guestReportRows.size() / 8.5));
            showProgress(false);
        }

        // Show count data in the second chart
        showGuestCountChart(reportData);
    }

    /**
     * Same flow as populateGuestSalesChart for rd05s rows: sorted by getRevenueDouble, drawn from
     * getRevenue, then followed by showProductCountChart.
     */
    private void populateProductCategoryChart(ReportBundle reportData) {
        List<ProductCategoryRevenue> productCategoryRevenueRows = reportData.getRd05s();

        // Sort by total sales
        Collections.sort(productCategoryRevenueRows, new Comparator<ProductCategoryRevenue>() {
            @Override
            public int compare(ProductCategoryRevenue o1, ProductCategoryRevenue o2) {
                return Double.compare(o2.getRevenueDouble(), o1.getRevenueDouble());
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        salesLabels = categoryLabels;
        for (int i = 0; i < productCategoryRevenueRows.size(); i++) {
            categoryLabels.add(productCategoryRevenueRows.get(i).getProductCategory());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(productCategoryRevenueRows.get(i).getRevenue()));
            yVals1.add(new BarEntry(i * 1f, val));
        }

        if (salesChart.getData() != null &&
                salesChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorPink);
            set1.setValues(yVals1);
            salesChart.getData().notifyDataChanged();
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (productCategoryRevenueRows.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Product Category");
            set1.setColor(ThemeColors.colorPink);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            data.setValueFormatter(new LargeValueFormatter());
            data.setBarWidth(0.9f);
            salesChart.setData(data);
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (productCategoryRevenueRows.size() / 8.5));
            showProgress(false);
        }

        // Show count data in the second chart
        showProductCountChart(reportData);
    }

    /**
     * Populate the sales chart with service category revenue, then the count chart
     */
    private void populateServiceCategoryChart(ReportBundle reportData) {
        // The bundle passed here is the same object showSearchResult stored in reportData. Both
        // in-place sorts therefore reorder the list that field holds, and it ends in count order.
        List<ServiceCategoryRevenue> serviceCategoryRevenueRows = reportData.getRd04s();

        // Sort by total sales
        Collections.sort(serviceCategoryRevenueRows, new Comparator<ServiceCategoryRevenue>() {
            @Override
            public int compare(ServiceCategoryRevenue o1, ServiceCategoryRevenue o2) {
                return Double.compare(o2.getRevenueDouble(), o1.getRevenueDouble());
            }
        });

        showProgress(true);
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        salesLabels = categoryLabels;
        for (int i = 0; i < serviceCategoryRevenueRows.size(); i++) {
            categoryLabels.add(serviceCategoryRevenueRows.get(i).getServiceCategory());
            float val;
            val = Float.valueOf(CommonUtils.toFloat(serviceCategoryRevenueRows.get(i).getRevenue()));
            yVals1.add(new BarEntry(i * 1f, val));
        }

        if (salesChart.getData() != null &&
                salesChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
            set1.setColor(ThemeColors.colorPink);
            set1.setValues(yVals1);
            salesChart.getData().notifyDataChanged();
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (serviceCategoryRevenueRows.size() / 8.5));
            showProgress(false);
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Service Category");
            set1.setColor(ThemeColors.colorPink);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(chartTypeface);
            data.setValueFormatter(new LargeValueFormatter());
            data.setBarWidth(0.9f);
            salesChart.setData(data);
            salesChart.notifyDataSetChanged();
            salesChart.animateXY(1400, 1400);
            salesChart.setVisibleXRange(0f, (float) (serviceCategoryRevenueRows.size() / 8.5));
            showProgress(false);
        }

        // Runs last, so its sort leaves the shared rd04s list in count order.
        showServiceCountChart(reportData);
    }

    /**
     * Replaces the loading text on both charts with a no-data message, then calls invalidate on
     * each so the charts redraw with the new text.
     */
    @Override
    public void showSearchEmpty() {
        // Update chart to show "No data available" message
        salesChart.setNoDataText(Localizer.getInstance().getString(R.string.no_data_available_please_try_again_later));
        salesChart.invalidate();
        countChart.setNoDataText(Localizer.getInstance().getString(R.string.no_data_available_please_try_again_later));
        countChart.invalidate();
    }

    // Method to toggle visibility of report more layout
    private void setReportMoreVisible(boolean visible) {
        if (visible) {
            reportMoreLayout.setVisibility(View.VISIBLE);
            reportOverlay.setVisibility(View.VISIBLE);
        } else {
            reportMoreLayout.setVisibility(View.GONE);
            reportOverlay.setVisibility(View.GONE);
        }
    }

    // Method to uncheck other month checkboxes when one is selected
    private void uncheckOtherMonths(int selectedMonth) {
        // Any value other than 1, 3 or 6 unchecks nothing.
        if(selectedMonth==1){
            threeMonthsCheck.setChecked(false);
            sixMonthsCheck.setChecked(false);
        } else if(selectedMonth==3){
            oneMonthCheck.setChecked(false);
            sixMonthsCheck.setChecked(false);
        } else if(selectedMonth==6){
            oneMonthCheck.setChecked(false);
            threeMonthsCheck.setChecked(false);
        }
    }

    @Override
    public void showSearchRows(String reportId, List<StaffPerformance> searchResult) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_horizontal_bar_chart);
        
        // Check if access token is available before initializing report functionality
        if (accessToken == null) {
            // If no access token, just show the basic UI without report functionality
            return;
        }

        // Get reportId from intent
        reportId = getIntent().getStringExtra("reportId");

        // Initialize chart and toolbar views
        salesChart = findViewById(R.id.chart_horizontal_bar_1);
        countChart = findViewById(R.id.chart_horizontal_bar_2);


        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarBack = findViewById(R.id.iv_toolbar_back);

        // One font, applied to the axes of both charts and to the bar value text.
        chartTypeface = Typeface.createFromAsset(getAssets(), "fonts/roboto_/roboto_light.ttf");
        // Local only; its listener is attached at the end of onCreate.
        SwitchCompat changeSwitch = findViewById(R.id.sw_change_chart);


        toolbarMore = findViewById(R.id.tv_toolbar_activity_more);
        reportMoreLayout = findViewById(R.id.ll_report_more);
        reportOverlay = findViewById(R.id.v_report_overlay);
        oneMonthCheck = findViewById(R.id.chk_1_month);
        threeMonthsCheck = findViewById(R.id.chk_3_months);
        sixMonthsCheck = findViewById(R.id.chk_6_months);

        // Set click listeners
        reportOverlay.setOnClickListener(this);
        toolbarBack.setOnClickListener(this);
        toolbarMore.setOnClickListener(this);
        oneMonthCheck.setOnCheckedChangeListener(this);
        threeMonthsCheck.setOnCheckedChangeListener(this);
        sixMonthsCheck.setOnCheckedChangeListener(this);

        // Login values are read from SecurePreferences; the account, center and user ids come from
        // plain preferences and default to null when absent.
        preferences = PreferenceUtil.getPreferences();
        userName = SecurePreferences.getInstance().getString("userName");
        password = SecurePreferences.getInstance().getString("password");
        accountName = preferences.getString("accountName", null);
        centerId = preferences.getString("CenterId", null);
        userId = preferences.getString("userId", null);
        // Built before the title lookup and the first load, because both of them call it.
        reportPresenter = new ReportPresenter2(this);
        toolbarTitle.setText(reportPresenter.getReportTitle(reportId));

        // The first load uses a three-month period.
        loadReportForMonths(3);
        setupSalesChart();
        setupCountChart();
        // Switch on shows the count chart, off shows the sales chart
changeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
    // Only one chart is visible at a time; the newly shown one replays its 1400 ms animation on
    // both axes.
    if (isChecked) {
        countChart.setVisibility(View.VISIBLE);
        salesChart.setVisibility(View.GONE);
         countChart.animateXY(1400, 1400);
    } else {
        salesChart.setVisibility(View.VISIBLE);
        countChart.setVisibility(View.GONE);
         salesChart.animateXY(1400, 1400);
    }
});    }


    /**
     * Acts only when a box becomes checked. The unchecks made by uncheckOtherMonths fire this
     * listener with isChecked false and are ignored, so one tap causes one load. Unchecking the
     * checked box by hand loads nothing and leaves all three unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.chk_1_month:
                    loadReportForMonths(1);
                    uncheckOtherMonths(1);
                    setReportMoreVisible(false);
                    break;
                case R.id.chk_3_months:
                    loadReportForMonths(3);
                    uncheckOtherMonths(3);
                    setReportMoreVisible(false);
                    break;
                case R.id.chk_6_months:
                    loadReportForMonths(6);
                    uncheckOtherMonths(6);
                    setReportMoreVisible(false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Handles back, menu toggling and overlay taps; clicks from any other view are ignored.
        int id = view.getId();
        switch (id) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_toolbar_activity_more:
                // Toggle report more layout visibility
                if (reportOverlay.getVisibility() == View.VISIBLE) {
                    setReportMoreVisible(false);
                } else {
                    setReportMoreVisible(true);
                }
                break;
            case R.id.v_report_overlay:
                // Close report more layout when overlay is clicked
                setReportMoreVisible(false);
                break;
            default:
                break;
        }
    }

}
