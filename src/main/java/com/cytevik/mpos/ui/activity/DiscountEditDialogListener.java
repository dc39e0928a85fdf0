/*
 * Holds what a discount edit dialog needs: the activity, the price field, the current price and
 * the line item. When the dialog is shown, it installs DiscountSaveClickListener on the positive
 * button of activity.activeDialog. That listener reads these fields on every click.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;

class DiscountEditDialogListener implements DialogInterface.OnShowListener {
    /**
     * Baseline the entered price is compared against for the same-price and decrease checks; fixed
     * when the dialog is created.
     */
    final double currentPrice;
    final CheckoutActivity activity;
    final EditText priceInput;
    final AppointmentLineItems lineItem;

    DiscountEditDialogListener(CheckoutActivity activity, EditText priceInput, double currentPrice, AppointmentLineItems lineItem) {
        this.activity = activity;
        this.priceInput = priceInput;
        this.currentPrice = currentPrice;
        this.lineItem = lineItem;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Replaces the positive button's handler so the dialog stays open on invalid input
        activity.activeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DiscountSaveClickListener(this));
    }

}
