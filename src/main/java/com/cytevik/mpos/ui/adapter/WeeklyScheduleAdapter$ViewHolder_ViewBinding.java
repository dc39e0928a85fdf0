/*
 * Fills the fields of a WeeklyScheduleAdapter.ViewHolder with child views found by id in the row
 * view, and clears them again on unbind. The constructor does all the lookups at once. unbind can
 * then be called once: it nulls every field and drops the holder, and a second call throws.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class WeeklyScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private WeeklyScheduleAdapter.ViewHolder target;

  public WeeklyScheduleAdapter$ViewHolder_ViewBinding(WeeklyScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup checks both that the id exists under source and that the view has the given
    // class; the quoted field description names the field in the error raised when either check
    // fails.
    target.weeklyScheduleMonthTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_month_txt1, "field 'weeklyScheduleMonthTxt1'", CustomTextView.class);
    target.weeklyScheduleDateTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_date_txt1, "field 'weeklyScheduleDateTxt1'", CustomTextView.class);
    target.weeklyScheduleDayTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_day_txt1, "field 'weeklyScheduleDayTxt1'", CustomTextView.class);
    target.addAttendanceLyt = Utils.findRequiredViewAsType(source, R.id.addAttendanceLyt, "field 'addAttendanceLyt'", LinearLayout.class);
    target.editSchedule = Utils.findRequiredViewAsType(source, R.id.edit_schedule, "field 'editSchedule'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", CustomTextView.class);
    target.editScheduleFull = Utils.findRequiredViewAsType(source, R.id.edit_schedule_full, "field 'editScheduleFull'", LinearLayout.class);
    // declareTipStatus and rightArrow are declared as plain View in the holder, so they are looked
    // up without a type cast.
    target.declareTipStatus = Utils.findRequiredView(source, R.id.declareTipStatus, "field 'declareTipStatus'");
    target.tipAmount = Utils.findRequiredViewAsType(source, R.id.tipAmount, "field 'tipAmount'", TextView.class);
    target.rightArrow = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow'");
  }

  @Override
  public void unbind() {
    WeeklyScheduleAdapter.ViewHolder target = this.target;
    // Reading into a local before clearing this.target means the fields below are still reachable
    // through the local after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weeklyScheduleMonthTxt1 = null;
    target.weeklyScheduleDateTxt1 = null;
    target.weeklyScheduleDayTxt1 = null;
    target.addAttendanceLyt = null;
    target.editSchedule = null;
    target.status = null;
    target.editScheduleFull = null;
    target.declareTipStatus = null;
    target.tipAmount = null;
    target.rightArrow = null;
  }
}
