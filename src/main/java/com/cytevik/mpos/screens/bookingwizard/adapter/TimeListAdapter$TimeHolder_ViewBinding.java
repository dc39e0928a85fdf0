/*
 * Stores the txtTime TextView of a time slot cell in the holder, failing at once if the id is
 * missing or is not a TextView; unbind clears the field and allows only one call.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class TimeListAdapter$TimeHolder_ViewBinding implements Unbinder {
  private TimeListAdapter.TimeHolder holder;

  public TimeListAdapter$TimeHolder_ViewBinding(TimeListAdapter.TimeHolder holder, View source) {
    this.holder = holder;

    holder.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeListAdapter.TimeHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtTime = null;
  }
}
