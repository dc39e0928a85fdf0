/*
 * Handles the booking review screen's callbacks: each one reads the access token from AppSession
 * when it runs, sends one request through ApiClient2, and reports the result to the
 * AppointmentView, mostly as progress, title, subtitle or toast changes. After a confirmed booking
 * or an updated invoice, the affected appointment group is broadcast to other clients through the
 * shared SignalR hub proxy. That broadcast goes through notifyIfNeeded, which either sends the
 * center and group ids directly or first loads the group's events through notifyViaSignalr. Every
 * broadcast ends in sendSignalrMessage, and none of its outcomes reach the view.
 */
package app.presenter4;

import android.content.Context;

import app.analytics.Analytics;
import app.form.callback.AppointmentView;
import app.form.callback.ReviewAppointmentCallback;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentBookRequest;
import com.cytevik.mpos.model.AppointmentsResponse;
import com.cytevik.mpos.model.BillingDetailsConfig;
import com.cytevik.mpos.model.CancelReservationResponse;
import com.cytevik.mpos.model.SavedCardsResponse;
import com.cytevik.mpos.model.v2invoices.InvoiceVoidRequest;
import com.cytevik.mpos.model.v2invoices.PaymentResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.ReviewAppointmentActivity;
import com.cytevik.mpos.screens.bookingwizard.model.CenterReservation;
import com.cytevik.mpos.screens.bookingwizard.model.CheckoutUpdateResponse;
import com.cytevik.mpos.screens.bookingwizard.model.ConfirmationResponse;
import com.cytevik.mpos.screens.bookingwizard.model.GroupInvoiceResponse;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import resources2.Localizer;
import app.session.AppSession;
import app.session.FeatureFlags;
import app.settings.model.AppSettings;
import app.settings.model.OrgSettings;

public class AppointmentPresenter implements ReviewAppointmentCallback {

    /**
     * Set once in the constructor and used by every callback, so it must be non-null; the
     * constructor calls into it at once.
     */
    private AppointmentView view;

    /**
     * This access token is captured once at construction. The request methods read the session
     * on each call.
     */
    String userId = AppSession.getInstance().getAccessToken();
    /**
     * Backs the callbacks of onReviewSubmit and onReviewCancel, which take no context; the other
     * request methods use the context they are passed.
     */
    Context context;

    /**
     * Registers itself with the view through showReviewCallback, so the view's review actions land
     * in the methods below.
     */
    public AppointmentPresenter(AppointmentView view, Context context) {
        this.view = view;
        this.view.showReviewCallback(this);
        this.context = context;
    }

