/*
 * Shows two login-related dialogs: a credential prompt whose Unlock button checks the typed user
 * name and password and hands them to LoginPresenter.login, and an authentication-failed notice
 * with a single OK button.
 */
package app.network;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import presenter.LoginPresenter;

public class LoginDialogs {

    public static void showAuthenticateDialog(final LoginPresenter presenter, final Context context, LayoutInflater inflater) {
        // Inflated with a null parent because setView on the builder attaches the view to the
        // dialog.
        final View view = inflater.inflate(R.layout.dialog_authenticate, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.authenticate);
        builder.setView(view);
        TextInputEditText userName = view.findViewById(R.id.et_user_name);
        TextInputEditText password = view.findViewById(R.id.et_password);
        // The lambdas capture the two fields from this view, so submitCredentials reads their text
        // as it is when the button is tapped.
        builder.setNegativeButton(R.string.cancel, (DialogInterface dialog, int which) -> cancelDialog(dialog, which));
        builder.setPositiveButton(R.string.unlock, (DialogInterface dialog, int which) -> submitCredentials(userName, password, presenter, context, dialog, which));
        builder.show();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void submitCredentials(final TextInputEditText userName, final TextInputEditText password,
                                          final LoginPresenter presenter, final Context context,
                                          final DialogInterface dialog, final int which) {
        String uName = String.valueOf(userName.getText());
        String pass = String.valueOf(password.getText());
        // Both fields must be non-empty for a login; when both are empty only the user name
        // message is shown, since that check comes first.
        if (uName.length() > 0 && pass.length() > 0) {
            presenter.login(uName, pass);
        } else if( uName.length() <= 0){
            AppUtils.showErrorToastRes(context, R.string.please_enter_user_name);
        } else  AppUtils.showErrorToastRes(context, R.string.please_enter_password);
    }

    public static void showAuthFailedDialog(Context context) {
        // Uses the framework android.app.AlertDialog, not the AndroidX one used by the prompt.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(R.string.auth_failed);
        builder.setMessage(R.string.The_user_name_or_password_is_incorrect);
        // A null listener means OK just closes the dialog.
        builder.setPositiveButton(R.string.ok, null);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
