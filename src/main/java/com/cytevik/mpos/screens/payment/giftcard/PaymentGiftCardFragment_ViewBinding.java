/*
 * Connects the fields of a PaymentGiftCardFragment to the views of its inflated layout, and clears
 * them again on unbind. Each id is looked up with Utils.findRequiredViewAsType, which throws if
 * the view is missing or has a different type. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.cytevik.mpos.screens.payment.giftcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;

import butterknife.internal.Utils;

public class PaymentGiftCardFragment_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind; that null value is what signals the bindings are already cleared.
     */
    private PaymentGiftCardFragment target;

    /**
     * The ids come from payment_giftcard_full_lyt's layout; changing a view's class there makes
     * this lookup fail.
     */
    public PaymentGiftCardFragment_ViewBinding(PaymentGiftCardFragment target, View view) {
        this.target = target;
        target.cardLable = Utils.findRequiredViewAsType(view, R.id.cardLable, "field 'cardLable'", TextView.class);
        target.cardEdtText = Utils.findRequiredViewAsType(view, R.id.cardEdtText, "field 'cardEdtText'", EditText.class);
        target.cardLyt = Utils.findRequiredViewAsType(view, R.id.cardLyt, "field 'cardLyt'", RelativeLayout.class);
        target.payCustomText = Utils.findRequiredViewAsType(view, R.id.payCustomText, "field 'payCustomText'", CustomPayTextView.class);
        target.unApplyButton = Utils.findRequiredViewAsType(view, R.id.unApplyButton, "field 'unApplyButton'", TextView.class);
        target.applyButton = Utils.findRequiredViewAsType(view, R.id.applyButton, "field 'applyButton'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.paymentGiftcardFullLyt = Utils.findRequiredViewAsType(view, R.id.payment_giftcard_full_lyt, "field 'paymentGiftcardFullLyt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PaymentGiftCardFragment target = this.target;
        // PaymentGiftCardFragment avoids this by nulling its Unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLable = null;
        target.cardEdtText = null;
        target.cardLyt = null;
        target.payCustomText = null;
        target.unApplyButton = null;
        target.applyButton = null;
        target.progressBar = null;
        target.paymentGiftcardFullLyt = null;
    }
}
