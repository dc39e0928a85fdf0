/*
 * Connects the invoice fragment to its RecyclerView. The constructor looks up the required view by
 * id in the inflated layout and stores it in the fragment field. unbind clears that field and
 * throws IllegalStateException if it is called again.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class SalesDrillDownInvoiceLevelFragment_ViewBinding implements Unbinder {
  private SalesDrillDownInvoiceLevelFragment target;

  public SalesDrillDownInvoiceLevelFragment_ViewBinding(SalesDrillDownInvoiceLevelFragment target,
      View source) {
    this.target = target;

    target.salesDrillDownInvoicerv = Utils.findRequiredViewAsType(source, R.id.salesdrilldown_invoice_rv, "field 'salesDrillDownInvoicerv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalesDrillDownInvoiceLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesDrillDownInvoicerv = null;
  }
}
