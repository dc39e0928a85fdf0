package com.cytevik.mpos.ui.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

/**
 * Fills the WeeklyScheduleAdapter's own text and button fields with views found by id in a source
 * view, and clears them again on unbind. The adapter binds itself to each inflated attendance
 * sub-row, so these fields always refer to the latest sub-row passed in as source. unbind works
 * once; a second call throws.
 */
public class WeeklyScheduleAdapter_ViewBinding implements Unbinder {
  private WeeklyScheduleAdapter target;

  public WeeklyScheduleAdapter_ViewBinding(WeeklyScheduleAdapter target, View source) {
    this.target = target;

    // Each lookup requires that the id exists under source and has the given class; the quoted
    // description names the field in the error raised otherwise.
    target.weeklyScheduleExpectedtimeTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_expectedtime_txt1, "field 'weeklyScheduleExpectedtimeTxt1'", CustomTextView.class);
    target.weeklyScheduleActualtimeTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_actualtime_txt1, "field 'weeklyScheduleActualtimeTxt1'", CustomTextView.class);
    target.weeklyScheduleTotaltimeTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_totaltime_txt1, "field 'weeklyScheduleTotaltimeTxt1'", CustomTextView.class);
    target.weeklyScheduleWorkingstatusTxt1 = Utils.findRequiredViewAsType(source, R.id.weekly_schedule_workingstatus_txt1, "field 'weeklyScheduleWorkingstatusTxt1'", CustomTextView.class);
    // The sub-row layout must contain a Button with this id, or binding fails even though
    // onBindViewHolder never uses it.
    target.checkinNow = Utils.findRequiredViewAsType(source, R.id.checkin_now, "field 'checkinNow'", Button.class);
  }

  @Override
  public void unbind() {
    WeeklyScheduleAdapter target = this.target;
    // The null target marks bindings that were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weeklyScheduleExpectedtimeTxt1 = null;
    target.weeklyScheduleActualtimeTxt1 = null;
    target.weeklyScheduleTotaltimeTxt1 = null;
    target.weeklyScheduleWorkingstatusTxt1 = null;
    target.checkinNow = null;
  }
}
