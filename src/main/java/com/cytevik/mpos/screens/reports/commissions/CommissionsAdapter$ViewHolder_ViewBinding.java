/*
 * Connects the four text views of one commission row to the fields of the adapter's row holder,
 * looking each up by id in the row view. unbind later sets those fields back to null. unbind works
 * only once, because it clears the stored target first and a second call finds it null and throws.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CommissionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionsAdapter.ViewHolder target;

  public CommissionsAdapter$ViewHolder_ViewBinding(CommissionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result to TextView, so a
    // row layout without one of these ids fails at binding time instead of leaving a field null.
    target.tvCommissionInvoiceDate = Utils.findRequiredViewAsType(source, R.id.tv_commission_invoice_date, "field 'tvCommissionInvoiceDate'", TextView.class);
    target.tvInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_count, "field 'tvInvoiceCount'", TextView.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'", TextView.class);
    target.tvShowDetails = Utils.findRequiredViewAsType(source, R.id.tv_show_details, "field 'tvShowDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    CommissionsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommissionInvoiceDate = null;
    target.tvInvoiceCount = null;
    target.tvCommissionAmount = null;
    target.tvShowDetails = null;
  }
}
