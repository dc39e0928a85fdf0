/*
 * Connects DatewiseTipsFragment to its layout: the constructor finds the required list view by id
 * and stores it in the fragment's field, and unbind clears that field again.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class DatewiseTipsFragment_ViewBinding implements Unbinder {
    private DatewiseTipsFragment target;

    public DatewiseTipsFragment_ViewBinding(DatewiseTipsFragment target, View source) {
        this.target = target;

        target.monthwiseTipsRv = Utils.findRequiredViewAsType(source, R.id.monthwise_tips_rv, "field 'monthwiseTipsRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DatewiseTipsFragment target = this.target;
        // Because target is set to null right after this check, a second unbind call throws here
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthwiseTipsRv = null;
    }
}
