/*
 * Looks up the three child views of one printer row by id, casts each to its expected type and
 * stores it on the row holder. unbind sets those fields back to null, and a second unbind throws
 * because the target reference is cleared on the first call.
 */
package com.cytevik.mpos.printer.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class AvailablePrinterAdapter$AvailablePrinterViewHolder_ViewBinding implements Unbinder {

  private AvailablePrinterAdapter.AvailablePrinterViewHolder target;

  public AvailablePrinterAdapter$AvailablePrinterViewHolder_ViewBinding(
      AvailablePrinterAdapter.AvailablePrinterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name goes into that error message.
    target.tickImageView = Utils.findRequiredViewAsType(source, R.id.item_device_iv, "field 'tickImageView'",
        ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_device_tv_name, "field 'tvName'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.cl_name_view, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AvailablePrinterAdapter.AvailablePrinterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tickImageView = null;
    target.tvName = null;
    target.rootView = null;
  }
}
