/*
 * Connects the two @BindView fields of InvoiceListActivity to views looked up by id in the given
 * source view, and clears them on unbind. The constructor fails if a view is missing or has the
 * wrong type. unbind works once; a second call throws IllegalStateException.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class InvoiceListActivity_ViewBinding implements Unbinder {
  private InvoiceListActivity target;

  public InvoiceListActivity_ViewBinding(InvoiceListActivity target, View source) {
    this.target = target;

    target.refreshLyt = Utils.findRequiredViewAsType(source, R.id.refreshLyt, "field 'refreshLyt'", SwipeRefreshLayout.class);
    target.ivAddInvoice = Utils.findRequiredViewAsType(source, R.id.iv_pos_add, "field 'ivAddInvoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceListActivity target = this.target;
    if (target == null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLyt = null;
    target.ivAddInvoice = null;
  }
}
