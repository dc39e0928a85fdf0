/*
 * Draws a horizontal bar chart in which each row gets a bar at its index and its name as the axis
 * label. The report can arrive before or after the chart view exists. setReport stores the report
 * and binds it if the chart is there, and onCreateView binds any report already stored.
 * showLoading drops the report and shows the loading text until setReport is called again.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.EmployeeStatistics;
import com.cytevik.mpos.model.ReportBundle;
import com.cytevik.mpos.util.CommonUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

/**
 * One page of the performance report: a bar for each row of the rd07s section, showing the
 * measure the page stands for (1 attendance, 2 revenue, 3 satisfaction, 4 utilization).
 */
public class ReportFragment extends Fragment {

    /**
     * Null until onCreateView, which is why setReport and showLoading check it.
     */
    private HorizontalBarChart chart;
    private ReportBundle report;
    private int measure;
    /**
     * Indexed like the bars' x positions, and read by the axis label formatter.
     */
    private final List<String> names = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chart = new HorizontalBarChart(getContext());
        chart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
        // A bar at x 2.0 is labelled with names.get(2). Values outside the list, such as axis
        // ticks past the last bar, get an empty label.
        chart.getXAxis().setValueFormatter((value, axis) ->
                value >= 0 && value < names.size() ? names.get((int) value) : "");
        if (report != null) {
            bindChart();
        }
        return chart;
    }

    /**
     * If the view is not created yet, the report is only stored and is bound later in
     * onCreateView.
     */
    public void setReport(ReportBundle report, int measure) {
        this.report = report;
        this.measure = measure;
        if (chart != null) {
            bindChart();
        }
    }

    public void showLoading() {
        // Cleared so that a later onCreateView does not bind the old report.
        report = null;
        if (chart != null) {
            chart.setData(null);
            chart.setNoDataText(Localizer.getInstance().getString(R.string.loading_msg));
            chart.invalidate();
        }
    }

    private void bindChart() {
        // Cleared first so that the labels match only the rows of this report.
        names.clear();
        ArrayList<BarEntry> entries = new ArrayList<>();
        List<EmployeeStatistics> rows = report.getRd07s();
        for (int i = 0; i < rows.size(); i++) {
            names.add(rows.get(i).getName());
            // The value string of the chosen measure is turned into the bar's float value by
            // CommonUtils.toFloat.
            entries.add(new BarEntry(i, CommonUtils.toFloat(valueOf(rows.get(i)))));
        }
        chart.setData(new BarData(new BarDataSet(entries, "")));
        chart.invalidate();
    }

    private String valueOf(EmployeeStatistics row) {
        switch (measure) {
            case 1:
                return row.getAttendance();
            case 2:
                return row.getRevenue();
            case 3:
                return row.getSatisfaction();
            // Any measure other than 1, 2 or 3 falls through to utilization, not only 4.
            default:
                return row.getUtilization();
        }
    }
}
