/*
 * Connects the summary fragment to its six views. The constructor looks up each view by id in the
 * inflated layout, casts it to the declared type and stores it in the matching fragment field.
 * unbind later clears all six fields.
 */
package com.cytevik.mpos.screens.reports.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class SummaryDashboardFragment_ViewBinding implements Unbinder {
  private SummaryDashboardFragment target;

  public SummaryDashboardFragment_ViewBinding(SummaryDashboardFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks any of these ids fails here instead of
    // leaving a null field behind.
    target.guestSaleLabel = Utils.findRequiredViewAsType(source, R.id.tv_guest_sale_label, "field 'guestSaleLabel'", CustomTextView.class);
    target.metricsGuestSale = Utils.findRequiredViewAsType(source, R.id.ll_metrics_guest_sale, "field 'metricsGuestSale'", LinearLayout.class);
    target.appointmentSaleLabel = Utils.findRequiredViewAsType(source, R.id.tv_appointment_sale_label, "field 'appointmentSaleLabel'", CustomTextView.class);
    target.metricsAppointmentSale = Utils.findRequiredViewAsType(source, R.id.ll_metrics_appointment_sale, "field 'metricsAppointmentSale'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dateSummary = Utils.findRequiredViewAsType(source, R.id.dateSummary, "field 'dateSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    SummaryDashboardFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout, so the
    // fragment no longer holds views from a layout that is gone.
    target.guestSaleLabel = null;
    target.metricsGuestSale = null;
    target.appointmentSaleLabel = null;
    target.metricsAppointmentSale = null;
    target.swipeRefreshLayout = null;
    target.dateSummary = null;
  }
}
