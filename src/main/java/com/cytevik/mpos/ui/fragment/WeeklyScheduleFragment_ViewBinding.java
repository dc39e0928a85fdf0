/*
 * Fills a WeeklyScheduleFragment's six view fields from a layout and clears them again on unbind,
 * through Butter Knife. Every lookup is optional, so a layout without one of these ids leaves that
 * field null rather than failing.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.PreviousNextBar;

import butterknife.internal.Utils;

public class WeeklyScheduleFragment_ViewBinding implements Unbinder {
  private WeeklyScheduleFragment target;

  public WeeklyScheduleFragment_ViewBinding(WeeklyScheduleFragment target, View source) {
    this.target = target;

    // No listeners are attached here, so unbind only has fields to clear.
    target.recyclerViewList = Utils.findOptionalViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.noDataTxt = Utils.findOptionalViewAsType(source, R.id.no_data_txt, "field 'noDataTxt'", TextView.class);
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.previousNextBar = Utils.findOptionalViewAsType(source, R.id.previousNxtBar, "field 'previousNextBar'", PreviousNextBar.class);
    target.addScheduleFab = Utils.findOptionalViewAsType(source, R.id.add_schedule, "field 'addScheduleFab'", FloatingActionButton.class);
    target.weeklyFullRl = Utils.findOptionalViewAsType(source, R.id.weekly_full_rl, "field 'weeklyFullRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WeeklyScheduleFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call clears it
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's view references; code that reads them afterwards
    // sees null.
    target.recyclerViewList = null;
    target.noDataTxt = null;
    target.swipeRefresh = null;
    target.previousNextBar = null;
    target.addScheduleFab = null;
    target.weeklyFullRl = null;
  }
}
