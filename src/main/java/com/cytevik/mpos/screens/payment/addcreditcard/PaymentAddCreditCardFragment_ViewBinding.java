/*
 * Binds the eight views of the add-card fragment to its fields and clears them again; this is the
 * binder that ButterKnife.bind creates in the fragment's onCreateView. The constructor runs once
 * for each inflated view, and unbind clears exactly the same eight fields.
 */
package com.cytevik.mpos.screens.payment.addcreditcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.view.CardInputWidget;
import com.cytevik.mpos.R;

public class PaymentAddCreditCardFragment_ViewBinding implements Unbinder {
    private PaymentAddCreditCardFragment target;

    public PaymentAddCreditCardFragment_ViewBinding(PaymentAddCreditCardFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, when the layout has no
        // view with that id or the view is of another type. A layout change that drops one of
        // these ids therefore fails at bind time instead of later.
        target.ccStripeView = Utils.findRequiredViewAsType(source, R.id.ccStripeView, "field 'ccStripeView'", CardInputWidget.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.zip = Utils.findRequiredViewAsType(source, R.id.zip, "field 'zip'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
        target.addCcBtn = Utils.findRequiredViewAsType(source, R.id.add_cc_btn, "field 'addCcBtn'", TextView.class);
        target.addCcScan = Utils.findRequiredViewAsType(source, R.id.add_cc_scan, "field 'addCcScan'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.addCcLl = Utils.findRequiredViewAsType(source, R.id.add_cc_ll, "field 'addCcLl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PaymentAddCreditCardFragment target = this.target;
        // A second unbind throws, because the first call sets target to null before clearing any
        // field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ccStripeView = null;
        target.name = null;
        target.zip = null;
        target.address = null;
        target.addCcBtn = null;
        target.addCcScan = null;
        target.progressBar = null;
        target.addCcLl = null;
    }
}
