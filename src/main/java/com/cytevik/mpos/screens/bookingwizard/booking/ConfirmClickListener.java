/*
 * Handles the positive button of the duration-edit dialog. The typed text is parsed into minutes,
 * and the account's duration-change setting decides what happens next: a warning dialog is shown,
 * the value is applied at once, or the value is dropped. Invalid input keeps the dialog open and
 * shows a toast. Any parsed value closes the dialog and clears the activity's activeDialog
 * reference.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.ServiceDurationWarning;

import resources2.Localizer;

import app.session.AppSession;

class ConfirmClickListener implements View.OnClickListener {
    final DialogShowListener outer;
    final DialogInterface dialog;

    ConfirmClickListener(DialogShowListener listener, DialogInterface dialogInterface) {
        this.outer = listener;
        this.dialog = dialogInterface;
    }

    @Override
    public void onClick(View v) {
        int enteredMinutes = outer.activity.parseDuration(outer.editText.getText().toString());
        Integer warningType = AppSession.getInstance().getAccountInfo().getAppointmentSettings().getDurationChangeSetting();

        // A result of -1 from parseDuration marks unparseable input. The dialog is not dismissed
        // here, so the user can correct the text and press the button again.
        if (enteredMinutes == -1) {
            Toast.makeText(outer.activity, Localizer.getInstance().getString(R.string.duration_edit_message), Toast.LENGTH_SHORT).show();
        } else {
            if (ServiceDurationWarning.fromValue(warningType) == ServiceDurationWarning.WARN) {
                String message = Localizer.getInstance().getString(R.string.duration_change_alert_title);
                outer.activity.showDurationChangeDialog(message, outer.item, enteredMinutes);
            } else if (ServiceDurationWarning.fromValue(warningType) == ServiceDurationWarning.ALLOW) {
                outer.activity.applyDuration(outer.item, enteredMinutes);
            }
            outer.activity.activeDialog = null;
            dialog.dismiss();
        }
    }
}
