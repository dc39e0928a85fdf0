/*
 * Connects the dashboard fragment's fields to layout views by id, failing with a message that
 * names the field when a required view is missing or has the wrong type. Both tile views also
 * route clicks to the fragment's onClick through a listener that filters rapid repeated taps.
 * unbind reverses all of this, nulling each field and removing the click listeners.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomDashboardRadio;

import info.hoang8f.android.segmented.SegmentedGroup;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SalesDashboardFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    private SalesDashboardFragment target;
    /**
     * The tile views are kept so that unbind can detach their click listeners.
     */
    private View viewMonthlySales;
    private View viewTodaySales;

    public SalesDashboardFragment_ViewBinding(final SalesDashboardFragment target, View source) {
        this.target = target;

        View view;
        target.ivTriangleTodaySales = Utils.findRequiredViewAsType(source, R.id.iv_today_sales_triangle, "field 'ivTriangleTodaySales'", ImageView.class);
        target.ivTriangleMonthlySales = Utils.findRequiredViewAsType(source, R.id.iv_monthly_sales_triangle, "field 'ivTriangleMonthlySales'", ImageView.class);
        // The tiles are found first and cast afterwards because each view serves both as a field
        // and as the holder of a click listener.
        view = Utils.findRequiredView(source, R.id.rb_today_sales, "field 'todaySales' and method 'onClick'");
        target.todaySales = Utils.castView(view, R.id.rb_today_sales, "field 'todaySales'", CustomDashboardRadio.class);
        viewTodaySales = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first one has
        // been handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_monthly_sales, "field 'monthlySales' and method 'onClick'");
        target.monthlySales = Utils.castView(view, R.id.rb_monthly_sales, "field 'monthlySales'", CustomDashboardRadio.class);
        viewMonthlySales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A missing id or a wrong view type for any of these fields throws during binding, before
        // the fragment's onCreateView continues.
        target.rvMetricsDateAmount = Utils.findRequiredViewAsType(source, R.id.rl_metrics_date_amount, "field 'rvMetricsDateAmount'", RecyclerView.class);
        target.rvMetricsDateNumber = Utils.findRequiredViewAsType(source, R.id.rl_metrics_date_number, "field 'rvMetricsDateNumber'", RecyclerView.class);
        target.rvMetricsMonthAmount = Utils.findRequiredViewAsType(source, R.id.rl_metrics_month_amount, "field 'rvMetricsMonthAmount'", RecyclerView.class);
        target.rvMetricsMonthNumber = Utils.findRequiredViewAsType(source, R.id.rl_metrics_month_number, "field 'rvMetricsMonthNumber'", RecyclerView.class);
        target.rbAmount = Utils.findRequiredViewAsType(source, R.id.rb_amount, "field 'rbAmount'", RadioButton.class);
        target.rbNumber = Utils.findRequiredViewAsType(source, R.id.rb_count, "field 'rbNumber'", RadioButton.class);
        target.segmentControl = Utils.findRequiredViewAsType(source, R.id.sc_converter, "field 'segmentControl'", SegmentedGroup.class);
        target.rgOptions = Utils.findRequiredViewAsType(source, R.id.rg_sales_options, "field 'rgOptions'", RadioGroup.class);
        target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView.class);
        target.svSales = Utils.findRequiredViewAsType(source, R.id.sv_sales, "field 'svSales'", ScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.salesInfoText = Utils.findRequiredViewAsType(source, R.id.sales_info_txt, "field 'salesInfoText'", TextView.class);
    }

    @Override
    public void unbind() {
        SalesDashboardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTriangleTodaySales = null;
        target.ivTriangleMonthlySales = null;
        target.todaySales = null;
        target.monthlySales = null;
        target.rvMetricsDateAmount = null;
        target.rvMetricsDateNumber = null;
        target.rvMetricsMonthAmount = null;
        target.rvMetricsMonthNumber = null;
        target.rbAmount = null;
        target.rbNumber = null;
        target.segmentControl = null;
        target.rgOptions = null;
        target.tvDateRange = null;
        target.svSales = null;
        target.swipeRefreshLayout = null;
        target.salesInfoText = null;

        // Removing the listeners stops the tile views from holding a reference to the fragment
        // after unbinding.
        viewTodaySales.setOnClickListener(null);
        viewTodaySales = null;
        viewMonthlySales.setOnClickListener(null);
        viewMonthlySales = null;
    }
}
