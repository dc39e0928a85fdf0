/*
 * Binds the series-package list, the package search-results list and the package search box, each
 * required to exist with its stated type. unbind clears all three fields again. No listeners or
 * adapters are set in this binding.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddPackagesFragment_ViewBinding implements Unbinder {
  private AddPackagesFragment target;

  public AddPackagesFragment_ViewBinding(AddPackagesFragment target, View source) {
    this.target = target;

    target.rvSeriesPackages = Utils.findRequiredViewAsType(source, R.id.rv_series_package, "field 'rvSeriesPackages'", RecyclerView.class);
    target.rvSeriesPackageResults = Utils.findRequiredViewAsType(source, R.id.rv_series_package_search_results, "field 'rvSeriesPackageResults'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_series_package_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    AddPackagesFragment target = this.target;
    // A repeat unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSeriesPackages = null;
    target.rvSeriesPackageResults = null;
    target.searchView = null;
  }
}
