/*
 * Binds the nine view fields of GuestSearchFragment to views in its inflated layout and clears
 * them again on unbind; ButterKnife.bind in the fragment's onCreateView creates it, and the
 * fragment's onDestroyView calls unbind.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class GuestSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  private GuestSearchFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the expected
   * class, so every bound field is non-null once this returns; the quoted field name goes into
   * that error message.
   */
  public GuestSearchFragment_ViewBinding(GuestSearchFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.serachguestSearchviewLyt = Utils.findRequiredViewAsType(source, R.id.serachguest_searchview_lyt, "field 'serachguestSearchviewLyt'", LinearLayout.class);
    target.guestSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchguest_recyclerView, "field 'guestSearchRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.guestSearchAddguestIv = Utils.findRequiredViewAsType(source, R.id.guest_search_addguest_iv, "field 'guestSearchAddguestIv'", ImageView.class);
    target.guestSearchNotfoundText = Utils.findRequiredViewAsType(source, R.id.guest_search_notfound_text, "field 'guestSearchNotfoundText'", TextView.class);
    target.allPreogressbarText = Utils.findRequiredViewAsType(source, R.id.all_preogressbar_text, "field 'allPreogressbarText'", CustomTextView.class);
    target.cbSearchAcrossCenters = Utils.findRequiredViewAsType(source, R.id.cb_search_across_centers, "field 'cbSearchAcrossCenters'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GuestSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.serachguestSearchviewLyt = null;
    target.guestSearchRecyclerView = null;
    target.progressbar = null;
    target.progressLayout = null;
    target.guestSearchAddguestIv = null;
    target.guestSearchNotfoundText = null;
    target.allPreogressbarText = null;
    target.cbSearchAcrossCenters = null;
  }
}
