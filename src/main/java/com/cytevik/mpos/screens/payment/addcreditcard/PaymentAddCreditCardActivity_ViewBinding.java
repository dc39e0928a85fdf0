/*
 * Looks up the add-credit-card activity's toolbar and content container by id under the given
 * source view and stores them in the activity's fields. unbind nulls both fields and forgets the
 * activity, after which another unbind throws IllegalStateException.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PaymentAddCreditCardActivity_ViewBinding implements Unbinder {
  private PaymentAddCreditCardActivity target;

  public PaymentAddCreditCardActivity_ViewBinding(PaymentAddCreditCardActivity target,
      View source) {
    this.target = target;

    // Both lookups are optional, so a missing id yields a null field instead of an exception.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PaymentAddCreditCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
