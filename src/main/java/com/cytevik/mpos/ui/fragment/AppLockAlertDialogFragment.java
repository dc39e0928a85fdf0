/*
 * Shows a non-cancelable dialog that exits guest mode only when the typed username matches the
 * stored "userName", ignoring case. It reuses a URL-entry layout with the prefix view hidden and
 * relabels the field as a username. The positive button's handler is attached in onShow so that a
 * wrong entry keeps the dialog open with a toast. On a match, the host activity, which must
 * implement LockDialogActionListener, receives the "appLocked" argument and true.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

public class AppLockAlertDialogFragment extends DialogFragment {


    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText etUsername;

        // The hint is set on both the EditText and its TextInputLayout so the reused layout reads
        // as a username field.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ad_url, null);

        etUsername = (EditText) view.findViewById(R.id.et_ad_url);
        etUsername.setHint(R.string.username);
        view.findViewById(R.id.httpPrefix).setVisibility(View.GONE);
        ((TextInputLayout) view.findViewById(R.id.il_ad_url)).setHint(getString(R.string.username));

        // Arguments must be present; Bundle.getBoolean returns false when the key is absent.
        final boolean appLocked = getArguments().getBoolean("appLocked");

        // Empty input and a mismatch give the same toast. For example, a stored "Admin" and a
        // typed "admin" match, and the dialog closes.
        final DialogInterface.OnClickListener doneListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String username = etUsername.getText().toString();
                        if (!Utilities.isEmptyOrNull(username)) {
                            if (SecurePreferences.getInstance().getString("userName").equalsIgnoreCase(username)) {
                                ((LockDialogActionListener) getActivity()).appUnLocked(appLocked, true);
                                dialog.dismiss();
                            } else {
                                Utilities.showErrorToast(getContext(), R.string.enter_valid_username);
                            }
                        } else {
                            Utilities.showErrorToast(getContext(), R.string.enter_valid_username);
                        }

                    }
                };
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.exit_guest_mode)
                .setMessage(R.string.enter_username_to_exit)
                .setCancelable(false)
                .setPositiveButton(R.string.done, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // getButton returns the button only once the dialog is shown, which is why this
                // runs in the OnShowListener.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doneListener.onClick(alertDialog, AlertDialog.BUTTON_POSITIVE);
                    }
                });
            }
        });
        return alertDialog;
    }

    /**
     * Adds the fragment with commitAllowingStateLoss; an IllegalStateException is only logged.
     */
    public void show(FragmentManager fm, String tag) {

        FragmentTransaction ft = fm.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Trace.d("Exception : " + e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the host activity; this dialog always passes true for closeScreen.
     */
    public interface LockDialogActionListener {
        void appUnLocked(boolean appLocked, boolean closeScreen);
    }
}
