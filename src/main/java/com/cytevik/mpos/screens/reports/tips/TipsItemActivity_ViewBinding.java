/*
 * Binds the toolbar and fragment container of TipsItemActivity from its root view, failing if
 * either id is missing or has the wrong type. unbind clears both fields and throws if called a
 * second time.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class TipsItemActivity_ViewBinding implements Unbinder {
  private TipsItemActivity target;

  public TipsItemActivity_ViewBinding(TipsItemActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TipsItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
