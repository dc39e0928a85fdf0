/*
 * Declares a single callback delivering monthly appointment dates, with no failure method here.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.MonthlyAppointmentDates;

public interface MonthListInteractor extends BaseInteractor {
    void onMonthlyAppointmentDatesReceived(MonthlyAppointmentDates monthlyAppointmentDates);
}
