/*
 * Wires the AddAuditProducts screen to its layout with ButterKnife. The constructor looks up each
 * required view in source, assigns it to the matching field of target, and routes five clickable
 * views to target.onClick through debounced listeners. It keeps its own references to those five
 * views so that unbind can detach their listeners after nulling every target field. Construction
 * must come first, and unbind may run only once.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddAuditProducts_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private AddAuditProducts target;

  /**
   * Each of these five holds a clicked view so unbind can remove its listener; this class's
   * scanCancelView is a separate field from target.scanCancelView.
   */
  private View addProductsView;

  private View scanProductsView;

  private View scanCancelView;

  private View camScanView;

  /**
   * The close icon has no field on target, so this is the only reference to it.
   */
  private View closeView;

  public AddAuditProducts_ViewBinding(final AddAuditProducts target, View source) {
    this.target = target;

    View  view;
    // Each lookup throws if source lacks the id or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolBarTitle'", CustomTextView.class);
    target.storeButton = Utils.findRequiredViewAsType(source, R.id.store, "field 'storeButton'", CheckBox.class);
    target.floorButton = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floorButton'", CheckBox.class);
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_products_recyclerview, "field 'productsRecyclerView'", RecyclerView.class);
    // The view is fetched as a plain View first because the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.add_products, "field 'addProducts' and method 'onClick'");
    target.addProducts = Utils.castView(view, R.id.add_products, "field 'addProducts'", CustomTextView.class);
    addProductsView = view;
    // The debouncing listener filters rapid repeated clicks, and every bound view funnels into the
    // single target.onClick, which must tell the views apart by the one passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_view, "field 'scanProducts' and method 'onClick'");
    target.scanProducts = Utils.castView(view, R.id.scan_view, "field 'scanProducts'", CustomTextView.class);
    scanProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orView = Utils.findRequiredViewAsType(source, R.id.or_view, "field 'orView'", CustomTextView.class);
    target.noProductsFound = Utils.findRequiredViewAsType(source, R.id.no_products_view, "field 'noProductsFound'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.product_search_view, "field 'searchView'", SearchView.class);
    target.searchViewParent = Utils.findRequiredViewAsType(source, R.id.search_products_view_parent, "field 'searchViewParent'", LinearLayout.class);
    target.scanSearchView = Utils.findRequiredViewAsType(source, R.id.scan_product_search_view, "field 'scanSearchView'", EditText.class);
    target.scanSearchViewParent = Utils.findRequiredViewAsType(source, R.id.scan_products_view_parent, "field 'scanSearchViewParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_cancel_view, "field 'scanCancelView' and method 'onClick'");
    target.scanCancelView = Utils.castView(view, R.id.scan_cancel_view, "field 'scanCancelView'", CustomTextView.class);
    scanCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cam_scan_view, "field 'camScannerView' and method 'onClick'");
    target.camScannerView = Utils.castView(view, R.id.cam_scan_view, "field 'camScannerView'", CustomTextView.class);
    camScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressBarLayout'", RelativeLayout.class);
    // Construction fails if this id is missing, just as it does for the field lookups, even though
    // no field is set.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAuditProducts target = this.target;
    // On a second call target is null, so it fails here with a clear message instead of a null
    // dereference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Dropping these references keeps target from holding views of a layout it no longer uses.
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

    // Listeners are removed before the stored views are nulled because these fields are the only
    // handle to them; otherwise the views would keep calling target.onClick.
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
