/*
 * Binds the one header TextView of InvoiceNewAdapter.InvoiceHeaderViewHolder by its id in the
 * given view, and unbind releases it again.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class InvoiceNewAdapter$InvoiceHeaderViewHolder_ViewBinding implements Unbinder {
  private InvoiceNewAdapter.InvoiceHeaderViewHolder target;

  public InvoiceNewAdapter$InvoiceHeaderViewHolder_ViewBinding(
      InvoiceNewAdapter.InvoiceHeaderViewHolder target, View view) {
    this.target = target;

    target.sectionHeader = Utils.findRequiredViewAsType(view, R.id.tv_section_header, "field 'sectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceNewAdapter.InvoiceHeaderViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeader = null;
  }
}
