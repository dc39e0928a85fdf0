/*
 * Binds the seven views of the product search layout onto SearchConsumablesFragment fields and
 * clears them in unbind. The list comes from products_recyclerview, not from the recyclerview id
 * used by the tracking layouts.
 */
package com.cytevik.mpos.screens.consumables;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class SearchConsumablesFragment_ViewBinding implements Unbinder {
  private SearchConsumablesFragment target;

  /**
   * Each lookup throws with the quoted field name if its id is absent from source or holds another
   * widget type.
   */
  public SearchConsumablesFragment_ViewBinding(SearchConsumablesFragment target, View source) {
    this.target = target;

    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CustomTextView.class);
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.products_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.productInfoView = Utils.findRequiredViewAsType(source, R.id.product_info_view, "field 'productInfoView'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    SearchConsumablesFragment target = this.target;
    // A binding can be released only once; the target is cleared before the fields, so a repeat
    // call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeView = null;
    target.titleView = null;
    target.actionView = null;
    target.horizontalProgressBar = null;
    target.searchView = null;
    target.recyclerView = null;
    target.productInfoView = null;
  }
}
