package com.cytevik.mpos.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads schedules when swipeRefresh.isRefreshing() returns true; otherwise the pull does nothing.
 */
class WeeklyScheduleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WeeklyScheduleFragment fragment;

    WeeklyScheduleRefreshListener(WeeklyScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.swipeRefresh.isRefreshing()) {

            fragment.loadSchedules();
        }
    }
}
