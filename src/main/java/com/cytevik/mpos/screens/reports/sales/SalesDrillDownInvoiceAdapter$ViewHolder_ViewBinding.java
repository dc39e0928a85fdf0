/*
 * Fills the seven view fields of an invoice-card ViewHolder from its item view. These are the
 * invoice number, guest name and item type labels, the container for per-item rows, the
 * free-service divider and heading, and the container for free-service rows. unbind nulls them all
 * after clearing the target, so a second call throws IllegalStateException.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class SalesDrillDownInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SalesDrillDownInvoiceAdapter.ViewHolder target;

    public SalesDrillDownInvoiceAdapter$ViewHolder_ViewBinding(SalesDrillDownInvoiceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id must exist in the inflated items_sales_invoice_drill card with the stated view
        // type, or the lookup fails and names the field.
        target.invoiceId = Utils.findRequiredViewAsType(source, R.id.invoice_id, "field 'invoiceId'", TextView.class);
        target.invoiceGuestName = Utils.findRequiredViewAsType(source, R.id.invoice_guest_name, "field 'invoiceGuestName'", TextView.class);
        target.itemTypeName = Utils.findRequiredViewAsType(source, R.id.item_type_name, "field 'itemTypeName'", TextView.class);
        target.serviceDetailsLl = Utils.findRequiredViewAsType(source, R.id.service_details_ll, "field 'serviceDetailsLl'", LinearLayout.class);
        target.lineFsr = Utils.findRequiredViewAsType(source, R.id.line_fsr, "field 'lineFsr'", TextView.class);
        target.fsrLableTv = Utils.findRequiredViewAsType(source, R.id.fsr_lable_tv, "field 'fsrLableTv'", TextView.class);
        target.freeServiceLl = Utils.findRequiredViewAsType(source, R.id.free_service_ll, "field 'freeServiceLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SalesDrillDownInvoiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoiceId = null;
        target.invoiceGuestName = null;
        target.itemTypeName = null;
        target.serviceDetailsLl = null;
        target.lineFsr = null;
        target.fsrLableTv = null;
        target.freeServiceLl = null;
    }
}
