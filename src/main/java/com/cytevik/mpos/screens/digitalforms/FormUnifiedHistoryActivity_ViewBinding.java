/*
 * Looks up the activity's toolbar and container by id when constructed, failing if either is
 * missing or of the wrong type, and clears both fields on unbind.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class FormUnifiedHistoryActivity_ViewBinding implements Unbinder {
  private FormUnifiedHistoryActivity target;

  public FormUnifiedHistoryActivity_ViewBinding(FormUnifiedHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FormUnifiedHistoryActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
