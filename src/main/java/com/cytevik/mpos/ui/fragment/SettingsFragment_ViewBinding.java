/*
 * Binds the settings screen's views into a SettingsFragment and later releases them, using Butter
 * Knife. The constructor looks up each view in source by id and writes it into the matching target
 * field, then hooks two of those views so their clicks reach target.onClick. unbind undoes both
 * steps. The object holds the target and the two clicked views between those calls, so unbind must
 * come after construction and may run only once.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private SettingsFragment target;

  /**
   * Kept so unbind can detach the geofencing click listener; the same view is also stored in
   * target.llGeofencing.
   */
  private View geofencingView;

  /**
   * Kept so unbind can detach the printers click listener; this view has no target field, so this
   * is the only reference held to it here.
   */
  private View printersView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is not in source, so these target fields may stay
    // null and must be checked before use.
    target.tvCashRegisterName = Utils.findOptionalViewAsType(source, R.id.tv_cash_register_name, "field 'tvCashRegisterName'", CustomTextView.class);
    target.llCashRegister = Utils.findOptionalViewAsType(source, R.id.ll_cash_register, "field 'llCashRegister'", LinearLayout.class);
    target.tvAdUrl = Utils.findOptionalViewAsType(source, R.id.tv_ad_url, "field 'tvAdUrl'", CustomTextView.class);
    target.llAdUrl = Utils.findOptionalViewAsType(source, R.id.ll_ad_url, "field 'llAdUrl'", LinearLayout.class);
    target.llMirrorMode = Utils.findOptionalViewAsType(source, R.id.ll_mirror_mode, "field 'llMirrorMode'", LinearLayout.class);
    target.llLogout = Utils.findOptionalViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    target.llAboutus = Utils.findOptionalViewAsType(source, R.id.ll_aboutus, "field 'llAboutus'", LinearLayout.class);
    // Required lookup: a missing ll_geofencing view throws IllegalStateException, and the quoted
    // description is what that error names. The one view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_geofencing, "field 'llGeofencing' and method 'onClick'");
    target.llGeofencing = Utils.castView(view, R.id.ll_geofencing, "field 'llGeofencing'", LinearLayout.class);
    geofencingView = view;
    // Butter Knife's debouncing listener drops repeated clicks that come in quick succession. p0
    // is the clicked view, so the single onClick receives both geofencing and printers clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.posV2Layout = Utils.findOptionalViewAsType(source, R.id.pos_v2_layout, "field 'posV2Layout'", LinearLayout.class);
    target.enablePosV2Switch = Utils.findOptionalViewAsType(source, R.id.enable_pos_v2, "field 'enablePosV2Switch'", SwitchCompat.class);
    target.llCardReader = Utils.findOptionalViewAsType(source, R.id.ll_cardreader, "field 'llCardReader'", LinearLayout.class);
    target.llNotifications = Utils.findOptionalViewAsType(source, R.id.ll_notifications, "field 'llNotifications'", LinearLayout.class);
    target.appointmentV2Switch = Utils.findOptionalViewAsType(source, R.id.enable_appointment_v2, "field 'appointmentV2Switch'", SwitchCompat.class);
    target.guestProfileSwitch = Utils.findOptionalViewAsType(source, R.id.enable_guest_profile_v2, "field 'guestProfileSwitch'", SwitchCompat.class);
    // Required views are fetched as plain View with no cast, so any widget type under these ids is
    // accepted; a missing id throws.
    target.appointmentSwitchLyt = Utils.findRequiredView(source, R.id.appointment_lyt, "field 'appointmentSwitchLyt'");
    target.guestProfileSwitchLyt = Utils.findRequiredView(source, R.id.guest_profile_lyt, "field 'guestProfileSwitchLyt'");
    target.switchFitnessSyncToCalendar = Utils.findOptionalViewAsType(source, R.id.fitness_sync_calendar, "field 'switchFitnessSyncToCalendar'", SwitchCompat.class);
    target.layoutFitnessSyncToCalendar = Utils.findRequiredView(source, R.id.fitness_sync_calendar_lyt, "field 'layoutFitnessSyncToCalendar'");
    target.ll_center = Utils.findRequiredView(source, R.id.ll_center, "field 'll_center'");
    target.ll_audit = Utils.findRequiredView(source, R.id.ll_audit, "field 'll_audit'");
    target.ll_support = Utils.findRequiredView(source, R.id.ll_support, "field 'll_support'");
    target.ll_schedule = Utils.findRequiredView(source, R.id.ll_schedule, "field 'll_schedule'");
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.rootLyt = Utils.findRequiredView(source, R.id.rootLyt, "field 'rootLyt'");
    target.posSwitchSubtext = Utils.findOptionalViewAsType(source, R.id.pos_switch_subtext, "field 'posSwitchSubtext'", TextView.class);
    target.guestSwitchSubtext = Utils.findOptionalViewAsType(source, R.id.guest_switch_subtext, "field 'guestSwitchSubtext'", TextView.class);
    target.v2AppointmentSwitch = Utils.findOptionalViewAsType(source, R.id.v2_appointment_switch, "field 'v2AppointmentSwitch'", TextView.class);
    target.guestProfileText = Utils.findOptionalViewAsType(source, R.id.guest_profile_switch, "field 'guestProfileText'", TextView.class);
    // The printers binding is click-only: ll_printers must exist, but no fragment field receives
    // it.
    view = Utils.findRequiredView(source, R.id.ll_printers, "method 'onClick'");
    printersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes any second call fail at the null check.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree; code that reads
    // them afterwards sees null.
    target.tvCashRegisterName = null;
    target.llCashRegister = null;
    target.tvAdUrl = null;
    target.llAdUrl = null;
    target.llMirrorMode = null;
    target.llLogout = null;
    target.llAboutus = null;
    target.llGeofencing = null;
    target.posV2Layout = null;
    target.enablePosV2Switch = null;
    target.llCardReader = null;
    target.llNotifications = null;
    target.appointmentV2Switch = null;
    target.guestProfileSwitch = null;
    target.appointmentSwitchLyt = null;
    target.guestProfileSwitchLyt = null;
    target.switchFitnessSyncToCalendar = null;
    target.layoutFitnessSyncToCalendar = null;
    target.ll_center = null;
    target.ll_audit = null;
    target.ll_support = null;
    target.ll_schedule = null;
    target.progressBar = null;
    target.rootLyt = null;
    target.posSwitchSubtext = null;
    target.guestSwitchSubtext = null;
    target.v2AppointmentSwitch = null;
    target.guestProfileText = null;

    // Listeners are removed before the references are dropped; after this, clicks on these views
    // no longer reach the fragment.
    geofencingView.setOnClickListener(null);
    geofencingView = null;
    printersView.setOnClickListener(null);
    printersView = null;
  }
}
