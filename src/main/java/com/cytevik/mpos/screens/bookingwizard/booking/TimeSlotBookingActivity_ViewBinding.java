/*
 * Connects the views of a TimeSlotBookingActivity to its fields, and clears them again later. The
 * constructor looks up each view by id under the given root and assigns it to the matching field
 * of the target. unbind sets those same fields to null and drops the target. Every lookup is
 * required, so the binding can only be built once the layout holding all these ids exists, and
 * unbind may run only once per binding.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class TimeSlotBookingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private TimeSlotBookingActivity target;

  /**
   * source must contain every id used below. Otherwise construction stops with an exception at the
   * first missing view, and the fields after it stay unset.
   */
  public TimeSlotBookingActivity_ViewBinding(TimeSlotBookingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted field description goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRemoveGuest = Utils.findRequiredViewAsType(source, R.id.ivRemoveGuest, "field 'ivRemoveGuest'", ImageView.class);
    target.txtGuestName = Utils.findRequiredViewAsType(source, R.id.txtGuestName, "field 'txtGuestName'", TextView.class);
    // findRequiredView returns a plain View with no cast, so the separator fields accept any view
    // class.
    target.seperatorTherapist = Utils.findRequiredView(source, R.id.seperator_therapist, "field 'seperatorTherapist'");
    target.timeslotServiceCountTxt = Utils.findRequiredViewAsType(source, R.id.timeslot_service_count_txt, "field 'timeslotServiceCountTxt'", CustomTextView.class);
    target.customTextViewDate = Utils.findRequiredViewAsType(source, R.id.customTextView_date, "field 'customTextViewDate'", CustomTextView.class);
    target.previousDate = Utils.findRequiredViewAsType(source, R.id.iv_previous_date, "field 'previousDate'", ImageView.class);
    target.nextDate = Utils.findRequiredViewAsType(source, R.id.iv_next_date, "field 'nextDate'", ImageView.class);
    target.selectserviceTimeLyt = Utils.findRequiredViewAsType(source, R.id.selectservice_time_lyt, "field 'selectserviceTimeLyt'", LinearLayout.class);
    target.seperatorServiceTherapist = Utils.findRequiredView(source, R.id.seperator_service_therapist, "field 'seperatorServiceTherapist'");
    target.recyclerViewDayPackage = Utils.findRequiredViewAsType(source, R.id.recyclerViewDayPackage, "field 'recyclerViewDayPackage'", RecyclerView.class);
    // A second recycler view for parallel services is bound later as rvParallelServices, to a
    // different id.
    target.recyclerViewParallelServices = Utils.findRequiredViewAsType(source, R.id.recyclerViewParallelService, "field 'recyclerViewParallelServices'", RecyclerView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recyclerViewService, "field 'recyclerViewService'", RecyclerView.class);
    target.timeslotAddServices = Utils.findRequiredViewAsType(source, R.id.timeslot_add_services, "field 'timeslotAddServices'", FlexboxLayout.class);
    target.combineServicesLayout = Utils.findRequiredViewAsType(source, R.id.combine_services_layout, "field 'combineServicesLayout'", LinearLayout.class);
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    target.txtCombineServices = Utils.findRequiredViewAsType(source, R.id.txtCombineServices, "field 'txtCombineServices'", CustomTextView.class);
    target.btnCombineServices = Utils.findRequiredViewAsType(source, R.id.btn_combine_services, "field 'btnCombineServices'", Button.class);
    target.seperatorServiceAdd = Utils.findRequiredView(source, R.id.seperator_service_add, "field 'seperatorServiceAdd'");
    target.recyclerViewTimeSlot = Utils.findRequiredViewAsType(source, R.id.recyclerViewTimeSlot, "field 'recyclerViewTimeSlot'", RecyclerView.class);
    target.customTextViewDateLyt = Utils.findRequiredViewAsType(source, R.id.customTextView_date_lyt, "field 'customTextViewDateLyt'", RelativeLayout.class);
    // Containers bound as RelativeLayout or LinearLayout are cast-checked here, so changing their
    // class in the layout fails at bind time, not later.
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.timeslotNotfoundText = Utils.findRequiredViewAsType(source, R.id.timeslot_notfound_text, "field 'timeslotNotfoundText'", CustomTextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.allPreogressbarText = Utils.findRequiredViewAsType(source, R.id.all_preogressbar_text, "field 'allPreogressbarText'", CustomTextView.class);
    target.recyclerViewTimeSlotLyt = Utils.findRequiredViewAsType(source, R.id.recyclerViewTimeSlot_lyt, "field 'recyclerViewTimeSlotLyt'", RelativeLayout.class);
    target.guestIndicatorLyt = Utils.findRequiredViewAsType(source, R.id.guestIndicatorLyt, "field 'guestIndicatorLyt'", LinearLayout.class);
    target.guestIndicatorLytTop = Utils.findRequiredViewAsType(source, R.id.guestIndicatorLyt_top, "field 'guestIndicatorLytTop'", LinearLayout.class);
    // A second count text and service-time layout, bound to their own ids with a 1 suffix and kept
    // apart from the fields above.
    target.timeslotServiceCountTxt1 = Utils.findRequiredViewAsType(source, R.id.timeslot_service_count_txt1, "field 'timeslotServiceCountTxt1'", CustomTextView.class);
    target.selectserviceTimeLyt1 = Utils.findRequiredViewAsType(source, R.id.selectservice_time_lyt1, "field 'selectserviceTimeLyt1'", LinearLayout.class);
    // Bound as a LinearLayout despite its name; the class given in the call is the one checked.
    target.slotIndicatorTv = Utils.findRequiredViewAsType(source, R.id.slot_indicator_tv, "field 'slotIndicatorTv'", LinearLayout.class);
    // A second progress bar, separate from progressbar above and bound to its own id.
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_progressbar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.addService = Utils.findRequiredViewAsType(source, R.id.add_service, "field 'addService'", CustomTextView.class);
    target.addNotes = Utils.findRequiredViewAsType(source, R.id.add_notes, "field 'addNotes'", CustomTextView.class);
    target.addVirtualApptLinks = Utils.findRequiredViewAsType(source, R.id.add_virtual_appt_links, "field 'addVirtualApptLinks'", CustomTextView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
    // Also bound as a RelativeLayout rather than a text view, matching the id's _lyt suffix.
    target.selectServiceText = Utils.findRequiredViewAsType(source, R.id.customTextView_select_service_text_lyt, "field 'selectServiceText'", RelativeLayout.class);
    target.addDayPackage = Utils.findRequiredViewAsType(source, R.id.add_day_package, "field 'addDayPackage'", CustomTextView.class);
    target.txtSplitParallelServices = Utils.findRequiredViewAsType(source, R.id.txtSplitParallelServices, "field 'txtSplitParallelServices'", CustomTextView.class);
    // The id is shorter than the field name; the binding matches the field by the id given here,
    // not by name.
    target.txtSplitParallelServicesNoPermission = Utils.findRequiredViewAsType(source, R.id.txtSplitParallelServicesNoPer, "field 'txtSplitParallelServicesNoPermission'", CustomTextView.class);
    target.rvParallelServices = Utils.findRequiredViewAsType(source, R.id.parallel_services_recycle_view, "field 'rvParallelServices'", RecyclerView.class);
    // Bound as a plain View, like the separators.
    target.parallelServiceView = Utils.findRequiredView(source, R.id.parallel_service_view, "field 'parallelServiceView'");
    target.bookingNotesHeader = Utils.findRequiredViewAsType(source, R.id.booking_notes_header, "field 'bookingNotesHeader'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TimeSlotBookingActivity target = this.target;
    // A second call fails at once instead of nulling fields of a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity even if a later
    // line throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity holds no
    // references to the old view tree. Reading any of these fields then yields null.
    target.toolbar = null;
    target.ivRemoveGuest = null;
    target.txtGuestName = null;
    target.seperatorTherapist = null;
    target.timeslotServiceCountTxt = null;
    target.customTextViewDate = null;
    target.previousDate = null;
    target.nextDate = null;
    target.selectserviceTimeLyt = null;
    target.seperatorServiceTherapist = null;
    target.recyclerViewDayPackage = null;
    target.recyclerViewParallelServices = null;
    target.recyclerViewService = null;
    target.timeslotAddServices = null;
    target.combineServicesLayout = null;
    target.infoIcon = null;
    target.txtCombineServices = null;
    target.btnCombineServices = null;
    target.seperatorServiceAdd = null;
    target.recyclerViewTimeSlot = null;
    target.customTextViewDateLyt = null;
    target.progressLayout = null;
    target.timeslotNotfoundText = null;
    target.progressbar = null;
    target.allPreogressbarText = null;
    target.recyclerViewTimeSlotLyt = null;
    target.guestIndicatorLyt = null;
    target.guestIndicatorLytTop = null;
    target.timeslotServiceCountTxt1 = null;
    target.selectserviceTimeLyt1 = null;
    target.slotIndicatorTv = null;
    target.horizontalProgressBar = null;
    target.addService = null;
    target.addNotes = null;
    target.addVirtualApptLinks = null;
    target.profilePicture = null;
    target.selectServiceText = null;
    target.addDayPackage = null;
    target.txtSplitParallelServices = null;
    target.txtSplitParallelServicesNoPermission = null;
    target.rvParallelServices = null;
    target.parallelServiceView = null;
    target.bookingNotesHeader = null;
  }
}
