/*
 * Builds two dialogs for unlocking digital forms. The first collects a user name and password and
 * hands them to the presenter; the second reports a rejected login. The unlock button checks only
 * that both fields are non-empty, and the presenter receives the credentials for the real check.
 * authenticationFailedDialog is a separate static entry point.
 */
package com.cytevik.mpos.network;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.digitalforms.UnlockFormContract;
import com.cytevik.mpos.util.Utilities;

public class AuthorizationDialogUtils {

    public static void authenticate(final UnlockFormContract.Presenter presenter, final Context context, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_authenticate, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.authenticate);
        builder.setView(view);
        final TextInputEditText username = view.findViewById(R.id.et_user_name);
        final TextInputEditText password = view.findViewById(R.id.et_password);
        builder.setNegativeButton(R.string.cancel, (dialog, id) -> {
            dialog.cancel();
        });
        builder.setPositiveButton(R.string.unlock, (dialog, whichButton) -> {
            // The user name is checked first, so with both fields empty only the user-name toast
            // appears. The dialog closes on the positive button whatever the outcome, so a missing
            // field means opening it again.
            String str_username = String.valueOf(username.getText());
            String str_password = String.valueOf(password.getText());
            if (str_username.length() > 0 && str_password.length() > 0) {
                presenter.authenticate(str_username, str_password);
            } else if (str_username.length() <= 0) {
                Utilities.showErrorToast(context, R.string.please_enter_user_name);
            } else {
                Utilities.showErrorToast(context, R.string.please_enter_password);
            }
        });
        builder.show();
    }

    public static void authenticationFailedDialog(Context context) {
        // Uses the framework android.app.AlertDialog, not the AppCompat one used above; its single
        // OK button has no listener, so it only dismisses.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.auth_failed);
        builder.setMessage(R.string.The_user_name_or_password_is_incorrect);
        builder.setPositiveButton(R.string.ok, null);
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
