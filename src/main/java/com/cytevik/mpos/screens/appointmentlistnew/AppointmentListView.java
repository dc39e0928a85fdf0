/*
 * Declares the callbacks through which results reach the appointment list screen: attendance and
 * check-in/out outcomes, pricing, appointment details, working hours, holidays, the appointment
 * list for a filter date, geofence and center settings, monthly appointment dates, SignalR
 * settings, hub updates and employee notifications. Most results have a success method and a
 * failure method, and progress display comes from ProgressView.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import app.notifications.NotificationsResponse;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.MonthlyAppointmentDatesHolder;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.EmployeeScheduleList;
import com.cytevik.mpos.model.v2invoices.Invoice;
import progress.ProgressView;

import java.util.Date;
import java.util.List;

public interface AppointmentListView extends ProgressView{

    void onEmployeeAttendanceResult(AttendanceResponse attendance);

    void onEmployeeCheckInSuccess();

    void onEmployeeCheckOutSuccess();

    void onEmployeeCheckInFailure();

    void onEmployeeCheckOutFailure();

    /**
     * Overloads of the check-in and check-out failure callbacks that also carry the ServiceError.
     */
    void onEmployeeCheckInFailure(ServiceError error);

    void onEmployeeCheckOutFailure(ServiceError error);

    void onProcessedBasicPricing(boolean success, String message, String title);

    void onErrorInGettingAppointmentDetails();

    void getCenterWorkingHourResult(BusinessHours centerWorkingHour);

    void getEmployeeWorkingHourResult(EmployeeScheduleList employeeScheduleList);

    void onFailureReturnCenterHolidays();

    void onSuccessReturnCenterHolidays(HolidayCalendar holidaysList);

    /**
     * Receives the appointments along with the filter date they were requested for.
     */
    void onAppointmentListReturn(List<Appointment> result, Date selectedFilterDate);

    void onGetAppointmentListFailure();

    void onGetGeofenceAccessControlSettingsSuccess();

    /**
     * The center's settings are stored in the session; the session counts as active when the
     * center has a geofence.
     */
    void onGetCenterSettingsSuccess(boolean isSessionActive);

    void onGetCenterSettingsFailure();

    void onGetMonthlyAppointmentDatesError();

    void onSignalRSettings(SignalRSettings result);

    void onSignalRSettingsFailed();

    /**
     * Delivers appointments from a hub update together with a status number.
     */
    void updateHubAppointments(int statusNum, List<Appointment> result);

    void onEmployeeNotificationResponse(NotificationsResponse result);

    /**
     * Month and year identify which calendar month the holder's dates belong to.
     */
    void onMonthlyAppointmentDatesReceived(int month, int year,
                                           MonthlyAppointmentDatesHolder monthlyAppointmentDatesHolder);

    void onGettingAppointmentDetailsSuccess(Invoice invoiceDetails, boolean isFromNoShow, Appointment appointment);
}
