/*
 * Callbacks raised from add-on rows: AddOnWithoutDurationSection calls onAddAddon on increment and
 * onRemoveAddon after removing a matching entry.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

public interface AddonsActionListener {
    void onAddAddon(AddOn addOn, AppointmentService appointmentService);
    void onRemoveAddon(AddOn addOn, String parentAppointmentId, String addOnAppointmentId, AppointmentService appointmentService);
    void onDismissDialog();
}
