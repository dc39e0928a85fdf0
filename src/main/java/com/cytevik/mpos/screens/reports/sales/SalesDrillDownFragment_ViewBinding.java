/*
 * Binds the fragment's RecyclerView and date label from the inflated root. This object is the
 * Unbinder that onDestroyView calls to set both fields back to null.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class SalesDrillDownFragment_ViewBinding implements Unbinder {
    private SalesDrillDownFragment target;

    public SalesDrillDownFragment_ViewBinding(SalesDrillDownFragment target, View source) {
        this.target = target;

        target.salesDrillDownRv = Utils.findRequiredViewAsType(source, R.id.salesdrilldown_rv, "field 'salesDrillDownRv'", RecyclerView.class);
        target.dateSales = Utils.findRequiredViewAsType(source, R.id.dateSales, "field 'dateSales'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        SalesDrillDownFragment target = this.target;
        // Clearing the target first makes any repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.salesDrillDownRv = null;
        target.dateSales = null;
    }
}
