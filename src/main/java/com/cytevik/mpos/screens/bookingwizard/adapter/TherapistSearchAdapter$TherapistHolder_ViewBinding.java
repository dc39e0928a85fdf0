/*
 * Binds the six views of a therapist search row: four CustomTextView fields, a SimpleDraweeView
 * and the row's LinearLayout. Each lookup by id fails at construction if the view is missing or
 * has another type. unbind nulls every field it set, so the holder drops its view references.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class TherapistSearchAdapter$TherapistHolder_ViewBinding implements Unbinder {
  private TherapistSearchAdapter.TherapistHolder holder;

  public TherapistSearchAdapter$TherapistHolder_ViewBinding(TherapistSearchAdapter.TherapistHolder holder,
      View source) {
    this.holder = holder;

    holder.tvNavigationTherapistName = Utils.findRequiredViewAsType(source, R.id.tv_navigation_therapist_name, "field 'tvNavigationTherapistName'", CustomTextView.class);
    holder.sdvNavigationTherapistImage = Utils.findRequiredViewAsType(source, R.id.sdv_navigation_therapist_image, "field 'sdvNavigationTherapistImage'", SimpleDraweeView.class);
    holder.therapistsearchTxtName = Utils.findRequiredViewAsType(source, R.id.therapistsearch_txtName, "field 'therapistsearchTxtName'", CustomTextView.class);
    // The notScheduledTherapist field is filled from the view with id tv_not_scheduled, matching
    // the id given in the holder's annotation for that field.
    holder.notScheduledTherapist = Utils.findRequiredViewAsType(source, R.id.tv_not_scheduled, "field 'notScheduledTherapist'", CustomTextView.class);
    holder.therapistsearchRefresh = Utils.findRequiredViewAsType(source, R.id.therapistsearch_refresh, "field 'therapistsearchRefresh'", CustomTextView.class);
    holder.searchTherapistLytFull = Utils.findRequiredViewAsType(source, R.id.search_therapist_lyt_full, "field 'searchTherapistLytFull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TherapistSearchAdapter.TherapistHolder holder = this.holder;
    // Clearing twice throws, because the first call set holder to null, so callers must unbind
    // each binding only once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvNavigationTherapistName = null;
    holder.sdvNavigationTherapistImage = null;
    holder.therapistsearchTxtName = null;
    holder.notScheduledTherapist = null;
    holder.therapistsearchRefresh = null;
    holder.searchTherapistLytFull = null;
  }
}
