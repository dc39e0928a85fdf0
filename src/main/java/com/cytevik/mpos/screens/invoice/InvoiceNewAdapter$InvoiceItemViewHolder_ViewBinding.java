/*
 * Binds the twelve views of InvoiceNewAdapter.InvoiceItemViewHolder from an inflated row view and
 * later releases them. The constructor looks up each view by id with a typed, required lookup and
 * assigns it straight into the holder's package-private fields. unbind nulls those same fields and
 * the stored target, so it can run only once per binding.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class InvoiceNewAdapter$InvoiceItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private InvoiceNewAdapter.InvoiceItemViewHolder target;

  public InvoiceNewAdapter$InvoiceItemViewHolder_ViewBinding(
      InvoiceNewAdapter.InvoiceItemViewHolder target, View view) {
    this.target = target;

    // Each quoted description is used only in the error raised when an id is missing from the row
    // or names a view of another type. The ids here are the same ones as in the holder's @BindView
    // annotations.
    target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipe_modification_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.removeItem = Utils.findRequiredViewAsType(view, R.id.iv_item_remove, "field 'removeItem'", ImageView.class);
    target.editItem = Utils.findRequiredViewAsType(view, R.id.iv_item_edit, "field 'editItem'", ImageView.class);
    target.invoiceItemName = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_name, "field 'invoiceItemName'", CustomTextView.class);
    target.invoiceItemQuantity = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_quantity, "field 'invoiceItemQuantity'", CustomTextView.class);
    target.invoiceItemPrice = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_price, "field 'invoiceItemPrice'", CustomTextView.class);
    target.invoiceItemSoldBy = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_sold_by, "field 'invoiceItemSoldBy'", CustomTextView.class);
    target.appliedPackage = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_package, "field 'appliedPackage'", CustomTextView.class);
    target.appliedMembership = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_membership, "field 'appliedMembership'", CustomTextView.class);
    target.appliedDiscount = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_discount, "field 'appliedDiscount'", CustomTextView.class);
    target.annualFeeInfo = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_annual_fee, "field 'annualFeeInfo'", CustomTextView.class);
    target.annualFeeDiscountInfo = Utils.findRequiredViewAsType(view, R.id.tv_invoice_item_annual_fee_discounts, "field 'annualFeeDiscountInfo'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    InvoiceNewAdapter.InvoiceItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the row's views be released even while the holder object
    // itself stays alive.
    target.swipeLayout = null;
    target.removeItem = null;
    target.editItem = null;
    target.invoiceItemName = null;
    target.invoiceItemQuantity = null;
    target.invoiceItemPrice = null;
    target.invoiceItemSoldBy = null;
    target.appliedPackage = null;
    target.appliedMembership = null;
    target.appliedDiscount = null;
    target.annualFeeInfo = null;
    target.annualFeeDiscountInfo = null;
  }
}
