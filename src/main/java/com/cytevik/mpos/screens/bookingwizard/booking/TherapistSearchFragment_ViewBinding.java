/*
 * Binds TherapistSearchFragment's twelve view fields from its inflated layout. The constructor
 * looks up each id in the source view and casts it to the field's type, and unbind nulls the same
 * twelve fields. findRequiredViewAsType throws an exception naming the field when an id is missing
 * or its view has another type. unbind clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class TherapistSearchFragment_ViewBinding implements Unbinder {
  private TherapistSearchFragment target;

  public TherapistSearchFragment_ViewBinding(TherapistSearchFragment target, View source) {
    this.target = target;

    target.therapistServiceTxt = Utils.findRequiredViewAsType(source, R.id.therapist_service_txt, "field 'therapistServiceTxt'", CustomTextView.class);
    target.therapistServicePriceTxt = Utils.findRequiredViewAsType(source, R.id.therapist_service_price_txt, "field 'therapistServicePriceTxt'", CustomTextView.class);
    target.therapistServiceLyt = Utils.findRequiredViewAsType(source, R.id.therapist_service_lyt, "field 'therapistServiceLyt'", LinearLayout.class);
    target.therapistSearchView = Utils.findRequiredViewAsType(source, R.id.therapist_searchView, "field 'therapistSearchView'", SearchView.class);
    // The layout id therapist_searchView_lyt fills the field therapistSubheaderAvail, not a field
    // named after the id.
    target.therapistSubheaderAvail = Utils.findRequiredViewAsType(source, R.id.therapist_searchView_lyt, "field 'therapistSubheaderAvail'", RelativeLayout.class);
    target.therapistSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.therapist_search_recyclerView, "field 'therapistSearchRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.therapistSearchRecyclerLyt = Utils.findRequiredViewAsType(source, R.id.therapist_search_recycler_lyt, "field 'therapistSearchRecyclerLyt'", LinearLayout.class);
    target.therapistFilerLayout = Utils.findRequiredViewAsType(source, R.id.therapist_filter_layout, "field 'therapistFilerLayout'", LinearLayout.class);
    // The checkbox id cb_therapist_filter fills therapistCheckbox, and the next line fills
    // therapistFilterLable from tv_filter_lable.
    target.therapistCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_therapist_filter, "field 'therapistCheckbox'", CheckBox.class);
    target.therapistFilterLable = Utils.findRequiredViewAsType(source, R.id.tv_filter_lable, "field 'therapistFilterLable'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TherapistSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor must also be cleared here, or unbind leaves that view
    // referenced.
    target.therapistServiceTxt = null;
    target.therapistServicePriceTxt = null;
    target.therapistServiceLyt = null;
    target.therapistSearchView = null;
    target.therapistSubheaderAvail = null;
    target.therapistSearchRecyclerView = null;
    target.progressbar = null;
    target.progressLayout = null;
    target.therapistSearchRecyclerLyt = null;
    target.therapistFilerLayout = null;
    target.therapistCheckbox = null;
    target.therapistFilterLable = null;
  }
}
