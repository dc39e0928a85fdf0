/*
 * Binds the views of LocationSelectionActivity from its inflated layout and clears them again. The
 * constructor looks up eight views by id and stores each one in the matching package-visible
 * field. unbind sets the same fields back to null and may run only once per binding.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class LocationSelectionActivity_ViewBinding implements Unbinder {
  private LocationSelectionActivity target;

  /**
   * Each lookup is optional, so a view missing from the layout leaves its field null instead of
   * throwing. The field name text only labels the error raised for a view of the wrong type.
   */
  public LocationSelectionActivity_ViewBinding(LocationSelectionActivity target, View source) {
    this.target = target;

    target.ivToolbarBack = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolBarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBarTitle'", CustomTextView.class);
    target.tvToolbarSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_sub_title, "field 'tvToolbarSubTitle'", CustomTextView.class);
    target.tvToolbarMenuItem = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_menu_item, "field 'tvToolbarMenuItem'", CustomTextView.class);
    target.ivToolbarLock = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_lock, "field 'ivToolbarLock'", ImageView.class);
    target.llToolBar = Utils.findOptionalViewAsType(source, R.id.ll_tool_bar, "field 'llToolBar'", LinearLayout.class);
    target.progress = Utils.findOptionalViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLocations = Utils.findOptionalViewAsType(source, R.id.rv_locations_list, "field 'rvLocations'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationSelectionActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolBarTitle = null;
    target.tvToolbarSubTitle = null;
    target.tvToolbarMenuItem = null;
    target.ivToolbarLock = null;
    target.llToolBar = null;
    target.progress = null;
    target.rvLocations = null;
  }
}
