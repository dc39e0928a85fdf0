/*
 * Looks up the name text, check image and full-row layout of one cash register row and stores them
 * in the view holder's fields, then nulls them on unbind. Each lookup is required, so a row layout
 * that lacks one of these ids, or has a different view type there, fails in this constructor with
 * the field named in the message.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class PaymentCashRegisterAdapter$PaymentRegisterVH_ViewBinding implements Unbinder {
  private PaymentCashRegisterAdapter.PaymentRegisterVH target;

  @UiThread
  public PaymentCashRegisterAdapter$PaymentRegisterVH_ViewBinding(
      PaymentCashRegisterAdapter.PaymentRegisterVH target, View source) {
    this.target = target;

    target.cashregisterName = Utils.findRequiredViewAsType(source, R.id.cashregister_name, "field 'cashregisterName'", TextView.class);
    target.cashregisterImg = Utils.findRequiredViewAsType(source, R.id.cashregister_img, "field 'cashregisterImg'", ImageView.class);
    target.cashllfullLyt = Utils.findRequiredViewAsType(source, R.id.cashllfullLyt, "field 'cashllfullLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCashRegisterAdapter.PaymentRegisterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.cashregisterName = null;
    target.cashregisterImg = null;
    target.cashllfullLyt = null;
  }
}
