/*
 * Connects the membership fragment's nine annotated view fields to views in an inflated layout,
 * and clears them on unbind. Each lookup by id uses findOptionalViewAsType, so an id missing from
 * the layout leaves that field null, while a view of the wrong type makes the binding fail.
 */
package com.cytevik.mpos.screens.payment.membership;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;

import butterknife.internal.Utils;

public class PaymentMembershipFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeat call.
     */
    private PaymentMembershipFragment target;

    public PaymentMembershipFragment_ViewBinding(PaymentMembershipFragment target, View source) {
        this.target = target;

        target.spinnerMainText = Utils.findOptionalViewAsType(source, R.id.spinnerMainText, "field 'spinnerMainText'", TextView.class);
        target.spinnerSubText = Utils.findOptionalViewAsType(source, R.id.spinnerSubText, "field 'spinnerSubText'", TextView.class);
        target.spinnerLyt = Utils.findOptionalViewAsType(source, R.id.spinnerLyt, "field 'spinnerLyt'", RelativeLayout.class);
        target.spinnerView = Utils.findOptionalViewAsType(source, R.id.spinner_view, "field 'spinnerView'", Spinner.class);
        target.membershipFull = Utils.findOptionalViewAsType(source, R.id.membership_full, "field 'membershipFull'", RelativeLayout.class);
        target.payCustomText = Utils.findOptionalViewAsType(source, R.id.payCustomText, "field 'payCustomText'", CustomPayTextView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.applyButton = Utils.findOptionalViewAsType(source, R.id.applyButton, "field 'applyButton'", TextView.class);
        target.unApplyButton = Utils.findOptionalViewAsType(source, R.id.unApplyButton, "field 'unApplyButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the view fields can still be
        // cleared afterwards; a second call throws IllegalStateException.
        PaymentMembershipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerMainText = null;
        target.spinnerSubText = null;
        target.spinnerLyt = null;
        target.spinnerView = null;
        target.membershipFull = null;
        target.payCustomText = null;
        target.progressBar = null;
        target.applyButton = null;
        target.unApplyButton = null;
    }
}
