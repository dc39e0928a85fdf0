package com.cytevik.mpos.screens.audit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import l2.b_2;
import l2.c_2;

/**
 * Wires AddAuditProducts fields to their views and routes five clicks to target.onClick. An
 * instance supports exactly one unbind.
 */
public class AddAuditProducts_ViewBinding implements Unbinder {
  private AddAuditProducts target;

  /**
   * Click sources are kept here so unbind can detach their listeners. The close view has no field
   * on the target, so this class holds its only reference.
   */
  private View addProductsView;

  private View scanProductsView;

  private View scanCancelView;

  private View camScanView;

  private View closeView;

  public AddAuditProducts_ViewBinding(final AddAuditProducts target, View source) {
    this.target = target;

    View  view;
    target.toolBarTitle = c_2.c(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    target.storeButton = c_2.c(source, R.id.store, "field 'storeButton'", CheckBox.class);
    target.floorButton = c_2.c(source, R.id.floor, "field 'floorButton'", CheckBox.class);
    target.productsRecyclerView = c_2.c(source, R.id.search_products_recyclerview, "field 'productsRecyclerView'", RecyclerView.class);
    // This view is fetched once and then used both as the field and as the click source. A view
    // that is only clickable takes a single lookup, as with the close icon.
    view = c_2.b(source, R.id.add_products, "field 'addProducts' and method 'onClick'");
    target.addProducts = c_2.a(view, R.id.add_products, "field 'addProducts'", CustomTextView.class);
    addProductsView = view;
    // All five listeners call the same target.onClick. That method gets the clicked view and must
    // tell the sources apart from it.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.scan_view, "field 'scanProducts' and method 'onClick'");
    target.scanProducts = c_2.a(view, R.id.scan_view, "field 'scanProducts'", CustomTextView.class);
    scanProductsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.orView = c_2.c(source, R.id.or_view, "field 'orView'", CustomTextView.class);
    target.noProductsFound = c_2.c(source, R.id.no_products_view, "field 'noProductsFound'", TextView.class);
    target.searchView = c_2.c(source, R.id.product_search_view, "field 'searchView'", SearchView.class);
    target.searchViewParent = c_2.c(source, R.id.search_products_view_parent, "field 'searchViewParent'", LinearLayout.class);
    target.scanSearchView = c_2.c(source, R.id.scan_product_search_view, "field 'scanSearchView'", EditText.class);
    target.scanSearchViewParent = c_2.c(source, R.id.scan_products_view_parent, "field 'scanSearchViewParent'", LinearLayout.class);
    view = c_2.b(source, R.id.scan_cancel_view, "field 'scanCancelView' and method 'onClick'");
    target.scanCancelView = c_2.a(view, R.id.scan_cancel_view, "field 'scanCancelView'", CustomTextView.class);
    scanCancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = c_2.b(source, R.id.cam_scan_view, "field 'camScannerView' and method 'onClick'");
    target.camScannerView = c_2.a(view, R.id.cam_scan_view, "field 'camScannerView'", CustomTextView.class);
    camScanView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.progressBarLayout = c_2.c(source, R.id.progressLayout, "field 'progressBarLayout'", RelativeLayout.class);
    view = c_2.b(source, R.id.iv_toolbar_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAuditProducts target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarTitle = null;
    target.storeButton = null;
    target.floorButton = null;
    target.productsRecyclerView = null;
    target.addProducts = null;
    target.scanProducts = null;
    target.orView = null;
    target.noProductsFound = null;
    target.searchView = null;
    target.searchViewParent = null;
    target.scanSearchView = null;
    target.scanSearchViewParent = null;
    target.scanCancelView = null;
    target.camScannerView = null;
    target.progressBarLayout = null;

    // Each listener captures target, so removing the listeners drops the last references from
    // these views back to it.
    addProductsView.setOnClickListener(null);
    addProductsView = null;
    scanProductsView.setOnClickListener(null);
    scanProductsView = null;
    scanCancelView.setOnClickListener(null);
    scanCancelView = null;
    camScanView.setOnClickListener(null);
    camScanView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
