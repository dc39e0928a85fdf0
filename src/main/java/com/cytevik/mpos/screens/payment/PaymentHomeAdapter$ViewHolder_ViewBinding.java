/*
 * Wires the four views of one payment-mode row into a PaymentHomeAdapter.ViewHolder, and clears
 * them again. The constructor looks up each view by id under the given source view and assigns it
 * to the holder's fields. unbind nulls those fields and drops the holder reference.
 */
package com.cytevik.mpos.screens.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PaymentHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentHomeAdapter.ViewHolder target;

  public PaymentHomeAdapter$ViewHolder_ViewBinding(PaymentHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPaymentImage = Utils.findOptionalViewAsType(source, R.id.item_payment_image, "field 'itemPaymentImage'", ImageView.class);
    target.itemPaymentName = Utils.findOptionalViewAsType(source, R.id.item_payment_name, "field 'itemPaymentName'", TextView.class);
    target.itemPaymentAmount = Utils.findOptionalViewAsType(source, R.id.item_payment_amount, "field 'itemPaymentAmount'", TextView.class);
    target.itemFullRlPayment = Utils.findOptionalViewAsType(source, R.id.item_full_rl_payment, "field 'itemFullRlPayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentHomeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPaymentImage = null;
    target.itemPaymentName = null;
    target.itemPaymentAmount = null;
    target.itemFullRlPayment = null;
  }
}
