/*
 * Handles the negative button of the duration dialog. It clears the booking activity's
 * activeDialog reference, then dismisses the dialog without applying any entered value.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DialogShowListener outer;
    final DialogInterface dialog;

    CancelClickListener(DialogShowListener listener, DialogInterface dialogInterface) {
        this.outer = listener;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View v) {
        outer.activity.activeDialog = null;
        dialog.dismiss();
    }
}
