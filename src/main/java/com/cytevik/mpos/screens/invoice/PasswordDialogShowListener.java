/*
 * Attaches the password dialog's button handlers once the dialog is shown, and holds the state
 * those handlers share. That state is the fragment to unlock, the dialog, the entry field, the
 * expected password, whether to finish the activity, and the layout that shows errors.
 */
package com.cytevik.mpos.screens.invoice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

class PasswordDialogShowListener implements DialogInterface.OnShowListener {
    PasswordDialogShowListener(InvoiceNewFragment fragmentParam, final AlertDialog dialogParam, final EditText passwordFieldParam, final String currentPasswordParam, final boolean finishParam, final TextInputLayout passwordTextInputLayoutParam) {
        fragment = fragmentParam;
        dialog = dialogParam;
        passwordField = passwordFieldParam;
        expectedPassword = currentPasswordParam;
        closeActivity = finishParam;
        passwordLayout = passwordTextInputLayoutParam;
    }

    final InvoiceNewFragment fragment;
    final AlertDialog dialog;
    final EditText passwordField;
    final String expectedPassword;
    final boolean closeActivity;
    final TextInputLayout passwordLayout;

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The buttons exist only after show. Replacing their listeners here stops AlertDialog from
        // dismissing the dialog on every tap, so a wrong password leaves the dialog open.
        Button mPositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        mPositiveButton.setOnClickListener(new ConfirmClickListener(this));
        Button mNegativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        mNegativeButton.setOnClickListener(new CancelClickListener(this));
    }
}
