/*
 * Binds the service search screen's six views by id and clears them on unbind. Every lookup is
 * required, so a missing id or a wrong view class makes binding throw, with the quoted text naming
 * the field.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ServiceSearchActivity_ViewBinding implements Unbinder {
  private ServiceSearchActivity target;

  /**
   * Stores the activity so unbind can clear the same fields. ServiceSearchActivity binds itself,
   * so the root here is its window's decor view.
   */
  public ServiceSearchActivity_ViewBinding(ServiceSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycleviewService = Utils.findRequiredViewAsType(source, R.id.recycleviewService, "field 'recycleviewService'", RecyclerView.class);
    target.servicesTablayout = Utils.findRequiredViewAsType(source, R.id.services_tablayout, "field 'servicesTablayout'", TabLayout.class);
    target.servicesViewpager = Utils.findRequiredViewAsType(source, R.id.services_viewpager, "field 'servicesViewpager'", ViewPager.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSearchActivity target = this.target;
    // Fails on a second call, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null.
    target.toolbar = null;
    target.searchView = null;
    target.recycleviewService = null;
    target.servicesTablayout = null;
    target.servicesViewpager = null;
    target.progressLayout = null;
  }
}
