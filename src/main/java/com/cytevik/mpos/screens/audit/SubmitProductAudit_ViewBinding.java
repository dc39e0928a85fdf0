/*
 * Connects the SubmitProductAudit screen's fields to views found in a source view, and routes
 * clicks on the back and submit views to the screen's onClick. Construction looks up each required
 * view and fails if one is absent. unbind reverses this once: it nulls the screen's fields,
 * detaches both click listeners and drops its own references.
 */
package com.cytevik.mpos.screens.audit;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class SubmitProductAudit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private SubmitProductAudit target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View toolbarBackView;

  private View submitAuditView;

  public SubmitProductAudit_ViewBinding(SubmitProductAudit target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    target.totalAuditedProducts = Utils.findRequiredViewAsType(source, R.id.products_audited_value, "field 'totalAuditedProducts'", TextView.class);
    target.totalUnauditedProducts = Utils.findRequiredViewAsType(source, R.id.products_unaudited_value, "field 'totalUnauditedProducts'", TextView.class);
    target.totalProducts = Utils.findRequiredViewAsType(source, R.id.products_total_value, "field 'totalProducts'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.audit_option_group, "field 'radioGroup'", RadioGroup.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.center_name, "field 'centerName'", TextView.class);
    target.typeOfAudit = Utils.findRequiredViewAsType(source, R.id.type_of_products_text_value, "field 'typeOfAudit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_audit, "method 'onClick'");
    submitAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitProductAudit target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.totalAuditedProducts = null;
    target.totalUnauditedProducts = null;
    target.totalProducts = null;
    target.radioGroup = null;
    target.centerName = null;
    target.typeOfAudit = null;

    // Removing the listeners drops the anonymous classes' hold on the screen.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    submitAuditView.setOnClickListener(null);
    submitAuditView = null;
  }
}
