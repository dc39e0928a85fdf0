/*
 * Binds the four view fields of CustomPayTextView from a source view and clears them again under
 * ButterKnife's Unbinder contract.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class CustomPayTextView_ViewBinding implements Unbinder {
    private CustomPayTextView target;

    /**
     * Each lookup throws when its id is absent from source or the view has another type, so the
     * layout must contain all four views.
     */
    public CustomPayTextView_ViewBinding(CustomPayTextView target, View source) {
        this.target = target;

        target.paytext = Utils.findRequiredViewAsType(source, R.id.paytext, "field 'paytext'", TextView.class);
        target.amountEdttext = Utils.findRequiredViewAsType(source, R.id.amount_edttext, "field 'amountEdttext'", EditText.class);
        target.payLytRl = Utils.findRequiredViewAsType(source, R.id.pay_lyt_rl, "field 'payLytRl'", RelativeLayout.class);
        target.checkText = Utils.findRequiredViewAsType(source, R.id.checkText, "field 'checkText'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomPayTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paytext = null;
        target.amountEdttext = null;
        target.payLytRl = null;
        target.checkText = null;
    }
}
