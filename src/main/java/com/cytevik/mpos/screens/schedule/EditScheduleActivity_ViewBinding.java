/*
 * Points the activity's toolbar and container fields at views found under the given root, and
 * nulls them on unbind. Each lookup requires the id to exist with the named type.
 */
package com.cytevik.mpos.screens.schedule;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class EditScheduleActivity_ViewBinding implements Unbinder {
  private EditScheduleActivity target;

  public EditScheduleActivity_ViewBinding(EditScheduleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditScheduleActivity target = this.target;
    // The first unbind clears target, so a repeat call throws instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
  }
}
