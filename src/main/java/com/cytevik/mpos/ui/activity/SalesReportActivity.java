/*
 * An Android screen that draws one report, picked by the "reportId" intent extra, as a grouped bar
 * chart with a 1, 3 or 6 month period filter. The three month checkboxes in an overflow menu call
 * loadReportForMonths, which records the period and asks ReportPresenter2 for data using the
 * credentials and ids read from preferences in onCreate. The SearchView2 callbacks
 * showSearchResult and showSearchRows route each result by its key to one bind method, which
 * builds or refreshes the chart's bar data sets and sizes the x axis from selectedMonths. Each
 * binder rewrites categoryLabels, which the inner CategoryLabelFormatter reads to turn x positions
 * into period labels on the axis and in the marker.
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
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.model.SaleCategories;
import com.cytevik.mpos.model.RedemptionDetails;
import com.cytevik.mpos.model.SaleTypeSelection;
import com.cytevik.mpos.model.CollectionsSummary;
import com.cytevik.mpos.model.StaffPerformance;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.ThemeColors;

import java.util.ArrayList;
import java.util.List;

import app.presenter3.ReportPresenter2;

import app.form.ChartMarkerView;

import app.reports.callback.SearchView2;

import resources2.Localizer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Acts as its own listener for toolbar clicks, month checkboxes, chart selection and presenter
 * results, so every callback reads and writes the same fields and chart instance.
 */
