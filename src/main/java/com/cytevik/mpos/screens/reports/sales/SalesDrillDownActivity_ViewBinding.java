/*
 * Looks up the toolbar and the container in the given root view and stores them in the activity's
 * fields. unbind clears those fields and the target, and a second unbind call throws
 * IllegalStateException.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class SalesDrillDownActivity_ViewBinding implements Unbinder {
    private SalesDrillDownActivity target;

    public SalesDrillDownActivity_ViewBinding(SalesDrillDownActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type, and the quoted field
        // name appears in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SalesDrillDownActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.container = null;
    }
}
