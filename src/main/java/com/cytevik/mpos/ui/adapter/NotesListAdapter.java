/*
 * Lists notes in swipeable rows. Each row's "do not show" control clears the note's alert flag,
 * moves the note from the shown list into dontshowList, removes the row, and reports the remaining
 * count to an optional listener. The note type comes only from the first note at construction, and
 * it decides for all rows whether swiping is allowed: booking and profile notes cannot be swiped.
 * For other types, opening a row closes the row recorded as opened before it. Callers collect the
 * dismissed notes afterwards through getDontshowList.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.constants.NoteType;
import com.cytevik.mpos.model.Note;

import java.util.ArrayList;
import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.NotesItemViewHolder> {

	private List<Note> noteList;

	/**
	 * Notes the user dismissed, in the order they were dismissed. getDontshowList returns this
	 * same list object, not a copy.
	 */
	private List<Note> dontshowList = new ArrayList<>();

	private Context context;

	private NotesChangeListener onNotesChangeListener;

	/**
	 * Stays null when the list is empty at construction, which puts every row in the swipe-enabled
	 * branch.
	 */
	private NoteType noteType;

	/**
	 * The row last recorded as open. When another row opens, this one is closed.
	 */
	private SwipeLayout lastOpenSwipeLayout;

	public NotesListAdapter(Context context, List<Note> notesListAdapter) {
		this.context = context;
		this.noteList = notesListAdapter;
		// noteList must be non-null here because size() is called on it. The check avoids calling
		// get(0) on an empty list.
		if (noteList.size() > 0) {
			noteType = NoteType.getNoteType(noteList.get(0).getNoteType());
		}
	}

	public List<Note> getDontshowList(){
		return dontshowList;
	}

	@NonNull
	@Override
	public NotesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.notes_item_view, parent, false);
		return new NotesItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(NotesItemViewHolder holder, int position) {
		final Note note = noteList.get(position);
		holder.note.setText(noteList.get(position).getNotes());
		holder.do_not_show.setOnClickListener(v -> {
			// Changes the shared Note object itself, so any other holder of this note also sees
			// alert as false.
			note.setAlert(false);
			dontshowList.add(note);
			// Use the holder's current position; the bound one is stale after earlier removals
			int adapterPosition = holder.getAdapterPosition();
			if (adapterPosition != RecyclerView.NO_POSITION) {
				noteList.remove(adapterPosition);
				notifyItemRemoved(adapterPosition);
			}
			if (onNotesChangeListener != null) {
				// Reports the count after removal. For example, with 3 notes and one dismissed,
				// the listener receives 2.
				onNotesChangeListener.onNotesChangeListener(noteList.size());
			}
		});

		// noteType is fixed for the adapter, so every row takes the same branch.
		if(noteType == NoteType.BOOKING_NOTE || noteType == NoteType.PROFILE_NOTE){
			holder.swipe_layout.setEnabled(false);
			holder.swipe_layout.setSwipeEnabled(false);
		}else{
			holder.swipe_layout.setEnabled(true);
			// A recycled row keeps its old listener. Removing it before adding a new one stops
			// listeners from piling up and calling closeAllAndOpenCurrent several times for one
			// open.
			if (holder.swipeListener != null)
				holder.swipe_layout.removeSwipeListener(holder.swipeListener);
			holder.swipeListener = new SimpleSwipeListener() {
				@Override
				public void onOpen(SwipeLayout layout) {
					super.onOpen(layout);
					closeAllAndOpenCurrent(layout);
				}
			};
			holder.swipe_layout.addSwipeListener(holder.swipeListener);
		}

	}

	/**
	 * Ignores an open event from the row already recorded. Otherwise it closes the recorded row if
	 * it is still open, then records the new row only if that row reports Open.
	 */
	private void closeAllAndOpenCurrent(SwipeLayout layout){
		if(layout.equals(lastOpenSwipeLayout))
			return;

		if(lastOpenSwipeLayout != null && lastOpenSwipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
			lastOpenSwipeLayout.close();
		}
		if(layout.getOpenStatus() == SwipeLayout.Status.Open) {
			lastOpenSwipeLayout = layout;
		}
	}

	@Override
	public int getItemCount() {
		// A null list is shown as zero rows.
		return noteList == null ? 0 : noteList.size();
	}

	public void setOnNotesChangeListener(NotesChangeListener onNotesChangeListener) {
		this.onNotesChangeListener = onNotesChangeListener;
	}

	class NotesItemViewHolder extends RecyclerView.ViewHolder {
		SwipeLayout swipe_layout;
		SimpleSwipeListener swipeListener;
		TextView note;
		LinearLayout do_not_show;

		NotesItemViewHolder(View view) {
			super(view);
			swipe_layout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
			note = (TextView)view.findViewById(R.id.note_item_text);
			do_not_show = (LinearLayout)view.findViewById(R.id.do_not_show);
		}
	}

	public interface NotesChangeListener {
		void onNotesChangeListener(int count);
	}

}
