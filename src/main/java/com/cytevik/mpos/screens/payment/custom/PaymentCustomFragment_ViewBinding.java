/*
 * Connects the fields of a PaymentCustomFragment to the views of its inflated layout, and later
 * clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. unbind sets the same fields back to null and may
 * succeed only once.
 */
package com.cytevik.mpos.screens.payment.custom;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class PaymentCustomFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private PaymentCustomFragment target;

    /**
     * Each field is assigned by its layout id, so a renamed id or changed view class in
     * payment_custom_fragment breaks binding here.
     */
    public PaymentCustomFragment_ViewBinding(PaymentCustomFragment target, View view) {
        this.target = target;
        target.spinnerMainText = Utils.findRequiredViewAsType(view, R.id.spinnerMainText, "field 'spinnerMainText'", TextView.class);
        target.spinnerSubText = Utils.findRequiredViewAsType(view, R.id.spinnerSubText, "field 'spinnerSubText'", TextView.class);
        target.spinnerLyt = Utils.findRequiredViewAsType(view, R.id.spinnerLyt, "field 'spinnerLyt'", RelativeLayout.class);
        target.spinnerLytcard = Utils.findRequiredViewAsType(view, R.id.spinnerLytcard, "field 'spinnerLytcard'", CardView.class);
        target.spinnerView = Utils.findRequiredViewAsType(view, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
        target.cashBtn = Utils.findRequiredViewAsType(view, R.id.cash_btn, "field 'cashBtn'", CustomTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.payAmount = Utils.findRequiredViewAsType(view, R.id.payAmount, "field 'payAmount'", CustomPayTextView.class);
        target.customPayFull = Utils.findRequiredViewAsType(view, R.id.custom_pay_full, "field 'customPayFull'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PaymentCustomFragment target = this.target;
        // A second call throws rather than silently doing nothing, which is why callers null out
        // their Unbinder after use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the fragment outlive its view without holding on to the views.
        target.spinnerMainText = null;
        target.spinnerSubText = null;
        target.spinnerLyt = null;
        target.spinnerLytcard = null;
        target.spinnerView = null;
        target.cashBtn = null;
        target.progressBar = null;
        target.payAmount = null;
        target.customPayFull = null;
    }
}
