/*
 * Shows clinic notes in swipeable rows, each with a control that drops its note from the list.
 * Removed notes are kept with their alert flag cleared so the caller can collect them through
 * getRemovedNotes, and an optional listener receives the remaining count after each removal. The
 * type of the first note decides, for all rows, whether swiping is turned off when the adapter is
 * not editable. At most one row's swipe layout is tracked as open.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ClinicNote;

import java.util.ArrayList;
import java.util.List;

import com.cytevik.mpos.constants.NoteType;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {

    private OnNoteRemovedListener listener;
    private Context context;
    /**
     * Held by reference, so removing a note here also removes it from the list the caller passed
     * in.
     */
    private List<ClinicNote> notes;
    private Boolean editable = false;
    private SwipeLayout openSwipeLayout;
    /**
     * Taken from the first note only; it stays null for an empty list, and then swiping is left
     * enabled.
     */
    private NoteType noteType;
    private List<ClinicNote> removedNotes = new ArrayList<>();

    public NotesAdapter(Context context, List<ClinicNote> notes) {
        this.context = context;
        this.notes = notes;
        if(notes.size()>0)
            noteType = NoteType.getNoteType(notes.get(0).getNoteType());
    }

    public NotesAdapter(Context context, List<ClinicNote> notes, Boolean editable) {
        this.editable = editable;
        this.context = context;
        this.notes = notes;
        if(notes.size()>0)
            noteType = NoteType.getNoteType(notes.get(0).getNoteType());
    }

    // Keeps at most one swipe layout open at a time
    private void updateOpenSwipe(SwipeLayout swipeLayout) {
        // A layout that is already tracked is left alone. Otherwise the previously open layout is
        // closed, and the new one is tracked only if it is open.
        if(swipeLayout.equals(openSwipeLayout))
            return;
        if (openSwipeLayout != null && openSwipeLayout.getOpenStatus()== SwipeLayout.Status.Open)
            openSwipeLayout.close();
        if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open)
            openSwipeLayout = swipeLayout;

    }

    private void removeNote(ClinicNote item, int position, View view) {
        // Cleared before the note is recorded, so getRemovedNotes returns notes whose alerts are
        // already off.
        item.setAlert(false);
        removedNotes.add(item);
        notes.remove(position);
        notifyItemRemoved(position);
        if(listener!=null)
            listener.onNotesChanged(notes.size());
    }

    @Override
    public int getItemCount() {
        return notes==null?0:notes.size();
    }

    public List<ClinicNote> getRemovedNotes() {
        return removedNotes;
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        ClinicNote clinicNote = notes.get(position);
        holder.textView.setText(notes.get(position).getNotes());
        holder.doNotShowLayout.setOnClickListener(v -> {
            // The position is read at click time because earlier removals shift rows; NO_POSITION
            // means the holder is no longer bound, and the click is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION)
                removeNote(clinicNote, current, v);
        });
        // Booking and profile notes in a read-only adapter return here, with swiping off and no
        // swipe listener attached.
        if(!editable&&(noteType==NoteType.BOOKING_NOTE||noteType==NoteType.PROFILE_NOTE)){
            holder.swipeLayout.setEnabled(false);
            holder.swipeLayout.setSwipeEnabled(false);
            return;
        }
        holder.swipeLayout.setEnabled(true);
        // Removing the previous listener first keeps a recycled holder from collecting one
        // listener per bind.
        if (holder.swipeListener != null)
            holder.swipeLayout.removeSwipeListener(holder.swipeListener);
        holder.swipeListener = new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                super.onOpen(layout);
                updateOpenSwipe(layout);
            }
        };
        holder.swipeLayout.addSwipeListener(holder.swipeListener);
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notes_item_view, parent, false);
        return new NoteHolder(view);
    }

    class NoteHolder extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        SimpleSwipeListener swipeListener;
        TextView textView;
        LinearLayout doNotShowLayout;

        NoteHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            textView = itemView.findViewById(R.id.note_item_text);
            doNotShowLayout = itemView.findViewById(R.id.do_not_show);
        }
    }

    public interface OnNoteRemovedListener{
        public void onNotesChanged(int noteCount);
    }

    public void setListener(OnNoteRemovedListener listener){
        this.listener = listener;
    }
}
