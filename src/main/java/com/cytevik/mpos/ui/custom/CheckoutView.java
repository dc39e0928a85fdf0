/*
 * Relative layout with two bound text views, an item count and a checkout label; setText writes
 * only the checkout label.
 */
package com.cytevik.mpos.ui.custom;

import android.widget.RelativeLayout;

import com.cytevik.mpos.R;

import butterknife.BindView;

public class CheckoutView extends RelativeLayout {

    @BindView(R.id.tv_appt_details_item_count)
    CustomTextView tvApptDetailsItemCount;
    @BindView(R.id.tv_appt_details_checkout)
    CustomTextView tvApptDetailsCheckout;

    public void setText(String text){
        tvApptDetailsCheckout.setText(text);
    }

    protected CheckoutView() {
        super(null);
    }

}
