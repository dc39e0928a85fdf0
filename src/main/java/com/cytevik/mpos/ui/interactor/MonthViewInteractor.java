/*
 * Declares the callbacks for the month view's appointment work: listing appointments, reopening
 * appointment groups, marking them no-show, cancelling them and setting their status. It also
 * covers loading cancellation reasons, appointment details and monthly appointment dates. Several
 * failures come in two overloads, one bare and one with an Error model, so an implementer must
 * handle both.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.local.AppointmentGroup;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;

import java.util.List;

public interface MonthViewInteractor extends BaseInteractor {
    void onAppointmentListReturn(List<Appointment> appointments);

    void onGetAppointmentListFailure();

    void onAppointmentReOpenSuccess(String status);

    void onAppointmentGroupReOpenFailure();

    void onAppointmentGroupReOpenFailure(com.cytevik.mpos.model.Error error);

    void onSetStatusToAppointmentGroupFailure();

    void onSetNoShowToAppointmentGroupFailure();

    void onSetNoShowToAppointmentGroupFailure(com.cytevik.mpos.model.Error error);

    /**
     * No-show and cancel successes share one shape: the new status, an alert string and the
     * boolean isMultistatus.
     */
    void onAppointmentGroupNoShowSuccess(String status, String alert, boolean isMultistatus);

    void onSetCancelToAppointmentGroupFailure();

    void onSetCancelToAppointmentGroupFailure(com.cytevik.mpos.model.Error error);

    void onAppointmentGroupCancelSuccess(String status, String alert, boolean isMultistatus);

    /**
     * The appointment group is passed back with the reasons, so the result stays tied to that
     * group.
     */
    void onGetCancellationReasonsSuccess(List<Reason> reasonDto, AppointmentGroup appointmentGroup);

    void onGetCancellationReasonsFailure();

    void onGetCancellationReasonsFailure(com.cytevik.mpos.model.Error error);

    void onErrorInGettingAppointmentDetails();

    /**
     * The status string is passed beside the response model.
     */
    void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appointmentStatusResponse, String status);

    void onGettingAppointmentDetailsSuccess(AppointmentGroupDetail appointmentResponse);

    void onGetMonthlyAppointmentDatesError();

    /**
     * Same signature as in MonthListInteractor, so a class implementing both interfaces satisfies
     * both with one method.
     */
    void onMonthlyAppointmentDatesReceived(MonthlyAppointmentDates monthlyAppointmentDates);
}
