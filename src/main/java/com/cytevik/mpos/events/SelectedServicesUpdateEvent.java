/*
 * Carries the resulting list of appointment services, an updated balance as a whole int and a
 * free-text source tag, all as public mutable fields.
 */
package com.cytevik.mpos.events;

import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.List;

public class SelectedServicesUpdateEvent {

    public List<AppointmentService> resultList;
    public int updatedBalance;
    public String tagSource;

    public SelectedServicesUpdateEvent( List<AppointmentService> resultList, int updatedBalance, String tagSource) {
        this.resultList = resultList;
        this.updatedBalance = updatedBalance;
        this.tagSource = tagSource;
    }
}
