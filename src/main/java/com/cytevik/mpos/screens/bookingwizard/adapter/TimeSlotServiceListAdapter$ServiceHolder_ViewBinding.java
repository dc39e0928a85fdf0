/*
 * Connects each view field of a TimeSlotServiceListAdapter.ServiceHolder to its child view in the
 * row layout, and clears those fields again later. The constructor looks up every id inside the
 * given source view through ButterKnife's Utils and casts each view to the field's widget type.
 * unbind nulls the same fields so the holder stops holding the views. Each binding can be unbound
 * once: unbind clears the stored target first, so a second call throws.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class TimeSlotServiceListAdapter$ServiceHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private TimeSlotServiceListAdapter.ServiceHolder target;

  /**
   * Every lookup is required. findRequiredViewAsType throws, naming the quoted field, when the id
   * is missing from source or the view is not of the given class. The row layout must therefore
   * contain all of these ids.
   */
  public TimeSlotServiceListAdapter$ServiceHolder_ViewBinding(
      TimeSlotServiceListAdapter.ServiceHolder target, View source) {
    this.target = target;

    target.ivDeleteService = Utils.findRequiredViewAsType(source, R.id.ivDeleteService, "field 'ivDeleteService'", ImageView.class);
    target.txtServiceName = Utils.findRequiredViewAsType(source, R.id.txtServiceName, "field 'txtServiceName'", CustomTextView.class);
    target.txtServicePrice = Utils.findRequiredViewAsType(source, R.id.txtServicePrice, "field 'txtServicePrice'", CustomTextView.class);
    target.llServiceName = Utils.findRequiredViewAsType(source, R.id.llServiceName, "field 'llServiceName'", LinearLayout.class);
    target.addAddOnHeader = Utils.findRequiredViewAsType(source, R.id.addon_header, "field 'addAddOnHeader'", CustomTextView.class);
    target.addonLayout = Utils.findRequiredViewAsType(source, R.id.addon_layout, "field 'addonLayout'", LinearLayout.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.linesepeeatorService = Utils.findRequiredView(source, R.id.linesepeeator_service, "field 'linesepeeatorService'");
    target.txtTherapistNamelable = Utils.findRequiredViewAsType(source, R.id.txtTherapistNamelable, "field 'txtTherapistNamelable'", CustomTextView.class);
    target.txtTherapistName = Utils.findRequiredViewAsType(source, R.id.txtTherapistName, "field 'txtTherapistName'", CustomTextView.class);
    target.txtRoomNamelable = Utils.findRequiredViewAsType(source, R.id.txtRoomNamelable, "field 'txtRoomNamelable'", CustomTextView.class);
    target.txtRoomName = Utils.findRequiredViewAsType(source, R.id.txtRoomName, "field 'txtRoomName'", CustomTextView.class);
    target.chkdSpecificTherapist = Utils.findRequiredViewAsType(source, R.id.chkdSpecificTherapist, "field 'chkdSpecificTherapist'", CheckBox.class);
    target.lytSerBg = Utils.findRequiredViewAsType(source, R.id.lyt_ser_bg, "field 'lytSerBg'", RelativeLayout.class);
    target.lytSer = Utils.findRequiredViewAsType(source, R.id.lyt_ser, "field 'lytSer'", RelativeLayout.class);
    target.previousBookedTimings = Utils.findRequiredViewAsType(source, R.id.previous_booked_timings, "field 'previousBookedTimings'", CustomTextView.class);
    target.txtDurationLable = Utils.findRequiredViewAsType(source, R.id.txtDurationlable, "field 'txtDurationLable'", CustomTextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", CustomTextView.class);
    target.editService = Utils.findRequiredViewAsType(source, R.id.edit_booking_service, "field 'editService'", ImageView.class);
    target.serviceDetails = Utils.findRequiredViewAsType(source, R.id.service_details_ll, "field 'serviceDetails'", LinearLayout.class);
    target.selectServiceText = Utils.findRequiredViewAsType(source, R.id.select_service_text, "field 'selectServiceText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any views are released. A
    // second call then finds null and throws IllegalStateException instead of running again.
    TimeSlotServiceListAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDeleteService = null;
    target.txtServiceName = null;
    target.txtServicePrice = null;
    target.llServiceName = null;
    target.addAddOnHeader = null;
    target.addonLayout = null;
    target.linesepeeatorService = null;
    target.txtTherapistNamelable = null;
    target.txtTherapistName = null;
    target.txtRoomNamelable = null;
    target.txtRoomName = null;
    target.chkdSpecificTherapist = null;
    target.lytSerBg = null;
    target.lytSer = null;
    target.previousBookedTimings = null;
    target.txtDurationLable = null;
    target.txtDuration = null;
    target.editService = null;
    target.serviceDetails = null;
    target.selectServiceText = null;
  }
}
