/*
 * Butter Knife binding that fills and clears CustomViewBadge's four child view fields.
 */
package com.cytevik.mpos.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class CustomViewBadge_ViewBinding implements Unbinder {
  private CustomViewBadge target;

  public CustomViewBadge_ViewBinding(CustomViewBadge target, View source) {
    this.target = target;

    // All four lookups are optional, so a layout missing an id leaves that field null, and later
    // calls through it fail.
    target.imageleft = Utils.findOptionalViewAsType(source, R.id.imageleft, "field 'imageleft'", ImageView.class);
    target.imageBadge = Utils.findOptionalViewAsType(source, R.id.imageBadge, "field 'imageBadge'", ImageView.class);
    target.imageviewright = Utils.findOptionalViewAsType(source, R.id.imageviewright, "field 'imageviewright'", ImageView.class);
    target.txtBadge = Utils.findOptionalViewAsType(source, R.id.txtBadge, "field 'txtBadge'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CustomViewBadge target = this.target;
    // Throws on a second unbind, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageleft = null;
    target.imageBadge = null;
    target.imageviewright = null;
    target.txtBadge = null;
  }
}
