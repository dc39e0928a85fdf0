/*
 * Finds the single txtDayTime TextView of a day-part header row and stores it in the holder;
 * unbind nulls it and throws IllegalStateException if called again after the holder has been
 * cleared.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class TimeListAdapter$DayStatusHolder_ViewBinding implements Unbinder {
  private TimeListAdapter.DayStatusHolder holder;

  public TimeListAdapter$DayStatusHolder_ViewBinding(TimeListAdapter.DayStatusHolder holder,
      View source) {
    this.holder = holder;

    holder.txtDayTime = Utils.findRequiredViewAsType(source, R.id.txtDayTime, "field 'txtDayTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeListAdapter.DayStatusHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtDayTime = null;
  }
}
