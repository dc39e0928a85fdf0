/*
 * Turns the appointment-detail screen's requests into REST calls through RestClient and reports
 * each outcome to the single view passed to the constructor. Many methods follow one shape: show a
 * progress indicator, enqueue the call, count a response with no error in its body as success, and
 * send both onApiError overloads to a failure callback that hides the progress again. After a
 * change of state succeeds, handleSignalRAppointmentBookEvent sends a named SignalR hub event so
 * that other hub listeners learn of it. The shared state lives outside the class: AppGlobals
 * supplies the access token, centre id and organisation settings and also receives cached settings
 * and reasons, while SignalrConnector supplies the hub proxy. Every call is asynchronous, so the
 * view must still accept callbacks when a response arrives.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AcceptAuthorizationRequest;
import com.cytevik.mpos.model.AcceptAuthorizationResponse;
import com.cytevik.mpos.model.AddAddOnRequest;
import com.cytevik.mpos.model.AddAddOnResponse;
import com.cytevik.mpos.model.AppointmentBookEventResponse;
import com.cytevik.mpos.model.AppointmentCancelRequestModel;
import com.cytevik.mpos.model.AppointmentNoShowRequestModel;
import com.cytevik.mpos.model.AppointmentNotification;
import com.cytevik.mpos.model.AppointmentSettingsResponseModel;
import com.cytevik.mpos.model.AppointmentStatusResponseModel;
import com.cytevik.mpos.model.ApptStatusReqModel;
import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.AutoPayProcessRequest;
import com.cytevik.mpos.model.CancelAppointmentResponse;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.GetAddOnsResponse;
import com.cytevik.mpos.model.GetCustomDataHistoryResponseModel;
import com.cytevik.mpos.model.IntializeAuthorizationRequest;
import com.cytevik.mpos.model.IntializeAuthorizationResponse;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.InvoiceRoundResponse;
import com.cytevik.mpos.model.NoShowAppointmentResponse;
import com.cytevik.mpos.model.ProcessBasicPricingResponse;
import com.cytevik.mpos.model.ReOpenInvoiceRequestModel;
import com.cytevik.mpos.model.ReOpenInvoiceResponseModel;
import com.cytevik.mpos.model.ReasonResponse;
import com.cytevik.mpos.model.RemoveAddOnResponse;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.SetProgressResponseModel;
import com.cytevik.mpos.model.appointment.AppointmentConflictResponse;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupRequest;
import com.cytevik.mpos.model.appointment.UpdateAppointmentGroupResponse;
import com.cytevik.mpos.model.enums.ReasonActionType;
import com.cytevik.mpos.model.enums.ReasonObjectType;
import com.cytevik.mpos.model.orgsetting.AppSettings;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.BasicPricingResponse;
import com.cytevik.mpos.model.v2invoices.CancelChecksResponse;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayRequestModel;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.screens.common.BaseContract;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Implements both the screen contract and the base presenter contract. The view reference set in
 * the constructor is the only instance state, and no method here replaces it.
 */
public class AppointmentDetailPresenter implements AppointmentDetailContract.Presenter, BaseContract.Presenter<BaseContract.View> {

    /**
     * Every callback reaches the view through this field after a network round trip. Some
     * callbacks test it for null first and some use it directly.
     */
    private AppointmentDetailContract.View view;

    /**
     * The constructor is package-private, so only code in this package can create the presenter.
     */
    AppointmentDetailPresenter(AppointmentDetailContract.View view) {
        this.view = view;
    }

