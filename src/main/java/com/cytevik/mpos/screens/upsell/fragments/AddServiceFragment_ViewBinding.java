/*
 * Binds the service search box, the service list and a separate service search-results list from
 * the root view. Each must exist with its stated type, and unbind clears the three fields. No
 * listeners are attached.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddServiceFragment_ViewBinding implements Unbinder {
  private AddServiceFragment target;

  public AddServiceFragment_ViewBinding(AddServiceFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_service_search, "field 'searchView'", SearchView.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
    target.rvServicesSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_services_search_results, "field 'rvServicesSearchResults'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The first unbind clears target, so any repeat call throws instead of nulling fields twice.
    AddServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvServices = null;
    target.rvServicesSearchResults = null;
  }
}
