/*
 * Binds the product list, the product search-results list, the product search box and a camera
 * image, and clears all four on unbind. The image is held in iv_product_scan but found under
 * R.id.iv_product_camera, so the layout must keep that id. Only references are set; the image gets
 * no click listener here.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddProductFragment_ViewBinding implements Unbinder {
  private AddProductFragment target;

  public AddProductFragment_ViewBinding(AddProductFragment target, View source) {
    this.target = target;

    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.rvProductsSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_products_search_results, "field 'rvProductsSearchResults'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_product_search, "field 'searchView'", SearchView.class);
    target.iv_product_scan = Utils.findRequiredViewAsType(source, R.id.iv_product_camera, "field 'iv_product_scan'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddProductFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProducts = null;
    target.rvProductsSearchResults = null;
    target.searchView = null;
    target.iv_product_scan = null;
  }
}
