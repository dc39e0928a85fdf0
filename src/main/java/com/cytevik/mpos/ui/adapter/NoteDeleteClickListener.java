/*
 * Handles a tap on a note's remove icon by opening a confirmation dialog. The dialog title depends
 * on the note's type, and for private notes on its privacy type. The OK button hands this listener
 * to ConfirmDeleteListener, which forwards the note to the adapter's NoteDeleteListener. Cancel
 * just dismisses the dialog.
 */
package com.cytevik.mpos.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ClinicNote;

import com.cytevik.mpos.constants.NoteType;
import platform.ResultType;
import resources2.Localizer;
import app.session.FeatureFlags;

/**
 * This class is to delete notes
 */
class NoteDeleteClickListener extends NotesAdapter.NoteClickListener {
    /**
     * Supplies the dialog context and, through ConfirmDeleteListener, the delete listener.
     */
    final NotesAdapter notesAdapter;
    /**
     * Read for its private flag and privacy type when the dialog title is chosen.
     */
    final ClinicNote clinicNote;

    NoteDeleteClickListener(NotesAdapter notesAdapter, ClinicNote note, ClinicNote clinicNote) {
        // Qualified superclass call, needed because NoteClickListener is an inner class of
        // NotesAdapter and must be bound to an adapter instance.
        notesAdapter.super(note);
        this.notesAdapter = notesAdapter;
        this.clinicNote = clinicNote;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(notesAdapter.context);
        // The note type is taken from the inherited note field, while the private-note title below
        // reads clinicNote.
        NoteType noteType = NoteType.getNoteType(note.getNoteType());
        switch (noteType) {
            case BOOKING_NOTE:
            case BOOKING_NOTE_2:
                builder.setTitle(R.string.booking_notes_title);
                break;
            case PAYMENT_NOTE:
                builder.setTitle(R.string.payment_notes_title);
                break;
            case PRIVATE_NOTE:
            case GUEST_NOTE:
                // Private notes take a privacy-specific label from FeatureFlags; guest notes and
                // non-private ones use the guest notes title.
                String title = clinicNote.isPrivate() ? FeatureFlags.instance
                        .getPrivateNotesLabel(
                                ResultType.fromCode(clinicNote.getPrivacyType()),
                                notesAdapter.context)
                        : notesAdapter.context.getString(R.string.guest_notes_title);
                builder.setTitle(title);
                break;
            case CHECK_IN_NOTE:
                builder.setTitle(R.string.check_in_notes_title);
                break;
            case PROFILE_NOTE:
                builder.setTitle(R.string.profile_notes_title);
                break;
            // Any other type leaves the dialog without a title, and the confirmation message still
            // appears.
            default:
                break;
        }
        builder.setMessage(R.string.guest_note_delete_confirmation);
        // Button texts come from the Localizer; the title and message use plain resource ids.
        builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok),
                new ConfirmDeleteListener(this));
        builder.setNegativeButton(Localizer.getInstance().getString(android.R.string.cancel),
                new CancelDeleteListener(this));
        builder.show();

    }
}
