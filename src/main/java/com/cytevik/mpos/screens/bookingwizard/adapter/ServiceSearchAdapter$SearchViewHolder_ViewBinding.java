/*
 * Looks up the four views of a service search row in the given source view and stores them in the
 * holder's fields. Construction fails at once if any id is missing or has the wrong type, and
 * unbind later nulls those same fields so the holder no longer refers to the views.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class ServiceSearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private ServiceSearchAdapter.SearchViewHolder holder;

  public ServiceSearchAdapter$SearchViewHolder_ViewBinding(ServiceSearchAdapter.SearchViewHolder holder,
      View source) {
    this.holder = holder;

    holder.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtServiceName, "field 'txtServiceName'", TextView.class);
    holder.txtServiceCat = Utils.findRequiredViewAsType(source, R.id.txtSubCatName, "field 'txtServiceCat'", TextView.class);
    holder.txtServicePrice = Utils.findRequiredViewAsType(source, R.id.txtServicePrice, "field 'txtServicePrice'", TextView.class);
    holder.serviceSearchLytFull = Utils.findRequiredViewAsType(source, R.id.service_search_lyt_full, "field 'serviceSearchLytFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSearchAdapter.SearchViewHolder holder = this.holder;
    // A second unbind call finds holder already null and throws, so each binding can be cleared
    // only once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtServiceName = null;
    holder.txtServiceCat = null;
    holder.txtServicePrice = null;
    holder.serviceSearchLytFull = null;
  }
}
