/*
 * Wires the views of one notes row into a NotesAdapter.NotesViewHolder and clears them again.
 * Optional lookups leave a field null when its id is absent from the layout. The divider is
 * required, so binding fails without it. unbind may run only once and nulls every field it set.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class NotesAdapter$NotesViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.NotesViewHolder target;

  public NotesAdapter$NotesViewHolder_ViewBinding(NotesAdapter.NotesViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a layout without iv_remove_note leaves ivRemoveNote null.
    target.ivRemoveNote = Utils.findOptionalViewAsType(source, R.id.iv_remove_note, "field 'ivRemoveNote'", ImageView.class);
    target.tvNote = Utils.findOptionalViewAsType(source, R.id.tv_note, "field 'tvNote'", CustomTextView.class);
    target.tvAddedBy = Utils.findOptionalViewAsType(source, R.id.tv_note_added_by, "field 'tvAddedBy'", TextView.class);
    target.tvCenter = Utils.findOptionalViewAsType(source, R.id.tv_note_center, "field 'tvCenter'", CustomTextView.class);
    target.tvAddedOn = Utils.findOptionalViewAsType(source, R.id.tv_note_added_on, "field 'tvAddedOn'", CustomTextView.class);
    // Required lookup: ButterKnife throws if notes_divider is not in the row.
    target.divider = Utils.findRequiredView(source, R.id.notes_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NotesAdapter.NotesViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivRemoveNote = null;
    target.tvNote = null;
    target.tvAddedBy = null;
    target.tvCenter = null;
    target.tvAddedOn = null;
    target.divider = null;
  }
}
