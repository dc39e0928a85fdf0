/*
 * Binds the views of one date-wise tip row to the fields of its ViewHolder, and clears them again.
 * The constructor looks up each view by id inside the row's root view and casts it to the field's
 * type. unbind nulls the same fields and works only once.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class TipsDateWiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsDateWiseAdapter.ViewHolder target;

  public TipsDateWiseAdapter$ViewHolder_ViewBinding(TipsDateWiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view is not
    // of the requested class. The quoted field name is used in that error's message.
    target.invoicenameTv = Utils.findRequiredViewAsType(source, R.id.invoicename_tv, "field 'invoicenameTv'", TextView.class);
    target.therapistNameTv = Utils.findRequiredViewAsType(source, R.id.therapist_name_tv, "field 'therapistNameTv'", TextView.class);
    target.lableItemTv = Utils.findRequiredViewAsType(source, R.id.lable_item_tv, "field 'lableItemTv'", TextView.class);
    target.itemServicesLl = Utils.findRequiredViewAsType(source, R.id.item_services_ll, "field 'itemServicesLl'", LinearLayout.class);
    target.lableTipsTv = Utils.findRequiredViewAsType(source, R.id.lable_tips_tv, "field 'lableTipsTv'", TextView.class);
    target.tipsAmtTv = Utils.findRequiredViewAsType(source, R.id.tips_amt_tv, "field 'tipsAmtTv'", TextView.class);
    target.tipsLyt = Utils.findRequiredViewAsType(source, R.id.tipsLyt, "field 'tipsLyt'", RelativeLayout.class);
    target.lableSsgTv = Utils.findRequiredViewAsType(source, R.id.lable_ssg_tv, "field 'lableSsgTv'", TextView.class);
    target.ssgAmtTv = Utils.findRequiredViewAsType(source, R.id.ssg_amt_tv, "field 'ssgAmtTv'", TextView.class);
    target.ssgLyt = Utils.findRequiredViewAsType(source, R.id.ssgLyt, "field 'ssgLyt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TipsDateWiseAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields marks the binding as spent, so a later
    // unbind takes the exception path above.
    this.target = null;

    target.invoicenameTv = null;
    target.therapistNameTv = null;
    target.lableItemTv = null;
    target.itemServicesLl = null;
    target.lableTipsTv = null;
    target.tipsAmtTv = null;
    target.tipsLyt = null;
    target.lableSsgTv = null;
    target.ssgAmtTv = null;
    target.ssgLyt = null;
  }
}