    /**
     * Sends the group's new status and, on success, broadcasts notifyUpdateAppointment before it
     * hands the response to the view. The centre id is used only for the broadcast. Both failure
     * paths end in onSetStatusToAppointmentGroupFailure with no message.
     */
    @Override
    public void setStatusToAppointmentGroup(final Context context, final String centerId, final String appointmentGroupId, final String invoiceId,
                                            final String accessToken, final AppointmentGroupStatus appointmentGroupStatus) {
        // The request carries the enum's value field, not the enum itself, so the value must match
        // what the server expects for that status.
        ApptStatusReqModel apptStatusReqModel = new ApptStatusReqModel();
        apptStatusReqModel.setStatus(appointmentGroupStatus.value);
        view.showProgress(true);
        apptStatusReqModel.setAppointmentGroupId(appointmentGroupId);
        RestClient.get().setStatusToAppointmentGroup(accessToken, apptStatusReqModel).enqueue(new ApiCallback<AppointmentStatusResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentStatusResponseModel appointmentStatusResponseModel) {
                // The broadcast is started first and is not awaited. The view is updated at once,
                // whether or not the hub call later succeeds.
                handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyUpdateAppointment");
                view.showProgress(false);
                if (view != null) {
                    view.onAppointmentGroupSetStatusSuccess(appointmentStatusResponseModel);
                }
                // The status-change analytics event is posted only after a successful response,
                // never on failure.
                AnalyticsTracker.getInstance().post("appt-change-status");
            }

            // The two onApiError overloads receive either a parsed APIError or a Throwable. In
            // this method both end the same way.
            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                if (view != null) {
                    view.onSetStatusToAppointmentGroupFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                if (view != null) {
                    view.onSetStatusToAppointmentGroupFailure();
                }
            }
        });
    }

    /**
     * Loads the appointment group that belongs to an invoice and passes only its appointment
     * details to the view. Both the progress and the loading indicator are shown while the call
     * runs. On any failure the activity is finished, so the screen is never left open without
     * appointment data.
     */
    @Override
    public void getAppointmentGroupDetailsByInvoiceId(Context context, String invoiceId, String accessToken) {
        view.showProgress(true);
        // The second flag of showLoadingIndicator is false while loading and on success, and true
        // only on the failure paths.
        view.showLoadingIndicator(true, false);
        RestClient.get().getAppointmentGroupDetailsByInvoiceId(accessToken, invoiceId).enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel appointmentGroupResponseModel) {
                // No body error is checked here. Any parsed response is taken as success and its
                // appointment details are passed on as they are.
                view.onGetAppointmentDetail(appointmentGroupResponseModel.getAppointmentDetails());
                view.showProgress(false);
                view.showLoadingIndicator(false, false);
            }

            // The failure path resets the save flag and shows the error before finishing the
            // activity, so the message is raised while the screen still exists.
            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.error_occurred_getting_appointment_data);
                view.showLoadingIndicator(false, true);
                view.finishActivity();
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.error_occurred_getting_appointment_data);
                view.showLoadingIndicator(false, true);
                view.finishActivity();
            }
        });

    }

    /**
     * Cancels the whole appointment group with the given comments and reason id. On success it
     * broadcasts notifyCancelAppointment and tells the view whether a cancellation charge was
     * applied. A failure in the body or the transport clears the status-change flag and shows a
     * message. The progress is hidden on every outcome.
     */
    @Override
    public void setCancelToAppointmentGroup(final Context context, final String centerId, final String appointmentGroupId, final String invoiceId,
                                            final String accessToken, final String comments, int reasonId) {
        view.showProgress(true);
        AppointmentCancelRequestModel appointmentCancelRequestModel = new AppointmentCancelRequestModel();
        appointmentCancelRequestModel.setAppointmentGroupId(appointmentGroupId);
        appointmentCancelRequestModel.setComments(comments);
        appointmentCancelRequestModel.setReasonId(reasonId);

        RestClient.get().setCancelToAppointmentGroup(accessToken, appointmentCancelRequestModel).enqueue(new ApiCallback<CancelAppointmentResponse>(context) {
            @Override
            protected void onSuccess(CancelAppointmentResponse cancelAppointmentResponse) {
                // A response that parses can still carry an error in its body. Only a null error
                // counts as a successful cancellation.
                if (cancelAppointmentResponse.getError() == null) {
                    handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyCancelAppointment");
                    view.onAppointmentGroupCancelSuccess(appointmentGroupId, invoiceId, cancelAppointmentResponse.getIsCancelChargeApplied());
                    AnalyticsTracker.getInstance().post("appt-change-status");
                    AnalyticsTracker.getInstance().post("appt-cancel-appointment");
                } else {
                    // Only the failure branches clear the status-change flag. On success the flag
                    // is left to the view's onAppointmentGroupCancelSuccess.
                    view.setStatusChangeInProgress(false);
                    view.onApiFailure(cancelAppointmentResponse.getError().getMessage());
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.setStatusChangeInProgress(false);
                view.onApiFailure(R.string.appointment_cancelling_failed);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.setStatusChangeInProgress(false);
                view.onApiFailure(R.string.appointment_cancelling_failed);
            }
        });
    }

    /**
     * Marks the group as a no-show with the given comments. It follows the same flow as the cancel
     * call but sends no reason id and broadcasts notifyNoShowAppointment. Its failures clear the
     * save flag instead of the status-change flag.
     */
    @Override
    public void setNoShowToAppointmentGroup(final Context context, final String centerId, final String appointmentGroupId, final String invoiceId,
                                            final String accessToken, final String comments) {
        view.showProgress(true);
        AppointmentNoShowRequestModel appointmentNoShowRequestModel = new AppointmentNoShowRequestModel();
        appointmentNoShowRequestModel.setAppointmentGroupId(appointmentGroupId);
        appointmentNoShowRequestModel.setComments(comments);
        RestClient.get().setNoShowToAppointmentGroup(accessToken, appointmentNoShowRequestModel).enqueue(new ApiCallback<NoShowAppointmentResponse>(context) {
            @Override
            protected void onSuccess(NoShowAppointmentResponse noShowAppointmentResponse) {
                // As with cancel, a null body error is the only success test. A non-null error
                // shows the server's own message.
                if (noShowAppointmentResponse.getError() == null) {
                    handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyNoShowAppointment");
                    view.onAppointmentGroupNoShowSuccess(appointmentGroupId, invoiceId, noShowAppointmentResponse.getIsNoShowChargeApplied());
                    AnalyticsTracker.getInstance().post("appt-change-status");
                    AnalyticsTracker.getInstance().post("appt-noshow-appointment");
                } else {
                    view.setSaveInProgress(false);
                    view.onApiFailure(noShowAppointmentResponse.getError().getMessage());
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.appointment_status_changing_failed);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.setSaveInProgress(false);
                view.showProgress(false);
                view.onApiFailure(R.string.appointment_status_changing_failed);
            }
        });
    }

    /**
     * A pre-check run before cancelling. It asks the server whether the group has payments or
     * redemptions and whether a cancellation fee can apply, and then leaves the choice of what to
     * show to the view's cancelAppointment. No progress indicator is shown.
     */
    @Override
    public void checkAndCancelAppointment(final Context context, String centerId, String appointmentGroupId,
                                          String invoiceId, String accessToken) {
        RestClient.get().getCancelFeeStatus(accessToken, appointmentGroupId, invoiceId, centerId).enqueue(new ApiCallback<CancelChecksResponse>(context) {
            @Override
            protected void onSuccess(CancelChecksResponse cancelChecksResponse) {
                view.cancelAppointment(cancelChecksResponse.getHasPaymentsOrRedemptions(),
                        cancelChecksResponse.getCanApplyCancellationFee());
            }

            @Override
            protected void onApiError(APIError error) {
                // The failure messages here are literal strings, not resources. The Throwable path
                // adds an ellipsis, which is the only visible difference between the two failure
                // kinds.
                view.onApiFailure("Unable to cancel the appointment");
            }

            @Override
            protected void onApiError(Throwable t) {
                view.onApiFailure("Unable to cancel the appointment...");
            }
        });
    }

    /**
     * The no-show pre-check calls its own endpoint but reads the same CancelChecksResponse type.
     * Its cancellation-fee flag is passed to the view's noShowAppointment as the fee flag.
     */
    @Override
    public void checkNoShowAppointment(final Context context, String centerId, String appointmentGroupId,
                                       String invoiceId, String accessToken) {
        RestClient.get().getNoShowAppointment(accessToken, appointmentGroupId, invoiceId, centerId).enqueue(new ApiCallback<CancelChecksResponse>(context) {
            @Override
            protected void onSuccess(CancelChecksResponse cancelChecksResponse) {
                view.noShowAppointment(cancelChecksResponse.getHasPaymentsOrRedemptions(),
                        cancelChecksResponse.getCanApplyCancellationFee());
            }

            @Override
            protected void onApiError(APIError error) {
                view.onApiFailure("Unable to cancel the appointment");
            }

            @Override
            protected void onApiError(Throwable t) {
                view.onApiFailure("Unable to cancel the appointment...");
            }
        });
    }


    /**
     * Releases the autopay authorisation on an invoice. The analytics event is posted before the
     * request, so it is counted even if the call then fails. On success the group is broadcast as
     * updated and the view gets the success flag with the invoice id. This method does not hide
     * the release progress on success; both failure paths hide it and report nothing else.
     */
    @Override
    public void releaseAutoPay(final Context context, final String centerId, final String appointmentGroupId, String accessToken, final String invoiceId, ReleaseAutoPayRequestModel releaseAutoPayRequestModel) {
        view.showAuthReleaseProgress(true);
        AnalyticsTracker.getInstance().post("autopay-release");
        RestClient.get().releaseAutoPay(accessToken, invoiceId, releaseAutoPayRequestModel).enqueue(new ApiCallback<ReleaseAutoPayResponseModel>(context) {
            @Override
            protected void onSuccess(ReleaseAutoPayResponseModel releaseAutoPayResponseModel) {
                handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyUpdateAppointment");
                view.onReleaseAutoPay(releaseAutoPayResponseModel.isSuccess(), invoiceId);
            }


            @Override
            protected void onApiError(APIError error) {
                view.showAuthReleaseProgress(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showAuthReleaseProgress(false);
            }
        });
    }

    /**
     * Fetches the reasons the centre allows for cancelling an appointment, filtered by the
     * Appointment object type and the Cancel action type. A non-empty list is cached and then
     * given to the view. A null or empty list is reported as a failure, so the view never receives
     * an empty reason list.
     */
    @Override
    public void getCancellationReasons(final Context context, String centerId) {
        view.showProgress(true);
        RestClient.get().getReasons(centerId, ReasonObjectType.Appointment.getReasonObjectType(), ReasonActionType.Cancel.getReasonActionType()).enqueue(new ApiCallback<ReasonResponse>(
                context) {
            @Override
            protected void onSuccess(ReasonResponse reasonResponse) {
                if (reasonResponse.getError() == null) {
                    // Example: a response with no error and zero reasons takes the else branch and
                    // shows unable_to_get_cancellation_reasons, the same message a transport
                    // failure gets.
                    if (reasonResponse.getReasons() != null && reasonResponse.getReasons().size() > 0) {
                        // The list is stored in AppGlobals before the view is told, so the cache
                        // is already current when the view reacts. A failed call leaves any
                        // earlier cached list in place.
                        AppGlobals.getInstance().setCancellationReasons(reasonResponse.getReasons());
                        view.onGetCancellationReasonsSuccess(reasonResponse.getReasons());
                    } else {
                        view.setSaveInProgress(false);
                        view.onApiFailure(R.string.unable_to_get_cancellation_reasons);
                    }
                } else {
                    view.setSaveInProgress(false);
                    view.onApiFailure(reasonResponse.getError().getMessage());
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.unable_to_get_cancellation_reasons);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.unable_to_get_cancellation_reasons);
            }
        });
    }

    /**
     * Sends notifyCancelAppointment straight to the hub with only the centre and group ids. No
     * book events are fetched, whatever the organisation setting. When no hub proxy exists the
     * event is dropped, not queued, and the outcome is only logged.
     */
    @Override
    public void notifyCancelAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            // The done and onError handlers are attached after invoke returns. Their only effect
            // is a debug log line.
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyCancelAppointment", appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d("NotifyCancelAppointment is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyCancelAppointment is failure");
                }
            });
        }
    }

    /**
     * The no-show counterpart of notifyCancelAppointment. It has the same direct hub call, is
     * skipped when there is no hub proxy, and has log-only results.
     */
    @Override
    public void notifyNoShowAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyNoShowAppointment", appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d("NotifyNoShowAppointment is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyNoShowAppointment is failure");
                }
            });
        }
    }

    /**
     * Saves edits to the appointment group. On a clean response it broadcasts an update for the
     * group id that the response reports, then gives the view the response together with the
     * caller's request code unchanged, so the view can tell which flow asked for the save.
     */
    @Override
    public void saveAppointment(final Context context, String accessToken, final String centerId, ApptUpdateReqModel apptUpdateReqModel, final int REQUEST_CODE) {
        view.showProgress(true);
        RestClient.get().updateToAppointmentGroup(apptUpdateReqModel, accessToken).enqueue(new ApiCallback<ApptUpdateResponseModel>(context) {
            @Override
            protected void onSuccess(ApptUpdateResponseModel apptUpdateResponseModel) {
                // The progress is hidden before the body is inspected, so it is cleared on both
                // the success branch and the body-error branch.
                view.showProgress(false);
                if (apptUpdateResponseModel.getError() == null) {
                    // The group id comes from the response's group detail, not from the request.
                    // This expects a non-null detail whenever the body error is null.
                    handleSignalRAppointmentBookEvent(context, centerId,
                            apptUpdateResponseModel.getAppointmentGroupDetail().getAppointmentGroupId(), "notifyUpdateAppointment");
                    view.onAppointmentGroupSaved(apptUpdateResponseModel, REQUEST_CODE);
                    AnalyticsTracker.getInstance().post("appt-edit-appointment");
                } else {
                    view.setSaveInProgress(false);
                    view.onApiFailure(apptUpdateResponseModel.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.appointment_saving_failed);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.setSaveInProgress(false);
                view.onApiFailure(R.string.appointment_saving_failed);
            }
        });
    }

    /**
     * Loads the centre's appointment settings. On success they are cached in AppGlobals before the
     * view receives them. Every failure, whether in the body or the transport, calls
     * onGetAppointmentSettingsFailed with no detail.
     */
    @Override
    public void getAppointmentSettings(Context context, String accessToken, String centerId) {
        view.showProgress(true);
        RestClient.get().getAppointmentSettings(accessToken, centerId).enqueue(new ApiCallback<AppointmentSettingsResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentSettingsResponseModel appointmentSettingsResponseModel) {
                if (appointmentSettingsResponseModel.getError() == null) {
                    view.showProgress(false);
                    AppGlobals.getInstance().setAppointmentSettings(appointmentSettingsResponseModel.getSettings());
                    view.onGetAppointmentSettings(appointmentSettingsResponseModel.getSettings());
                } else {
                    view.showProgress(false);
                    view.onGetAppointmentSettingsFailed();
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.onGetAppointmentSettingsFailed();
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.onGetAppointmentSettingsFailed();
            }
        });
    }

    /**
     * Undoes the start of a service, setting its progress back to 0. Success needs a non-null
     * response, no body error, a returned service and a true isIsAppointmentProgressSet. The
     * caller's AppointmentService object is changed in place and then handed to the view, so the
     * caller sees the change too.
     */
    @Override
    public void setUNDOProgress(Context context, final AppointmentService appointmentService, String accessToken, final String centerId, final String appointmentGroupId, SetProgressRequestModel setProgressRequestModel) {
        view.showProgress(true);
        RestClient.get().setProgress(accessToken, appointmentGroupId, setProgressRequestModel).enqueue(new ApiCallback<SetProgressResponseModel>(context) {
            @Override
            protected void onSuccess(SetProgressResponseModel progressResponseModel) {
                if (progressResponseModel != null && progressResponseModel.getError() == null && progressResponseModel.getAppointmentService() != null && progressResponseModel.isIsAppointmentProgressSet()) {
                    // notifyUndoStartAppointment is sent only through the shared broadcast helper.
                    // No direct notify method here sends that event.
                    handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyUndoStartAppointment");
                    // Example: a started service with progress 1 drops back to 0. Its actual start
                    // time is then copied from the server's answer instead of being changed
                    // locally.
                    appointmentService.setProgress(0);
                    appointmentService.setActualStartTime(progressResponseModel.getAppointmentService().getActualStartTime());
                    view.onSetProgressSuccess(appointmentService);
                } else {
                    view.setStatusChangeInProgress(false);
                    view.onApiFailure(R.string.unable_to_change_appointment_progress);
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.setStatusChangeInProgress(false);
                view.showProgress(false);
                view.onApiFailure(R.string.unable_to_change_appointment_progress);

            }

            @Override
            protected void onApiError(Throwable t) {
                // TextUtils.isEmpty is true for both null and "", so a Throwable without a message
                // logs an empty string instead of "null".
                Trace.d(TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                view.setStatusChangeInProgress(false);
                view.showProgress(false);
                view.onApiFailure(R.string.unable_to_change_appointment_progress);
            }
        });
    }


    /**
     * Moves a service one step forward. The broadcast is chosen by the progress value the server
     * returns: 1 sends notifyStartAppointment, 2 sends notifyCompleteAppointment, and any other
     * value sends nothing, although the local step still happens. The caller's AppointmentService
     * is changed in place.
     */
    @Override
    public void setProgress(Context context, final AppointmentService appointmentService, String accessToken, final String centerId, final String appointmentGroupId, SetProgressRequestModel setProgressRequestModel) {
        view.showProgress(true);
        RestClient.get().setProgress(accessToken, appointmentGroupId, setProgressRequestModel).enqueue(new ApiCallback<SetProgressResponseModel>(context) {
            @Override
            protected void onSuccess(SetProgressResponseModel progressResponseModel) {
                // Success here needs only a null body error and a returned service. The
                // isIsAppointmentProgressSet flag is not read on this path.
                if (progressResponseModel.getError() == null && progressResponseModel.getAppointmentService() != null) {
                    // Example: a local service at 0 that the server reports as 1 triggers the
                    // start event and becomes 1 locally. If the server reports 2, the complete
                    // event is sent.
                    if (progressResponseModel.getAppointmentService().getProgress() == 1) {
                        handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyStartAppointment");
                    } else if (progressResponseModel.getAppointmentService().getProgress() == 2) {
                        handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyCompleteAppointment");
                    }
                    // The local value is increased by one instead of being copied from the server.
                    // It stays correct only while the local progress and the server's progress
                    // move in step.
                    appointmentService.setProgress(appointmentService.getProgress() + 1);
                    // The actual start time is always taken from the server, so it follows the
                    // server's record on both the start step and the complete step.
                    appointmentService.setActualStartTime(progressResponseModel.getAppointmentService().getActualStartTime());
                    view.onSetProgressSuccess(appointmentService);
                } else {
                    view.setStatusChangeInProgress(false);
                    view.onApiFailure(R.string.unable_to_change_appointment_progress);
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.setStatusChangeInProgress(false);
                view.showProgress(false);
                view.onApiFailure(R.string.unable_to_change_appointment_progress);

            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d(TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                view.setStatusChangeInProgress(false);
                view.showProgress(false);
                view.onApiFailure(R.string.unable_to_change_appointment_progress);
            }
        });
    }

    /**
     * When the organisation setting skipDbCallInSignalR is on, the appointment book events are fetched
     * first and sent along with the SignalR notification; otherwise a plain notification is sent
     * through notifySignalREvent().
     */
    public void handleSignalRAppointmentBookEvent(Context context, String centerId, String appointmentGroupId, String eventName) {
        AppSettings appSettings = null;
        // The organisation settings may not be loaded yet. A null response, null app settings or a
        // null flag each lead to the plain notification path.
        GetAllOrganisationSettingResponse getAllOrganisationSettingResponse = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
        if (getAllOrganisationSettingResponse != null) {
            appSettings = getAllOrganisationSettingResponse.getAppSettings();
        }
        // The Boolean is checked for null before it is unboxed. Only an explicit true sends the
        // call through the book-event lookup.
        if (appSettings != null && appSettings.getSkipDbCallInSignalR() != null && appSettings.getSkipDbCallInSignalR()) {
            getAppointmentBookEventList(context, centerId, appointmentGroupId, eventName);
        } else {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            notifySignalREvent(appointmentNotification, eventName);
        }
    }

    /**
     * Sends eventName as the hub method name with the notification as its only argument. When no
     * hub proxy exists nothing is sent and nothing is kept for later. Success and failure only
     * produce log lines.
     */
    private void notifySignalREvent(AppointmentNotification appointmentNotification, final String eventName) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke(eventName, appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d(eventName + " is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d(eventName + "is failure");
                }
            });
        }
    }

    /**
     * Fetches the appointment book events for a group using the global access token, then sends
     * them with the named hub event. If the lookup fails, only an error is logged and no hub event
     * is sent at all, so with the setting on, a failed lookup means no broadcast for that change.
     */
    private void getAppointmentBookEventList(final Context context, final String centerId,
                                             final String appointmentGroupId, final String eventName) {
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().getAppointmentBookEventList(accessToken, appointmentGroupId, centerId).enqueue(new ApiCallback<AppointmentBookEventResponse>(context) {
            @Override
            protected void onSuccess(AppointmentBookEventResponse response) {
                Trace.d("PR : SignalR new api response is success");
                // The hub proxy is checked before the notification is built. notifySignalREvent
                // checks it again, so a proxy that is gone between the two checks still leads to
                // no call.
                if (SignalrConnector.getInstance().getHubProxy() != null) {
                    AppointmentNotification appointmentNotification = new AppointmentNotification();
                    appointmentNotification.setCenterId(centerId);
                    appointmentNotification.setAppointmentGroupId(appointmentGroupId);
                    // A null event list is left unset instead of being replaced with an empty
                    // list, so the hub receives whatever the notification's default is.
                    if (response.getAppointmentBookEventsList() != null) {
                        appointmentNotification.setAppointmentBookEventsList(response.getAppointmentBookEventsList());
                    }
                    notifySignalREvent(appointmentNotification, eventName);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                Trace.e("PR : SignalR new api response is error");
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.e("PR : SignalR new api response is error");
            }
        });
    }

    /**
     * Loads the custom-data change history of one appointment. A body error and a transport error
     * both show the same unable_to_get_customdata_history resource, never the server's text.
     */
    @Override
    public void getCustomDataHistory(Context context, String accessToken, String appointmentId) {
        view.showProgress(true);
        RestClient.get().getAppointmentCustomDataHistory(accessToken, appointmentId).enqueue(new ApiCallback<GetCustomDataHistoryResponseModel>(context) {
            @Override
            protected void onSuccess(GetCustomDataHistoryResponseModel getCustomDataHistoryResponseModel) {
                if (getCustomDataHistoryResponseModel.getError() == null) {
                    view.onGetCDHistorySuccess(getCustomDataHistoryResponseModel.getHistory());
                } else {
                    view.onApiFailure(R.string.unable_to_get_customdata_history);
                }
                view.showProgress(false);
            }

            @Override
            protected void onApiError(APIError error) {
                view.onApiFailure(R.string.unable_to_get_customdata_history);
                view.showProgress(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d(TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                view.onApiFailure(R.string.unable_to_get_customdata_history);
                view.showProgress(false);
            }
        });
    }

    /**
     * Lists the add-ons that can be offered for one service. The query uses the service id, the
     * requested therapist's id, and the guest and date held statically by AppointmentBaseActivity.
     * Those statics must be set before the call, and the service's service and requested therapist
     * must be non-null, because all of them are dereferenced before the request is sent.
     */
    @Override
    public void getAddOnsOfService(Context context, String accessToken, String centerId, final AppointmentService appointmentService) {
        view.showProgress(true);
        String serviceId = appointmentService.getService().getId();
        String therapistId = appointmentService.getRequestedTherapist().getId();
        // Guest and date come from static state, not from the parameters. They reflect whatever
        // booking AppointmentBaseActivity last stored.
        String guestId = AppointmentBaseActivity.getGuest().getId();
        String appointmentDate = AppointmentBaseActivity.getAppointmentDateString();
        RestClient.get().getAddOnsOfService(accessToken, serviceId, centerId, therapistId, guestId, appointmentDate).enqueue(new ApiCallback<GetAddOnsResponse>(context) {
            @Override
            protected void onSuccess(GetAddOnsResponse response) {
                if (view != null) {
                    view.showProgress(false);
                    if (response.getError() == null) {
                        // The same AppointmentService is passed back with the list, so the view
                        // knows which service the add-ons belong to.
                        view.onGetAddOnsOfServiceSuccess(response.getAddOns(), appointmentService);
                    } else {
                        view.onApiFailure(response.getError().getMessage());
                    }
                }

            }

            @Override
            protected void onApiError(APIError error) {
                if (view != null) {
                    view.showProgress(false);
                    Trace.d(error.toString());
                    view.onApiFailure(R.string.unable_to_get_addons);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (view != null) {
                    view.showProgress(false);
                    view.onApiFailure(R.string.unable_to_get_addons);
                }
            }
        });
    }

    /**
     * Attaches an add-on to an appointment. The add-on's own id is sent as the service id. There
     * are three failure shapes: a body error goes to onAddAddOnToServiceFailure with the error, an
     * APIError shows its message through onApiFailure, and a Throwable calls
     * onAddAddOnToServiceFailure with the add-on alone.
     */
    @Override
    public void addAddOnToService(Context context, String accessToken, String appointmentId, final AddOn addOn) {
        view.showProgress(true);
        AddAddOnRequest addAddOnRequest = new AddAddOnRequest();
        addAddOnRequest.setServiceId(addOn.getId());
        RestClient.get().addAddOnService(accessToken, appointmentId, addAddOnRequest).enqueue(new ApiCallback<AddAddOnResponse>(context) {
            @Override
            protected void onSuccess(AddAddOnResponse response) {
                // A successful response is ignored once the view reports itself finished, so a
                // late reply does not touch a closed screen. The failure paths do not make this
                // check.
                if (view != null && !view.isFinished()) {
                    view.showProgress(false);
                    if (response.getError() == null) {
                        // The returned add-on appointment id is written onto the AddOn before the
                        // view is told. That id is the one removeAddOnToService needs later to
                        // detach it.
                        addOn.setAppointmentId(response.getAddOnAppointmentId());
                        view.onAddAddOnToServiceSuccess(addOn, response.getAddOnAppointmentId());
                        AnalyticsTracker.getInstance().post("appt-add-addons");
                    } else {
                        view.onAddAddOnToServiceFailure(response.getError(), addOn);
                    }
                }

            }

            @Override
            protected void onApiError(APIError error) {
                if (view != null) {
                    view.showProgress(false);
                    Trace.d(error.toString());
                    view.onApiFailure(error.getMessage());
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (view != null) {
                    view.showProgress(false);
                    view.onAddAddOnToServiceFailure(addOn);
                }
            }
        });
    }

    /**
     * Detaches an add-on by its parent appointment id and its own add-on appointment id. Every
     * failure gives the view both the add-on and removedAppointment; only the body-error variant
     * also passes the error.
     */
    @Override
    public void removeAddOnToService(Context context, String accessToken, String appointmentId, String addOnAppointmentId, final AddOn addOn, final AppointmentService removedAppointment) {
        view.showProgress(true);
        RestClient.get().removeAddOnService(accessToken, appointmentId, addOnAppointmentId).enqueue(new ApiCallback<RemoveAddOnResponse>(context) {
            @Override
            protected void onSuccess(RemoveAddOnResponse response) {
                if (view != null) {
                    view.showProgress(false);
                    if (response.getError() == null) {
                        view.onRemoveAddOnToServiceSuccess(addOn);
                    } else {
                        view.onRemoveAddOnToServiceFailure(response.getError(), addOn, removedAppointment);
                    }
                }

            }

            @Override
            protected void onApiError(APIError error) {
                if (view != null) {
                    view.showProgress(false);
                    Trace.d(error.toString());
                    view.onRemoveAddOnToServiceFailure(addOn, removedAppointment);
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (view != null) {
                    view.showProgress(false);
                    view.onRemoveAddOnToServiceFailure(addOn, removedAppointment);
                }
            }
        });
    }

    /**
     * Add-ons are the services with a non-null parent appointment id. Each one is attached to the
     * first service in the list whose appointment id equals that parent id. It is attached twice:
     * as a line item in the parent's addOnServices, and as an item summary in the parent
     * service's addOns. The invoice's own line items are changed in place and the same reference
     * is returned.
     * Nothing happens when the invoice or its appointment group id is null. These lists are only
     * ever appended to here, never cleared.
     */
    @Override
    public Invoice sortAddOnsIntoAppointmentServices(Invoice invoice, boolean isIncludeDayPackageService) {
        if (invoice != null && invoice.getAppointmentGroupId() != null) {
            // The list searched is the one CommonUtils returns for the invoice. Add-ons and the
            // services they belong to must both be in it.
            List<InvoiceServiceItem> appointmentServices = CommonUtils.getInvoiceLineItems(invoice);
            // With the flag set, day-package services join the same list. They can then receive
            // add-ons and can be add-ons themselves.
            if (isIncludeDayPackageService) {
                appointmentServices.addAll(Utilities.toInvoiceServiceItems(Utilities.getAppointmentDayPackageServices(invoice)));
            }
            if (appointmentServices != null) {
                // Example: A has appointment id 1, B has parent 1, and C has parent 9. B is
                // attached to A. C finds no match and is left only at the top level, unchanged.
                for (InvoiceServiceItem addOn : appointmentServices) {
                    if (addOn.getParentAppointmentId() != null) {
                        for (InvoiceServiceItem appointmentService : appointmentServices) {
                            // equals is called on the add-on's parent id, so a service whose
                            // appointment id is null never matches.
                            if (addOn.getParentAppointmentId().equals(appointmentService.getAppointmentId())) {
                                if (appointmentService.getAddOnServices() == null) {
                                    appointmentService.setAddOnServices(new ArrayList<InvoiceServiceItem>(2));
                                }
                                appointmentService.getAddOnServices().add(addOn);

                                // The summary item copies five fields from the add-on's service,
                                // which therefore must be non-null. The service it is added to
                                // must also have a non-null service.
                                InvoiceItem addOnItem = new InvoiceItem();
                                addOnItem.setId(addOn.getService().getId());
                                addOnItem.setName(addOn.getService().getName());
                                addOnItem.setDuration(addOn.getService().getDuration());
                                addOnItem.setPrice(addOn.getService().getPrice());
                                addOnItem.setCategoryId(addOn.getService().getCategoryId());

                                if (appointmentService.getService().getAddOns() == null) {
                                    ArrayList<InvoiceItem> addOns = new ArrayList<>();
                                    appointmentService.getService().setAddOns(addOns);
                                }

                                appointmentService.getService().getAddOns().add(addOnItem);
                                // The break stops at the first match. When several services share
                                // one appointment id, only the first one in list order receives
                                // the add-on.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return invoice;
    }


    /**
     * Sends notifyStartAppointment directly with the centre and group ids. It ignores the
     * book-event setting, does nothing without a hub proxy, and only logs the outcome.
     */
    @Override
    public void notifyStartAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyStartAppointment", appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d("NotifyStartAppointment is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyStartAppointment is failure");
                }
            });
        }
    }

    /**
     * Sends notifyCompleteAppointment directly. It is the same pattern as the other direct
     * notifications: skipped when no hub proxy exists, with log-only results.
     */
    @Override
    public void notifyCompleteAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyCompleteAppointment", appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d("NotifyCompleteAppointment is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyCompleteAppointment is failure");
                }
            });
        }
    }

    /**
     * Sends notifyUpdateAppointment directly without fetching book events.
     * handleSignalRAppointmentBookEvent, by contrast, sends the same event name but may first add
     * the event list.
     */
    @Override
    public void notifyUpdateAppointment(String centerId, String appointmentGroupId) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(centerId);
            appointmentNotification.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> signalRFuture = SignalrConnector.getInstance().getHubProxy().invoke("notifyUpdateAppointment", appointmentNotification);
            signalRFuture.done(new Action<Void>() {

                @Override
                public void run(Void v) {
                    Trace.d("NotifyUpdateAppointment is success");
                }
            });

            signalRFuture.onError(new ErrorCallback() {

                @Override
                public void onError(Throwable error) {
                    Trace.d("NotifyUpdateAppointment is failure");
                }
            });
        }
    }

    /**
     * There are three failure shapes. An error in the body is passed to the view. A clean response
     * that did not reopen the invoice gives a failure without details. Transport errors give the
     * same failure without details. The progress is hidden on every outcome.
     */
    @Override
    public void reopenAppointment(final Context context, String accessToken, final String centerId, final String appointmentGroupId, ReOpenInvoiceRequestModel reOpenInvoiceRequestModel) {
        view.showProgress(true);

        RestClient.get().reOpenInvoice(accessToken, reOpenInvoiceRequestModel).enqueue(new ApiCallback<ReOpenInvoiceResponseModel>(context) {
            @Override
            protected void onSuccess(ReOpenInvoiceResponseModel model) {
                if (model.getError() == null) {
                    if (model.isIsInvoiceReOpen()) {
                        // The broadcast is sent only when the server confirms that the invoice was
                        // reopened.
                        handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyUpdateAppointment");
                        if (view != null) {
                            // The invoice id given to the view comes from the request model, not
                            // from the response.
                            view.onAppointmentReOpenSuccess(reOpenInvoiceRequestModel.getInvoiceId());
                        }
                    } else {
                        if (view != null) {
                            view.onAppointmentGroupReOpenFailure();
                        }
                    }
                } else {
                    if (view != null) {
                        view.onAppointmentGroupReOpenFailure(model.getError());
                    }
                }
                if (view != null) {
                    view.showProgress(false);
                }
            }


            @Override
            protected void onApiError(APIError error) {
                if (view != null) {
                    view.showProgress(false);
                    view.onAppointmentGroupReOpenFailure();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d(TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                if (view != null) {
                    view.showProgress(false);
                    view.onAppointmentGroupReOpenFailure();
                }
            }
        });
    }

    /**
     * Runs autopay processing on an invoice without showing any progress. isFromCapturePayment is
     * only passed back, so the view can tell which flow asked. Every failure reports false with
     * the same flag.
     */
    @Override
    public void processAutopay(Context context, String accessToken, String invoiceId, AutoPayProcessRequest autoPayProcessRequest, final boolean isFromCapturePayment) {
        RestClient.get().processAutopay(accessToken, invoiceId, autoPayProcessRequest)
                .enqueue(new ApiCallback<ProcessBasicPricingResponse>(context) {
                    @Override
                    protected void onSuccess(ProcessBasicPricingResponse response) {
                        view.onAutopayProcessed(response.getSuccess(), isFromCapturePayment);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        Trace.d("processAutopay api error msg:  " + error.getMessage() + " code: " + error.getMessage());
                        view.onAutopayProcessed(false, isFromCapturePayment);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        view.onAutopayProcessed(false, isFromCapturePayment);
                        Trace.d("processAutopay api throwable " + t.getMessage());
                    }
                });
    }

    /**
     * Asks the server to round an invoice. The view receives the rounded flag, or false on any
     * failure, together with the caller's isFromCapturePayment flag.
     */
    @Override
    public void doInvoiceRound(Context context, String accessToken, String invoiceId, final boolean isFromCapturePayment) {
        RestClient.get().invoiceRoundup(accessToken, invoiceId)
                .enqueue(new ApiCallback<InvoiceRoundResponse>(context) {
                    @Override
                    protected void onSuccess(InvoiceRoundResponse response) {
                        view.onRoundingInvoice(response.getRounded(), isFromCapturePayment);
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        Trace.d("doInvoiceRound api error msg:  " + error.getMessage() + " code: " + error.getMessage());
                        view.onRoundingInvoice(false, isFromCapturePayment);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        view.onRoundingInvoice(false, isFromCapturePayment);
                        Trace.d("doInvoiceRound api throwable " + t.getMessage());
                    }
                });
    }

    /**
     * Starts autopay authorisation for an invoice. No progress is shown here, but the auth
     * progress is hidden on every outcome, so the caller is expected to have shown it. Both
     * failure overloads report false without a message.
     */
    @Override
    public void authorizeAutoPayment(final Context context, final String centerId, final String appointmentGroupId, String accessToken, String invoiceId, IntializeAuthorizationRequest authorizationModel) {
        RestClient.get().authorizeAutopay(accessToken, invoiceId, authorizationModel).enqueue(new ApiCallback<IntializeAuthorizationResponse>(context) {
            @Override
            protected void onSuccess(IntializeAuthorizationResponse response) {
                view.showAuthProgress(false);
                // The broadcast comes before the success test, so any parsed response, including a
                // declined one, notifies the hub that the group was updated.
                handleSignalRAppointmentBookEvent(context, centerId, appointmentGroupId, "notifyUpdateAppointment");
                if (response.getSuccess()) {
                    view.onAutoDebitAuthorization(response.getSuccess());
                } else if (response.getError() != null) {
                    // A declined response shows its error message; one without an error is
                    // reported as the failed calls below are.
                    view.onAutoDebitAuthorizationFailed(response.getError().getMessage());
                } else {
                    view.onAutoDebitAuthorization(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.showAuthProgress(false);
                view.onAutoDebitAuthorization(false);
                Trace.d("Autopayment api error msg:  " + error.getMessage() + " code: " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.d("Autopayment api throwable " + t.getMessage());
                view.showAuthProgress(false);
                view.onAutoDebitAuthorization(false);
            }
        });
    }

    /**
     * Captures a previously authorised autopay. The analytics event is posted before the request.
     * Success calls onCapturePaymentSuccess. A decline shows the server's message, or the
     * localized payment_capture_error resource when there is none. A null response does nothing.
     */
    @Override
    public void capturePayment(final Context context, String accessToken, String invoiceId,
                               AcceptAuthorizationRequest acceptAuthorizationRequest) {
        AnalyticsTracker.getInstance().post("autopay-capture");
        RestClient.get().captureAutopay(accessToken, invoiceId, acceptAuthorizationRequest)
                .enqueue(new ApiCallback<AcceptAuthorizationResponse>(context) {
                    @Override
                    protected void onSuccess(AcceptAuthorizationResponse response) {
                        if (response != null) {
                            if (response.getSuccess()) {
                                view.onCapturePaymentSuccess();
                            } else if (response.getError() != null) {
                                view.onCapturePaymentFailed(response.getError().getMessage());
                            } else
                                view.onCapturePaymentFailed(context.getString(R.string.payment_capture_error));
                        }
                    }

                    // Transport failures only log and hide the capture progress. No failure
                    // callback reaches the view on these paths.
                    @Override
                    protected void onApiError(APIError error) {
                        Trace.d("capturePayment api error msg: " + error.getMessage() + "  code: " + error.getCode());
                        view.showCaptureProgress(false);
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        Trace.d("capturePayment api throwable " + t.getMessage());
                        view.showCaptureProgress(false);
                    }
                });
    }

    /**
     * Checks whether a changed start or end time would conflict for the service, therapist and
     * guest on that date. A clean response gives the view the conflict type and leaves the
     * duration-update progress showing. Only the failures here hide it.
     */
    @Override
    public void hasConflictsInAppointment(Context context, String accessToken, String centerId, String appointmentId, String serviceId, String therapistId, String guestId, String appointmentDate, String requestedStartTime, String requestedEndTime) {
        view.showDurationUpdateProgress(true);
        RestClient.get().hasConflictsInAppointment(accessToken, centerId, appointmentId, serviceId, therapistId, guestId, appointmentDate, requestedStartTime, requestedEndTime).enqueue(new ApiCallback<AppointmentConflictResponse>(context) {
            @Override
            protected void onSuccess(AppointmentConflictResponse appointmentConflictResponse) {
                if (appointmentConflictResponse != null && appointmentConflictResponse.getError() == null) {
                    view.onConflictAppointment(appointmentConflictResponse.getType());
                } else {
                    // A null response and a response with a body error both take this branch and
                    // get the same saving-failed message. The log records the error, or null when
                    // the response itself is missing.
                    Trace.d("Error in hasConflictAppointment API " + (appointmentConflictResponse != null ? appointmentConflictResponse.getError() : null));
                    view.onApiFailure(R.string.appointment_saving_failed);
                    view.showDurationUpdateProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                view.onApiFailure(R.string.appointment_saving_failed);
                view.showDurationUpdateProgress(false);
                Trace.d("hasConflictsInAppointment  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                view.onApiFailure(R.string.appointment_saving_failed);
                view.showDurationUpdateProgress(false);
                Trace.d("Throwable Error in hasConflictsInAppointment api " + t.getMessage());
            }
        });
    }


    /**
     * Applies an appointment group update. Success needs a non-null response, no API error and a
     * true isAppointmentUpdated. The view is updated first, and then the hub is told, using the
     * centre id from AppGlobals and the group id from the response.
     */
    @Override
    public void updateAppointment(Context context, String accessToken, UpdateAppointmentGroupRequest updateAppointmentGroupRequest) {
        RestClient.get().updateAppointment(accessToken, updateAppointmentGroupRequest).enqueue(new ApiCallback<UpdateAppointmentGroupResponse>(context) {
            @Override
            protected void onSuccess(UpdateAppointmentGroupResponse updateAppointmentGroupResponse) {
                if (updateAppointmentGroupResponse != null && updateAppointmentGroupResponse.getApiError() == null && updateAppointmentGroupResponse.isAppointmentUpdated()) {
                    view.onUpdateAppointmentGroupDetails(updateAppointmentGroupResponse.getAppointmentGroup());
                    handleSignalRAppointmentBookEvent(context, AppGlobals.getInstance().getCenterId(), updateAppointmentGroupResponse.getAppointmentGroup().getAppointmentGroupId(), "notifyUpdateAppointment");
                } else {
                    Trace.d("updateAppointment  Failed" + (updateAppointmentGroupResponse != null ? updateAppointmentGroupResponse.getApiError() + " " + updateAppointmentGroupResponse.isAppointmentUpdated() : null));
                    // A response with no API error that still reports no update shows no message.
                    // Only the duration progress is hidden.
                    if (updateAppointmentGroupResponse != null && updateAppointmentGroupResponse.getApiError() != null) {
                        int statusCode = updateAppointmentGroupResponse.getApiError().getCode();
                        // Code 447 maps to the emp_busy resource, code 4062 shows the server's own
                        // message, and any other code shows the generic saving-failed resource.
                        if (statusCode == 447) {
                            view.onApiFailure(R.string.emp_busy);
                        } else if (statusCode == 4062) {
                            view.onApiFailure(updateAppointmentGroupResponse.getApiError().getMessage());
                        } else {
                            view.onApiFailure(R.string.appointment_saving_failed);
                        }
                    }
                    view.showDurationUpdateProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                // Unlike the body-error branch, a transport-level APIError always shows its own
                // message, whatever its code.
                view.onApiFailure(error.getMessage());
                view.showDurationUpdateProgress(false);
                Trace.d("updateAppointment  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                view.onApiFailure(R.string.appointment_saving_failed);
                view.showDurationUpdateProgress(false);
                Trace.d("updateAppointment  Throwable error " + t.getMessage());
            }
        });
    }

    /**
     * Closes an invoice using the global access token, not a parameter. The view receives the raw
     * response on success and null on either failure, so a null argument to onCloseInvoiceResult
     * means the call failed. Any body error is left for the view to read.
     */
    @Override
    public void closeInvoice(Context context, InvoiceRequestModel invoiceRequestModel) {
        view.showCloseInvoiceProgress(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().setCloseToInvoice(accessToken, invoiceRequestModel).enqueue(new ApiCallback<CloseInvoiceResponseModel>(context) {
            @Override
            protected void onSuccess(CloseInvoiceResponseModel response) {
                view.showCloseInvoiceProgress(false);
                view.onCloseInvoiceResult(response);
            }

            @Override
            protected void onApiError(APIError error) {
                view.showCloseInvoiceProgress(false);
                view.onCloseInvoiceResult(null);
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showCloseInvoiceProgress(false);
                view.onCloseInvoiceResult(null);
            }
        });
    }

    /**
     * Runs basic pricing for an invoice. calledFrom is only passed back to onProcessedBasicPricing
     * so the view can tell which caller asked. Any failure reports false.
     */
    @Override
    public void processBasicPricing(Context context, String accessToken, String invoiceId, final int calledFrom) {
        view.showProgress(true);
        RestClient.get().processBasicPricing(accessToken, invoiceId).enqueue(new ApiCallback<BasicPricingResponse>(context) {
            @Override
            protected void onSuccess(BasicPricingResponse response) {
                view.showProgress(false);
                view.onProcessedBasicPricing(response.isSuccess(), calledFrom);
                Trace.d("processBasicPricing  result:" + response.isSuccess());
            }

            @Override
            protected void onApiError(APIError error) {
                view.showProgress(false);
                view.onProcessedBasicPricing(false, calledFrom);
                Trace.d("processBasicPricing  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                view.showProgress(false);
                view.onProcessedBasicPricing(false, calledFrom);
                Trace.d("processBasicPricing  Throwable error " + t.getMessage());
            }
        });
    }
}
