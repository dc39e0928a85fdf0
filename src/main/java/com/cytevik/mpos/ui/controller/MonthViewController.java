/*
 * Loads a day's appointments, the appointment dates in a month, cancellation reasons and
 * invoice-linked appointment details, and cancels or marks appointment groups as no-show, all
 * through RestClient calls. Results go back to a MonthViewInteractor held through a weak
 * reference. Every callback first checks that reference for null, so a view that has been
 * collected is skipped. Most requests switch the progress indicator on before the call is queued
 * and off in the callbacks. A successful cancel or no-show also sends a SignalR hub notification.
 * groupAppointmentsForADate is a pure helper that turns a day's flat list into groups.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.model.AppointmentCancelRequestModel;
import com.cytevik.mpos.model.AppointmentGroupDetailResponseModel;
import com.cytevik.mpos.model.AppointmentNoShowRequestModel;
import com.cytevik.mpos.model.AppointmentNotification;
import com.cytevik.mpos.model.AppointmentsListModel;
import com.cytevik.mpos.model.CancelAppointmentResponse;
import com.cytevik.mpos.model.MonthlyAppointmentDates;
import com.cytevik.mpos.model.NoShowAppointmentResponse;
import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.enums.ReasonActionType;
import com.cytevik.mpos.model.enums.ReasonObjectType;
import com.cytevik.mpos.model.local.AppointmentGroup;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.ui.interactor.MonthViewInteractor;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Extends BaseController, which gets the same interactor; the two notify methods below override
 * members of that base class.
 */
public class MonthViewController extends BaseController {

    /**
     * Held weakly so queued network callbacks do not keep the screen alive; get() returns null
     * once the interactor is collected, which is why every callback checks it first.
     */
    private WeakReference<MonthViewInteractor> weakReference;

    public MonthViewController(MonthViewInteractor monthViewInteractor) {
        super(monthViewInteractor);
        // The base class gets the interactor too, but this typed reference is what gives access to
        // the month-view callbacks such as onAppointmentListReturn.
        weakReference = new WeakReference<>(monthViewInteractor);
    }


