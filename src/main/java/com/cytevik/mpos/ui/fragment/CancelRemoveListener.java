/*
 * Handles the negative button of the file-removal confirmation by closing the dialog and leaving
 * the field and views unchanged.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.DialogInterface;

class CancelRemoveListener implements DialogInterface.OnClickListener {

    final RemoveFileClickListener parent;

    CancelRemoveListener(RemoveFileClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
