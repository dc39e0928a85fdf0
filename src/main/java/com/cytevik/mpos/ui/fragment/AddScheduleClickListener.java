package com.cytevik.mpos.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cytevik.mpos.screens.schedule.EditScheduleActivity;

class AddScheduleClickListener implements View.OnClickListener {

    final WeeklyScheduleFragment fragment;

    AddScheduleClickListener(WeeklyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Opens EditScheduleActivity in add mode with the current attendance list. The result
        // comes back to the fragment under REQUEST_EDIT_SCHEDULE.
        Intent intent = new Intent(fragment.getActivity(), EditScheduleActivity.class);
        intent.putExtra("is_edit_schedule", false);
        intent.putExtra("edit_schedule_attendance_list", fragment.attendanceList);
        fragment.startActivityForResult(intent, WeeklyScheduleFragment.REQUEST_EDIT_SCHEDULE);
    }
}