    /**
     * Loads the group's appointment book events for the center, then broadcasts them with the ids
     * under the given hub method name.
     */
    private void notifyViaSignalr(final Context context, final String centerId, final String groupId, final String signalrMethod) {
        String mAuthorization = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getAppointmentBookEvents(mAuthorization, groupId, centerId).enqueue(new BaseCallback<AppointmentsResponse>(context) {
            @Override
            protected void onSuccess(AppointmentsResponse response) {

                AppLog.error("PR : SignalR new api response is success");
                final SignalrConnector signalrConnector = SignalrConnector.getInstance();
                // Checked here as well as in sendSignalrMessage; with no hub proxy the loaded
                // events are dropped and nothing is sent.
                if (signalrConnector.getHubProxy() != null) {

                    AppointmentBookRequest appointmentBookRequest = new AppointmentBookRequest();
                    appointmentBookRequest.setCenterId(centerId);
                    appointmentBookRequest.setAppointmentGroupId(groupId);

                    // A null list is left unset, so the message then carries only the center and
                    // group ids.
                    if (response.getAppointmentBookEventsList() != null) {
                        appointmentBookRequest.setAppointmentBookEventsList(response.getAppointmentBookEventsList());
                    }

                    sendSignalrMessage(appointmentBookRequest, signalrMethod);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                // On either kind of failure no broadcast is sent at all; the failure is only
                // logged.
                AppLog.error("PR : SignalR new api response is error");
            }

            @Override
            protected void onError(Throwable t) {
                AppLog.error("PR : SignalR new api response is error");
            }
        });
    }

    // Depending on the org setting, the group's events are loaded first or only the ids are sent.
    private void notifyIfNeeded(final Context context, final String centerId, final String groupId, final String signalrMethod) {
        // With no account info in the session, no broadcast is sent on either path.
        OrgSettings account = AppSession.getInstance().getAccountInfo();
        if (account != null) {
            AppSettings settings = account.getAppSettings();
            // A null flag counts as false and takes the ids-only branch.
            if (settings != null && settings.getSkipDbCallInSignalR() != null && settings.getSkipDbCallInSignalR()) {
                notifyViaSignalr(context, centerId, groupId, signalrMethod);
            } else {
                AppointmentBookRequest appointmentBookRequest = new AppointmentBookRequest();
                appointmentBookRequest.setCenterId(centerId);
                appointmentBookRequest.setAppointmentGroupId(groupId);
                sendSignalrMessage(appointmentBookRequest, signalrMethod);
            }
        }
    }

    /**
     * Invokes the named hub method with the request, or does nothing when the hub proxy is null.
     */
    private void sendSignalrMessage(AppointmentBookRequest appointmentBookRequest, final String signalrMethod) {
        final SignalrConnector signalrConnector = SignalrConnector.getInstance();
        if (signalrConnector.getHubProxy() != null) {
            SignalRFuture<Void> adaNotification
                    = signalrConnector.getHubProxy().invoke(signalrMethod, appointmentBookRequest);

            // Both callbacks only log the outcome, so a failed hub call never reaches the view.
            adaNotification.done(new Action<Void>() {
                @Override
                public void run(Void result) {
                    AppLog.info(signalrMethod + " is success");
                }
            });

            adaNotification.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    AppLog.info(signalrMethod + "is failure");
                }
            });
        }
    }

    /**
     * Tracks autopay-release, then asks the server to release the payment for this group and
     * reference with the void request. On success the response's success flag and the reference go
     * to showResult; on either failure only the button state changes and no message is shown.
     */
    @Override
    public void onReviewSubmit(ReviewAppointmentActivity activity, String groupId, final String reference, InvoiceVoidRequest invoiceVoidRequest) {
        view.setButtonEnabled(true);
        Analytics.getInstance().trackEvent("autopay-release");
        ApiClient2.getService().releasePayment(groupId, reference, invoiceVoidRequest)
                .enqueue(new BaseCallback<PaymentResponse>(context) {
                    @Override
                    protected void onError(Throwable t) {
                        view.setButtonEnabled(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.setButtonEnabled(false);
                    }

                    @Override
                    protected void onSuccess(PaymentResponse response) {
                        view.showResult(response.isSuccess(), reference);

                    }
                });
    }

    /**
     * Shows progress, loads billing details for the session payment gateway's processor id, and
     * passes them to showInvoiceDetail. Each outcome hides the progress dialog before anything
     * else.
     */
    @Override
    public void onReviewCancel() {

        view.showProgressDialog(true);

        String mAuthorization = AppSession.getInstance().getAccessToken();
        // The center's gateway settings must be in the session, or this throws before any request is sent.
        String walletId = AppSession.getInstance().getGatewaySettings().getPaymentGateway().getProcessorId();

        ApiClient2.getService().getBillingDetails(mAuthorization, walletId).enqueue(new BaseCallback<BillingDetailsConfig>(context) {
            @Override
            protected void onSuccess(BillingDetailsConfig response) {
                view.showProgressDialog(false);
                view.showInvoiceDetail(response);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgressDialog(false);
                view.showToast(error.getMessage());

            }

            @Override
            protected void onError(Throwable t) {
                view.showProgressDialog(false);
                view.showToast(t.getMessage());
            }
        });
    }

    /**
     * Sends cancelReservation for the reservation id; success shows the response in a banner and
     * logs the id, and failures show a toast. No progress dialog is shown here.
     */
    @Override
    public void openPdf(Context context, final String reservationId) {
        // This uses the current session token.
        ApiClient2.getService().cancelReservation(AppSession.getInstance().getAccessToken(), reservationId).enqueue(new BaseCallback<CancelReservationResponse>(context) {
            @Override
            protected void onSuccess(CancelReservationResponse response) {
                AppointmentPresenter.this.view.showBanner(response);
                AppLog.info("Reservation cancel success : " + reservationId);
            }

            @Override
            protected void onApiError(ApiError error) {
                AppointmentPresenter.this.view.showToast(error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                AppointmentPresenter.this.view.showToast(t.getMessage());
            }
        });
    }

    /**
     * Confirms the reservation and turns the reply into view updates, broadcasting
     * notifyAddAppointment when a group id comes back.
     */
    @Override
    public void openInvoice(final Context context, final CenterReservation centerReservation) {
        // These session flags are reset before the request, so they stay changed even when the
        // confirmation then fails.
        AppSession.getInstance().setDirty(false);
        AppSession.getInstance().setVisible(true);
        view.showProgressDialog(true);
        String mAuthorization = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().confirmReservation(mAuthorization, centerReservation).enqueue(new BaseCallback<ConfirmationResponse>(context) {
            @Override
            protected void onSuccess(ConfirmationResponse response) {
                view.showProgressDialog(false);
                // Three outcomes: a body error shows its message as the subtitle, an unconfirmed
                // reply shows the generic error text, and a confirmed one updates the title and
                // may broadcast.
                if (response.getError() == null) {
                    if (response.isConfirmed()) {
                        String small = FeatureFlags.instance.getAppointmentLabel(context);

                        // The appointment count update and the title run for every confirmed
                        // reply, even when no group id follows and nothing is broadcast.
                        PosActivity.sendAppointmentCountUpdate(context);
                        view.showTitle(Localizer.getInstance().getFormattedString(R.string.confirmed_appointment, small));
                        // Only the first confirmed booking is read; the list must be non-empty,
                        // and its group id is the one broadcast.
                        if (response.getConfirmedBookings().size() > 0 && response.getConfirmedBookings().get(0) != null
                                && response.getConfirmedBookings().get(0).getAppointmentGroupId() != null) {

                            String groupId = response.getConfirmedBookings().get(0).getAppointmentGroupId();
                            view.showErrorText(response.getConfirmationId());

                            notifyIfNeeded(context, AppSession.getInstance().getCenterId(), groupId, "notifyAddAppointment");
                        }
                    } else {
                        view.showSubtitle(Localizer.getInstance().getString(R.string.error_occurred));
                    }
                    // Tracked whenever the reply has no error, confirmed or not.
                    Analytics.getInstance().trackEvent("appt-confirm-booking");

                } else {
                    view.showSubtitle(response.getError().getErrorMessage());
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgressDialog(false);

                view.showSubtitle(error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                view.showProgressDialog(false);

                view.showSubtitle(t.getMessage());
            }
        });

    }

    /**
     * The center argument is sent twice, in the two slots that come before the session's center
     * id, and the saved cards in the reply go to showSlotDetail.
     */
    @Override
    public void openLink(Context context, String center) {
        String authToken = AppSession.getInstance().getAccessToken();
        String dateTime = center;
        String centerId = AppSession.getInstance().getCenterId();

        ApiClient2.getService().getGuestCreditCards(authToken, dateTime, dateTime, centerId).enqueue(new BaseCallback<SavedCardsResponse>(context) {
            @Override
            protected void onSuccess(SavedCardsResponse response) {
                view.showSlotDetail(response);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showToast(error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                view.showToast(t.getMessage());
            }
        });
    }

    /**
     * Sends the group invoice as an update and, once the server reports it updated, shows the
     * invoice id and broadcasts notifyUpdateAppointment.
     */
    @Override
    public void openBooking(final Context context, GroupInvoiceResponse response) {
        view.showProgressDialog(true);
        String mAuthorization = AppSession.getInstance().getAccessToken();

        ApiClient2.getService().updateInvoiceV2(mAuthorization, response).enqueue(new BaseCallback<CheckoutUpdateResponse>(context) {
            @Override
            protected void onSuccess(CheckoutUpdateResponse response) {
                view.showProgressDialog(false);
                // A null update flag counts as not updated and takes the error branch.
                if (response.getIsUpdated() != null && response.getIsUpdated()) {
                    String small = FeatureFlags.instance.getAppointmentLabel(context);
                    view.showTitle(Localizer.getInstance().getFormattedString(R.string.appointment_updated_successfully,small));
                    // Only the first checkout entry is read; without an invoice id there, the
                    // generic error subtitle shows and showErrorText receives null.
                    if (response.getCheckoutList() != null && response.getCheckoutList().size() > 0 && response.getCheckoutList().get(0).getInvoice() != null
                            && response.getCheckoutList().get(0).getInvoice().getInvoiceId() != null) {
                        String invoiceId = response.getCheckoutList().get(0).getInvoice().getInvoiceId();
                        view.showText(invoiceId);
                        // Broadcast with the session's center id as notifyUpdateAppointment.
                        String groupId = response.getCheckoutList().get(0).getInvoice().getAppointmentGroupId();
                        notifyIfNeeded(context, AppSession.getInstance().getCenterId(), groupId, "notifyUpdateAppointment");
                    }else {
                        view.showSubtitle(Localizer.getInstance().getString(R.string.error_occurred));
                        view.showErrorText(null);
                    }
                } else {
                    // A top-level error wins; otherwise the first checkout entry's error is shown,
                    // and if neither exists only the progress dialog was hidden.
                    if (null != response.getError()) {
                        view.showSubtitle(response.getError().getErrorMessage());
                    } else if (null != response.getCheckoutList() && response.getCheckoutList().size() > 0 && response.getCheckoutList().get(0).getError() != null &&
                            null != response.getCheckoutList().get(0).getError())
                        view.showSubtitle(response.getCheckoutList().get(0).getError().getErrorMessage());
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                // Failures here go to AppUtils.showErrorToast with the passed context, not to the
                // view.
                view.showProgressDialog(false);
                AppUtils.showErrorToast(context, error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                view.showProgressDialog(false);
                AppUtils.showErrorToast(context, t.getMessage());
            }
        });
    }
}
