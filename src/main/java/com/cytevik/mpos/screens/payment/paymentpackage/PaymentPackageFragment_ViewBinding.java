/*
 * Connects PaymentPackageFragment's eight @BindView fields to views in its inflated layout, and
 * clears them again. The constructor, invoked by ButterKnife.bind, looks up each id in the source
 * view and casts it to the field's type. unbind nulls the same fields and may run only once.
 */
package com.cytevik.mpos.screens.payment.paymentpackage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PaymentPackageFragment_ViewBinding implements Unbinder {
  private PaymentPackageFragment target;

  public PaymentPackageFragment_ViewBinding(PaymentPackageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type, so a layout change surfaces at bind time.
    target.spinnerMainText = Utils.findRequiredViewAsType(source, R.id.spinnerMainText, "field 'spinnerMainText'", TextView.class);
    target.spinnerSubText = Utils.findRequiredViewAsType(source, R.id.spinnerSubText, "field 'spinnerSubText'", TextView.class);
    target.spinnerLyt = Utils.findRequiredViewAsType(source, R.id.spinnerLyt, "field 'spinnerLyt'", RelativeLayout.class);
    target.spinnerView = Utils.findRequiredViewAsType(source, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.packageLlFull = Utils.findRequiredViewAsType(source, R.id.package_ll_full, "field 'packageLlFull'", RelativeLayout.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.applyButton, "field 'applyButton'", TextView.class);
    target.unApplyButton = Utils.findRequiredViewAsType(source, R.id.unApplyButton, "field 'unApplyButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentPackageFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerMainText = null;
    target.spinnerSubText = null;
    target.spinnerLyt = null;
    target.spinnerView = null;
    target.progressBar = null;
    target.packageLlFull = null;
    target.applyButton = null;
    target.unApplyButton = null;
  }
}
