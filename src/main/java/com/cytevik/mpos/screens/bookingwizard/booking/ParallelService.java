/*
 * Wraps a list of appointment services in one object. The constructor and setter keep the caller's
 * list reference, so changes to that list show through the getter.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.List;

public class ParallelService {

    List<AppointmentService> parallelServiceList;

    public ParallelService(List<AppointmentService> parallelServiceList){
        this.parallelServiceList = parallelServiceList;
    }

    public List<AppointmentService> getParallelServiceList() {
        return parallelServiceList;
    }

    public void setParallelServiceList(List<AppointmentService> parallelServiceList) {
        this.parallelServiceList = parallelServiceList;
    }

}
