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

import l2.c_2;

public class TimeSlotBookingActivity_ViewBinding implements Unbinder {
  private TimeSlotBookingActivity target;

  public TimeSlotBookingActivity_ViewBinding(TimeSlotBookingActivity target, View source) {
    this.target = target;

    // Assigns each bound view to its field on the target by resource ID, with the quoted field
    // name as the label. The seperator and parallelServiceView fields use the call with no class
    // argument and stay plain View types.
    target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRemoveGuest = c_2.c(source, R.id.ivRemoveGuest, "field 'ivRemoveGuest'", ImageView.class);
    target.txtGuestName = c_2.c(source, R.id.txtGuestName, "field 'txtGuestName'", TextView.class);
    target.seperatorTherapist = c_2.b(source, R.id.seperator_therapist, "field 'seperatorTherapist'");
    target.timeslotServiceCountTxt = c_2.c(source, R.id.timeslot_service_count_txt, "field 'timeslotServiceCountTxt'", CustomTextView.class);
    target.customTextViewDate = c_2.c(source, R.id.customTextView_date, "field 'customTextViewDate'", CustomTextView.class);
    target.previousDate = c_2.c(source, R.id.iv_previous_date, "field 'previousDate'", ImageView.class);
    target.nextDate = c_2.c(source, R.id.iv_next_date, "field 'nextDate'", ImageView.class);
    target.selectserviceTimeLyt = c_2.c(source, R.id.selectservice_time_lyt, "field 'selectserviceTimeLyt'", LinearLayout.class);
    target.seperatorServiceTherapist = c_2.b(source, R.id.seperator_service_therapist, "field 'seperatorServiceTherapist'");
    target.recyclerViewDayPackage = c_2.c(source, R.id.recyclerViewDayPackage, "field 'recyclerViewDayPackage'", RecyclerView.class);
    target.recyclerViewParallelServices = c_2.c(source, R.id.recyclerViewParallelService, "field 'recyclerViewParallelServices'", RecyclerView.class);
    target.recyclerViewService = c_2.c(source, R.id.recyclerViewService, "field 'recyclerViewService'", RecyclerView.class);
    target.timeslotAddServices = c_2.c(source, R.id.timeslot_add_services, "field 'timeslotAddServices'", FlexboxLayout.class);
    target.combineServicesLayout = c_2.c(source, R.id.combine_services_layout, "field 'combineServicesLayout'", LinearLayout.class);
    target.infoIcon = c_2.c(source, R.id.info_icon, "field 'infoIcon'", ImageView.class);
    target.txtCombineServices = c_2.c(source, R.id.txtCombineServices, "field 'txtCombineServices'", CustomTextView.class);
    target.btnCombineServices = c_2.c(source, R.id.btn_combine_services, "field 'btnCombineServices'", Button.class);
    target.seperatorServiceAdd = c_2.b(source, R.id.seperator_service_add, "field 'seperatorServiceAdd'");
    target.recyclerViewTimeSlot = c_2.c(source, R.id.recyclerViewTimeSlot, "field 'recyclerViewTimeSlot'", RecyclerView.class);
    target.customTextViewDateLyt = c_2.c(source, R.id.customTextView_date_lyt, "field 'customTextViewDateLyt'", RelativeLayout.class);
    target.progressLayout = c_2.c(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    target.timeslotNotfoundText = c_2.c(source, R.id.timeslot_notfound_text, "field 'timeslotNotfoundText'", CustomTextView.class);
    target.progressbar = c_2.c(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.allPreogressbarText = c_2.c(source, R.id.all_preogressbar_text, "field 'allPreogressbarText'", CustomTextView.class);
    target.recyclerViewTimeSlotLyt = c_2.c(source, R.id.recyclerViewTimeSlot_lyt, "field 'recyclerViewTimeSlotLyt'", RelativeLayout.class);
    target.guestIndicatorLyt = c_2.c(source, R.id.guestIndicatorLyt, "field 'guestIndicatorLyt'", LinearLayout.class);
    target.guestIndicatorLytTop = c_2.c(source, R.id.guestIndicatorLyt_top, "field 'guestIndicatorLytTop'", LinearLayout.class);
    target.timeslotServiceCountTxt1 = c_2.c(source, R.id.timeslot_service_count_txt1, "field 'timeslotServiceCountTxt1'", CustomTextView.class);
    target.selectserviceTimeLyt1 = c_2.c(source, R.id.selectservice_time_lyt1, "field 'selectserviceTimeLyt1'", LinearLayout.class);
    // slotIndicatorTv is bound as a LinearLayout despite its name, so the field type in the
    // activity must stay LinearLayout.
    target.slotIndicatorTv = c_2.c(source, R.id.slot_indicator_tv, "field 'slotIndicatorTv'", LinearLayout.class);
    target.horizontalProgressBar = c_2.c(source, R.id.horizontal_progressbar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.addService = c_2.c(source, R.id.add_service, "field 'addService'", CustomTextView.class);
    target.addNotes = c_2.c(source, R.id.add_notes, "field 'addNotes'", CustomTextView.class);
    target.addVirtualApptLinks = c_2.c(source, R.id.add_virtual_appt_links, "field 'addVirtualApptLinks'", CustomTextView.class);
    target.profilePicture = c_2.c(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
    // selectServiceText is bound as a RelativeLayout, not a text view, to match the layout ID it
    // points at.
    target.selectServiceText = c_2.c(source, R.id.customTextView_select_service_text_lyt, "field 'selectServiceText'", RelativeLayout.class);
    target.addDayPackage = c_2.c(source, R.id.add_day_package, "field 'addDayPackage'", CustomTextView.class);
    target.txtSplitParallelServices = c_2.c(source, R.id.txtSplitParallelServices, "field 'txtSplitParallelServices'", CustomTextView.class);
    target.txtSplitParallelServicesNoPermission = c_2.c(source, R.id.txtSplitParallelServicesNoPer, "field 'txtSplitParallelServicesNoPermission'", CustomTextView.class);
    target.rvParallelServices = c_2.c(source, R.id.parallel_services_recycle_view, "field 'rvParallelServices'", RecyclerView.class);
    target.parallelServiceView = c_2.b(source, R.id.parallel_service_view, "field 'parallelServiceView'");
    target.bookingNotesHeader = c_2.c(source, R.id.booking_notes_header, "field 'bookingNotesHeader'", CustomTextView.class);
  }

  /**
   * Call at most once. The target is cleared before the fields, so a second call throws
   * IllegalStateException instead of writing into a released activity.
   */
  @Override
  public void unbind() {
    TimeSlotBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here so the activity holds no view references
    // after unbinding. A new binding added above needs a matching line here.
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
