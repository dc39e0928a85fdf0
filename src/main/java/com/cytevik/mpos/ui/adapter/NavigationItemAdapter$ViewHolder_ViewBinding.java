/*
 * Wires the views of one navigation drawer row into a NavigationItemAdapter.ViewHolder and clears
 * them again. The constructor looks up each view by id in the row layout and stores it in the
 * holder's field. Optional lookups leave a field null when the id is absent from the layout. The
 * separator and selector are required, so a layout without them fails at bind time. unbind may run
 * only once and nulls every field it set.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class NavigationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationItemAdapter.ViewHolder target;

  public NavigationItemAdapter$ViewHolder_ViewBinding(NavigationItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a missing row_icon leaves rowIcon null instead of failing.
    target.rowIcon = Utils.findOptionalViewAsType(source, R.id.row_icon, "field 'rowIcon'", ImageView.class);
    target.rowText = Utils.findOptionalViewAsType(source, R.id.row_text, "field 'rowText'", CustomTextView.class);
    target.rowArrow = Utils.findOptionalViewAsType(source, R.id.row_arrow, "field 'rowArrow'", ImageView.class);
    // Required lookup: ButterKnife throws if row_seperator is missing, and the field name appears
    // in the message.
    target.rowSeperator = Utils.findRequiredView(source, R.id.row_seperator, "field 'rowSeperator'");
    target.rowSelector = Utils.findRequiredView(source, R.id.row_selector, "field 'rowSelector'");
    target.rlItemRow = Utils.findOptionalViewAsType(source, R.id.rl_item_row, "field 'rlItemRow'", RelativeLayout.class);
    target.tvCountBadge = Utils.findOptionalViewAsType(source, R.id.row_count_filter, "field 'tvCountBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationItemAdapter.ViewHolder target = this.target;
    // A second unbind is rejected because target was already cleared by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rowIcon = null;
    target.rowText = null;
    target.rowArrow = null;
    target.rowSeperator = null;
    target.rowSelector = null;
    target.rlItemRow = null;
    target.tvCountBadge = null;
  }
}
