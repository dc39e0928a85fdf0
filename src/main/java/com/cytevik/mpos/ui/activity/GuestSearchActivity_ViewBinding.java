/*
 * Fills the activity's two annotated layout fields from a source view, failing if either view is
 * missing, and sets them back to null on unbind.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class GuestSearchActivity_ViewBinding implements Unbinder {
  private GuestSearchActivity target;

  public GuestSearchActivity_ViewBinding(GuestSearchActivity target, View source) {
    this.target = target;

    target.fullGuestsearchRl = Utils.findRequiredViewAsType(source, R.id.full_guestsearch_rl, "field 'fullGuestsearchRl'", RelativeLayout.class);
    target.circularProgressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'circularProgressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuestSearchActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullGuestsearchRl = null;
    target.circularProgressLayout = null;
  }
}
