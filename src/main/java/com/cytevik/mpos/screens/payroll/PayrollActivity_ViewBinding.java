/*
 * Binds PayrollActivity's toolbar field to the toolbar view inside the given source view; unbind
 * clears that field and throws if called a second time.
 */
package com.cytevik.mpos.screens.payroll;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PayrollActivity_ViewBinding implements Unbinder {
  private PayrollActivity target;

  public PayrollActivity_ViewBinding(PayrollActivity target, View source) {
    this.target = target;

    // Throws when the layout lacks a toolbar id whose view is a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PayrollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
