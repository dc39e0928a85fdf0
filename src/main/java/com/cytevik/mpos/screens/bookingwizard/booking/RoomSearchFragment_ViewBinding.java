/*
 * Binds the room-search fragment's nine views by id when its view is created and clears them when
 * unbind is called. The constructor assigns each field from the inflated root. unbind nulls the
 * same fields and the held fragment, and a second call fails.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class RoomSearchFragment_ViewBinding implements Unbinder {
  private RoomSearchFragment target;

  /**
   * All lookups are required. A missing id, or a view of another class, makes Butter Knife throw,
   * with the quoted text naming the field. So the layout the fragment inflates must hold every id.
   */
  public RoomSearchFragment_ViewBinding(RoomSearchFragment target, View source) {
    this.target = target;

    target.roomServiceTxt = Utils.findRequiredViewAsType(source, R.id.room_service_txt, "field 'roomServiceTxt'", CustomTextView.class);
    target.roomServicePriceTxt = Utils.findRequiredViewAsType(source, R.id.room_service_price_txt, "field 'roomServicePriceTxt'", CustomTextView.class);
    target.roomServiceLyt = Utils.findRequiredViewAsType(source, R.id.room_service_lyt, "field 'roomServiceLyt'", LinearLayout.class);
    target.roomSubheaderAvail = Utils.findRequiredViewAsType(source, R.id.room_subheader_avail, "field 'roomSubheaderAvail'", RelativeLayout.class);
    target.roomSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_search_recyclerView, "field 'roomSearchRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.roomSearchRecyclerLyt = Utils.findRequiredViewAsType(source, R.id.room_search_recycler_lyt, "field 'roomSearchRecyclerLyt'", LinearLayout.class);
    target.roomSearchNotfoundText = Utils.findRequiredViewAsType(source, R.id.room_search_notfound_text, "field 'roomSearchNotfoundText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RoomSearchFragment target = this.target;
    // A null target means unbind already ran, so the call fails rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null. RoomSearchFragment calls unbind from
    // onDestroyView.
    target.roomServiceTxt = null;
    target.roomServicePriceTxt = null;
    target.roomServiceLyt = null;
    target.roomSubheaderAvail = null;
    target.roomSearchRecyclerView = null;
    target.progressbar = null;
    target.progressLayout = null;
    target.roomSearchRecyclerLyt = null;
    target.roomSearchNotfoundText = null;
  }
}
