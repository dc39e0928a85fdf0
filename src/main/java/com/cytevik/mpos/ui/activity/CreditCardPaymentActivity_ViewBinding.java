/*
 * Binds the activity's scan text view to its field and routes taps on it to onViewClicked through
 * a debouncing listener; unbind undoes this once.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class CreditCardPaymentActivity_ViewBinding implements Unbinder {
  private CreditCardPaymentActivity target;

  private View viewCreditCardScan;

  public CreditCardPaymentActivity_ViewBinding(CreditCardPaymentActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CreditCardPaymentActivity_ViewBinding(final CreditCardPaymentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ctv_credit_card_scan, "field 'ctvCreditCardScan' and method 'onViewClicked'");
    target.ctvCreditCardScan = Utils.castView(view, R.id.ctv_credit_card_scan, "field 'ctvCreditCardScan'", CustomTextView.class);
    // Kept so unbind can detach the listener without looking the view up again.
    viewCreditCardScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardPaymentActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvCreditCardScan = null;

    viewCreditCardScan.setOnClickListener(null);
    viewCreditCardScan = null;
  }
}
