/*
 * Connects the three view fields of a RoomSearchAdapter.RoomViewHolder to the views of one room
 * row, and releases them again. All lookups happen in the constructor; unbind nulls the fields and
 * may run only once.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class RoomSearchAdapter$RoomViewHolder_ViewBinding implements Unbinder {

	private RoomSearchAdapter.RoomViewHolder target;

	/**
	 * Each view is found by id under source and cast to its field type. A missing or mistyped view
	 * makes findRequiredViewAsType throw, naming the quoted field.
	 */
	public RoomSearchAdapter$RoomViewHolder_ViewBinding(RoomSearchAdapter.RoomViewHolder target,
			View source) {
		this.target = target;

		target.roomsearchTxtName = Utils.findRequiredViewAsType(source, R.id.roomsearch_txtName, "field 'roomsearchTxtName'", CustomTextView.class);
		target.roomsearchRefresh = Utils.findRequiredViewAsType(source, R.id.roomsearch_refresh, "field 'roomsearchRefresh'", CustomTextView.class);
		target.searchTherapistLytFull = Utils.findRequiredViewAsType(source, R.id.search_therapist_lyt_full, "field 'searchTherapistLytFull'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// Clearing the stored holder first means a second unbind finds null and throws.
		RoomSearchAdapter.RoomViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.roomsearchTxtName = null;
		target.roomsearchRefresh = null;
		target.searchTherapistLytFull = null;
	}
}
