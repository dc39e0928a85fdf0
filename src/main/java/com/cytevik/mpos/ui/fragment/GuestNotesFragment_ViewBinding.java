/*
 * Binds the fragment's full-notes layout from the inflated view and clears it on unbind. The
 * lookup throws if the id is absent or has another type, and a second unbind throws
 * IllegalStateException because the target is nulled the first time.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class GuestNotesFragment_ViewBinding implements Unbinder {
  private GuestNotesFragment target;

  public GuestNotesFragment_ViewBinding(GuestNotesFragment target, View source) {
    this.target = target;

    target.lytFullNotes = Utils.findRequiredViewAsType(source, R.id.lyt_full_notes, "field 'lytFullNotes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuestNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytFullNotes = null;
  }
}
