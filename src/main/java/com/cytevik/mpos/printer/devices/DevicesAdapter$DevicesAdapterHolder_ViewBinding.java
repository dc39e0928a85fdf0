/*
 * Looks up the card, arrow icon, group name and nested printer list of one group row and stores
 * them on the holder. unbind clears all four fields and throws on a second call.
 */
package com.cytevik.mpos.printer.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class DevicesAdapter$DevicesAdapterHolder_ViewBinding implements Unbinder {

  private DevicesAdapter.DevicesAdapterHolder target;

  public DevicesAdapter$DevicesAdapterHolder_ViewBinding(DevicesAdapter.DevicesAdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or has a different view type,
    // and the field name goes into the message.
    target.cardViewItem = Utils.findRequiredViewAsType(source, R.id.item_device_cv, "field 'cardViewItem'",
        CardView.class);
    target.tickImageView = Utils.findRequiredViewAsType(source, R.id.item_device_iv, "field 'tickImageView'",
        ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_device_tv_name, "field 'tvName'", TextView.class);
    // Each group row holds its own RecyclerView of printers, which DevicesAdapter fills on every
    // bind.
    target.availablePrinters = Utils.findRequiredViewAsType(source, R.id.rv_available_printers, "field 'availablePrinters'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.DevicesAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewItem = null;
    target.tickImageView = null;
    target.tvName = null;
    target.availablePrinters = null;
  }
}
