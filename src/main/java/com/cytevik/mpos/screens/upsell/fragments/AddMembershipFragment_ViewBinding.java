/*
 * Binds the membership list, a separate membership search-results list and the search box from the
 * root view, and nulls all three on unbind. The two RecyclerViews have distinct ids. Which one is
 * shown is not decided here, and no listeners are attached.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddMembershipFragment_ViewBinding implements Unbinder {
  private AddMembershipFragment target;

  public AddMembershipFragment_ViewBinding(AddMembershipFragment target, View source) {
    this.target = target;

    target.rvMemberships = Utils.findRequiredViewAsType(source, R.id.rv_memberships, "field 'rvMemberships'", RecyclerView.class);
    target.rvSearchMemberships = Utils.findRequiredViewAsType(source, R.id.rv_memberships_search_results, "field 'rvSearchMemberships'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_memberships_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    AddMembershipFragment target = this.target;
    // A repeat unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberships = null;
    target.rvSearchMemberships = null;
    target.searchView = null;
  }
}
