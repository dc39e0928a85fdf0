/*
 * Positive-button handler for the note delete confirmation dialog. It does not delete anything
 * itself; it passes the note on to the adapter's NoteDeleteListener.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final NoteDeleteClickListener noteDeleteClickListener;

    ConfirmDeleteListener(NoteDeleteClickListener noteDeleteClickListener) {
        this.noteDeleteClickListener = noteDeleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Follows the originating click listener to its adapter's listener and note, so the host
        // receives the exact note whose remove icon was tapped.
        noteDeleteClickListener.notesAdapter.listener.onDeleteRequested(noteDeleteClickListener.note);
    }
}
