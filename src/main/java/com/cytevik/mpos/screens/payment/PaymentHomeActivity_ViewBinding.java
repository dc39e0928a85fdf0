/*
 * Binds PaymentHomeActivity's view fields for ButterKnife. The constructor looks up each id in the
 * given root view and assigns the typed view to the matching field of the target. unbind later
 * sets those fields back to null, and it can do so only once.
 */
package com.cytevik.mpos.screens.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class PaymentHomeActivity_ViewBinding implements Unbinder {
  private PaymentHomeActivity target;

  /**
   * Utils.findRequiredViewAsType fails if an id is absent or has another view type, so the layout
   * must contain each of these nine ids.
   */
  public PaymentHomeActivity_ViewBinding(PaymentHomeActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType is given the field name and the expected view class for each id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.posHeader = Utils.findRequiredViewAsType(source, R.id.posHeader, "field 'posHeader'", TextView.class);
    target.dueAmount = Utils.findRequiredViewAsType(source, R.id.dueAmount, "field 'dueAmount'", TextView.class);
    target.amountPayTv = Utils.findRequiredViewAsType(source, R.id.amountPayTv, "field 'amountPayTv'", TextView.class);
    target.posHeaderAmount = Utils.findRequiredViewAsType(source, R.id.posHeaderAmount, "field 'posHeaderAmount'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.closeInvoiceBtn = Utils.findRequiredViewAsType(source, R.id.close_invoiceBtn, "field 'closeInvoiceBtn'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.payRlFullMain = Utils.findRequiredViewAsType(source, R.id.pay_rl_full_main, "field 'payRlFullMain'", RelativeLayout.class);
  }

  /**
   * Clears the stored target first, so a second call finds it null and throws instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    PaymentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.posHeader = null;
    target.dueAmount = null;
    target.amountPayTv = null;
    target.posHeaderAmount = null;
    target.container = null;
    target.closeInvoiceBtn = null;
    target.progressBar = null;
    target.payRlFullMain = null;
  }
}
