/*
 * Click handler for appointment cards: stores the group's appointment id as the adapter's
 * selectedKey, redraws every row, then passes the group and its bind-time position to the
 * adapter's listener.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.view.View;

import com.cytevik.mpos.model.appointment.AppointmentGroup;

class GroupClickListener extends AppointmentListAdapter.BaseGroupClickListener {
    final AppointmentListAdapter adapter;

    GroupClickListener(AppointmentListAdapter appointmentListAdapter, AppointmentGroup appointmentGroup, int position) {
        // Qualified super call, needed because the base class is an inner class of the adapter.
        appointmentListAdapter.super(appointmentGroup, position);
        adapter = appointmentListAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedKey = group.getAppointmentId();
        adapter.notifyDataSetChanged();
        adapter.groupClickListener.onAppointmentGroupClick(group, position);
    }
}
