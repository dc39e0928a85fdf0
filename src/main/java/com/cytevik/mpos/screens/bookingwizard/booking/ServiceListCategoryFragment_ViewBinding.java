/*
 * Binds the category fragment's single recycler view by id and clears it on unbind. The lookup is
 * required, so a layout without fragment_servicecat_recyclerview makes binding throw.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ServiceListCategoryFragment_ViewBinding implements Unbinder {
  private ServiceListCategoryFragment target;

  public ServiceListCategoryFragment_ViewBinding(ServiceListCategoryFragment target, View source) {
    this.target = target;

    target.fragmentServicecatRecyclerview = Utils.findRequiredViewAsType(source, R.id.fragment_servicecat_recyclerview, "field 'fragmentServicecatRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceListCategoryFragment target = this.target;
    // A second unbind finds no target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the fragment's field null, so it must not be used after unbind.
    target.fragmentServicecatRecyclerview = null;
  }
}
