/*
 * Binds and releases the four text views of a commission invoice row for the adapter's ViewHolder.
 * The constructor fills the holder's fields from the row view, and unbind clears them so the
 * holder stops referencing its views.
 */
package com.cytevik.mpos.screens.reports.commissions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CommissionsInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
   private CommissionsInvoiceAdapter.ViewHolder target;

   /**
    * Each lookup requires the id to exist in source as a TextView, so a missing or mismatched view
    * fails here, during binding, rather than on first use.
    */
   public CommissionsInvoiceAdapter$ViewHolder_ViewBinding(CommissionsInvoiceAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_service_name, "field 'tvServiceName'", TextView.class);
      target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_invoice_commission_value, "field 'tvCommission'", TextView.class);
      target.tvSplitCommission = Utils.findRequiredViewAsType(source, R.id.tv_invoice_commission_percent, "field 'tvSplitCommission'", TextView.class);
      target.tvFreeServiceCommission = Utils.findRequiredViewAsType(source, R.id.tv_invoice_free_commission_percent, "field 'tvFreeServiceCommission'", TextView.class);
   }

   @Override
   public void unbind() {
      CommissionsInvoiceAdapter.ViewHolder target = this.target;
      // A second unbind throws, because the first one set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvServiceName = null;
         target.tvCommission = null;
         target.tvSplitCommission = null;
         target.tvFreeServiceCommission = null;
      }
   }
}
