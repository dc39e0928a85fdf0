/*
 * Binds the day-package activity's six view fields to views found under a given root view, and
 * clears them again. The constructor looks up each view by resource id with
 * `Utils.findRequiredViewAsType`, which fails at once if the id is missing or the view has another
 * type. After that, the activity can use the fields until `unbind` sets them all back to null.
 * `unbind` may run only once per binding.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class AddDayPackageWhileBookingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`; null marks a binding that has already been cleared.
   */
  private AddDayPackageWhileBookingActivity target;

  public AddDayPackageWhileBookingActivity_ViewBinding(
      AddDayPackageWhileBookingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchDayPackageRvLy = Utils.findRequiredViewAsType(source, R.id.search_day_package_rv_lyt, "field 'searchDayPackageRvLy'", LinearLayout.class);
    target.dayPackageNotFoundText =
        Utils.findRequiredViewAsType(source, R.id.day_package_search_not_found_text, "field 'dayPackageNotFoundText'", TextView.class);
    target.recyclerViewDayPackages = Utils.findRequiredViewAsType(source, R.id.recyclerview_day_packages, "field 'recyclerViewDayPackages'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbarnew, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddDayPackageWhileBookingActivity target = this.target;
    // A second `unbind` call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps no link to the
    // activity once this call ends.
    this.target = null;

    target.toolbar = null;
    target.searchView = null;
    target.searchDayPackageRvLy = null;
    target.dayPackageNotFoundText = null;
    target.recyclerViewDayPackages = null;
    target.progressBar = null;
  }
}
