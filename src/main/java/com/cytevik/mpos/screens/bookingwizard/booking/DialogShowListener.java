/*
 * Wires the duration dialog's two buttons once the dialog is shown. Each button listener keeps
 * this object, and through it reaches the booking activity, the text field and the service item
 * being edited.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

class DialogShowListener implements DialogInterface.OnShowListener {
    final TimeSlotBookingActivity activity;
    final AlertDialog dialog;
    final EditText editText;
    final InvoiceServiceItem item;

    DialogShowListener(TimeSlotBookingActivity activity, AlertDialog dialog, EditText editText, InvoiceServiceItem item) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
        this.item = item;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener(this, dialogInterface));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(this, dialogInterface));
    }
}
