package com.cytevik.mpos.screens.appointmentlistnew;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sends every swipe-to-refresh gesture to the fragment's refreshList. It holds a strong reference
 * to the fragment.
 */
class AppointmentListNewFragment$RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final AppointmentListNewFragment fragment;

  AppointmentListNewFragment$RefreshListener(AppointmentListNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.refreshList();
  }
}
