/*
 * Keeps the guest's notes in one list and rebuilds the whole tab from it whenever that list
 * changes: for each note type a header with title and add button, then a RecyclerView of that
 * type's notes. The host must implement NoteActionListener; add buttons, delete requests from
 * NotesAdapter and Reloadable retries are all forwarded to it. showNotes replaces the list,
 * addNote puts a note first and removeNote drops one, each then redrawing. Updates may arrive
 * before the view exists, so showGroups does nothing until ButterKnife has bound the container,
 * and onCreateView then draws whatever list is already held.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.constants.NoteType;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.ui.adapter.NotesAdapter;

import java.util.ArrayList;
import java.util.List;

import app.addons2.Reloadable;
import resources2.Localizer;

/**
 * The guest profile's Notes tab. The host loads the notes (onRefreshRequested, called each time
 * the tab is selected) and deletes them; this tab lists them grouped by note type, each group with
 * its add button.
 */
public class GuestNotesFragment extends Fragment implements NotesAdapter.NoteDeleteListener, Reloadable {

    public interface NoteActionListener {
        void onNoteDeleteRequested(ClinicNote clinicNote);

        void onRefreshRequested();

        void onAddGuestNote();

        void onAddBookingNote();

        void onAddProfileNote();

        void onAddCheckInNote();

        void onAddPaymentNote();

        void onAddPrivateNote(int privacyNoteType);
    }

    @BindView(R.id.lyt_full_notes)
    LinearLayout lytFullNotes;

    /**
     * The fragment's own list; showNotes copies into it, so later changes to the caller's list do
     * not alter what is shown.
     */
    private final List<ClinicNote> notes = new ArrayList<>();
    private NoteActionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement NoteActionListener.
        listener = (NoteActionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_notes, container, false);
        ButterKnife.bind(this, view);
        showGroups();
        return view;
    }

    @Override
    public void onRetry() {
        // A Reloadable retry asks the host to load the notes again; the new list comes back
        // through showNotes.
        listener.onRefreshRequested();
    }

    public void showNotes(List<ClinicNote> list) {
        notes.clear();
        // A null list clears every group.
        if (list != null) {
            notes.addAll(list);
        }
        showGroups();
    }

    public void addNote(ClinicNote note) {
        // Inserted at index 0 so the new note appears at the top of its group.
        notes.add(0, note);
        showGroups();
    }

    public void removeNote(ClinicNote note) {
        // Removal uses ClinicNote's equals; a note that is not in the list leaves it unchanged,
        // but the tab is still redrawn.
        notes.remove(note);
        showGroups();
    }

    @Override
    public void onDeleteRequested(ClinicNote note) {
        listener.onNoteDeleteRequested(note);
    }

    /**
     * One group per note type, in the order of the add buttons. A code that no group has is not
     * shown.
     */
    private void showGroups() {
        // The container is null until onCreateView binds it; the notes are kept and drawn at that
        // point.
        if (lytFullNotes == null) {
            return;
        }
        // Earlier headers and lists are removed so each call rebuilds the tab from scratch instead
        // of appending.
        lytFullNotes.removeAllViews();
        addGroup(NoteType.GUEST_NOTE, R.string.guest_notes_title, () -> listener.onAddGuestNote());
        addGroup(NoteType.BOOKING_NOTE, R.string.booking_notes_title, () -> listener.onAddBookingNote());
        addGroup(NoteType.PROFILE_NOTE, R.string.profile_notes_title, () -> listener.onAddProfileNote());
        addGroup(NoteType.CHECK_IN_NOTE, R.string.check_in_notes_title, () -> listener.onAddCheckInNote());
        addGroup(NoteType.PAYMENT_NOTE, R.string.payment_notes_title, () -> listener.onAddPaymentNote());
    }

    private void addGroup(NoteType type, int titleRes, Runnable onAdd) {
        List<ClinicNote> group = new ArrayList<>();
        for (ClinicNote note : notes) {
            // The booking group also takes notes whose raw code equals BOOKING_NOTE_2's, so both
            // booking codes appear under one heading.
            if (NoteType.getNoteType(note.getNoteType()) == type
                    || (type == NoteType.BOOKING_NOTE && note.getNoteType() == NoteType.BOOKING_NOTE_2.getType())) {
                group.add(note);
            }
        }
        // requireContext throws when the fragment is detached; this is only reached after the view
        // has been bound.
        Context context = requireContext();
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        title.setText(Localizer.getInstance().getString(titleRes));
        // Zero width with weight 1 lets the title fill the space left beside the add button.
        title.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button add = new Button(context);
        add.setText(Localizer.getInstance().getString(R.string.add));
        add.setOnClickListener(v -> onAdd.run());
        header.addView(title);
        header.addView(add);
        lytFullNotes.addView(header);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Each group gets its own adapter over its filtered list, with this fragment receiving the
        // adapter's delete requests.
        list.setAdapter(new NotesAdapter(context, this, group, true));
        lytFullNotes.addView(list);
    }
}
