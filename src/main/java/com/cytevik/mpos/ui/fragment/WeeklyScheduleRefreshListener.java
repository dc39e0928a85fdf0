package com.cytevik.mpos.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads schedules when swipeRefresh.h() returns true; otherwise the pull does nothing.
 */
class WeeklyScheduleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WeeklyScheduleFragment fragment;

    WeeklyScheduleRefreshListener(WeeklyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.swipeRefresh.h()) {

            fragment.loadSchedules();
        }
    }
}
