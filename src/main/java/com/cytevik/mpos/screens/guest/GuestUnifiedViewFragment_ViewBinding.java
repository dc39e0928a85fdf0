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

import l2.c_2;

/**
 * Fills the 33 view fields of GuestUnifiedViewFragment from the inflated view. Each field name and
 * type here must match the fragment's declaration, and each id must exist in the layout the
 * fragment inflates. The order of the statements carries no meaning.
 */
public class GuestUnifiedViewFragment_ViewBinding implements Unbinder {
  private GuestUnifiedViewFragment target;

  public GuestUnifiedViewFragment_ViewBinding(GuestUnifiedViewFragment target, View source) {
    this.target = target;

    target.customdataIv = c_2.c(source, R.id.customdata_iv, "field 'customdataIv'", ImageView.class);
    target.customdataTitle = c_2.c(source, R.id.customdata_title, "field 'customdataTitle'", TextView.class);
    target.customDataCv = c_2.c(source, R.id.custom_data_cv, "field 'customDataCv'", CardView.class);
    target.guestformIv = c_2.c(source, R.id.guestform_iv, "field 'guestformIv'", ImageView.class);
    target.guestformTitle = c_2.c(source, R.id.guestform_title, "field 'guestformTitle'", TextView.class);
    target.guestDataCv = c_2.c(source, R.id.guest_data_cv, "field 'guestDataCv'", CardView.class);
    target.customdataSubtitle = c_2.c(source, R.id.customdata_subtitle, "field 'customdataSubtitle'", TextView.class);
    target.guestformSubtitle = c_2.c(source, R.id.guestform_subtitle, "field 'guestformSubtitle'", TextView.class);
    target.progressbarnew = c_2.c(source, R.id.progressbarnew, "field 'progressbarnew'", ProgressBar.class);
    target.searchView = c_2.c(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.timelineTv = c_2.c(source, R.id.timeline_tv, "field 'timelineTv'", TextView.class);
    target.timelineItemTv = c_2.c(source, R.id.timeline_item_tv, "field 'timelineItemTv'", TextView.class);
    target.statusTv = c_2.c(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.statusItemTv = c_2.c(source, R.id.status_item_tv, "field 'statusItemTv'", TextView.class);
    target.filterLyt = c_2.c(source, R.id.filter_lyt, "field 'filterLyt'", LinearLayout.class);
    target.serviceSearchNotfoundText = c_2.c(source, R.id.service_search_notfound_text, "field 'serviceSearchNotfoundText'", TextView.class);
    target.unifiedRv = c_2.c(source, R.id.unified_rv, "field 'unifiedRv'", RecyclerView.class);
    target.progressbar = c_2.c(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // This field is typed as CustomTextView rather than TextView, so the layout's view must be of
    // that class.
    target.allPreogressbarText = c_2.c(source, R.id.all_preogressbar_text, "field 'allPreogressbarText'", CustomTextView.class);
    target.progressLayout = c_2.c(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.searchserviceRvLyt = c_2.c(source, R.id.searchservice_rv_lyt, "field 'searchserviceRvLyt'", LinearLayout.class);
    target.spinnerFilter = c_2.c(source, R.id.spinner_filter, "field 'spinnerFilter'", Spinner.class);
    target.timelineLyt = c_2.c(source, R.id.timeline_lyt, "field 'timelineLyt'", LinearLayout.class);
    target.statusLyt = c_2.c(source, R.id.status_lyt, "field 'statusLyt'", LinearLayout.class);
    target.customdataHistory = c_2.c(source, R.id.customdata_history, "field 'customdataHistory'", ImageView.class);
    target.guestformHistory = c_2.c(source, R.id.guestform_history, "field 'guestformHistory'", ImageView.class);
    target.dateFormsCustomData = c_2.c(source, R.id.date_forms_custom_data, "field 'dateFormsCustomData'", TextView.class);
    target.customDataRl = c_2.c(source, R.id.custom_data_rl, "field 'customDataRl'", RelativeLayout.class);
    target.dateFormsGuestData = c_2.c(source, R.id.date_forms_guest_data, "field 'dateFormsGuestData'", TextView.class);
    target.guestDataRl = c_2.c(source, R.id.guest_data_rl, "field 'guestDataRl'", RelativeLayout.class);
    target.unifiedRlFull = c_2.c(source, R.id.unified_rl_full, "field 'unifiedRlFull'", RelativeLayout.class);
    // containerChild and fabImageView are bound like the other fields. No listener is attached in
    // this class.
    target.containerChild = c_2.c(source, R.id.container_child, "field 'containerChild'", FrameLayout.class);
    target.fabImageView = c_2.c(source, R.id.fabImageView, "field 'fabImageView'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    GuestUnifiedViewFragment target = this.target;
    // Bindings can be cleared only once. A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the destroyed view hierarchy is not held by a fragment that may
    // live on. Any field added to the constructor needs a matching line here.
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
