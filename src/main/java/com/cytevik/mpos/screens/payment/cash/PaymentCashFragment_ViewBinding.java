/*
 * Connects the cash fragment's pay button, progress bar, root layout and amount field to its
 * fields by looking up each id under the given source view, and clears them on unbind. unbind also
 * forgets the fragment, so calling it twice throws IllegalStateException instead of nulling the
 * fields again.
 */
package com.cytevik.mpos.screens.payment.cash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class PaymentCashFragment_ViewBinding implements Unbinder {
  private PaymentCashFragment target;

  public PaymentCashFragment_ViewBinding(PaymentCashFragment target, View source) {
    this.target = target;

    // Each lookup is optional, so an id absent from the layout leaves its field null.
    target.cashBtn = Utils.findOptionalViewAsType(source, R.id.cash_btn, "field 'cashBtn'", CustomTextView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.paymentCashFull = Utils.findOptionalViewAsType(source, R.id.payment_cash_full, "field 'paymentCashFull'", RelativeLayout.class);
    target.payCustomText = Utils.findOptionalViewAsType(source, R.id.payCustomText, "field 'payCustomText'", CustomPayTextView.class);
  }

  @Override
  public void unbind() {
    PaymentCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashBtn = null;
    target.progressBar = null;
    target.paymentCashFull = null;
    target.payCustomText = null;
  }
}
