/*
 * Copies the activity's toolbar and content container out of the inflated view into the activity's
 * fields, and clears both fields on unbind. The constructor must run first, and unbind works only
 * once per binding.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CashRegisterActivity_ViewBinding implements Unbinder {
  private CashRegisterActivity target;

  @UiThread
  public CashRegisterActivity_ViewBinding(CashRegisterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRegisterActivity target = this.target;
    // Target is nulled on the first unbind, so a second call reaches this check and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
