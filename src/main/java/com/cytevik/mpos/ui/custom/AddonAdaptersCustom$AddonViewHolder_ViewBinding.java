/*
 * Binds the add-on row holder's name, price and number-picker views from the item layout by id,
 * and clears them on unbind.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddonAdaptersCustom$AddonViewHolder_ViewBinding implements Unbinder {
  private AddonAdaptersCustom.AddonViewHolder target;

  /**
   * Each lookup throws when the id is absent or the view has another type.
   */
  public AddonAdaptersCustom$AddonViewHolder_ViewBinding(AddonAdaptersCustom.AddonViewHolder target, View source) {
    this.target = target;

    target.tvAddOnName = Utils.findRequiredViewAsType(source, R.id.tv_add_on_name, "field 'tvAddOnName'", CustomTextView.class);
    target.tvAddOnPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_on_price, "field 'tvAddOnPrice'", CustomTextView.class);
    target.ivAddOnAction = Utils.findRequiredViewAsType(source, R.id.iv_add_on_action, "field 'ivAddOnAction'", CustomNumberPicker.class);
  }

  @Override
  public void unbind() {
    AddonAdaptersCustom.AddonViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddOnName = null;
    target.tvAddOnPrice = null;
    target.ivAddOnAction = null;
  }
}
