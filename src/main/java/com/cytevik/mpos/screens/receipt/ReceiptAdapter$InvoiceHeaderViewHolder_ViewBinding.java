/*
 * Sets the section-header TextView of ReceiptAdapter.InvoiceHeaderViewHolder when constructed, and
 * clears it again in unbind.
 */
package com.cytevik.mpos.screens.receipt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ReceiptAdapter$InvoiceHeaderViewHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.InvoiceHeaderViewHolder target;

  public ReceiptAdapter$InvoiceHeaderViewHolder_ViewBinding(
      ReceiptAdapter.InvoiceHeaderViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the source has no view with this id or the view is not a TextView.
    target.sectionHeader = Utils.findRequiredViewAsType(source, R.id.tv_section_header, "field 'sectionHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.InvoiceHeaderViewHolder target = this.target;
    // unbind works only once, because target is cleared just below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeader = null;
  }
}
