/*
 * Binds the views of one month-wise tip row to the fields of its ViewHolder, and clears them on
 * unbind. Each typed field is found by id in the row's root view and cast with
 * findRequiredViewAsType, which throws if the id is absent or the class differs. unbind first
 * checks that the binding is still live, then drops the holder reference and nulls every field it
 * set.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class TipsMonthWiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TipsMonthWiseAdapter.ViewHolder target;

  public TipsMonthWiseAdapter$ViewHolder_ViewBinding(TipsMonthWiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dateTipsTv = Utils.findRequiredViewAsType(source, R.id.date_tips_tv, "field 'dateTipsTv'", TextView.class);
    target.invoicesLableTv = Utils.findRequiredViewAsType(source, R.id.invoices_lable_tv, "field 'invoicesLableTv'", TextView.class);
    target.invoicesAmtTv = Utils.findRequiredViewAsType(source, R.id.invoices_amt_tv, "field 'invoicesAmtTv'", TextView.class);
    target.tipsLableTv = Utils.findRequiredViewAsType(source, R.id.tips_lable_tv, "field 'tipsLableTv'", TextView.class);
    target.tipsAmtTv = Utils.findRequiredViewAsType(source, R.id.tips_amt_tv, "field 'tipsAmtTv'", TextView.class);
    target.tipsLyt = Utils.findRequiredViewAsType(source, R.id.tipsLyt, "field 'tipsLyt'", RelativeLayout.class);
    target.ssgLableTv = Utils.findRequiredViewAsType(source, R.id.ssg_lable_tv, "field 'ssgLableTv'", TextView.class);
    target.ssgAmtTv = Utils.findRequiredViewAsType(source, R.id.ssg_amt_tv, "field 'ssgAmtTv'", TextView.class);
    target.ssgLyt = Utils.findRequiredViewAsType(source, R.id.ssgLyt, "field 'ssgLyt'", RelativeLayout.class);
    target.totalLableTv = Utils.findRequiredViewAsType(source, R.id.total_lable_tv, "field 'totalLableTv'", TextView.class);
    target.totalAmtTv = Utils.findRequiredViewAsType(source, R.id.total_amt_tv, "field 'totalAmtTv'", TextView.class);
    target.tipsMonthlyFullRl = Utils.findRequiredViewAsType(source, R.id.tips_monthly_full_rl, "field 'tipsMonthlyFullRl'", RelativeLayout.class);
    // findRequiredView is used here without a cast because the field is declared as a plain View.
    // It still throws if the id is absent.
    target.declareTipLyt = Utils.findRequiredView(source, R.id.declareTipLyt, "field 'declareTipLyt'");
    target.declare_tips_lable_tv = Utils.findRequiredViewAsType(source, R.id.declare_tips_lable_tv, "field 'declare_tips_lable_tv'", TextView.class);
    target.declare_tips_amt_tv = Utils.findRequiredViewAsType(source, R.id.declare_tips_amt_tv, "field 'declare_tips_amt_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsMonthWiseAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTipsTv = null;
    target.invoicesLableTv = null;
    target.invoicesAmtTv = null;
    target.tipsLableTv = null;
    target.tipsAmtTv = null;
    target.tipsLyt = null;
    target.ssgLableTv = null;
    target.ssgAmtTv = null;
    target.ssgLyt = null;
    target.totalLableTv = null;
    target.totalAmtTv = null;
    target.tipsMonthlyFullRl = null;
    target.declareTipLyt = null;
    target.declare_tips_lable_tv = null;
    target.declare_tips_amt_tv = null;
  }
}
