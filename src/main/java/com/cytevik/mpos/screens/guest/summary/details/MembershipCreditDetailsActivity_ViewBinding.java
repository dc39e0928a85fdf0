/*
 * Wires the views of the membership credit details screen into the fields of
 * MembershipCreditDetailsActivity through ButterKnife, and clears them again on unbind. The
 * constructor looks up six views by id under the given root. Each lookup is required, so a layout
 * that lacks one of those ids fails at bind time rather than leaving a null field to fail later.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class MembershipCreditDetailsActivity_ViewBinding implements Unbinder {
  private MembershipCreditDetailsActivity target;

  public MembershipCreditDetailsActivity_ViewBinding(MembershipCreditDetailsActivity target,
      View source) {
    this.target = target;

    target.membershipName = Utils.findRequiredViewAsType(source, R.id.membership_name, "field 'membershipName'", CustomTextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'balanceValue'", CustomTextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    MembershipCreditDetailsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call; the view fields are then
    // nulled so the activity no longer holds its views after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membershipName = null;
    target.balanceValue = null;
    target.totalValue = null;
    target.recyclerView = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
  }
}
