/*
 * Fills the seven CustomTextView fields of a receipt item row holder from its row view when
 * constructed, and sets them back to null in unbind. ReceiptAdapter's bind methods write into
 * these fields, so every id must be present in the row layout.
 */
package com.cytevik.mpos.screens.receipt;

import android.view.View;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ReceiptAdapter$InvoiceItemViewHolder_ViewBinding implements Unbinder {
  private ReceiptAdapter.InvoiceItemViewHolder target;

  public ReceiptAdapter$InvoiceItemViewHolder_ViewBinding(
      ReceiptAdapter.InvoiceItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing or the view is
    // not a CustomTextView. Construction therefore fails on the first missing view.
    target.invoiceItemName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_name, "field 'invoiceItemName'", CustomTextView.class);
    target.invoiceItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_quantity, "field 'invoiceItemQuantity'", CustomTextView.class);
    target.invoiceItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_price, "field 'invoiceItemPrice'", CustomTextView.class);
    target.invoiceItemSoldBy = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_sold_by, "field 'invoiceItemSoldBy'", CustomTextView.class);
    target.appliedPackage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_package, "field 'appliedPackage'", CustomTextView.class);
    target.appliedMembership = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_membership, "field 'appliedMembership'", CustomTextView.class);
    target.appliedDiscount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_item_discount, "field 'appliedDiscount'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ReceiptAdapter.InvoiceItemViewHolder target = this.target;
    // The cleared target marks the binding as spent, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceItemName = null;
    target.invoiceItemQuantity = null;
    target.invoiceItemPrice = null;
    target.invoiceItemSoldBy = null;
    target.appliedPackage = null;
    target.appliedMembership = null;
    target.appliedDiscount = null;
  }
}