    /**
     * To get the list of Appointments for a particular day
     *
     * @param context The context
     * @param selectedDate      The selected date for which we need to get the appointments
     * @param timeZone          The timezone used to convert the local dates to UTC
     */
    public void getAppointmentsList(Context context, final Date selectedDate, final String timeZone) {
        SharedPreferences sharedPreferences = SharedPrefUtils.getPreferences();
        String accessToken = AppGlobals.getInstance().getAccessToken();
        // The center id comes from shared preferences under "CenterId" and is null when nothing
        // was stored; it is sent as-is in the request.
        String centerId = sharedPreferences.getString("CenterId", null);
        // Changing local start date to UTC
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Formatting with yyyy-MM-dd drops the time of day, so the start of the range is the
        // selected calendar day itself, converted from the given time zone to UTC by Utilities
        // with the two patterns passed.
        String localStartUTCDate = Utilities.convertLocalTimeToUTC(dateFormat.format(selectedDate), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", timeZone);

        // Changing local end date to UTC
        Calendar cal = DateUtils.getNowCalendar();
        cal.setTime(selectedDate);
        // The end of the range is the next calendar day, so the request covers exactly one local
        // day; Calendar.add rolls over month and year ends, e.g. the last day of a month becomes
        // the first of the next.
        cal.add(Calendar.DATE, 1);

        String localEndUTCDate = Utilities.convertLocalTimeToUTC(dateFormat.format(cal.getTime()), "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", timeZone);


        // Progress is shown before the request is queued; each callback below hides it again while
        // the interactor is still present.
        weakReference.get().showProgress(true);

        RestClient.get().getAppointmentsList(accessToken, centerId, localStartUTCDate, localEndUTCDate)
                .enqueue(new ApiCallback<AppointmentsListModel>(context) {
            @Override
            protected void onSuccess(AppointmentsListModel appointmentsListModel) {
                // A null model or a null list skips onAppointmentListReturn and sends no failure
                // callback either, but progress is still hidden.
                if (weakReference.get() != null) {
                    if (appointmentsListModel != null) {
                        List<Appointment> appointmentList = appointmentsListModel.getAppointmentsList();
                        if (appointmentList != null) {
                            weakReference.get().onAppointmentListReturn(appointmentList);
                        }
                    }
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // Both error overloads log the error and report the same failure, so the
                // interactor cannot tell an API error from a transport error.
                Trace.d(error.toString());
                if (weakReference.get() != null) {
                    weakReference.get().onGetAppointmentListFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d(t.toString());
                if (weakReference.get() != null) {
                    weakReference.get().onGetAppointmentListFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });
    }

    /**
     * To get all the dates in a particular month having appointments
     *  @param context context
     *
     * @param centerId      Center Id
     * @param selectedMonth Selected Month
     * @param selectedYear  Selected Year
     * @param accessToken   Authorization Header
     */
    public void getMonthlyAppointmentDates(Context context, String accessToken, String centerId, int selectedYear, int selectedMonth) {
        // Unlike getAppointmentsList, the token and center id come from the caller and no progress
        // indicator is toggled. The year is passed before the month.
        RestClient.get().getMonthlyAppointmentDates(accessToken, selectedYear, selectedMonth, centerId)
                .enqueue(new ApiCallback<MonthlyAppointmentDates>(context) {
            @Override
            protected void onSuccess(MonthlyAppointmentDates monthlyAppointmentDates) {
                if (weakReference.get() != null) {
                    // The response is passed on unchecked, so the interactor may receive null.
                    weakReference.get().onMonthlyAppointmentDatesReceived(monthlyAppointmentDates);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetMonthlyAppointmentDatesError();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().onGetMonthlyAppointmentDatesError();
                }
            }
        });
    }


    /**
     * Helper method to cancel an Appointment group
     *
     * @param centerId           Center Id of the selected center
     * @param appointmentGroupId Id of the appointment group to cancel
     * @param invoiceId          Invoice Id passed back on success
     * @param accessToken        Authorization Header value
     * @param reason             Cancellation comments
     * @param reasonId           Id of the selected cancellation reason
     */
    public void setCancelToAppointmentGroup(final Context context,
                                            final String centerId,
                                            final String appointmentGroupId,
                                            final String invoiceId,
                                            String accessToken,
                                            String reason,
                                            int reasonId) {
        // Progress is shown first; every callback path hides it before reporting a result.
        weakReference.get().showProgress(true);
        AppointmentCancelRequestModel cancelRequestModel = new AppointmentCancelRequestModel();
        cancelRequestModel.setAppointmentGroupId(appointmentGroupId);
        cancelRequestModel.setComments(reason);
        // The request carries the group id, the free-text comments and the id of the chosen
        // reason; the invoice id is not sent and is only handed back on success.
        cancelRequestModel.setReasonId(reasonId);
        RestClient.get().setCancelToAppointmentGroup(accessToken, cancelRequestModel)
                .enqueue(new ApiCallback<CancelAppointmentResponse>(context) {
            @Override
            protected void onSuccess(CancelAppointmentResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // A successful HTTP call can still carry an error in the body, which goes to
                    // the failure overload that takes that error. Otherwise SignalR is notified
                    // first and the interactor is told next. The hub call only returns a future,
                    // so the success callback does not wait for the broadcast.
                    if (response.getError() == null) {
                        notifyCancelAppointment(centerId, appointmentGroupId);
                        // The flag from the response tells the interactor whether a cancellation
                        // charge was applied.
                        weakReference.get().onAppointmentGroupCancelSuccess(appointmentGroupId, invoiceId,response.getIsCancelChargeApplied());
                    } else {
                        weakReference.get().onSetCancelToAppointmentGroupFailure(response.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // API and transport failures use the no-argument failure overload, unlike a
                    // body error, which is passed on.
                    weakReference.get().onSetCancelToAppointmentGroupFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSetCancelToAppointmentGroupFailure();
                }
            }
        });

    }

    /**
     * Helper method to mark an Appointment Group as No show
     *
     * @param centerId           Center Id of the selected center
     * @param appointmentGroupId Id of the appointment group to mark as no show
     * @param invoiceId          Invoice Id passed back on success
     * @param accessToken        Authorization Header value
     * @param reason             No show comments
     */
    public void setNoShowToAppointmentGroup(final Context context,
                                            final String centerId,
                                            final String appointmentGroupId,
                                            final String invoiceId,
                                            String accessToken,
                                            String reason) {
        // Works like setCancelToAppointmentGroup, except that the request carries no reason id and
        // success reports whether a no-show charge was applied.
        weakReference.get().showProgress(true);
        AppointmentNoShowRequestModel noShowRequestModel = new AppointmentNoShowRequestModel();
        noShowRequestModel.setAppointmentGroupId(appointmentGroupId);
        noShowRequestModel.setComments(reason);
        RestClient.get().setNoShowToAppointmentGroup(accessToken, noShowRequestModel)
                .enqueue(new ApiCallback<NoShowAppointmentResponse>(context) {
            @Override
            protected void onSuccess(NoShowAppointmentResponse response) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (response.getError() == null) {
                        // The SignalR notification goes out only when the response body has no
                        // error.
                        notifyNoShowAppointment(centerId, appointmentGroupId);
                        weakReference.get().onAppointmentGroupNoShowSuccess(appointmentGroupId, invoiceId,response.getIsNoShowChargeApplied());
                    } else {
                        weakReference.get().onSetNoShowToAppointmentGroupFailure(response.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSetNoShowToAppointmentGroupFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSetNoShowToAppointmentGroupFailure();
                }
            }
        });
    }

    /**
     * To get all the cancellation reasons from server
     * @param context       The context
     * @param accessToken   Access Token
     * @param appointmentGroup The appointment group passed back on success
     */
    public void getCancellationReasons(Context context, String accessToken, final AppointmentGroup appointmentGroup) {
        // Progress is shown before the request; each callback hides it.
        weakReference.get().showProgress(true);

        // Only reasons for the Appointment object type and the Cancel action are requested.
        RestClient.get().getReasons(accessToken, ReasonObjectType.Appointment.getReasonObjectType(), ReasonActionType.Cancel.getReasonActionType())
                .enqueue(new ApiCallback<ReasonResponse>(context) {
            @Override
            protected void onSuccess(ReasonResponse reasonResponse) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (reasonResponse.getError() == null) {
                        // Only a non-empty list counts as success. It is cached in AppGlobals
                        // before being handed to the interactor together with the appointment
                        // group captured from the call, so the callback knows which group the
                        // reasons are for.
                        if (reasonResponse.getReasons() != null && reasonResponse.getReasons().size() > 0) {
                            AppGlobals.getInstance().setCancellationReasons(reasonResponse.getReasons());
                            weakReference.get().onGetCancellationReasonsSuccess(reasonResponse.getReasons(), appointmentGroup);
                        } else {
                            // A null or empty list is reported through the no-argument failure,
                            // the same path as a network failure.
                            weakReference.get().onGetCancellationReasonsFailure();
                        }
                    } else {
                        // A server error in the body is passed to the failure overload that takes
                        // it.
                        weakReference.get().onGetCancellationReasonsFailure(reasonResponse.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetCancellationReasonsFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetCancellationReasonsFailure();
                }
            }
        });
    }
    
    /**
     * To get the appointment details from an invoice Id
     *
     * @param context                the context
     * @param invoiceNo              the invoice Id
     * @param accessToken            Access Token
     */
    public void getAppointmentDetailsByInvoice(final Context context, String invoiceNo, String accessToken) {
        // When invoice access is not allowed, no request is made and the error callback fires at
        // once, without touching the progress indicator.
        if (Utilities.isInvoiceAccessAllowed()) {
            weakReference.get().showProgress(true);
            RestClient.get().getAppointmentGroupDetailsByInvoice(accessToken, invoiceNo)
                    .enqueue(new ApiCallback<AppointmentGroupDetailResponseModel>(context) {

                @Override
                protected void onSuccess(AppointmentGroupDetailResponseModel appointmentGroupDetailResponseModel) {
                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        // A response whose group is null is treated as an error, not as success
                        // with no data.
                        if (appointmentGroupDetailResponseModel.getAppointmentGroup() != null) {
                            weakReference.get().onGettingAppointmentDetailsSuccess(appointmentGroupDetailResponseModel.getAppointmentGroup());
                        } else {
                            weakReference.get().onErrorInGettingAppointmentDetails();
                        }
                    }
                }

                @Override
                protected void onApiError(APIError error) {
                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        Trace.d(error.toString());
                        weakReference.get().onErrorInGettingAppointmentDetails();
                    }
                }

                @Override
                protected void onApiError(Throwable t) {
                    if (weakReference.get() != null) {
                        weakReference.get().showProgress(false);
                        // This path prints the stack trace instead of logging through Trace as the
                        // APIError path does.
                        t.printStackTrace();
                        weakReference.get().onErrorInGettingAppointmentDetails();
                    }
                }
            });
        } else {
            weakReference.get().onErrorInGettingAppointmentDetails();
        }
    }

    /**
     * Helper method to group all appointments with same groupId into an AppointmentGroup
     *
     * @param appointments A list containing appointments for the selected day
     * @return List of AppointmentGroup each containing List of Individual Appointments having same groupId
     */
    public List<AppointmentGroup> groupAppointmentsForADate(List<Appointment> appointments) {
        // Groups come out in the order each group id first appears, and within a group the
        // appointments keep the input order. The list must not be null; an empty list returns an
        // empty list. For ids A, B, A the result is [A: first and third, B: second].
        List<AppointmentGroup> groups = new ArrayList<>(appointments.size());
        Map<String, AppointmentGroup> groupMap = new HashMap<>(appointments.size());
        String groupId;
        for (int i = 0; i < appointments.size(); i++) {
            groupId = appointments.get(i).getGroupId();
            // The map lookup stops a group id from being built twice: in the A, B, A example the
            // third appointment is found under A and skipped, since the inner scan already
            // collected it.
            AppointmentGroup appointmentGroup = groupMap.get(groupId);
            if (appointmentGroup == null) {
                List<Appointment> appointmentList = new ArrayList<>(appointments.size());
                // For each new id the whole list is scanned again, so the cost grows with the
                // number of appointments times the number of groups.
                for (int j = 0; j < appointments.size(); j++) {
                    if (groupId.equals(appointments.get(j).getGroupId())) {
                        appointmentList.add(appointments.get(j));
                    }
                }
                appointmentGroup = new AppointmentGroup();
                appointmentGroup.setAppointmentList(appointmentList);
                groupMap.put(groupId, appointmentGroup);
                groups.add(appointmentGroup);

            }
        }

        return groups;
    }

    /**
     * Helper method to send signalr request for cancel appointment
     *
     * @param centerId           The Center Id
     * @param appointmentGroupId Appointment Group Id
     */
    @Override
    public void notifyCancelAppointment(String centerId, String appointmentGroupId) {
        // Does nothing when the hub proxy is null, and the caller gets no sign that nothing was
        // sent.
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            // Calls the hub method "notifyCancelAppointment" with the center id and group id and
            // gets a future for the result, without blocking.
            SignalRFuture<Void> notifyCancelAppointmentFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyCancelAppointment", appointmentNotification);
            // The success and error handlers only log; there is no retry and no callback to the
            // interactor.
            notifyCancelAppointmentFuture.done(new Action<Void>() {

                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("NotifyCancelAppointment is success");
                }
            });

            notifyCancelAppointmentFuture.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Trace.d("NotifyCancelAppointment is failure");
                }
            });

        }
    }

    /**
     * Helper method to send signalr request for no-show appointment
     *
     * @param centerId           The Center Id
     * @param appointmentGroupId Appointment Group Id
     */
    @Override
    public void notifyNoShowAppointment(String centerId, String appointmentGroupId) {
        // Same pattern as notifyCancelAppointment: does nothing when the proxy is null, otherwise
        // calls "notifyNoShowAppointment" and only logs the outcome.
        if (SignalrConnector.getInstance().getHubProxy() != null) {

            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> notifyNoShowAppointmentFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyNoShowAppointment", appointmentNotification);

            notifyNoShowAppointmentFuture.done(new Action<Void>() {

                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("NotifyNoShowAppointment is success");
                }
            });

            notifyNoShowAppointmentFuture.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Trace.d("NotifyNoShowAppointment is failure");
                }
            });
        }
    }
}
