/*
 * Lists clinic notes in a RecyclerView. Each row shows the note as HTML, who added it, the center,
 * and a reformatted creation time. When the adapter is editable, each remove icon gets a
 * NoteDeleteClickListener that confirms deletion and then reports the note through
 * NoteDeleteListener. The adapter never removes notes itself; the host must update the list and
 * refresh the adapter. The listener and context are package-private so the delete listeners in
 * this package can reach them.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ClinicNote;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import java.util.List;

import resources2.Localizer;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {

    /**
     * Receives the note once its deletion is confirmed; ConfirmDeleteListener reads it directly.
     */
    NoteDeleteListener listener;
    Context context;
    private List<ClinicNote> notes;
    /**
     * Fixed at construction; it decides whether rows get a working remove icon.
     */
    private boolean editable;

    public NotesAdapter(final Context context, final NoteDeleteListener listener, List<ClinicNote> notes, boolean isEditable) {
        this.context = context;
        this.listener = listener;
        this.notes = notes;
        this.editable = isEditable;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder holder, int position) {
        ClinicNote note = notes.get(position);
        if (null != note.getNotes() && !TextUtils.isEmpty(note.getNotes())) {
            // Rewrites the stored note text so that line breaks survive the HTML rendering below.
            // A second bind finds no newlines left, so the text does not change again.
            note.setNotes(note.getNotes().replace("\n", "<br>"));
        }
        holder.tvNote.setText(Html.fromHtml(note.getNotes()));
        // Both the added-by name and the center name are shown only when they are non-empty;
        // otherwise the view is cleared so a recycled row shows nothing old.
        if (!CommonUtils.isNullOrEmpty(note.getAddedBy().getName())) {
            holder.tvAddedBy.setText(Localizer.getInstance().format(R.string.by_lable, note.getAddedBy().getName()));
        } else {
            holder.tvAddedBy.setText("");
        }
        if (!CommonUtils.isNullOrEmpty(note.getCenter().getName())) {
            holder.tvCenter.setText(Localizer.getInstance().format(R.string.at_label, note.getCenter().getName()));
        } else {
            holder.tvCenter.setText("");
        }
        // Turns a timestamp like yyyy-MM-dd'T'HH:mm:ss into a short month name, day, year and a
        // 12-hour time with AM/PM.
        holder.tvAddedOn.setText(DateUtils.reformatDate(note.getCreateDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy, hh:mm a"));
        if (editable) {
            // The same note is passed twice: once as the listener's note and once as the note
            // whose privacy drives the dialog title.
            holder.ivRemoveNote.setOnClickListener(new NoteDeleteClickListener(this,note,note));
        } else {
            holder.ivRemoveNote.setVisibility(View.GONE);
        }
        // Only the last row hides its divider; for example, with 3 notes the row at position 2 has
        // none.
        holder.divider.setVisibility(position == notes.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notes, viewGroup, false);
        return new NotesViewHolder(itemView);
    }

    /**
     * Base for click handlers that need a specific note. It is inner, so subclasses must be
     * created against an adapter instance.
     */
    abstract class NoteClickListener implements View.OnClickListener {
        ClinicNote note;

        public NoteClickListener(ClinicNote note) {
            this.note = note;
        }
    }

    public class NotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_remove_note)
        ImageView ivRemoveNote;
        @BindView(R.id.tv_note)
        CustomTextView tvNote;
        @BindView(R.id.tv_note_added_by)
        TextView tvAddedBy;
        @BindView(R.id.tv_note_center)
        CustomTextView tvCenter;
        @BindView(R.id.tv_note_added_on)
        CustomTextView tvAddedOn;
        @BindView(R.id.notes_divider)
        View divider;

        public NotesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to perform the deletion once the user confirms it.
     */
    public interface NoteDeleteListener {
        void onDeleteRequested(ClinicNote note);
    }

}
