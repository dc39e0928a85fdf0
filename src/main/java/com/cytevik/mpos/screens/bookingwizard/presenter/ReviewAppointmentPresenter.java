/*
 * Backs the appointment review screen by sending booking requests to the REST API and reporting
 * each outcome to the view it is given. Each call reads the current token and center from the
 * AppGlobals singleton, enqueues an asynchronous request, and turns the callback into view calls
 * such as toasts, progress changes and result handlers. After a successful update or confirmation,
 * it also invokes a SignalR hub method so other clients learn of the booking. An organisation
 * setting decides whether that broadcast first fetches the appointment book event list or goes out
 * at once with only the center and group ids.
 */
package com.cytevik.mpos.screens.bookingwizard.presenter;

import android.content.Context;

import com.cytevik.mpos.R;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AppointmentBookEventResponse;
import com.cytevik.mpos.model.AppointmentNotification;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.GetSavedCardsResponse;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.model.orgsetting.AppSettings;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayRequestModel;
import com.cytevik.mpos.model.v2invoices.ReleaseAutoPayResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.ReviewAppointmentActivity;
import com.cytevik.mpos.screens.bookingwizard.contract.ReviewAppointmentContract;
import com.cytevik.mpos.screens.bookingwizard.model.CheckoutList;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmReservation;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmReservationReqModel;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmedBooking;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateInvResponse;
import com.cytevik.mpos.screens.bookingwizard.model.UpdateInvoiceReqModel;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class ReviewAppointmentPresenter implements ReviewAppointmentContract.ReviewAppointmentPresenter {

    /**
     * Every callback reports through this view, so it must stay valid until the pending requests
     * finish.
     */
    private ReviewAppointmentContract.ReviewAppointmentView mReviewAppointmentView;
    /**
     * Only releaseAutoPay builds its callback with this stored context; the other calls use the
     * context passed to them.
     */
    Context context;
    /**
     * Read once when the presenter is built. The calls read the current token from AppGlobals at
     * call time.
     */
    String accessToken = AppGlobals.getInstance().getAccessToken();

    public ReviewAppointmentPresenter(ReviewAppointmentContract.ReviewAppointmentView mReviewAppointmentView,Context context) {
        this.mReviewAppointmentView = mReviewAppointmentView;
        // Registers this presenter with the view at construction, so the view holds it before any
        // call is made.
        this.mReviewAppointmentView.setPresenter(this);
        this.context = context;
    }

    /**
     * A response counts as updated only when isUpdated is true; then the first checkout entry's
     * invoice id goes to the view along with a notifyUpdateAppointment broadcast. If it is not
     * updated, the top-level error message is shown first, otherwise the first checkout entry's
     * error, and with neither only the progress dialog is closed.
     */
    @Override
    public void callUpdateAppointment(Context context, UpdateInvoiceReqModel model) {
        mReviewAppointmentView.showProgressDialog(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().updateInvoiceV2(accessToken, model).enqueue(new ApiCallback<UpdateInvResponse>(context) {
            @Override
            protected void onSuccess(UpdateInvResponse model) {
                mReviewAppointmentView.showProgressDialog(false);
                // The Boolean is null-checked before unboxing, so a missing flag is handled as not
                // updated.
                if (model.getIsUpdated() != null && model.getIsUpdated()) {
                    mReviewAppointmentView.toastMessageSuccess(context.getResources().getString(R.string.appointment_updated_successfully));
                    // Guards against an empty list, a null invoice and a null invoice id; only the
                    // first checkout entry is read.
                    if (model.getCheckoutList() != null && model.getCheckoutList().size()>0 && model.getCheckoutList().get(0).getInvoice()!=null &&
                            model.getCheckoutList().get(0).getInvoice().getInvoiceId() != null) {
                        String invoiceId = model.getCheckoutList().get(0).getInvoice().getInvoiceId();
                        mReviewAppointmentView.updateAppointmentResult(invoiceId);
                        // Only the invoice id is checked above; the group id goes to the broadcast
                        // as returned.
                        String appointmentGroupId = model.getCheckoutList().get(0).getInvoice().getAppointmentGroupId();
                        handleSignalRAppointmentBookEvent(context,AppGlobals.getInstance().getCenterId(),appointmentGroupId,"notifyUpdateAppointment");
                    } else {
                        mReviewAppointmentView.toastMessageError(context.getResources().getString(R.string.error_occurred));
                        // An update the server reports as done but that returns no invoice id is
                        // shown as an error, and the view gets a null confirmation result.
                        mReviewAppointmentView.confirmAppointmentResult(null);
                    }
                } else if (model.getError() != null) {
                    mReviewAppointmentView.toastMessageError(model.getError().getMessage());
                } else if (model.getCheckoutList() != null && !model.getCheckoutList().isEmpty() &&
                        model.getCheckoutList().get(0).getError() != null &&
                        model.getCheckoutList().get(0).getError() != null) {
                    mReviewAppointmentView.toastMessageError(model.getCheckoutList().get(0).getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.showProgressDialog(false);
                // Transport and API failures show a toast through Utilities directly instead of
                // the view's error toast.
                Utilities.showErrorToast(context, e.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.showProgressDialog(false);
                Utilities.showErrorToast(context, t.getMessage());
            }
        });
    }

    /**
     * Looks up the guest's saved cards without a progress dialog and passes the whole response to
     * the view; failures go to the view's handleError.
     */
    @Override
    public void callCreditCardCheck(Context context, String guestID) {
        String accessToken = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        // The same guest id is supplied for both of the first two id arguments.
        RestClient.get().getSavedCardsOfGuest(accessToken, guestID, guestID, centerId).enqueue(new ApiCallback<GetSavedCardsResponse>(context) {
            @Override
            protected void onSuccess(GetSavedCardsResponse model) {
                mReviewAppointmentView.creditCardCallResult(model);
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.handleError(e.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.handleError(t.getMessage());
            }
        });
    }

    @Override
    public void callConfirmAppointment(Context context, final ConfirmReservationReqModel model) {
        // Both global flags are set before the request is sent, so they change whatever the
        // outcome.
        AppGlobals.getInstance().setSkipServiceOrder(false);
        AppGlobals.getInstance().setRemoveBuddyServiceFinishSegment(true);
        mReviewAppointmentView.showProgressDialog(true);
        String accessToken = AppGlobals.getInstance().getAccessToken();
        RestClient.get().confirmReservation(accessToken, model).enqueue(new ApiCallback<ConfirmReservation>(context) {
            @Override
            protected void onSuccess(ConfirmReservation model) {
                mReviewAppointmentView.showProgressDialog(false);
                // A server error object takes precedence, and in that case no analytics event is
                // posted.
                if (model.getError() == null) {
                    if (model.getIsConfirmed()) {
                        mReviewAppointmentView.toastMessageSuccess(context.getResources().getString(R.string.confirmed_appointment));

                        // Without a first booking that has a group id, the user sees the success
                        // toast but the view gets no confirmation id and nothing is broadcast.
                        if (model.getConfirmedBookings().size() > 0 && model.getConfirmedBookings().get(0) != null &&
                                model.getConfirmedBookings().get(0).getAppointmentGroupId () != null) {
                            String appointmentGroupId  = model.getConfirmedBookings().get(0).getAppointmentGroupId ();
                            mReviewAppointmentView.confirmAppointmentResult(model.getConfirmationId());
                            handleSignalRAppointmentBookEvent(context,AppGlobals.getInstance().getCenterId(),appointmentGroupId,"notifyAddAppointment");
                        }
                    } else {
                        mReviewAppointmentView.toastMessageError(context.getResources().getString(R.string.error_occurred));
                    }
                    // Posted whenever the response carries no error, whether or not the booking
                    // was confirmed.
                    AnalyticsTracker.getInstance().post("appt-confirm-booking");
                } else {
                    mReviewAppointmentView.toastMessageError(model.getError().getMessage());
                }
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.showProgressDialog(false);
                mReviewAppointmentView.toastMessageError(e.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.showProgressDialog(false);
                mReviewAppointmentView.toastMessageError(t.getMessage());
            }
        });
    }


    /**
     * Picks the broadcast path: only when the skipDbCallInSignalR setting is explicitly true is
     * the event list fetched first, while a null settings object or a null flag sends the
     * notification at once. For example, with the flag true, confirming a booking calls
     * getAppointmentBookEventList and broadcasts only after that request succeeds.
     */
    private void handleSignalRAppointmentBookEvent(Context context, String center, String appointmentGroupID,String methodName){
        // The organisation settings response is dereferenced directly, so it must already be
        // loaded when a booking succeeds.
        AppSettings appSettings = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getAppSettings();
        if(appSettings !=null && appSettings.getSkipDbCallInSignalR() != null && appSettings.getSkipDbCallInSignalR()){
            getAppointmentBookEventList(context,center,appointmentGroupID, methodName);
        } else {
            AppointmentNotification appointmentNotification = new AppointmentNotification();
            appointmentNotification.setCenterId(center);
            appointmentNotification.setAppointmentGroupId(appointmentGroupID);
            notifySignalREvent(appointmentNotification,methodName);
        }
    }

    /**
     * Fetches the book events for the group and center, then broadcasts them with the
     * notification. On an API or transport failure it only writes a trace, so no broadcast
     * happens.
     */
    private void getAppointmentBookEventList(Context context,String center, String appointmentGroupID,String methodName){
        String accessToken = AppGlobals.getInstance().getAccessToken();

        RestClient.get().getAppointmentBookEventList(accessToken,appointmentGroupID,center).enqueue(new ApiCallback<AppointmentBookEventResponse>(context) {
            @Override
            protected void onSuccess(AppointmentBookEventResponse model) {
                Trace.e("PR : SignalR new api response is success");
                // Checked before the notification is built, and checked again in
                // notifySignalREvent.
                if(SignalrConnector.getInstance().getHubProxy() != null) {
                    AppointmentNotification appointmentNotification = new AppointmentNotification();
                    appointmentNotification.setCenterId(center);
                    appointmentNotification.setAppointmentGroupId(appointmentGroupID);
                    // The event list is attached only when present, leaving the notification's own
                    // default otherwise.
                    if(model.getAppointmentBookEventsList() != null){
                        appointmentNotification.setAppointmentBookEventsList(model.getAppointmentBookEventsList());
                    }
                    notifySignalREvent(appointmentNotification,methodName);
                }
            }

            @Override
            protected void onApiError(APIError e) {
                Trace.e("PR : SignalR new api response is error");
            }

            @Override
            protected void onApiError(Throwable t) {
                Trace.e("PR : SignalR new api response is error");
            }
        });
    }

    /**
     * Invokes the hub method named by the caller, here notifyAddAppointment or
     * notifyUpdateAppointment, with the notification as its argument. If no hub proxy exists,
     * nothing is sent and nothing is reported.
     */
    private void notifySignalREvent(AppointmentNotification appointmentNotification,final String methodName){
        if(SignalrConnector.getInstance().getHubProxy() != null) {
            SignalRFuture<Void> awaitConnection = SignalrConnector.getInstance().getHubProxy().invoke(methodName,
                    appointmentNotification);
            // The outcome of the invoke is only traced; it never reaches the view or the user.
            awaitConnection.done(new Action<Void>() {
                @Override
                public void run(Void obj) {
                    Trace.d(methodName+" is success");
                }
            });

            awaitConnection.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    Trace.d(methodName+"is failure");
                }
            });
        }
    }

    /**
     * On success it closes the card dialog, notifies the view and then hides the progress dialog;
     * the response body is not read.
     */
    @Override
    public void callSaveCardOnFile(Context context, SaveCardRequestModel model) {
        mReviewAppointmentView.showProgressDialog(true);
        RestClient.get().saveCardOnFile(AppGlobals.getInstance().getAccessToken(), model).enqueue(new ApiCallback<SaveCardResponseModel>(context) {
            @Override
            protected void onSuccess(SaveCardResponseModel model) {

                mReviewAppointmentView.dismissCreditCardDialog();
                mReviewAppointmentView.saveCardOnFileResult();
                mReviewAppointmentView.showProgressDialog(false);
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.handleError(e.getMessage());
                mReviewAppointmentView.showProgressDialog(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.handleError(t.getMessage());
                mReviewAppointmentView.showProgressDialog(false);
            }
        });
    }

    @Override
    public void callCancelReservation(Context context, String reservationID) {
        // No progress dialog is shown for the cancellation; the raw response goes to the view.
        RestClient.get().cancelReservation(AppGlobals.getInstance().getAccessToken(), reservationID).enqueue(new ApiCallback<CancelReservationResponse>(context) {
            @Override
            protected void onSuccess(CancelReservationResponse model) {
                mReviewAppointmentView.cancelReservationResult(model);
                Trace.d("Reservation cancel success : " + reservationID);
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.handleError(e.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.handleError(t.getMessage());
            }
        });
    }


    /**
     * Uses the access token passed in, not the one in AppGlobals. On success the progress
     * indicator is left for the view's onReleaseAutoPay to handle, which receives the success flag
     * and invoice id. On failure the progress is only hidden and no message is shown.
     */
    @Override
    public void releaseAutoPay(final ReviewAppointmentActivity ctx, String accessToken, final String invoiceId,
                                     ReleaseAutoPayRequestModel releaseAutoPayRequestModel) {
        mReviewAppointmentView.showAuthReleaseProgress(true);
        AnalyticsTracker.getInstance().post("autopay-release");
        RestClient.get().releaseAutoPay(accessToken, invoiceId, releaseAutoPayRequestModel).enqueue(new ApiCallback<ReleaseAutoPayResponseModel>(context) {
            @Override
            protected void onSuccess(ReleaseAutoPayResponseModel model) {
                mReviewAppointmentView.onReleaseAutoPay(model.isSuccess(), invoiceId);
            }

            @Override
            protected void onApiError(APIError e) {
                mReviewAppointmentView.showAuthReleaseProgress(false);
            }

            @Override
            protected void onApiError(Throwable t) {
                mReviewAppointmentView.showAuthReleaseProgress(false);
            }
        });
    }
}
