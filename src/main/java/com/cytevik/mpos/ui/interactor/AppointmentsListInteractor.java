/*
 * Callbacks through which operations behind the appointments list report back. They cover loading
 * appointments, search results and monthly dates, and dashboard, center, tax group, employee and
 * appointment settings. They also cover cancel, no-show, reopen and status actions on appointment
 * groups, employee check-in and check-out, and loading one group's details. Many operations pair a
 * success callback with failure callbacks overloaded with and without an Error.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.TaxGroup;
import com.cytevik.mpos.model.local.AppointmentGroup;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;

import java.util.List;

/**
 * Interactor for Appointments List activity
 */

public interface AppointmentsListInteractor extends BaseInteractor {

    void onAppointmentListReturn(List<Appointment> data);

    void onGetAppointmentListFailure();

    void onSetStatusToAppointmentGroupFailure();

    void onGetMonthlyAppointmentDatesError();

    /**
     * Carries the year and month together with the dates data for that period.
     */
    void onMonthlyAppointmentDatesReceived(int year, int month, MonthlyAppointmentDates data);

    void onDashboardSettingReturn(DashboardSetting data);

    void onAppointmentSearchReturn(List<Appointment> data);

    /**
     * Both this and onGetCentersSuccess reduce their result to a single readyForPayment flag.
     */
    void onGetCenterSettingsSuccess(boolean readyForPayment);

    void onGetCenterSettingsFailure();

    void onGetTaxGroupsSuccess(List<TaxGroup> data);

    void onGetTaxGroupsFailure();

    /**
     * Passes the AppointmentGroup along with the reasons list.
     */
    void onGetCancellationReasonsSuccess(List<Reason> reasons, AppointmentGroup appointmentGroup);

    void onGetCancellationReasonsFailure(Error error);

    void onGetCancellationReasonsFailure();

    void onGetEmployeeRolesSuccess();

    void onGetEmployeeRolesFailure();

    void onGetCentersSuccess(boolean readyForPayment);

    void onGetCentersFailed();

    void onAppointmentGroupReOpenFailure(Error error);

    void onAppointmentGroupReOpenFailure();

    void onAppointmentReOpenSuccess(String appointmentGroupId);

    /**
     * Cancel and no-show failures each have a bare overload and one carrying an Error.
     */
    void onSetCancelToAppointmentGroupFailure();

    void onSetCancelToAppointmentGroupFailure(Error error);

    void onSetNoShowToAppointmentGroupFailure();

    void onSetNoShowToAppointmentGroupFailure(Error error);

    void onGetAppointmentSettings(AppointmentSettings appointmentSettings);

    void onGetAppointmentSettingsFailed();

    void onGetLoggedInEmployee(Employee data);

    void onGetLoggedInEmployeeFailed();

    /**
     * Unlike AppointmentDetailInteractor's version, this status success also carries an action
     * string.
     */
    void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel, String action);

    void onAppointmentGroupCancelSuccess(String appointmentGroupStatus, String appointmentId, boolean canGoBack);

    void onAppointmentGroupNoShowSuccess(String appointmentGroupStatus, String appointmentId, boolean canGoBack);

    void onEmployeeCheckInSuccess();

    void onEmployeeCheckOutSuccess();

    void onEmployeeCheckInFailure(Error error);

    void onEmployeeCheckInFailure();

    void onEmployeeCheckOutFailure(Error error);

    void onEmployeeCheckOutFailure();

    /**
     * Delivers a group's detail together with the Appointment it belongs to and a boolean flag.
     */
    void onGettingAppointmentDetailsSuccess(AppointmentGroupDetail appointmentGroupDetail, boolean fromCozmoPayURL, Appointment appointment);

    void onErrorInGettingAppointmentDetails();
}
