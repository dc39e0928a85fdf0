/*
 * Connects the commissions dashboard's header texts, list, total, refresh layout and payroll
 * message to the fragment's fields by id. Taps on the date-range text and the pay-period icon are
 * sent to the fragment's onClick through debouncing listeners. unbind clears every field, detaches
 * both listeners and may run only once.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CommissionsDashboardFragment_ViewBinding implements Unbinder {
  private CommissionsDashboardFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the date-range text.
   */
  private View dateRangeView;

  /**
   * The icon is stored only to detach its listener later, because the fragment has no field for
   * it.
   */
  private View payPeriodIconView;

  public CommissionsDashboardFragment_ViewBinding(final CommissionsDashboardFragment target,
      View source) {
    this.target = target;

    target.tvPayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_pay_period_name, "field 'tvPayPeriod'", TextView.class);
    // The date-range text is both a field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_pay_period_date_range, "field 'tvPayPeriodDateRange' and method 'onClick'");
    target.tvPayPeriodDateRange = Utils.castView(view, R.id.tv_pay_period_date_range, "field 'tvPayPeriodDateRange'", TextView.class);
    dateRangeView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after another, so the sheet
    // is not shown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvCommissions = Utils.findRequiredViewAsType(source, R.id.rv_commissions_pay_period, "field 'rvCommissions'", RecyclerView.class);
    target.tvTotalCommissions = Utils.findRequiredViewAsType(source, R.id.tv_total_commissions, "field 'tvTotalCommissions'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvPayrollNotRun = Utils.findRequiredViewAsType(source, R.id.tv_payroll_not_run_text, "field 'tvPayrollNotRun'", TextView.class);
    // Only the click is bound for the icon. The fragment's onClick accepts this id as well as the
    // date-range id.
    view = Utils.findRequiredView(source, R.id.iv_pay_period, "method 'onClick'");
    payPeriodIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommissionsDashboardFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners from views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPeriod = null;
    target.tvPayPeriodDateRange = null;
    target.rvCommissions = null;
    target.tvTotalCommissions = null;
    target.swipeRefreshLayout = null;
    target.tvPayrollNotRun = null;

    // Removing the listeners drops their references to the fragment before the view references are
    // cleared.
    dateRangeView.setOnClickListener(null);
    dateRangeView = null;
    payPeriodIconView.setOnClickListener(null);
    payPeriodIconView = null;
  }
}
