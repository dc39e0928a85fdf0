/*
 * Fills the ten view fields of a day-row ViewHolder from its item view by resource id. The
 * ViewHolder constructor in SalesDrillDownAdapter reaches this class through
 * ButterKnife.bind(this, view). unbind sets every field back to null after clearing the target
 * reference, so a repeated unbind fails fast with IllegalStateException instead of running twice.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class SalesDrillDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SalesDrillDownAdapter.ViewHolder target;

    public SalesDrillDownAdapter$ViewHolder_ViewBinding(SalesDrillDownAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the inflated items_sales_drill row with the stated view type. If
        // it does not, the lookup fails and names the field in its message.
        target.dateSales = Utils.findRequiredViewAsType(source, R.id.date_sales, "field 'dateSales'", TextView.class);
        target.detailsLable = Utils.findRequiredViewAsType(source, R.id.details_lable, "field 'detailsLable'", TextView.class);
        target.dateDetailRl = Utils.findRequiredViewAsType(source, R.id.date_detail_rl, "field 'dateDetailRl'", RelativeLayout.class);
        target.invoiceLable = Utils.findRequiredViewAsType(source, R.id.invoice_lable, "field 'invoiceLable'", TextView.class);
        target.invoiceCount = Utils.findRequiredViewAsType(source, R.id.invoice_count, "field 'invoiceCount'", TextView.class);
        target.itemLable = Utils.findRequiredViewAsType(source, R.id.item_lable, "field 'itemLable'", TextView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        target.totalSaleLable = Utils.findRequiredViewAsType(source, R.id.total_sale_lable, "field 'totalSaleLable'", TextView.class);
        target.salesCount = Utils.findRequiredViewAsType(source, R.id.sales_count, "field 'salesCount'", TextView.class);
        target.salesFullRl = Utils.findRequiredViewAsType(source, R.id.sales_full_rl, "field 'salesFullRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SalesDrillDownAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field order here matches the order of the lookups in the constructor, so every view
        // bound there is released here.
        target.dateSales = null;
        target.detailsLable = null;
        target.dateDetailRl = null;
        target.invoiceLable = null;
        target.invoiceCount = null;
        target.itemLable = null;
        target.itemCount = null;
        target.totalSaleLable = null;
        target.salesCount = null;
        target.salesFullRl = null;
    }
}
