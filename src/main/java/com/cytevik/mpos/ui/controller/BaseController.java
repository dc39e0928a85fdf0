/*
 * Sends appointment-group status changes and invoice reopen requests through the REST client, then
 * routes each outcome back to whichever interactor the controller holds by checking its concrete
 * type among the detail, list and month-view interactors. The interactor is held weakly, so every
 * callback re-reads the reference and skips delivery when it has been cleared. A successful status
 * change or reopen also sends a SignalR hub notice for the center and group. The class also maps
 * server group details to local AppointmentGroup items, and offers a Callback base that hides
 * progress and drops results once the interactor is gone or finished.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.Appointment;
import com.cytevik.mpos.model.AppointmentNotification;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.ApptStatusReqModel;
import com.cytevik.mpos.model.ReOpenInvoiceRequestModel;
import com.cytevik.mpos.model.ReOpenInvoiceResponseModel;
import com.cytevik.mpos.model.local.AppointmentGroup;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.ui.interactor.AppointmentDetailInteractor;
import com.cytevik.mpos.ui.interactor.AppointmentsListInteractor;
import com.cytevik.mpos.ui.interactor.BaseInteractor;
import com.cytevik.mpos.ui.interactor.MonthViewInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class BaseController {
    /**
     * Held weakly so a pending network call does not keep the interactor alive; get() can return
     * null at any later point, so each use re-reads it.
     */
    protected WeakReference<BaseInteractor> weakReference;

    public BaseController(BaseInteractor baseInteractor) {
        this.weakReference = new WeakReference<>(baseInteractor);
    }

    /**
     * Posts the status value and group id with the token and reports back asynchronously; centerId
     * is used only for the SignalR notice, and invoiceId only for the list and month-view success
     * callbacks.
     */
    public void setStatusToAppointmentGroup(final Context context, final String centerId, final String appointmentGroupId, final String invoiceId, String token, AppointmentGroupStatus status) {
        ApptStatusReqModel apptStatusReqModel = new ApptStatusReqModel();
        apptStatusReqModel.setStatus(status.value);
        apptStatusReqModel.setAppointmentGroupId(appointmentGroupId);

        RestClient.get().setStatusToAppointmentGroup(token, apptStatusReqModel).enqueue(new ApiCallback<AppointmentStatusResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel) {
                // Sent before any interactor is told, and sent even when the interactor has been
                // cleared, since it does not depend on it.
                notifyUpdateAppointment(centerId, appointmentGroupId);

                if (weakReference.get() != null) {
                    // Dispatch is by concrete type, so an interactor of any other type gets no
                    // callback here.
                    if (weakReference.get() instanceof AppointmentDetailInteractor) {
                        ((AppointmentDetailInteractor) weakReference.get()).onAppointmentGroupSetStatusSuccess(appointmentStatusResponseModel);
                    } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                        ((AppointmentsListInteractor) weakReference.get()).onAppointmentGroupSetStatusSuccess(appointmentStatusResponseModel,invoiceId);
                    } else if (weakReference.get() instanceof MonthViewInteractor) {
                        ((MonthViewInteractor) weakReference.get()).onAppointmentGroupSetStatusSuccess(appointmentStatusResponseModel,invoiceId);
                    }
                }
                // Posted on every successful response, whether or not any interactor was reached.
                AnalyticsTracker.getInstance().post("appt-change-status");
            }

            @Override
            protected void onApiError(APIError apiErrorResponse) {
                // An error response passes no details on: each interactor type gets the same
                // no-argument failure callback, nothing is logged and no analytics event is
                // posted.
                if (weakReference.get() != null) {
                    if (weakReference.get() instanceof AppointmentDetailInteractor) {
                        ((AppointmentDetailInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                        ((AppointmentsListInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    } else if (weakReference.get() instanceof MonthViewInteractor) {
                        ((MonthViewInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    }
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                // Transport failures are handled exactly like error responses, and the throwable
                // itself is discarded.
                if (weakReference.get() != null) {
                    if (weakReference.get() instanceof AppointmentDetailInteractor) {
                        ((AppointmentDetailInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                        ((AppointmentsListInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    } else if (weakReference.get() instanceof MonthViewInteractor) {
                        ((MonthViewInteractor) weakReference.get()).onSetStatusToAppointmentGroupFailure();
                    }
                }
            }
        });
    }

    /**
     * Shows progress, asks the server to reopen the invoice, and reports one of three outcomes:
     * success with the invoice id, a failure without details, or a failure carrying the server's
     * error. It is counted as success only when the response has no error and its reopen flag is
     * true.
     */
    public void reopenAppointment(final Context context, String token, final String centerId, final String appointmentGroupId, final ReOpenInvoiceRequestModel requestModel) {
        // Loading Progress-bar
        weakReference.get().showProgress(true);

        RestClient.get().reOpenInvoice(token, requestModel).enqueue(new ApiCallback<ReOpenInvoiceResponseModel>(context) {
            @Override
            protected void onSuccess(ReOpenInvoiceResponseModel reOpenInvoiceResponseModel) {
                // A non-null error wins over the flag: a response with an error and the flag set
                // to true still goes to the failure-with-error branch.
                if (reOpenInvoiceResponseModel.getError() == null) {
                    if (reOpenInvoiceResponseModel.isIsInvoiceReOpen()) {
                        // The SignalR update is sent only when the invoice was actually reopened.
                        notifyUpdateAppointment(centerId, appointmentGroupId);
                        if (weakReference.get() != null) {
                            // The invoice id handed to the interactor comes from the original
                            // request, not from the response.
                            if (weakReference.get() instanceof AppointmentDetailInteractor) {
                                ((AppointmentDetailInteractor) weakReference.get()).onAppointmentReOpenSuccess(requestModel.getInvoiceId());
                            } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                                ((AppointmentsListInteractor) weakReference.get()).onAppointmentReOpenSuccess(requestModel.getInvoiceId());
                            } else if (weakReference.get() instanceof MonthViewInteractor) {
                                ((MonthViewInteractor) weakReference.get()).onAppointmentReOpenSuccess(requestModel.getInvoiceId());
                            }
                        }
                    } else {
                        // No error but the flag is false: the interactor gets the failure callback
                        // without details.
                        if (weakReference.get() != null) {
                            if (weakReference.get() instanceof AppointmentDetailInteractor) {
                                ((AppointmentDetailInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                            } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                                ((AppointmentsListInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                            } else if (weakReference.get() instanceof MonthViewInteractor) {
                                ((MonthViewInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                            }
                        }
                    }
                } else {
                    // The server's error object is passed along so the interactor can present it.
                    if (weakReference.get() != null) {
                        if (weakReference.get() instanceof AppointmentDetailInteractor) {
                            ((AppointmentDetailInteractor) weakReference.get()).onAppointmentGroupReOpenFailure(reOpenInvoiceResponseModel.getError());
                        } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                            ((AppointmentsListInteractor) weakReference.get()).onAppointmentGroupReOpenFailure(reOpenInvoiceResponseModel.getError());
                        } else if (weakReference.get() instanceof MonthViewInteractor) {
                            ((MonthViewInteractor) weakReference.get()).onAppointmentGroupReOpenFailure(reOpenInvoiceResponseModel.getError());
                        }
                    }
                }

                // Progress is hidden after whichever outcome callback ran, and only if the
                // interactor is still reachable.
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError apiErrorResponse) {
                if (weakReference.get() != null) {
                    // On error paths progress is hidden before the failure callback, the reverse
                    // of the success path above.
                    weakReference.get().showProgress(false);
                    if (weakReference.get() instanceof AppointmentDetailInteractor) {
                        ((AppointmentDetailInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                        ((AppointmentsListInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    } else if (weakReference.get() instanceof MonthViewInteractor) {
                        ((MonthViewInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    }
                }
            }

            @Override
            protected void onApiError(Throwable throwable) {
                // Logs the throwable's message, or an empty string when it has none, before the
                // same handling as an error response.
                Trace.d(TextUtils.isEmpty(throwable.getMessage()) ? "" : throwable.getMessage());
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (weakReference.get() instanceof AppointmentDetailInteractor) {
                        ((AppointmentDetailInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    } else if (weakReference.get() instanceof AppointmentsListInteractor) {
                        ((AppointmentsListInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    } else if (weakReference.get() instanceof MonthViewInteractor) {
                        ((MonthViewInteractor) weakReference.get()).onAppointmentGroupReOpenFailure();
                    }
                }
            }
        });
    }

    /**
     * Converts a server group detail into an AppointmentGroup whose list keeps the input order. In
     * "Therapist" mode only services whose requested therapist id equals type are kept, and
     * services with no requested therapist are dropped; in any other mode every service is kept.
     * For example, services with therapists A, none and B, with type "A", yield one appointment.
     */
    public AppointmentGroup mapAppointmentGroupDetailToItem(AppointmentGroupDetail groupDetail, String screenMode, String type) {
        AppointmentGroup appointmentGroupItem = new AppointmentGroup();

        // Sized to the service count, the most entries the filter can keep.
        List<Appointment> appointmentList = new ArrayList<>(groupDetail.getAppointmentServices().size());
        for (int i = 0; i < groupDetail.getAppointmentServices().size(); i++) {
            // screenMode is dereferenced for every service, so it must be non-null; type is
            // dereferenced only in Therapist mode when a therapist is present.
            if (screenMode.equals("Therapist")) {
                if (groupDetail.getAppointmentServices().get(i).getRequestedTherapist() != null) {
                    if (type.equals(groupDetail.getAppointmentServices().get(i).getRequestedTherapist().getId())) {
                        appointmentList.add(mapAppointmentServiceToItem(groupDetail.getAppointmentServices().get(i), groupDetail));
                    }
                }
            } else {
                appointmentList.add(mapAppointmentServiceToItem(groupDetail.getAppointmentServices().get(i), groupDetail));
            }
        }
        // Only the appointment list is set; other AppointmentGroup fields stay as the constructor
        // leaves them.
        appointmentGroupItem.setAppointmentList(appointmentList);
        return appointmentGroupItem;
    }

    /**
     * Takes group and invoice ids and guest details from the group, and timing, status, progress
     * and custom data from the service, so every appointment built from one group carries the same
     * guest.
     */
    private Appointment mapAppointmentServiceToItem(InvoiceServiceItem appointmentService, AppointmentGroupDetail groupDetail) {
        Appointment appointment = new Appointment();
        appointment.setGroupId(groupDetail.getAppointmentGroupId());
        appointment.setInvoiceId(groupDetail.getInvoiceId());
        appointment.setAppointmentId(appointmentService.getAppointmentId());
        appointment.setServiceName(appointmentService.getService().getName());
        appointment.setStartTime(appointmentService.getStartTime());
        appointment.setEndTime(appointmentService.getEndTime());
        appointment.setStatus(appointmentService.getStatus());
        appointment.setProgress(appointmentService.getProgress());

        appointment.setServiceCustomData(appointmentService.getSCD());

        // Guest Information
        appointment.setGuestID(groupDetail.getGuest().getId());
        appointment.setGuestFName(groupDetail.getGuest().getFirstName());
        appointment.setGuestLName(groupDetail.getGuest().getLastName());
        appointment.setGuestPhone(groupDetail.getGuest().getMobileNumber());

        // Therapist Information
        if (appointmentService.getRequestedTherapist() != null) {
            // Employee fields are filled only when a therapist was requested; otherwise they keep
            // the Appointment defaults.
            appointment.setEmployeeId(appointmentService.getRequestedTherapist().getId());
            appointment.setEmployeeFName(appointmentService.getRequestedTherapist().getFirstName());
            appointment.setEmployeeLName(appointmentService.getRequestedTherapist().getLastName());
            appointment.setEmployeeGender(appointmentService.getRequestedTherapist().getGender());
            appointment.setEmployeeImageUrl(appointmentService.getRequestedTherapist().getVanityImageUrl());
        }
        return appointment;
    }

    /**
     * A non-static inner class, so subclasses read this controller's weak interactor reference. It
     * maps ApiCallback's three outcomes to onSuccess2 and the two onApiError2 overloads, hiding
     * progress first, and drops the result when the interactor is cleared or reports isFinished().
     */
    abstract class Callback<T> extends ApiCallback<T> {
        public Callback(Context context) {
            super(context);
        }

        @Override
        protected void onSuccess(T t) {
            // Only the success path logs a dropped result; the two error paths drop it silently.
            if (weakReference.get() != null && !weakReference.get().isFinished()) {
                weakReference.get().showProgress(false);
                // Progress is already hidden when the subclass sees the result.
                onSuccess2(t);
            } else {
                Trace.d("Interactor is null");
            }
        }

        protected abstract void onSuccess2(T t);

        @Override
        protected void onApiError(APIError apiErrorResponse) {
            if (weakReference.get() != null && !weakReference.get().isFinished()) {
                weakReference.get().showProgress(false);
                // The error's string form is logged before the subclass handles it.
                Trace.d(apiErrorResponse.toString());
                onApiError2(apiErrorResponse);
            }
        }

        protected abstract void onApiError2(APIError apiErrorResponse);

        @Override
        protected void onApiError(Throwable throwable) {
            if (weakReference.get() != null && !weakReference.get().isFinished()) {
                weakReference.get().showProgress(false);
                // The stack trace is printed before the subclass handles the throwable.
                throwable.printStackTrace();
                onApiError2(throwable);
            }
        }

        /**
         * Subclasses must implement all three abstract hooks, one per outcome.
         */
        protected abstract void onApiError2(Throwable throwable);
    }

    /**
     * Notify the SignalR about appointment update status
     */
    protected void notifyUpdateAppointment(String centerId, String appointmentGroupId) {
        // Nothing is sent when no hub proxy exists, and the caller is not told either way.
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            // Invokes the hub method by name with a notification holding the center and group ids;
            // the returned future is not waited on, so this method returns at once.
            SignalRFuture<Void> awaitConnection = SignalrConnector.getInstance().getHubProxy().invoke("notifyUpdateAppointment", appointmentNotification);
            // Both completion handlers only log; a failed notice is not retried or reported to any
            // interactor.
            awaitConnection.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("NotifyUpdateAppointment is success");
                }
            });

            awaitConnection.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyUpdateAppointment is failure");
                }
            });
        }
    }

    /**
     * Same pattern as the update notice, but invokes the hub's cancel method; it is protected so
     * subclasses can call it.
     */
    protected void notifyCancelAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> awaitConnection = SignalrConnector.getInstance().getHubProxy().invoke("notifyCancelAppointment", appointmentNotification);
            awaitConnection.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("NotifyCancelAppointment is success");
                }
            });

            awaitConnection.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyCancelAppointment is failure");
                }
            });
        }
    }

    /**
     * Same pattern again for the no-show hub method, with its own success and failure log lines.
     */
    protected void notifyNoShowAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> awaitConnection = SignalrConnector.getInstance().getHubProxy().invoke("notifyNoShowAppointment", appointmentNotification);
            awaitConnection.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("NotifyNoShowAppointment is success");
                }
            });

            awaitConnection.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyNoShowAppointment is failure");
                }
            });
        }
    }
}
