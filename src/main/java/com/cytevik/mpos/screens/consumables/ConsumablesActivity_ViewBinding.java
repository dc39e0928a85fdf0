/*
 * Looks up the consumables container in the activity's content and stores it in
 * consumablesContainer; unbind nulls the field and throws if the binding was already cleared.
 */
package com.cytevik.mpos.screens.consumables;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ConsumablesActivity_ViewBinding implements Unbinder {
  private ConsumablesActivity target;

  public ConsumablesActivity_ViewBinding(ConsumablesActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a FrameLayout.
    target.consumablesContainer = Utils.findRequiredViewAsType(source, R.id.consumables_container, "field 'consumablesContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsumablesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumablesContainer = null;
  }
}
