/*
 * Binds the audit container FrameLayout to AuditActivity.fragmentContainer and clears it on
 * unbind; a second unbind throws.
 */
package com.cytevik.mpos.screens.audit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AuditActivity_ViewBinding implements Unbinder {
  private AuditActivity target;

  public AuditActivity_ViewBinding(AuditActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the container id.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.audit_type_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
