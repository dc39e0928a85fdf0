/*
 * Looks up the credit card fragment's views by id in the inflated layout, casts each to its
 * field's type and stores it, then clears the same fields on unbind.
 */
package com.cytevik.mpos.screens.payment.creditcard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class PaymentCreditCardFragment_ViewBinding implements Unbinder {
  private PaymentCreditCardFragment target;

  @UiThread
  public PaymentCreditCardFragment_ViewBinding(PaymentCreditCardFragment target, View source) {
    // Each lookup is required: a missing id or a view of another type throws here, with the field
    // name in the message, instead of failing later in the fragment.
    this.target = target;

    target.addcardlable = Utils.findRequiredViewAsType(source, R.id.addcardlable, "field 'addcardlable'", TextView.class);
    target.savedccRv = Utils.findRequiredViewAsType(source, R.id.savedccRv, "field 'savedccRv'", RecyclerView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", CustomPayTextView.class);
    target.collectBtn = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'collectBtn'", CustomTextView.class);
    target.ccMainLyt = Utils.findRequiredViewAsType(source, R.id.ccMainLyt, "field 'ccMainLyt'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCreditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.addcardlable = null;
    target.savedccRv = null;
    target.payAmount = null;
    target.collectBtn = null;
    target.ccMainLyt = null;
    target.progressBar = null;
  }
}
