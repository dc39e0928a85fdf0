/*
 * Connects a ModifiedViewHolder to the ten views of its row layout and lets them be released
 * again. The constructor looks up each view by id inside the row's root view and stores it in the
 * matching holder field. unbind later clears those fields and forgets the holder, and it may run
 * only once per binding.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ModifyAppointment$ModifiedAppointmentAdapter$ModifiedViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ModifyAppointment.ModifiedAppointmentAdapter.ModifiedViewHolder target;

  public ModifyAppointment$ModifiedAppointmentAdapter$ModifiedViewHolder_ViewBinding(
      ModifyAppointment.ModifiedAppointmentAdapter.ModifiedViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.serviceName = Utils.findRequiredViewAsType(source,
        R.id.service_name, "field 'serviceName'", CustomTextView.class);
    target.numberOfServices = Utils.findRequiredViewAsType(source,
        R.id.service_number, "field 'numberOfServices'", CustomNumberPicker.class);
    target.serviceTimeText = Utils.findRequiredViewAsType(source,
        R.id.appt_time_txt, "field 'serviceTimeText'", CustomTextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source,
        R.id.app_time, "field 'serviceTime'", CustomTextView.class);
    target.therapistText = Utils.findRequiredViewAsType(source,
        R.id.appt_therapist, "field 'therapistText'", CustomTextView.class);
    target.therapistName = Utils.findRequiredViewAsType(source,
        R.id.appt_therapist_name, "field 'therapistName'", CustomTextView.class);
    target.roomText = Utils.findRequiredViewAsType(source,
        R.id.appt_room_txt, "field 'roomText'", CustomTextView.class);
    target.roomName = Utils.findRequiredViewAsType(source,
        R.id.appt_room_name, "field 'roomName'", CustomTextView.class);
    target.serviceDurationText = Utils.findRequiredViewAsType(source,
        R.id.appt_duration_txt, "field 'serviceDurationText'", CustomTextView.class);
    target.serviceDuration = Utils.findRequiredViewAsType(source,
        R.id.appt_duration, "field 'serviceDuration'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ModifyAppointment.ModifiedAppointmentAdapter.ModifiedViewHolder target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views.
    target.serviceName = null;
    target.numberOfServices = null;
    target.serviceTimeText = null;
    target.serviceTime = null;
    target.therapistText = null;
    target.therapistName = null;
    target.roomText = null;
    target.roomName = null;
    target.serviceDurationText = null;
    target.serviceDuration = null;
  }
}
