/*
 * Finds the fragment's progress bar and register list in the inflated view and stores them in its
 * fields, then nulls both on unbind.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class PaymentCashRegisterFragment_ViewBinding implements Unbinder {
  private PaymentCashRegisterFragment target;

  @UiThread
  public PaymentCashRegisterFragment_ViewBinding(PaymentCashRegisterFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvCashRegister = Utils.findRequiredViewAsType(source, R.id.rvCashRegister, "field 'rvCashRegister'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentCashRegisterFragment target = this.target;
    // Target was cleared by the first unbind, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvCashRegister = null;
  }
}
