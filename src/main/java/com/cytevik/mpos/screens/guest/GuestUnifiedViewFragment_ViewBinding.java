/*
 * Connects the view fields of GuestUnifiedViewFragment to the views in its inflated layout and
 * releases them on unbind. The constructor assigns 33 fields, each found by its resource id in the
 * source view and checked against its expected class. Unbind sets the same 33 fields to null and
 * drops the fragment reference, so it can run only once for each binding. A missing id or a view
 * of the wrong class makes construction fail at that field.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class GuestUnifiedViewFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held only until unbind; its null state marks the binding as already
   * cleared.
   */
  private GuestUnifiedViewFragment target;

  /**
   * source must be the root of the fragment's inflated layout, because every lookup below searches
   * inside it by id.
   */
  public GuestUnifiedViewFragment_ViewBinding(GuestUnifiedViewFragment target, View source) {
    this.target = target;

    // The custom-data and guest-form panels each have an icon, a title, a subtitle and a CardView.
    // Their lines are interleaved, but each field is looked up on its own, so the order does not
    // matter.
    target.customdataIv = Utils.findRequiredViewAsType(source, R.id.customdata_iv, "field 'customdataIv'", ImageView.class);
    target.customdataTitle = Utils.findRequiredViewAsType(source, R.id.customdata_title, "field 'customdataTitle'", TextView.class);
    target.customDataCv = Utils.findRequiredViewAsType(source, R.id.custom_data_cv, "field 'customDataCv'", CardView.class);
    target.guestformIv = Utils.findRequiredViewAsType(source, R.id.guestform_iv, "field 'guestformIv'", ImageView.class);
    target.guestformTitle = Utils.findRequiredViewAsType(source, R.id.guestform_title, "field 'guestformTitle'", TextView.class);
    target.guestDataCv = Utils.findRequiredViewAsType(source, R.id.guest_data_cv, "field 'guestDataCv'", CardView.class);
    target.customdataSubtitle = Utils.findRequiredViewAsType(source, R.id.customdata_subtitle, "field 'customdataSubtitle'", TextView.class);
    target.guestformSubtitle = Utils.findRequiredViewAsType(source, R.id.guestform_subtitle, "field 'guestformSubtitle'", TextView.class);
    // Two separate ProgressBars are bound, progressbarnew here and progressbar further down, and
    // each has its own id.
    target.progressbarnew = Utils.findRequiredViewAsType(source, R.id.progressbarnew, "field 'progressbarnew'", ProgressBar.class);
    // The search view, the timeline and status labels and the filter layout are bound here as
    // plain views. The CustomTextView further down is checked against its own subclass, so any
    // other TextView with that id fails the type check.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.timelineTv = Utils.findRequiredViewAsType(source, R.id.timeline_tv, "field 'timelineTv'", TextView.class);
    target.timelineItemTv = Utils.findRequiredViewAsType(source, R.id.timeline_item_tv, "field 'timelineItemTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusItemTv = Utils.findRequiredViewAsType(source, R.id.status_item_tv, "field 'statusItemTv'", TextView.class);
    target.filterLyt = Utils.findRequiredViewAsType(source, R.id.filter_lyt, "field 'filterLyt'", LinearLayout.class);
    target.serviceSearchNotfoundText = Utils.findRequiredViewAsType(source, R.id.service_search_notfound_text, "field 'serviceSearchNotfoundText'", TextView.class);
    // unifiedRv is bound only as a RecyclerView; its adapter and layout manager are left to the
    // fragment.
    target.unifiedRv = Utils.findRequiredViewAsType(source, R.id.unified_rv, "field 'unifiedRv'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.allPreogressbarText = Utils.findRequiredViewAsType(source, R.id.all_preogressbar_text, "field 'allPreogressbarText'", CustomTextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.searchserviceRvLyt = Utils.findRequiredViewAsType(source, R.id.searchservice_rv_lyt, "field 'searchserviceRvLyt'", LinearLayout.class);
    target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinner_filter, "field 'spinnerFilter'", Spinner.class);
    target.timelineLyt = Utils.findRequiredViewAsType(source, R.id.timeline_lyt, "field 'timelineLyt'", LinearLayout.class);
    target.statusLyt = Utils.findRequiredViewAsType(source, R.id.status_lyt, "field 'statusLyt'", LinearLayout.class);
    // The two history icons, the two date labels and the two RelativeLayouts repeat the
    // custom-data and guest-form pairing.
    target.customdataHistory = Utils.findRequiredViewAsType(source, R.id.customdata_history, "field 'customdataHistory'", ImageView.class);
    target.guestformHistory = Utils.findRequiredViewAsType(source, R.id.guestform_history, "field 'guestformHistory'", ImageView.class);
    target.dateFormsCustomData = Utils.findRequiredViewAsType(source, R.id.date_forms_custom_data, "field 'dateFormsCustomData'", TextView.class);
    target.customDataRl = Utils.findRequiredViewAsType(source, R.id.custom_data_rl, "field 'customDataRl'", RelativeLayout.class);
    target.dateFormsGuestData = Utils.findRequiredViewAsType(source, R.id.date_forms_guest_data, "field 'dateFormsGuestData'", TextView.class);
    target.guestDataRl = Utils.findRequiredViewAsType(source, R.id.guest_data_rl, "field 'guestDataRl'", RelativeLayout.class);
    // The full-screen layout, the child FrameLayout and the floating button finish the required
    // set; each lookup throws if its view is absent.
    target.unifiedRlFull = Utils.findRequiredViewAsType(source, R.id.unified_rl_full, "field 'unifiedRlFull'", RelativeLayout.class);
    target.containerChild = Utils.findRequiredViewAsType(source, R.id.container_child, "field 'containerChild'", FrameLayout.class);
    target.fabImageView = Utils.findRequiredViewAsType(source, R.id.fabImageView, "field 'fabImageView'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    GuestUnifiedViewFragment target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that after unbind this object keeps no link to the fragment,
    // whatever happens while the fields are cleared.
    this.target = null;

    // Each field assigned in the constructor is set to null here, so the fragment holds no views
    // after its view is destroyed. A field bound above but left out here would keep its view
    // alive.
    target.customdataIv = null;
    target.customdataTitle = null;
    target.customDataCv = null;
    target.guestformIv = null;
    target.guestformTitle = null;
    target.guestDataCv = null;
    target.customdataSubtitle = null;
    target.guestformSubtitle = null;
    target.progressbarnew = null;
    target.searchView = null;
    target.timelineTv = null;
    target.timelineItemTv = null;
    target.statusTv = null;
    target.statusItemTv = null;
    target.filterLyt = null;
    target.serviceSearchNotfoundText = null;
    target.unifiedRv = null;
    target.progressbar = null;
    target.allPreogressbarText = null;
    target.progressLayout = null;
    target.searchserviceRvLyt = null;
    target.spinnerFilter = null;
    target.timelineLyt = null;
    target.statusLyt = null;
    target.customdataHistory = null;
    target.guestformHistory = null;
    target.dateFormsCustomData = null;
    target.customDataRl = null;
    target.dateFormsGuestData = null;
    target.guestDataRl = null;
    target.unifiedRlFull = null;
    target.containerChild = null;
    target.fabImageView = null;
  }
}