public class SalesReportActivity extends BaseActivity implements
	View.OnClickListener,
	CompoundButton.OnCheckedChangeListener,
	OnChartValueSelectedListener, SearchView2
{
	private TextView titleView;
	private ReportPresenter2 reportPresenter;

	private Typeface regularFont;
	private Typeface lightFont;

	private ImageView backButton;
	private ImageView moreButton;
	private LinearLayout moreMenu;
	private View reportOverlay;
	private CheckBox oneMonthCheckBox;
	private CheckBox threeMonthsCheckBox;
	private CheckBox sixMonthsCheckBox;

	private BarChart salesChart;
	/**
	 * One label per report row, replaced by every bind method and read by CategoryLabelFormatter;
	 * it stays null until the first result arrives.
	 */
	private List<String> categoryLabels;

	//variables
	private SharedPreferences preferences;
	private String userName;
	private String password;
	private String accountName;
	private String centerId;
	private String userId;
	private String roleName;
	private String reportId;
	/**
	 * Month count of the last requested load; each binder multiplies it by the group width to get
	 * the x axis maximum.
	 */
	private int selectedMonths;

	/**
	 * Stores the period before the request so the binder that draws the result sizes the axis for
	 * it. Manager and Owner roles go through loadReportRows with a trailing 0; every other role
	 * goes through loadReport, which receives userId in two argument positions.
	 */
	private void loadReportForMonths(int months)
	{
		selectedMonths=months;
		// The comparison is exact and case-sensitive, so any other spelling of a role takes the
		// first branch.
		if (!this.roleName.equals("Manager") && !this.roleName.equals("Owner"))
		{
			this.reportPresenter.loadReport(SalesReportActivity.this, this.userName, this.password, this.accountName,
				this.centerId, this.userId, this.userId, this.reportId, months);
		}
		else
		{
			this.reportPresenter.loadReportRows(SalesReportActivity.this, this.userName,
				this.password, this.accountName,
				this.centerId, this.userId,
				this.reportId, months, 0);
		}

	}

	/**
	 * Two bars per period, attendance then punctuality, taken from each StaffPerformance row;
	 * called from showSearchRows for the "employeeAttendanceReport" key.
	 */
	private void bindAttendanceChart(List<StaffPerformance> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		float groupSpace = 0.03f;
		float barSpace = 0.04f; // x2 dataset
		float barWidth = 0.45f; // x2 dataset
		categoryLabels = new ArrayList<>();
		// these 2 arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			categoryLabels.add(reportRows.get(i).getPeriod());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getAttendance()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getPunctuality()).floatValue()));
		}
		DataSet<BarEntry> set1, set2;
		// Any existing chart data makes this call refresh in place: only the data sets at the
		// listed indexes get new values, so the index order must match the order the sets are
		// added in the else branch.
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			// The casts require the chart to already hold bar data sets at these indexes.
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set1.setValues(entries1);
			set2.setValues(entries2);
			// Both notifications are needed, the first to recompute the data's min and max, the
			// second to make the chart recompute its axes before redraw.
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Attendance");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "Punctuality");
			set2.setColor(ThemeColors.colorTeal);
			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		// Bar width has to be set before groupBars below, because grouping places the bars using
		// the current width.
		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		// With the spacing values as passed here, one group spans about one x unit, so the axis
		// ends near the month count; a 3 month filter gives a maximum of about 3.
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		// Shifts each set's bars, starting at x 0, so the bars for row i sit side by side within
		// group i instead of overlapping at x i.
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}

	/**
	 * Four bars per period, products, memberships, packages and gift cards, from each
	 * StaffPerformance row; called for the "employeeSalesReport" key.
	 */
	private void bindProductSalesChart(List<StaffPerformance> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		ArrayList<BarEntry> entries3 = new ArrayList<>();
		ArrayList<BarEntry> entries4 = new ArrayList<>();
		float groupSpace = 0.04f;
		float barSpace = 0.04f;
		float barWidth = 0.2f;
		categoryLabels = new ArrayList<>();
		// these arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			categoryLabels.add(reportRows.get(i).getPeriod());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getProducts()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getMemberships()).floatValue()));
			entries3.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getPackages()).floatValue()));
			entries4.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getGiftCards()).floatValue()));
		}
		DataSet<BarEntry> set1, set2, set3, set4;
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set3 = (BarDataSet) salesChart.getData().getDataSetByIndex(2);
			set4 = (BarDataSet) salesChart.getData().getDataSetByIndex(3);
			set1.setValues(entries1);
			set2.setValues(entries2);
			set3.setValues(entries3);
			set4.setValues(entries4);
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Products");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "Memberships");
			set2.setColor(ThemeColors.colorDeepRed);
			set3 = new BarDataSet(entries3, "Packages");
			set3.setColor(ThemeColors.colorTeal);
			set4 = new BarDataSet(entries4, "GiftCards");
			set4.setColor(ThemeColors.colorDarkTeal);

			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			dataSet.add(set3);
			dataSet.add(set4);

			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		// Worked case: four sets of 0.2-wide bars with 0.04 spacing give a group width of 4 × (0.2
		// + 0.04) + 0.04 = 1.0, so 6 months gives an axis from 0 to 6.
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		// LargeValueFormatter shortens the value drawn above each bar, showing 1500 as 1.5k.
		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}

	/**
	 * Handles the "employeeUtilizationReport" key by closing the screen without drawing anything;
	 * the rows are not read.
	 */
	private void closeOnUtilizationReport(List<StaffPerformance> reportRows)
	{
		this.finish();
	}

	/**
	 * Five collection bars per month, service, product, membership, package and gift card, from
	 * each CollectionsSummary row; called for the "rd10s" key, and the only binder that labels
	 * groups with getMonth rather than getPeriod.
	 */
	private void bindTotalSalesChart(List<CollectionsSummary> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		ArrayList<BarEntry> entries3 = new ArrayList<>();
		ArrayList<BarEntry> entries4 = new ArrayList<>();
		ArrayList<BarEntry> entries5 = new ArrayList<>();
		float groupSpace = 0.02f;
		float barSpace = 0.04f;
		float barWidth = 0.17f;
		categoryLabels = new ArrayList<>();
		// these arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			// The label index matches the entry x value i, which is what lets
			// CategoryLabelFormatter map an x position back to this row.
			categoryLabels.add(reportRows.get(i).getMonth());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getServiceCollection()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getProductCollection()).floatValue()));
			entries3.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getMembershipCollection()).floatValue()));
			entries4.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getPackageCollection()).floatValue()));
			entries5.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getGiftcardCollection()).floatValue()));
		}
		DataSet<BarEntry> set1, set2, set3, set4, set5;
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set3 = (BarDataSet) salesChart.getData().getDataSetByIndex(2);
			set4 = (BarDataSet) salesChart.getData().getDataSetByIndex(3);
			set5 = (BarDataSet) salesChart.getData().getDataSetByIndex(4);
			set1.setValues(entries1);
			set2.setValues(entries2);
			set3.setValues(entries3);
			set4.setValues(entries4);
			set5.setValues(entries5);
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Service");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "Product");
			set2.setColor(ThemeColors.colorDeepRed);
			set3 = new BarDataSet(entries3, "Membership");
			set3.setColor(ThemeColors.colorTeal);
			set4 = new BarDataSet(entries4, "Package");
			set4.setColor(ThemeColors.colorDarkTeal);
			set5 = new BarDataSet(entries5, "GiftCard");
			set5.setColor(ThemeColors.colorOrange);
			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			dataSet.add(set3);
			dataSet.add(set4);
			dataSet.add(set5);
			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}

	/**
	 * Three bars per period, service, prepaid and redemption, from each RedemptionDetails row;
	 * called for the "rd02s" key.
	 */
	private void bindPrePaidChart(List<RedemptionDetails> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		ArrayList<BarEntry> entries3 = new ArrayList<>();

		float groupSpace = 0.02f;
		float barSpace = 0.04f;
		float barWidth = 0.30f;
		categoryLabels = new ArrayList<>();
		// these arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			categoryLabels.add(reportRows.get(i).getPeriod());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getService()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getPrePaid()).floatValue()));
			entries3.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getRedemption()).floatValue()));
		}
		DataSet<BarEntry> set1, set2, set3;
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set3 = (BarDataSet) salesChart.getData().getDataSetByIndex(2);
			set1.setValues(entries1);
			set2.setValues(entries2);
			set3.setValues(entries3);
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Service");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "PrePaid");
			set2.setColor(ThemeColors.colorTeal);
			set3 = new BarDataSet(entries3, "Redemption");
			set3.setColor(ThemeColors.colorOrange);
			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			dataSet.add(set3);

			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}

	/**
	 * Two bars per period, existing and new, from each SaleTypeSelection row; called for the
	 * "rd03s" key.
	 */
	private void bindClientChart(List<SaleTypeSelection> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		float groupSpace = 0.03f;
		float barSpace = 0.04f; // x2 dataset
		float barWidth = 0.45f; // x2 dataset
		categoryLabels = new ArrayList<>();
		// these 2 arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			categoryLabels.add(reportRows.get(i).getPeriod());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getExisting()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getNew()).floatValue()));
		}
		DataSet<BarEntry> set1, set2;
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set1.setValues(entries1);
			set2.setValues(entries2);
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Existing");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "New");
			set2.setColor(ThemeColors.colorTeal);
			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}


	/**
	 * Five bars per period, service, product, membership, package and gift card, from each
	 * SaleCategories row; called for the "rd01s" key.
	 */
	private void bindServiceSalesChart(List<SaleCategories> reportRows)
	{

		int groupCount = reportRows.size();
		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		ArrayList<BarEntry> entries3 = new ArrayList<>();
		ArrayList<BarEntry> entries4 = new ArrayList<>();
		ArrayList<BarEntry> entries5 = new ArrayList<>();
		float groupSpace = 0.02f;
		float barSpace = 0.04f;
		float barWidth = 0.17f;
		categoryLabels = new ArrayList<>();
		// these arrays must contain the same number of items for grouping
		for (int i = 0; i < reportRows.size(); i++)
		{
			categoryLabels.add(reportRows.get(i).getPeriod());
			entries1.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getService()).floatValue()));
			entries2.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getProduct()).floatValue()));
			entries3.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getMembership()).floatValue()));
			entries4.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getPackage()).floatValue()));
			entries5.add(new BarEntry(i, CommonUtils.toFloat(reportRows.get(i).getGiftCard()).floatValue()));
		}
		DataSet<BarEntry> set1, set2, set3, set4, set5;
		if (salesChart.getData() != null &&
			salesChart.getData().getDataSetCount() > 0)
		{
			set1 = (BarDataSet) salesChart.getData().getDataSetByIndex(0);
			set2 = (BarDataSet) salesChart.getData().getDataSetByIndex(1);
			set3 = (BarDataSet) salesChart.getData().getDataSetByIndex(2);
			set4 = (BarDataSet) salesChart.getData().getDataSetByIndex(3);
			set5 = (BarDataSet) salesChart.getData().getDataSetByIndex(4);
			set1.setValues(entries1);
			set2.setValues(entries2);
			set3.setValues(entries3);
			set4.setValues(entries4);
			set5.setValues(entries5);
			salesChart.getData().notifyDataChanged();
			salesChart.notifyDataSetChanged();
		} else
		{

			set1 = new BarDataSet(entries1, "Service");
			set1.setColor(ThemeColors.colorPink);
			set2 = new BarDataSet(entries2, "Product");
			set2.setColor(ThemeColors.colorDeepRed);
			set3 = new BarDataSet(entries3, "Membership");
			set3.setColor(ThemeColors.colorTeal);
			set4 = new BarDataSet(entries4, "Package");
			set4.setColor(ThemeColors.colorDarkTeal);
			set5 = new BarDataSet(entries5, "GiftCard");
			set5.setColor(ThemeColors.colorOrange);
			ArrayList dataSet = new ArrayList<>();
			dataSet.add(set1);
			dataSet.add(set2);
			dataSet.add(set3);
			dataSet.add(set4);
			dataSet.add(set5);
			BarData chartData = new BarData(dataSet);
			chartData.setValueTypeface(lightFont);
			salesChart.setData(chartData);

		}

		salesChart.getBarData().setBarWidth(barWidth);

		salesChart.getXAxis().setPosition(XAxisPosition.BOTTOM);
		salesChart.getXAxis().setTypeface(lightFont);
		salesChart.getXAxis().setDrawGridLines(false);
		salesChart.getXAxis().setGranularity(1f);
		salesChart.getXAxis().setLabelCount(reportRows.size());
		salesChart.getXAxis().setAxisMinimum(0);
		salesChart.getXAxis().setAxisMaximum(salesChart.getBarData().getGroupWidth(barSpace, groupSpace) * selectedMonths);

		salesChart.getBarData().setValueFormatter(new LargeValueFormatter());
		salesChart.groupBars(0, barSpace, groupSpace);

		salesChart.invalidate();
		salesChart.animateXY(1400, 1400);

	}

	/**
	 * The menu and the full-screen overlay behind it always change together, so a tap on the
	 * overlay can close the menu.
	 */
	private void setReportOverlayVisible(boolean isVisible)
	{
		if (isVisible)
		{
			moreMenu.setVisibility(View.VISIBLE);
			reportOverlay.setVisibility(View.VISIBLE);
		} else
		{
			moreMenu.setVisibility(View.GONE);
			reportOverlay.setVisibility(View.GONE);
		}
	}

	/**
	 * Gives the three checkboxes radio-button behaviour by clearing the two not chosen; a count
	 * other than 1, 3 or 6 changes nothing.
	 */
	private void uncheckOtherFilters(int monthCount)
	{
		if (monthCount == 1)
		{
			threeMonthsCheckBox.setChecked(false);
			sixMonthsCheckBox.setChecked(false);

		} else if (monthCount == 3)
		{
			oneMonthCheckBox.setChecked(false);
			sixMonthsCheckBox.setChecked(false);
		} else if (monthCount == 6)
		{
			oneMonthCheckBox.setChecked(false);
			threeMonthsCheckBox.setChecked(false);
		}
	}

	/**
	 * The no-data text is what the chart shows when it has no data to draw, so this message
	 * replaces the loading text on an empty result.
	 */
	@Override
	public void showSearchEmpty()
	{
		salesChart.setNoDataText(Localizer.getInstance().getString(R.string.unable_to_load_data_msg));
		salesChart.invalidate();
	}

	public void hideSearching()
	{

	}

	/**
	 * Routes a ReportBundle by report type key to the binder for that report's model type.
	 */
	@Override
	public void showSearchResult(String reportTypeId, ReportBundle reportResult)
	{
		switch (reportTypeId)
		{
			case "rd01s":
				bindServiceSalesChart(reportResult.getRd01s());
				break;
			case "rd02s":
				bindPrePaidChart(reportResult.getRd02s());
				break;
			case "rd03s":
				bindClientChart(reportResult.getRd03s());
				break;
			case "rd10s":
				bindTotalSalesChart(reportResult.getRd10s());
				break;
			// An unknown key leaves the chart as it was.
			default:
				break;

		}
	}

	@Override
	public void onValueSelected(Entry entry, Highlight highlight)
	{

	}

	@Override
	public void showSearching()
	{
		salesChart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
		salesChart.invalidate();
	}

	/**
	 * Each checked month filter starts a load, clears the other two boxes and closes the menu.
	 */
	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean isChecked)
	{

		// Unchecks made by uncheckOtherFilters fire this listener again with isChecked false; this
		// guard ignores them, so a single tap triggers one load.
		if (isChecked)
		{

			switch (checkBox.getId())
			{
				case R.id.chk_1_month:
					loadReportForMonths(1);
					uncheckOtherFilters(1);
					setReportOverlayVisible(false);
					break;
				case R.id.chk_3_months:
					loadReportForMonths(3);
					uncheckOtherFilters(3);
					setReportOverlayVisible(false);
					break;
				case R.id.chk_6_months:
					loadReportForMonths(6);
					uncheckOtherFilters(6);
					setReportOverlayVisible(false);
					break;
			}
		}
	}

	/**
	 * Handles the toolbar back button, the more button that toggles the filter menu, and taps on
	 * the overlay that close it.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_toolbar_back:
				onBackPressed();
				break;
			case R.id.tv_toolbar_activity_more:
				// The overlay's visibility is the state checked here, since it is always set
				// together with the menu.
				if (reportOverlay.getVisibility() == View.VISIBLE)
				{
					setReportOverlayVisible(false);
				} else
				{
					setReportOverlayVisible(true);
				}

				break;
			case R.id.v_report_overlay:
				setReportOverlayVisible(false);
				break;
		}
	}

	/**
	 * Order matters here: views and listeners are bound, session values read, the presenter
	 * created, the first load issued for 3 months, and only then are the fonts loaded and the
	 * chart configured.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales_report);
		// accessToken comes from BaseActivity; when it is null, setup stops right after the layout
		// is set, so no views, listeners, presenter or chart settings are set up.
		if (accessToken == null)
		{
			return;
		}
		this.reportId = getIntent().getStringExtra("reportId");
		titleView = findViewById(R.id.tv_toolbar_title);

		backButton = findViewById(R.id.iv_toolbar_back);
		moreButton = findViewById(R.id.tv_toolbar_activity_more);
		moreMenu = findViewById(R.id.ll_report_more);
		reportOverlay = findViewById(R.id.v_report_overlay);
		oneMonthCheckBox = findViewById(R.id.chk_1_month);
		threeMonthsCheckBox = findViewById(R.id.chk_3_months);
		sixMonthsCheckBox = findViewById(R.id.chk_6_months);
		reportOverlay.setOnClickListener(this);
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		oneMonthCheckBox.setOnCheckedChangeListener(this);
		threeMonthsCheckBox.setOnCheckedChangeListener(this);
		sixMonthsCheckBox.setOnCheckedChangeListener(this);
		// userName and password come from SecurePreferences, while account, center, user and role
		// come from the plain preferences; these preference values default to null when missing.
		this.preferences = PreferenceUtils.getPreferences();
		this.userName = SecurePreferences.getInstance().getString("userName");
		this.password = SecurePreferences.getInstance().getString("password");
		this.accountName = preferences.getString("accountName", null);
		this.centerId = preferences.getString("CenterId", null);
		this.userId = preferences.getString("userId", null);
		this.roleName = preferences.getString("roleName", null);

		reportPresenter = new ReportPresenter2(this);
		this.titleView.setText(this.reportPresenter.getReportTitle(this.reportId));


		// The first load uses 3 months without checking the 3 month box, so no checkbox shows as
		// selected until the user picks one.
		loadReportForMonths(3);

		this.regularFont = Typeface.createFromAsset(getAssets(), "fonts/roboto_/roboto_regular.ttf");
		this.lightFont = Typeface.createFromAsset(getAssets(), "fonts/roboto_/roboto_light.ttf");

		salesChart = findViewById(R.id.chart_sales_report);
		salesChart.setOnChartValueSelectedListener(this);
		salesChart.setDrawValueAboveBar(true);

		salesChart.getDescription().setEnabled(false);

		// scaling can now only be done on x- and y-axis separately
		salesChart.setPinchZoom(false);

		salesChart.setDrawBarShadow(false);

		salesChart.setDrawGridBackground(false);

		// One formatter instance serves both the marker view and the x axis, so both show the same
		// period label for a position.
		CategoryLabelFormatter atf = new CategoryLabelFormatter();

		MarkerView mv = new ChartMarkerView(this, atf);
		mv.setChartView(salesChart); // For bounds control
		salesChart.setMarker(mv); // Set the marker to the chart
		salesChart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
		Legend l = salesChart.getLegend();
		l.setPosition(LegendPosition.RIGHT_OF_CHART_INSIDE);
		l.setTypeface(lightFont);
		l.setYOffset(0f);
		l.setYEntrySpace(0f);
		l.setTextSize(8);


		XAxis xAxis = salesChart.getXAxis();
		xAxis.setTypeface(lightFont);
		xAxis.setGranularity(1f);
		// Centred labels fall in the middle of each bar group, for example near 0.5 and 1.5 when
		// groups span about one unit, which CategoryLabelFormatter truncates to rows 0 and 1.
		xAxis.setCenterAxisLabels(true);
		xAxis.setValueFormatter(atf);

		YAxis leftAxis = salesChart.getAxisLeft();
		leftAxis.setTypeface(lightFont);
		// Left axis starts at 0 with 30 percent headroom on top so the values drawn above the
		// tallest bars stay inside the chart.
		leftAxis.setValueFormatter(new LargeValueFormatter());
		leftAxis.setDrawGridLines(false);
		leftAxis.setSpaceTop(30f);
		leftAxis.setAxisMinimum(0f);

		YAxis rightAxis = salesChart.getAxisRight();
		rightAxis.setEnabled(false);

	}

	/**
	 * Routes staff performance rows by search key; unknown keys are ignored.
	 */
	@Override
	public void showSearchRows(String searchKey, List<StaffPerformance> reportRows)
	{
		switch (searchKey)
		{
			case "employeeSalesReport":
				bindProductSalesChart(reportRows);
				break;
			case "employeeAttendanceReport":
				bindAttendanceChart(reportRows);
				break;
			case "employeeUtilizationReport":
				closeOnUtilizationReport(reportRows);
				break;
			default:
				break;
		}
	}

	// Maps x-axis positions to the category labels of the current report
	public class CategoryLabelFormatter implements IAxisValueFormatter
	{
		/**
		 * Truncates the x position to an index into categoryLabels, so 1.5 maps to the second
		 * label.
		 */
		@Override
		public String getFormattedValue(float value, AxisBase axis)
		{
			// The range check also covers positions from the axis maximum, which uses
			// selectedMonths and can pass the last row when fewer rows come back than months asked
			// for.
			if (SalesReportActivity.this.categoryLabels != null && value < SalesReportActivity.this.categoryLabels.size() && value >= 0)
			{
				return SalesReportActivity.this.categoryLabels.get((int) value);
			} else
			{
				// Positions with no label, or any position before the first result arrives, show
				// as the raw number, such as "3.0".
				return String.valueOf(value);
			}
		}
	}
}
