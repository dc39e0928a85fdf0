/*
 * Handles the positive button of the password dialog. If the entry matches the expected password,
 * it unlocks the invoice fragment, tells the fragment's listener that control was released, and
 * may finish the activity. Otherwise it shows an error.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;

import com.cytevik.mpos.R;

import resources2.Localizer;

class ConfirmClickListener implements View.OnClickListener {
    ConfirmClickListener(final PasswordDialogShowListener passwordShowListenerParam) { listener = passwordShowListenerParam; }

    final PasswordDialogShowListener listener;

    @Override
    public void onClick(View v) {
        if (listener.passwordField.getText().toString().equals(listener.expectedPassword)) {
            listener.dialog.dismiss();
            listener.fragment.controlLocked = false;
            listener.fragment.presenter.unlock();
            if (listener.fragment.listener != null) {
                listener.fragment.listener.onControlReleased(false);
            }
            if (listener.closeActivity) {
                listener.fragment.getActivity().finish();
            }
        } else {
            // The dialog stays open after a mismatch, so the user can try again.
            listener.passwordLayout.setError(Localizer.getInstance().getString(R.string.invalid_password));
        }
    }
}
