/*
 * Dismisses the password dialog held by the shared PasswordDialogShowListener when the negative
 * button is tapped, and leaves the invoice's lock state unchanged.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    CancelClickListener(final PasswordDialogShowListener passwordShowListenerParam) { listener = passwordShowListenerParam; }

    final PasswordDialogShowListener listener;

    @Override
    public void onClick(View v) {
        listener.dialog.dismiss();
    }
}
