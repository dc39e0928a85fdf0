/*
 * Collects a user id and password and passes them to the host that the dialog is attached to. The
 * host can take them through either of two interfaces, and a host that implements both gets both
 * calls. Login reads both fields, notifies the host and dismisses the dialog. Cancel notifies only
 * an AuthenticateListener host. The view is bound with ButterKnife when it is created and unbound
 * when it is destroyed.
 */
package com.cytevik.mpos.screens.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.bookingwizard.model.LoginRequest;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Asks for a user name and password and hands them to the host: an AuthenticateListener gets
 * them as typed, a Listener as a LoginRequest.
 */
public class AuthenticateDialogFragment extends DialogFragment {

    /** A host that authenticates the typed credentials itself. */
    public interface AuthenticateListener {
        void onAuthenticationSubmitted(String userId, String password);

        void onAuthenticationCancelled();

        void onAuthenticatedUser(LoginRequest request);

        void showMessage(String message);

        void onItemSelected(Credentials item);
    }

    /** A booking screen that goes on with the entered login. */
    public interface Listener {
        void showBookingDetails(LoginRequest request);

        void showErrorMessage(String message);

        void onBookingResult(Credentials sResponse);
    }

    CustomTextView titleDialog;
    EditText etUserName;
    TextInputLayout inputLayoutUserName;
    TextInputEditText etPassword;
    TextInputLayout inputLayoutPassword;
    Button btnLogin;
    Button btnCancel;

    private Unbinder unbinder;
    private Object host;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The attached Context is kept as a plain Object so that submit and cancel can test it
        // against each listener interface on its own; a host that implements neither is never
        // notified.
        host = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authenticate, container, false);
        unbinder = ButterKnife.bind(this, view);
        btnLogin.setOnClickListener(v -> submit());
        btnCancel.setOnClickListener(v -> {
            if (host instanceof AuthenticateListener) {
                ((AuthenticateListener) host).onAuthenticationCancelled();
            }
            dismiss();
        });
        return view;
    }

    private void submit() {
        String userId = etUserName.getText().toString();
        // TextInputEditText.getText() may return null, and in that case an empty password is sent;
        // the user name field has no such check.
        String password = etPassword.getText() == null ? "" : etPassword.getText().toString();
        if (host instanceof AuthenticateListener) {
            ((AuthenticateListener) host).onAuthenticationSubmitted(userId, password);
        }
        // This is not an else-if, so a host that implements both interfaces gets the raw
        // credentials and also a LoginRequest.
        if (host instanceof Listener) {
            ((Listener) host).showBookingDetails(new LoginRequest(userId, password));
        }
        // The dialog closes after every submit, even with empty fields, because nothing here
        // validates the input.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // The unbinder is still null if onCreateView never ran, so it is unbound only when one
        // exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
