/*
 * Declares the contract between the appointment list screen and its presenter: the presenter takes
 * requests (appointments for a date, group status changes, center and employee settings,
 * attendance, holidays, SignalR setup) and answers later through View callbacks, mostly as a
 * success and failure pair for each request. Only groupV1AppointmentsForADate returns a value
 * directly, and every other Presenter method is void, so all other results reach the screen only
 * through View. The outer class and both interfaces have no access modifier, so implementations
 * must live in this package.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.content.Context;

import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.CenterDetails;
import com.cytevik.mpos.model.CenterHolidayResponse;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.TaxGroup;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentNewGroup;
import com.cytevik.mpos.model.appointment.EmployeeScheduleResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.common.BaseContract;

import java.util.Date;
import java.util.List;

/**
 * Holder only: it has no members of its own besides the two nested interfaces.
 */
class AppointmentListContract {
    /**
     * Callbacks the presenter calls with results. Because it extends BaseContract.View, an
     * implementation must also meet that base contract.
     */
    interface View extends BaseContract.View {
        /**
         * Pairs the returned list with the date it was fetched for, so a reply can be tied to the
         * date that was asked for.
         */
        void onAppointmentListReturn(List<Appointment> appointmentNewList, Date selectedDate);

        void updateHubAppointments(int waitListCount, List<Appointment> appointmentList);

        void onGetAppointmentListFailure();

        void onSignalRSettings(SignalRSettings signalRSettings);

        void onSignalRSettingsFailed();

        /**
         * No-show and cancel success share one shape: group id, guest name, server message and a
         * boolean noShowEmail flag.
         */
        void onAppointmentGroupNoShowSuccess(String appointmentGroupId, String guestName, String message, boolean noShowEmail);

        void onAppointmentGroupCancelSuccess(String appointmentGroupId, String guestName, String message, boolean noShowEmail);

        void onAppointmentGroupSetStatusSuccess(AppointmentStatusResponseModel appData, String guestName);

        void onProcessedBasicPricing(boolean isSuccess, String guestName, String message);

        /**
         * Five failures are overloaded with one form without arguments and one carrying an Error:
         * no-show, cancel, reopen, check-in and check-out. An implementation must handle both
         * forms of each.
         */
        void onSetNoShowToAppointmentGroupFailure();

        void onSetNoShowToAppointmentGroupFailure(Error error);

        void onSetCancelToAppointmentGroupFailure();

        void onSetCancelToAppointmentGroupFailure(Error error);

        /**
         * Unlike no-show and cancel, a failed status change has only the form without arguments.
         */
        void onSetStatusToAppointmentGroupFailure();

        void onGetCentersSuccess(boolean isCloverRegistered);

        void onGetCentersFailed();

        /**
         * expectedMonth and expectedYear come back with the dates, so a reply can be matched to
         * the month that was requested.
         */
        void onMonthlyAppointmentDatesReceived(int expectedMonth, int expectedYear, MonthlyAppointmentDates monthlyAppointmentDates);

        void onGetMonthlyAppointmentDatesError();

        void onGetCenterSettingsSuccess(boolean isSmsEnabled);

        void onGetCenterSettingsFailure();

        void getCenterWorkingHourResult(BusinessHours centerWorkingHourModel);

        void getEmployeeWorkingHourResult(EmployeeScheduleResponse employeeScheduleModel);

        void onDashboardSettingReturn(DashboardSetting dashboardSetting);

        void onAppointmentReOpenSuccess(String appointmentStatus);

        void onAppointmentGroupReOpenFailure();

        void onAppointmentGroupReOpenFailure(Error error);

        void onGetAppointmentSettings(AppointmentSettings appointmentSettings);

        void onGetAppointmentSettingsFailed();

        /**
         * Returns the AppointmentNewGroup with the reasons, so the screen knows which group a
         * chosen reason applies to.
         */
        void onGetCancellationReasonsSuccess(List<Reason> reasonsList, AppointmentNewGroup appointmentNewGroup);

        void onErrorInGettingAppointmentDetails();

        /**
         * Echoes back the checkForCardPayments flag and the appointment that were passed to
         * getAppointmentDetailsByInvoice, together with the fetched invoice.
         */
        void onGettingAppointmentDetailsSuccess(Invoice invoice, boolean checkForCardPayments, Appointment appointmentNew);

        void onGetLoggedInEmployee(Employee employee);

        void onGetLoggedInEmployeeFailed();

        void onGetTaxGroupsSuccess(List<TaxGroup> taxGroups);

        void onGetTaxGroupsFailure();

