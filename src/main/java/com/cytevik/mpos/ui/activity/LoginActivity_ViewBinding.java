/*
 * Binds the app version text view of LoginActivity from the layout as an optional view, and clears
 * it again on unbind.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.appversion = Utils.findOptionalViewAsType(source, R.id.appversion, "field 'appversion'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appversion = null;
  }
}
