/*
 * Runs the appointment-list screen's back-end calls through ApiClient2 and reports each result to
 * an AppointmentListView held only weakly, so a destroyed screen can be collected while requests
 * are still in flight. Tokens and center ids are read at call time from AppSession,
 * SecurePreferences or PreferenceUtils, and some responses (center settings, geofence settings,
 * therapists) are written back into AppSession. The only mutable state is two loading flags that
 * stop overlapping appointment and employee-schedule fetches; every callback path and every
 * no-request branch clears the matching flag. Hub appointments come back as AppointmentItem rows,
 * which buildHubAppointments converts into Appointment objects, and groupAppointments then
 * clusters Appointment lists by group id for display.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.notifications.NotificationsResponse;
import app.session.AppSession;

import com.cytevik.mpos.model.AppointmentItem;
import com.cytevik.mpos.model.AppointmentsResponse;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.BusinessHours;
import com.cytevik.mpos.model.EmployeeCheckInResponse;
import com.cytevik.mpos.model.EmployeeCheckout;
import com.cytevik.mpos.model.GatewaySettingsResponse;
import com.cytevik.mpos.model.GeofenceSettings;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.MonthlyAppointmentDatesHolder;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.model.WorkTimeEntry;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentGroup;
import com.cytevik.mpos.model.appointment.AppointmentService;
import com.cytevik.mpos.model.appointment.EmployeeScheduleList;
import com.cytevik.mpos.model.appointment.GuestInfo;
import com.cytevik.mpos.model.appointment.MobileNumber;
import com.cytevik.mpos.model.appointment.Therapist;
import com.cytevik.mpos.model.v2invoices.BasicPricingResponse;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.InvoiceResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.signalr.SignalrAppointmentUtil;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no appointment data of its own: apart from the view reference and the two flags, every
 * value is taken from the arguments, the session or the preferences when a method runs, so one
 * instance can be reused for any number of dates and calls.
 */
public class AppointmentListPresenter {

    /**
     * Set by loadAppointments and cleared by every exit of fetchAppointmentList (all three
     * callbacks and the no-request branch). While it is true, further loadAppointments calls
     * return at once, so a new date chosen during a fetch is dropped rather than queued.
     */
    private boolean appointmentListLoading;
    /**
     * Guards getEmployeeWorkingHours the same way: set before the request, cleared in each
     * callback and when no request is made because the center id or date is missing.
     */
    private boolean employeeHoursLoading;

    /**
     * Callbacks can arrive after the view is gone; get() then returns null, which is why most
     * callbacks test it before touching the view.
     */
    private WeakReference<AppointmentListView> viewRef;

