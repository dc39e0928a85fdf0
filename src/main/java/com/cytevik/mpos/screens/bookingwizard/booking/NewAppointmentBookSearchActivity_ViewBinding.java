/*
 * Binds the activity's toolbar field to the R.id.toolbar view when ButterKnife.bind runs in
 * onCreate, and clears it again on unbind.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class NewAppointmentBookSearchActivity_ViewBinding implements Unbinder {
  private NewAppointmentBookSearchActivity target;

  public NewAppointmentBookSearchActivity_ViewBinding(NewAppointmentBookSearchActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NewAppointmentBookSearchActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
