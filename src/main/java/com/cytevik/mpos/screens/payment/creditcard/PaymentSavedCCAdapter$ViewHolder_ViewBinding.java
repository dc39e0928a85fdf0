/*
 * Finds the selected-mark image, label and full-row layout of one saved card row and stores them
 * in the view holder's fields, then nulls them on unbind.
 */
package com.cytevik.mpos.screens.payment.creditcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class PaymentSavedCCAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentSavedCCAdapter.ViewHolder target;

  @UiThread
  public PaymentSavedCCAdapter$ViewHolder_ViewBinding(PaymentSavedCCAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws here with the field named, rather than failing later
    // in onBindViewHolder.
    target.ccslected = Utils.findRequiredViewAsType(source, R.id.ccslected, "field 'ccslected'", ImageView.class);
    target.ccText = Utils.findRequiredViewAsType(source, R.id.ccText, "field 'ccText'", TextView.class);
    target.ccLytfull = Utils.findRequiredViewAsType(source, R.id.ccLytfull, "field 'ccLytfull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSavedCCAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.ccslected = null;
    target.ccText = null;
    target.ccLytfull = null;
  }
}
