/*
 * Connects PayrollFragment's seven @BindView fields to views found in the inflated layout, and
 * nulls them on unbind. PayrollFragment keeps the returned Unbinder and calls unbind in
 * onDestroyView, after which the fields stay null until the next bind.
 */
package com.cytevik.mpos.screens.payroll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PayrollFragment_ViewBinding implements Unbinder {
  private PayrollFragment target;

  public PayrollFragment_ViewBinding(PayrollFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, when the id is missing or the view is
    // not the declared type.
    target.txtMonthly = Utils.findRequiredViewAsType(source, R.id.txtMonthly, "field 'txtMonthly'", TextView.class);
    target.spinnerPayPeriod = Utils.findRequiredViewAsType(source, R.id.spinnerPayPeriod, "field 'spinnerPayPeriod'", Spinner.class);
    target.llPayroll = Utils.findRequiredViewAsType(source, R.id.ll_payroll, "field 'llPayroll'", LinearLayout.class);
    target.noTextData = Utils.findRequiredViewAsType(source, R.id.noDataText, "field 'noTextData'", TextView.class);
    target.lineSeperator = Utils.findRequiredViewAsType(source, R.id.lineseperator_payroll_hr, "field 'lineSeperator'", TextView.class);
    target.retryText = Utils.findRequiredViewAsType(source, R.id.retryText, "field 'retryText'", TextView.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteTxt, "field 'noteText'", TextView.class);
  }

  @Override
  public void unbind() {
    PayrollFragment target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMonthly = null;
    target.spinnerPayPeriod = null;
    target.llPayroll = null;
    target.noTextData = null;
    target.lineSeperator = null;
    target.retryText = null;
    target.noteText = null;
  }
}
