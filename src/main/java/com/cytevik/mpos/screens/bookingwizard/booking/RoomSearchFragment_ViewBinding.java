package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import bindings.ViewFinder;

/**
 * Binds the fragment's nine view fields from its inflated layout. RoomSearchFragment binds in
 * onCreateView and unbinds in onDestroyView.
 */
public class RoomSearchFragment_ViewBinding implements Unbinder {
  private RoomSearchFragment target;

  public RoomSearchFragment_ViewBinding(RoomSearchFragment target, View source) {
    this.target = target;

    target.roomServiceTxt = ViewFinder.findRequiredViewAsType(source, R.id.room_service_txt, "field 'roomServiceTxt'", CustomTextView.class);
    target.roomServicePriceTxt = ViewFinder.findRequiredViewAsType(source, R.id.room_service_price_txt, "field 'roomServicePriceTxt'", CustomTextView.class);
    target.roomServiceLyt = ViewFinder.findRequiredViewAsType(source, R.id.room_service_lyt, "field 'roomServiceLyt'", LinearLayout.class);
    target.roomSubheaderAvail = ViewFinder.findRequiredViewAsType(source, R.id.room_subheader_avail, "field 'roomSubheaderAvail'", RelativeLayout.class);
    target.roomSearchRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.room_search_recyclerView, "field 'roomSearchRecyclerView'", RecyclerView.class);
    target.progressbar = ViewFinder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressLayout = ViewFinder.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.roomSearchRecyclerLyt = ViewFinder.findRequiredViewAsType(source, R.id.room_search_recycler_lyt, "field 'roomSearchRecyclerLyt'", LinearLayout.class);
    target.roomSearchNotfoundText = ViewFinder.findRequiredViewAsType(source, R.id.room_search_notfound_text, "field 'roomSearchNotfoundText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RoomSearchFragment target = this.target;
    // Unbind is one-shot: once target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Until the next bind these fields are null, so code running after onDestroyView must not use
    // them.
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