    public AppointmentListPresenter(AppointmentListView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Asks for appointments in a one-day window that starts at the given date and ends one
     * calendar day later, choosing the endpoint by the user's role, and reports through
     * onAppointmentListReturn or onGetAppointmentListFailure. Only loadAppointments calls it,
     * after setting appointmentListLoading, so this method must clear that flag on every path.
     */
    private void fetchAppointmentList(Context mContext, final Date date, String token, String centerId, boolean sendServicesInfo) {
        Calendar calendar = DateUtils.getNowCalendar();
        // setTime replaces the instant but keeps the calendar's other settings, such as its time
        // zone, so both boundaries are computed in the calendar that DateUtils supplied.
        calendar.setTime(date);
        final String start_date = CommonUtils.formatStartOfDay(calendar);
        // Calendar.add rolls over month and year, so a date of 31 December yields an end boundary
        // in the following January.
        calendar.add(Calendar.DATE, 1);
        final String end_date = CommonUtils.formatStartOfDay(calendar);

        // A null or empty center id, or a boundary that failed to format, skips the request
        // entirely and falls through to the else branch, which still releases the loading flag and
        // hides progress.
        if (centerId != null && !centerId.isEmpty() && start_date != null && !start_date.isEmpty()
                && end_date != null && !end_date.isEmpty()) {
            Call<List<Appointment>> appointmentsApi;
            // Read on both paths but sent only on the therapist endpoint below.
            boolean isSelectedAppointmentEndTimeSendNeeded = RoleManager.OtherMobilePermissions.isOtherMobileSetting2Enabled();
            // Users with appointment book access get the center's appointments. Others use the
            // therapist endpoint, which also takes the logged-in employee's id and the permission flag above.
            if (RoleManager.getInstance().isCanAccessAppointmentBook())
                appointmentsApi = ApiClient2.getService().getAppointments(token, centerId, start_date, end_date, sendServicesInfo);
            else {
                // Stays empty when the session has no logged-in employee.
                String endTime = "";
                if (AppSession.getInstance().getEmployee() != null) {
                    endTime = AppSession.getInstance().getEmployee().getId();
                }
                appointmentsApi = ApiClient2.getService().getTherapistAppointments(token, centerId, start_date, end_date, endTime, sendServicesInfo, isSelectedAppointmentEndTimeSendNeeded);
            }

            // Each handler clears the flag before checking the view, so a later loadAppointments
            // can proceed even if the screen was destroyed while the call was running.
            appointmentsApi.enqueue(new BaseCallback<List<Appointment>>(mContext) {
                @Override
                protected void onError(Throwable throwable) {
                    appointmentListLoading = false;
                    AppLog.info(throwable.toString());
                    if (viewRef.get() != null) {
                        viewRef.get().onGetAppointmentListFailure();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    appointmentListLoading = false;
                    AppLog.info(error.toString());
                    if (viewRef.get() != null) {
                        viewRef.get().onGetAppointmentListFailure();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(List<Appointment> appointmentList) {
                    appointmentListLoading = false;
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                        viewRef.get().onAppointmentListReturn(appointmentList, date);

                    }
                }
            });
        } else {
            // Nothing was requested, so release the loading state
            appointmentListLoading = false;
            if (viewRef.get() != null) {
                viewRef.get().showProgress(false);
            }
        }
    }

    /**
     * Records a check-in for the employee: the body carries the session's center id and the device
     * id and name, and the badge is set as the work task id only when it is not null, otherwise
     * WorkTimeEntry keeps its own default. Progress is shown before the call and hidden in every
     * callback.
     */
    public void checkInEmployee(Context mContext, final String employeeId, String deviceId, String deviceName, String employeeBadge) {
        WorkTimeEntry workTimeEntry = new WorkTimeEntry();
        workTimeEntry.setCenterId(AppSession.getInstance().getCenterId());
        workTimeEntry.setDeviceUuid(deviceId);
        workTimeEntry.setDeviceName(deviceName);
        if (employeeBadge != null) {
            workTimeEntry.setWorkTaskId(employeeBadge);
        }
        viewRef.get().showProgress(true);

        ApiClient2.getService().checkInEmployee(employeeId, workTimeEntry).enqueue(new BaseCallback<EmployeeCheckInResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeCheckInFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeCheckInFailure();
                }
            }

            @Override
            protected void onSuccess(EmployeeCheckInResponse employeeCheckInResponse) {
                // A successful HTTP result can still carry an error in its body; only a null
                // getError counts as a check-in, and otherwise the error is passed to the overload
                // of onEmployeeCheckInFailure that takes it.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (employeeCheckInResponse.getError() == null) {
                        viewRef.get().onEmployeeCheckInSuccess();
                    } else {
                        viewRef.get().onEmployeeCheckInFailure(employeeCheckInResponse.getError());
                    }
                }

                // Sits outside the view check, so the event is recorded on every onSuccess,
                // including when the body reports an error or the view is gone.
                Analytics.getInstance().trackEvent("emp-checkin");
            }
        });

    }

    /**
     * Mirrors checkInEmployee for check-out: the same center, device id and name, plus isBreak
     * passed through setBreakPeriod, with no badge, and the same split between body error and
     * success.
     */
    public void checkOutEmployee(Context mContext, final String employeeId, String deviceId, String deviceName, boolean isBreak) {
        WorkTimeEntry workTimeEntry = new WorkTimeEntry();
        workTimeEntry.setCenterId(AppSession.getInstance().getCenterId());
        workTimeEntry.setDeviceUuid(deviceId);
        workTimeEntry.setDeviceName(deviceName);
        workTimeEntry.setBreakPeriod(isBreak);
        viewRef.get().showProgress(true);

        ApiClient2.getService().checkOutEmployee(employeeId, workTimeEntry).enqueue(new BaseCallback<EmployeeCheckout>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeCheckOutFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeCheckOutFailure();
                }
            }

            @Override
            protected void onSuccess(EmployeeCheckout employeeCheckout) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (employeeCheckout.getError() == null) {
                        viewRef.get().onEmployeeCheckOutSuccess();
                    } else {
                        viewRef.get().onEmployeeCheckOutFailure(employeeCheckout.getError());
                    }
                }

                // As with check-in, the event is sent on every onSuccess whatever the body's error
                // and whether or not the view still exists.
                Analytics.getInstance().trackEvent("emp-checkout");
            }
        });

    }

    /**
     * Converts hub rows into Appointment objects, each with its own Therapist, GuestInfo with
     * MobileNumber, and AppointmentService, preserving input order. A null list produces an empty
     * list, and the view is still told, so a failed hub request clears the slot at pos instead of
     * leaving progress showing.
     */
    public void buildHubAppointments(int pos, List<AppointmentItem> events) {

        List<Appointment> appointmentList = new ArrayList<Appointment>();
        if (events != null) {
            for (AppointmentItem appointmentItem : events) {
                Therapist therapistInfo = new Therapist();
                therapistInfo.setLastName(appointmentItem.getEmployeeLName());
                therapistInfo.setGender(appointmentItem.getEmployeeGender());
                // The same therapist id is stored again as the selected therapist id further down,
                // so both start out equal.
                therapistInfo.setId(appointmentItem.getTherapistid());
                therapistInfo.setFirstName(appointmentItem.getEmployeeFName());
                therapistInfo.setVanityImageUrl(appointmentItem.getEmployeeVanityImageUrl());


                GuestInfo guestInfo = new GuestInfo();
                guestInfo.setFirstName(appointmentItem.getFName());
                guestInfo.setLastName(appointmentItem.getLName());
                guestInfo.setId(appointmentItem.getUserid());
                guestInfo.setIndicator(appointmentItem.getIndicator());
                MobileNumber mobileNumber = new MobileNumber();
                mobileNumber.setCountryId(appointmentItem.getGuestPhoneCountryId());
                mobileNumber.setNumber(appointmentItem.getGuestPhone());
                guestInfo.setMobile(mobileNumber);

                AppointmentService appointmentService = new AppointmentService();
                appointmentService.setId(appointmentItem.getServiceid());
                appointmentService.setServiceSegmentId(appointmentItem.getServiceSegmentId());
                // Integer flag: only 1 makes it an add-on, and any other value, such as 0 or 2,
                // means false; the override flag below follows the same rule.
                appointmentService.setAddon(appointmentItem.getIsAddOn() == 1);
                appointmentService.setName(appointmentItem.getServicename());

                // Boolean.parseBoolean returns true only for "true" in any letter case; null, an
                // empty string or "1" all give false. The lock flags below are parsed the same
                // way.
                final boolean allowProductConsumption = Boolean.parseBoolean(appointmentItem.getConsumptionEntryDone());
                appointmentService.setAllowProductConsumption(allowProductConsumption);
                appointmentService.setOverrideDefaultConsumption(appointmentItem.getOverrideProductConsumption() == 1);

                Appointment appointment = new Appointment();
                appointment.setInvoiceLocked(Boolean.parseBoolean(appointmentItem.getAppinvoiceLock()));
                appointment.setServiceCustomDataIndicator(appointmentItem.getServiceCustomDataIndicator());
                appointment.setAppointmentSegmentId(appointmentItem.getSegmentId());
                appointment.setTherapist(therapistInfo);
                appointment.setLocked(Boolean.parseBoolean(appointmentItem.getIslock()));
                appointment.setAppointmentGroupId(appointmentItem.getGroupid());
                appointment.setAppointmentId(appointmentItem.getAppointmentid());
                // Integer.parseInt throws NumberFormatException for a null or non-numeric status,
                // and nothing in this loop catches it, so one such row stops the conversion of the
                // whole list.
                appointment.setStatus(Integer.parseInt(appointmentItem.getStatustype()));
                appointment.setTherapistPreferenceType(appointmentItem.getTherapistRequestType());
                appointment.setQuantity(appointmentItem.getQuantity());
                appointment.setInvoiceItemId(appointmentItem.getInvoiceItemId());
                // Each time string arrives as "HH:mm MM-dd-yyyy" and is rewritten to
                // "yyyy-MM-dd'T'HH:mm:ss"; the input pattern has no seconds field, so none are
                // carried from the source. Start and end each keep a local form and a UTC form
                // from DateUtils.convertToUtcFormat.
                appointment.setStartTime(DateUtils.reformatDate(appointmentItem.getStarttime(), "HH:mm MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                appointment.setStartTimeUtc(DateUtils.convertToUtcFormat(appointmentItem.getStarttime(), "HH:mm MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                appointment.setEndTime(DateUtils.reformatDate(appointmentItem.getEndtime(), "HH:mm MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                appointment.setEndTimeUtc(DateUtils.convertToUtcFormat(appointmentItem.getEndtime(), "HH:mm MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                appointment.setNotes(appointmentItem.getNote());
                appointment.setGuest(guestInfo);
                appointment.setInvoiceId(appointmentItem.getInvoiceid());
                appointment.setProgress(appointmentItem.getProgress());
                appointment.setSelectedRoomId(appointmentItem.getRoomid());
                // Only the UTC form of the actual start time is kept; there is no local
                // counterpart as there is for start and end.
                appointment.setActualStartTime(DateUtils.convertToUtcFormat(appointmentItem.getActualStartTime(), "HH:mm MM-dd-yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
                appointment.setSelectedTherapistId(appointmentItem.getTherapistid());
                appointment.setService(appointmentService);
                appointment.setCheckinTime(appointmentItem.getCheckintime());
                appointment.setSource(appointmentItem.getAppSource());
                appointment.setShowInCalender(appointmentItem.getShowInCalendar());
                // AppointmentItem holds the inverse value (whether auto pay is restricted), so it is inverted here
                appointment.setHasActiveMembershipForAutoPay(!appointmentItem.isRestrictAutoPay());
                appointmentList.add(appointment);

            }
        }
        // pos is passed back unchanged, so the view can place the list in the slot that
        // getHubAppointments was called for.
        if (viewRef.get() != null) {
            viewRef.get().showProgress(false);
            viewRef.get().updateHubAppointments(pos, appointmentList);
        }
    }

    /**
     * Only a therapist user, as decided by CommonUtils.isTherapistUser, triggers the
     * invoice-package request keyed by appointmentKey. Any other user gets
     * onErrorInGettingAppointmentDetails immediately and a log line, with no network call.
     * isCheckout and currentAppointment are not used in the request and are handed back unchanged
     * to the success callback.
     */
    public void getAppointmentDetails(Context mContext, String token, final String appointmentKey, final boolean isCheckout, final Appointment currentAppointment) {
        if (CommonUtils.isTherapistUser()) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getInvoiceDetailsForPackage(appointmentKey, token).enqueue(new BaseCallback<GroupInvoiceResult>(mContext) {
                @Override
                protected void onError(Throwable throwable) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                        throwable.printStackTrace();
                        viewRef.get().onErrorInGettingAppointmentDetails();
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    AppLog.info(error.toString());
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                        viewRef.get().onErrorInGettingAppointmentDetails();
                    }
                }

                @Override
                protected void onSuccess(GroupInvoiceResult groupInvoiceResult) {
                    if (viewRef.get() != null) {
                        viewRef.get().showProgress(false);
                        // Only the appointment details inside the group invoice result reach the
                        // view; the rest of the response is not used here.
                        viewRef.get().onGettingAppointmentDetailsSuccess(groupInvoiceResult.getAppointmentDetails(), isCheckout, currentAppointment);
                    }

                }
            });
        } else {
            if (viewRef.get() != null) {
                viewRef.get().onErrorInGettingAppointmentDetails();
            }
            AppLog.error("Invoice api access not available");
        }

    }

    /**
     * Entry point for the day view: it returns silently while a fetch is running, then sets the
     * flag, shows progress and delegates to fetchAppointmentList with services info requested. The
     * center id defaults to null when the "CenterId" preference is missing, in which case
     * fetchAppointmentList makes no request and clears the flag itself.
     */
    public void loadAppointments(Context mContext, Date slectedDate) {
        if (appointmentListLoading) {
            return;
        }

        appointmentListLoading = true;
        SharedPreferences preferenceManager = PreferenceUtils.getPreferences();
        String accessToken = AppSession.getInstance().getAccessToken();
        String centerId = preferenceManager.getString("CenterId", null);

        if (viewRef.get() != null) {
            viewRef.get().showProgress(true);
        }

        fetchAppointmentList(mContext, slectedDate, accessToken, centerId, true);
    }

    /**
     * Uses a plain Retrofit Callback rather than BaseCallback, so no Context is needed and every
     * outcome arrives in onFailure or onResponse. The session token and center id are sent
     * together with the caller's centerid, mAccessToken and four integers, in that order.
     */
    public void getCenterHolidays(String centerid, String mAccessToken, int startup , int month, int endyear, int endmonth) {
        viewRef.get().showProgress(true);
        String tk = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();

        ApiClient2.getService().getCenterHolidays(tk, centerId, centerid, mAccessToken, startup, month, endyear, endmonth).enqueue(new Callback<HolidayCalendar>() {
            @Override
            public void onFailure(Call<HolidayCalendar> call, Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onFailureReturnCenterHolidays();
                }

            }

            @Override
            public void onResponse(Call<HolidayCalendar> call, Response<HolidayCalendar> response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Retrofit gives a null body for a non-2xx response, so an HTTP error is
                    // reported through onFailureReturnCenterHolidays as well.
                    if (response != null && response.body() != null) {
                        viewRef.get().onSuccessReturnCenterHolidays(response.body());
                    } else
                        viewRef.get().onFailureReturnCenterHolidays();
                }
            }
        });
    }

    /**
     * Reads the token from SecurePreferences and the center id from preferences with an empty
     * default; with no center id no request is made and the view hears nothing. Of the three
     * outcomes, only onSuccess passes anything, the BusinessHours, to the view.
     */
    public void getCenterWorkingHours(Context mContext, String searchDate) {
        String tk = SecurePreferences.getInstance().getString("access_token");
        String centerId0 = PreferenceUtils.getString("CenterId", "");
        if (centerId0 != null && !centerId0.isEmpty())
            ApiClient2.getService().getCenterWorkingHours(tk, centerId0, searchDate).enqueue(new BaseCallback<BusinessHours>(mContext) {
                @Override
                protected void onError(Throwable throwable) {
                    viewRef.get();
                }

                @Override
                protected void onApiError(ApiError error) {
                    viewRef.get();
                }

                @Override
                protected void onSuccess(BusinessHours businessHours) {
                    if (viewRef.get() != null) {
                        viewRef.get().getCenterWorkingHourResult(businessHours);
                    }

                }
            });
    }

    /**
     * Sends the date as both the start and the end of the range, followed by the fixed values 1, 0
     * and 25. Only a success reaches the view; when the view is gone by then, the result is logged
     * and dropped.
     */
    public void getEmployeeAttendance(Context mContext, String centerID, String employeeID, String date, String role, int viewLevel, int viewid, int groupid) {
        final String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getEmployeeAttendance(token, centerID, employeeID, date, date, 1, 0, 25).enqueue(new BaseCallback<AttendanceResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {

            }

            @Override
            protected void onApiError(ApiError error) {

            }

            @Override
            protected void onSuccess(AttendanceResponse attendanceResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().onEmployeeAttendanceResult(attendanceResponse);
                } else {
                    AppLog.error("Fragment not visible");
                }
            }
        });
    }

    /**
     * Unlike most methods here it does not show progress itself; the two error paths only call
     * isFinished on the view, while success hides progress and hands over the notifications.
     */
    public void getEmployeeNotifications(Context mContext, String token, boolean readAlso, String empID) {
        ApiClient2.getService().getEmployeeNotifications(token, empID, readAlso).enqueue(new BaseCallback<NotificationsResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().isFinished();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().isFinished();
                }
            }

            @Override
            protected void onSuccess(NotificationsResponse notificationsResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onEmployeeNotificationResponse(notificationsResponse);
                }
            }
        });
    }

    /**
     * Fetches employee schedules for searchDate, guarded by employeeHoursLoading so a second call
     * during a fetch returns at once. Both the center id and the date must be non-empty, otherwise
     * the flag is released and no request is made.
     */
    public void getEmployeeWorkingHours(Context mContext, String searchDate) {
        if (employeeHoursLoading) {
            return;
        }

        employeeHoursLoading = true;

        String tk = SecurePreferences.getInstance().getString("access_token");
        String centerId0 = PreferenceUtils.getString("CenterId", "");
        if (centerId0 != null && !centerId0.isEmpty() && searchDate != null && !searchDate.isEmpty()) {
            ApiClient2.getService().getEmployeeSchedules(tk, centerId0, searchDate).enqueue(new BaseCallback<EmployeeScheduleList>(mContext) {
                @Override
                protected void onError(Throwable throwable) {
                    viewRef.get();

                    employeeHoursLoading = false;
                }

                @Override
                protected void onApiError(ApiError error) {
                    viewRef.get();

                    employeeHoursLoading = false;
                }

                @Override
                protected void onSuccess(EmployeeScheduleList employeeScheduleList) {
                    // A null schedule list is not passed on, but the flag below is still cleared
                    // so later calls are not blocked.
                    if (employeeScheduleList != null && viewRef.get() != null) {
                        viewRef.get().getEmployeeWorkingHourResult(employeeScheduleList);
                    }

                    employeeHoursLoading = false;
                }
            });
        } else {
            // Nothing was requested, so release the loading state
            employeeHoursLoading = false;
        }
    }

    /**
     * Fetches the center's settings (GET api/Centers/{CenterId}/Settings) and keeps them in the
     * session, as SettingsManager does, before the view is told.
     */
    public void getCenterSettings(Context mContext, String token) {
        // The same session center id is passed twice to getCenterSettings.
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getCenterSettings(token, centerId, centerId).enqueue(new BaseCallback<GatewaySettingsResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().onGetCenterSettingsFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().onGetCenterSettingsFailure();
                }
            }

            @Override
            protected void onSuccess(GatewaySettingsResponse settings) {
                // Both session values are written before the view check, so they are kept even
                // when the screen is gone; getSettings may be null, in which case null is stored
                // as the feature settings.
                AppSession.getInstance().setCenterFeatureSettings(settings.getSettings());
                AppSession.getInstance().setGatewaySettings(settings);
                if (viewRef.get() != null) {
                    // The boolean is true only when the response has settings and those settings
                    // contain a geofence block; a missing block is reported as a success with
                    // false.
                    viewRef.get().onGetCenterSettingsSuccess(settings.getSettings() != null
                            && settings.getSettings().getGeofence() != null);
                }
            }
        });
    }

    /**
     * Loads geofence settings for the given center and hides progress on every outcome. The result
     * is stored in AppSession only inside the view check, so a response that arrives after the
     * view is gone is discarded without updating the session.
     */
    public void getGeofenceAccessControlSettings(Context mContext, String centerid) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGeofenceSettings(centerid).enqueue(new BaseCallback<GeofenceSettings>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GeofenceSettings geofenceSettings) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    AppSession.getInstance().setGeofenceSettings(geofenceSettings);
                    viewRef.get().onGetGeofenceAccessControlSettingsSuccess();

                }
            }
        });
    }

    /**
     * Year and month are echoed back with the result, so the view can match dates to the month it
     * asked for even when responses for several months arrive out of order.
     */
    public void getMonthlyAppointmentDates(Context mContext, String token, String centerId, int year, int month) {
        ApiClient2.getService().getAppointmentsByMonth(token, year, month, centerId).enqueue(new BaseCallback<MonthlyAppointmentDatesHolder>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().onGetMonthlyAppointmentDatesError();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().onGetMonthlyAppointmentDatesError();
                }
            }

            @Override
            protected void onSuccess(MonthlyAppointmentDatesHolder appointmentDatesHolder) {
                if (viewRef.get() != null) {
                    viewRef.get().onMonthlyAppointmentDatesReceived(year, month, appointmentDatesHolder);
                }
            }
        });
    }

    /**
     * Fetches appointment-book events using the session token plus _empID and _tkn, in that order.
     * All three outcomes end in buildHubAppointments for the same pos, and failures pass null,
     * which becomes an empty list, so the view always receives an update and progress is always
     * hidden.
     */
    public void getHubAppointments(Context mContext, int pos, String _tkn, String _empID) {
        this.viewRef.get().showProgress(true);
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getAppointmentBookEvents(token, _empID, _tkn).enqueue(new BaseCallback<AppointmentsResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                AppLog.error("PR : SignalR new api response is error");
                buildHubAppointments(pos, null);
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.error("PR : SignalR new api response is error");
                buildHubAppointments(pos, null);
            }

            @Override
            protected void onSuccess(AppointmentsResponse groupRedemptionDetails) {
                AppLog.error("PR : SignalR new api response is success");
                buildHubAppointments(pos, groupRedemptionDetails.getAppointmentBookEventsList());
            }
        });
    }

    /**
     * Passes the SignalR settings for the center straight to the view, or signals
     * onSignalRSettingsFailed on either error path; nothing is stored in the session here.
     */
    public void getSignalRSettings(Context mContext, String centerid) {
        ApiClient2.getService().getAppSettings(centerid).enqueue(new BaseCallback<SignalRSettings>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().onSignalRSettingsFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().onSignalRSettingsFailed();
                }
            }

            @Override
            protected void onSuccess(SignalRSettings signalRSettings) {
                if (viewRef.get() != null) {
                    viewRef.get().onSignalRSettings(signalRSettings);
                }
            }
        });
    }

    /**
     * The user id is the logged-in user's, as BookingBaseActivity reads it. The result is stored in
     * the session only when the response carries no error.
     */
    public void loadBookingSettings(Context mContext) {
        String token = SecurePreferences.getInstance().getString("access_token");
        String centerId = PreferenceUtils.getString("CenterId", "");


        viewRef.get().showProgress(true);


        // Only the token, the center id and the logged-in user id are given values; the remaining
        // arguments are sent as null.
        Call<TherapistListResponse> therapistsApi = ApiClient2.getService().getTherapistsForAppointment(token, null, centerId, null, null, null, BookingBaseActivity.getLoggedInUserId());
        therapistsApi.enqueue(new BaseCallback<TherapistListResponse>(mContext) {
            @Override
            protected void onError(Throwable throwable) {
                AppLog.info(throwable.toString());
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info(error.toString());
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(TherapistListResponse therapistListResponse) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                }
                // Sits outside the view check, so the session's therapist list is replaced
                // whenever the body has no error, even if the screen is gone; on error the
                // previous list stays.
                if (therapistListResponse.getError() == null) {
                    AppSession.getInstance().setTherapists(therapistListResponse.getTherapists());
                }

            }
        });
    }

    /**
     * Groups appointments by group id, keeping groups in the order their id first appears and
     * appointments within a group in input order. For example, A1 in g1, B in g2 and A2 in g1 give
     * two groups: [A1, A2] and [B]. A null input returns null, an empty list returns an empty
     * list, and a null group id is a valid LinkedHashMap key, so all such appointments share one
     * group.
     */
    public List<AppointmentGroup> groupAppointments(List<Appointment> appointments) {
        long t1 = System.currentTimeMillis();
        if (appointments == null) {
            return null;
        }

        // LinkedHashMap is what keeps first-seen order; a plain HashMap would return the groups in
        // an arbitrary order.
        Map<String, List<Appointment>> groupedAppointments = new LinkedHashMap<>();

        for (Appointment appointment : appointments) {
            if (groupedAppointments.containsKey(appointment.getAppointmentGroupId())) {
                List<Appointment> availableAppointments = groupedAppointments.get(appointment.getAppointmentGroupId());
                availableAppointments.add(appointment);
            } else {
                List<Appointment> tempAppointments = new ArrayList<>();
                tempAppointments.add(appointment);
                groupedAppointments.put(appointment.getAppointmentGroupId(), tempAppointments);
            }
        }

        List<AppointmentGroup> finalAppointmentGroups = new ArrayList<>();

        for (Map.Entry<String, List<Appointment>> entry : groupedAppointments.entrySet()) {
            AppointmentGroup appointmentGroup = new AppointmentGroup();
            appointmentGroup.setAppointmentList(entry.getValue());
            finalAppointmentGroups.add(appointmentGroup);
        }

        long t2 = System.currentTimeMillis();

        // Logs the elapsed milliseconds and each group through AppointmentGroup's toString, so the
        // cost of this line grows with the number of appointments.
        AppLog.info("created in " + (t2 - t1) + " ms " + Arrays.toString(finalAppointmentGroups.toArray()));
        return finalAppointmentGroups;
    }

    /**
     * Lets the view see whether loadAppointments would currently be ignored.
     */
    public boolean isAppointmentListLoading() {
        return appointmentListLoading;
    }

    /**
     * Calls processInvoice for the center and invoice, and reports only whether the HTTP response
     * was 2xx; the body is not read. invoiceId and groupId are passed back unchanged so the view
     * knows which invoice the result is for, and a network failure reports false.
     */
    public void processBasicPricing(String centerId, String invoiceId, String groupId) {
        if (viewRef.get() != null) {
            viewRef.get().showProgress(true);
        }

        ApiClient2.getService().processInvoice(centerId, invoiceId).enqueue(new Callback<BasicPricingResponse>() {
            @Override
            public void onFailure(Call<BasicPricingResponse> call, Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onProcessedBasicPricing(false, invoiceId, groupId);
                }
            }

            @Override
            public void onResponse(Call<BasicPricingResponse> call, Response<BasicPricingResponse> response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onProcessedBasicPricing(response.isSuccessful(), invoiceId, groupId);
                }
            }
        });
    }

    /**
     * Each call registers a new SignalrAppointmentUtil on the shared hub proxy from
     * SignalrConnector, so the connector must already have a hub proxy when this runs.
     */
    public void subscribeToAppointmentUpdates() {
        SignalrConnector.getInstance().getHubProxy().subscribe(new SignalrAppointmentUtil());
    }
}
