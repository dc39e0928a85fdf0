/*
 * Binds the performance fragment's date label, metrics container and swipe-refresh layout from its
 * root view, and clears them on unbind.
 */
package com.cytevik.mpos.screens.reports.performance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class PerformanceDashboardFragment_ViewBinding implements Unbinder {
  private PerformanceDashboardFragment target;

  public PerformanceDashboardFragment_ViewBinding(PerformanceDashboardFragment target, View
      source) {
    this.target = target;

    // Each view is required, so a missing id or wrong type fails during binding.
    target.tvDateRange = Utils.findRequiredViewAsType(source, R.id.tv_date_range, "field 'tvDateRange'", TextView
        .class);
    target.llMetrics = Utils.findRequiredViewAsType(source, R.id.ll_metrics, "field 'llMetrics'", LinearLayout
        .class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'",
        SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceDashboardFragment target = this.target;
    // A second unbind throws; after the first one the fragment's three bound fields stay null
    // until it binds again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateRange = null;
    target.llMetrics = null;
    target.swipeRefreshLayout = null;
  }
}
