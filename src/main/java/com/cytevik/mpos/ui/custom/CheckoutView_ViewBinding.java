/*
 * Fills CheckoutView's two text fields from the source view by id, requiring each one to exist as
 * a CustomTextView, and unbind clears them again.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class CheckoutView_ViewBinding implements Unbinder {

    private CheckoutView target;

    public CheckoutView_ViewBinding(CheckoutView target, View source) {
        this.target = target;
        target.tvApptDetailsItemCount = Utils.findRequiredViewAsType(source, R.id.tv_appt_details_item_count, "field 'tvApptDetailsItemCount'", CustomTextView.class);
        target.tvApptDetailsCheckout = Utils.findRequiredViewAsType(source, R.id.tv_appt_details_checkout, "field 'tvApptDetailsCheckout'", CustomTextView.class);
    }

    @Override
    public void unbind() {

        CheckoutView target = this.target;
        // A second unbind throws, because the target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApptDetailsItemCount = null;
        target.tvApptDetailsCheckout = null;

    }
}
