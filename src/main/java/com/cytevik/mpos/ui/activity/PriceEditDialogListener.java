/*
 * Holds the activity, price field and invoice item for a price edit dialog. When the dialog is
 * shown, it installs PriceSaveClickListener on the positive button of activity.activeDialog. No
 * current price is stored here; the click listener reads it from the item on each click.
 */
package com.cytevik.mpos.ui.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;

class PriceEditDialogListener implements DialogInterface.OnShowListener {
    final CheckoutActivity activity;
    final EditText priceInput;
    final AppointmentInvoiceItem invoiceItem;

    PriceEditDialogListener(CheckoutActivity activity, EditText priceInput, AppointmentInvoiceItem invoiceItem) {
        this.activity = activity;
        this.priceInput = priceInput;
        this.invoiceItem = invoiceItem;
    }


    @Override
    public void onShow(DialogInterface dialog) {
        // Replaces the positive button's handler so the dialog stays open on invalid input
        activity.activeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PriceSaveClickListener(this));
    }

}
