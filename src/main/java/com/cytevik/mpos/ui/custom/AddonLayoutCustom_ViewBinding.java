/*
 * Binds the add-on panel's three header texts, header layout, divider and list from its inflated
 * layout by id, and clears the same six fields on unbind, which may run only once.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class AddonLayoutCustom_ViewBinding implements Unbinder {
  private AddonLayoutCustom target;

  /**
   * Every view is required: a missing id, or a view of another type for the typed lookups, raises
   * an exception; the divider is taken as a plain View.
   */
  public AddonLayoutCustom_ViewBinding(AddonLayoutCustom target, View source) {
    this.target = target;

    target.addonTxtExtra = Utils.findRequiredViewAsType(source, R.id.addon_txt_extra, "field 'addonTxtExtra'", CustomTextView.class);
    target.addonTxtPrice = Utils.findRequiredViewAsType(source, R.id.addon_txt_price, "field 'addonTxtPrice'", CustomTextView.class);
    target.addonTxtDone = Utils.findRequiredViewAsType(source, R.id.addon_txt_Done, "field 'addonTxtDone'", CustomTextView.class);
    target.addonHeaderLyt = Utils.findRequiredViewAsType(source, R.id.addon_header_lyt, "field 'addonHeaderLyt'", RelativeLayout.class);
    target.addonHeaderLine = Utils.findRequiredView(source, R.id.addon_header_line, "field 'addonHeaderLine'");
    target.addonRecyclerView = Utils.findRequiredViewAsType(source, R.id.addon_recyclerView, "field 'addonRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second call throws instead of clearing again.
    AddonLayoutCustom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addonTxtExtra = null;
    target.addonTxtPrice = null;
    target.addonTxtDone = null;
    target.addonHeaderLyt = null;
    target.addonHeaderLine = null;
    target.addonRecyclerView = null;
  }
}
