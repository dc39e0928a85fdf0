/*
 * Finds the five bound views of a WeeklyScheduleActivity inside a source view, assigns them to its
 * fields, and clears those fields again on unbind.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.materialcalendarview.MaterialCalendarView;

import butterknife.internal.Utils;

public class WeeklyScheduleActivity_ViewBinding implements Unbinder {
  private WeeklyScheduleActivity target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or the view has the
   * wrong type.
   */
  public WeeklyScheduleActivity_ViewBinding(WeeklyScheduleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPagerWeeklySchedule = Utils.findRequiredViewAsType(source, R.id.viewPagerWeeklySchedule, "field 'viewPagerWeeklySchedule'", ViewPager.class);
    target.syraDexCard = Utils.findRequiredView(source, R.id.syraDexCard, "field 'syraDexCard'");
    target.syraDexInfoTxt = Utils.findRequiredViewAsType(source, R.id.syraDexInfoTxt, "field 'syraDexInfoTxt'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.cv_month_view_calendar, "field 'calendarView'", MaterialCalendarView.class);
  }

  @Override
  public void unbind() {
    WeeklyScheduleActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.viewPagerWeeklySchedule = null;
    target.syraDexCard = null;
    target.syraDexInfoTxt = null;
    target.calendarView = null;
  }
}
