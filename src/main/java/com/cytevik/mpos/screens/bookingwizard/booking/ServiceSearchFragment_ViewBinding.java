/*
 * Binds ServiceSearchFragment's view fields from its inflated layout. The constructor looks up
 * each id in the source view and casts it to the field's type; unbind sets the same fields to null
 * so the views can be released. findRequiredViewAsType throws an exception naming the field when
 * an id is missing or has another type. A second unbind call throws IllegalStateException, because
 * the first call clears the target reference.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class ServiceSearchFragment_ViewBinding implements Unbinder {
  private ServiceSearchFragment target;

  public ServiceSearchFragment_ViewBinding(ServiceSearchFragment target, View source) {
    this.target = target;

    // The fragment's fields are assigned directly from this class, so they must be non-private and
    // in the same package.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycleviewService = Utils.findRequiredViewAsType(source, R.id.recycleviewService, "field 'recycleviewService'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.searchserviceRvLyt = Utils.findRequiredViewAsType(source, R.id.searchservice_rv_lyt, "field 'searchserviceRvLyt'", LinearLayout.class);
    target.servicesTablayout = Utils.findRequiredViewAsType(source, R.id.services_tablayout, "field 'servicesTablayout'", TabLayout.class);
    target.servicesViewpager = Utils.findRequiredViewAsType(source, R.id.services_viewpager, "field 'servicesViewpager'", ViewPager.class);
    target.serviceSearchNotfoundText = Utils.findRequiredViewAsType(source, R.id.service_search_notfound_text, "field 'serviceSearchNotfoundText'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the eight fields bound in the constructor, keeping both lists in step.
    target.searchView = null;
    target.recycleviewService = null;
    target.progressbar = null;
    target.progressLayout = null;
    target.searchserviceRvLyt = null;
    target.servicesTablayout = null;
    target.servicesViewpager = null;
    target.serviceSearchNotfoundText = null;
  }
}