        /**
         * Role results carry no data. The only signal is which of the two methods is called.
         */
        void onGetEmployeeRolesSuccess();

        void onGetEmployeeRolesFailure();

        void onEmployeeAttendanceResult(AttendanceResponse employeeAttendanceResponse);

        void onEmployeeCheckInSuccess();

        void onEmployeeCheckInFailure();

        void onEmployeeCheckInFailure(Error error);

        void onEmployeeCheckOutSuccess();

        void onEmployeeCheckOutFailure();

        void onEmployeeCheckOutFailure(Error error);

        void onFailureReturnCenterHolidays();

        void onSuccessReturnCenterHolidays(CenterHolidayResponse centerHolidayResponse);

        void onCenterDetailsSuccess(CenterDetails centerDetails);

        void onEmployeeNotificationResponse(GetEmployeeNotificationsResponse getEmployeeNotificationsResponse);

        /**
         * This interface has no failure counterpart for this callback.
         */
        void onGetGeofenceAccessControlSettingsSuccess();
    }

    /**
     * Requests from the screen. Each void method starts work whose outcome arrives through the
     * matching View callback.
     */
    interface Presenter {
        /**
         * The only method that returns a value: it groups a list of appointments into
         * AppointmentNewGroup entries at once, with no callback.
         */
        List<AppointmentNewGroup> groupV1AppointmentsForADate(List<Appointment> appointmentList);

        void getAppointmentsList(Context context, Date selectedDate);

        void getAppointmentDetailsByInvoice(Context context, String centerId, String invoiceId, boolean checkForCardPayment, Appointment appointmentNew);

        void getSignalRSettings(Context context, String centerId);

        /**
         * subscribeToSignalR, the two notify methods, processBasicPricing and getCenterHolidays
         * take no Context argument.
         */
        void subscribeToSignalR();

        void notifyCancelAppointment(String selectedAppointmentGroupId, String selectedAppointmentId);

        void notifyNoShowAppointment(String selectedAppointmentGroupId, String selectedAppointmentId);

        void setNoShowToAppointmentGroup(Context context, String centerId, String accessKey, String appointmentGroupId, String appointmentId, String selectedReasonId);

        /**
         * noShowEmail is an int here, but the no-show and cancel success callbacks carry it as a
         * boolean.
         */
        void setCancelToAppointmentGroup(Context context, String centerId, String accessKey, String appointmentGroupId, String appointmentId, String selectedReasonId, int noShowEmail);

        void processBasicPricing(String centerId, String appointmentGroupGuid, String message);

        void getMonthlyAppointmentDates(Context context, String currentCenterId, int year, int month);

        void fetchCenterDetails(Context context, String currentCenterId, String token);

        void getCenters(Context context, String currentCenterId);

        void getCenterGeneralSettings(Context context, String currentCenterId, String CenterId);

        void getCenterWorkingHour(Context context, String centerId);

        void getEmployeeWorkingHour(Context context, String selectedDate);

        void getDashboardSetting(Context context, String currentCenterId);

        void getAppointmentSettings(Context context, String currentCenterId, String centerId);

        void getGeofenceAccessControlSettings(Context context, String centerId);

        void getOrganizationGeneralSettings(Context context, String currentCenterId);

        void getLoggedInEmployee(Context context, String currentCenterId, String selectedDate);

        void getEmployeeNotification(Context context, String centerId, boolean viewed, String employeeId);

        void getTaxGroups(Context context, String currentCenterId, String CenterId);

        /**
         * Takes the concrete AppointmentListNewActivity instead of a Context, which ties this
         * request to that screen class.
         */
        void getEmployeeRoleSettings(AppointmentListNewActivity appointmentListActivity, String currentCenterId, String employeeId, String centerId);

        void checkInEmployee(Context context, String currentCenterId, String employeeId, String centerID);

        void checkOutEmployee(Context context, String currentCenterId, String employeeId, String centerID);

        /**
         * The date arrives twice: once as the selectedDate string and again as separate month,
         * date and year ints.
         */
        void getEmployeeAttendance(Context context, String currentCenterId, String employeeId, String selectedDate, String centerID, int month, int date, int year);

        void getAllOrganisationSetting(Context context, String currentCenterId);

        /**
         * Takes two center ids, year, month and day ints, and a further day int. The result
         * arrives through onSuccessReturnCenterHolidays or onFailureReturnCenterHolidays.
         */
        void getCenterHolidays(String currentCenterId, String CenterId, int centerYear, int centerMonth, int centerDay, int day);
    }
}
