/*
 * Negative-button handler for the note delete confirmation dialog; it only dismisses the dialog,
 * so the note is kept.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final NoteDeleteClickListener noteDeleteClickListener;

    CancelDeleteListener(NoteDeleteClickListener noteDeleteClickListener) {
        this.noteDeleteClickListener = noteDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
