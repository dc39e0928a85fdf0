/*
 * Runs the server calls behind an appointment detail screen and reports every result to one
 * InvoiceView. Each public method builds a request and queues it on ApiClient2's service with a
 * BaseCallback. It then routes the three outcomes (success, API error and thrown error) into view
 * calls. Methods that change an appointment then broadcast the change through
 * notifyAppointmentChanged. That method either invokes the SignalR hub at once or first fetches
 * the group's book events and sends them along. The only state shared between calls is the view
 * and an optional LoadingListener that the add-on methods raise and lower, while nestChildInvoices
 * is the one synchronous helper.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CancelChargeResponse;
import com.cytevik.mpos.model.AddOnServiceResponse;
import com.cytevik.mpos.model.ApiResponse;
import com.cytevik.mpos.model.AppointmentsResponse;
import com.cytevik.mpos.model.AppointmentResponse;
import com.cytevik.mpos.model.AppointmentGroupCancellation;
import com.cytevik.mpos.model.AppointmentGroupComment;
import com.cytevik.mpos.model.AppointmentBookRequest;
import com.cytevik.mpos.model.AppointmentGroupUpdate;
import com.cytevik.mpos.model.SetProgressRequestModel;
import com.cytevik.mpos.model.AppointmentServiceResponse;
import com.cytevik.mpos.model.AppointmentSettingsResponse;
import com.cytevik.mpos.model.AppointmentStatusResponse;
import com.cytevik.mpos.model.IntializeAuthorizationResponse;
import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.BookedService;
import com.cytevik.mpos.model.ValidationResponse2;
import com.cytevik.mpos.model.AcceptAuthorizationResponse;
import com.cytevik.mpos.model.CashRegisterRef;
import com.cytevik.mpos.model.GroupInvoiceRequest;
import com.cytevik.mpos.model.InvoicePaymentRequest;
import com.cytevik.mpos.model.InvoiceReference;
import com.cytevik.mpos.model.InvoiceReopenResponse;
import com.cytevik.mpos.model.InvoiceRequest;
import com.cytevik.mpos.model.InvoiceResult;
import com.cytevik.mpos.model.InvoiceStatusResponse;
import com.cytevik.mpos.model.InvoiceComment;
import com.cytevik.mpos.model.NoShowAppointmentResponse;
import com.cytevik.mpos.model.RoundingResponse;
import com.cytevik.mpos.model.SaleLineItem;
import com.cytevik.mpos.model.SuccessResponse;
import com.cytevik.mpos.model.appointment.AppointmentConflict;
import com.cytevik.mpos.model.appointment.AppointmentRequest;
import com.cytevik.mpos.model.appointment.AppointmentUpdateResponse;
import com.cytevik.mpos.model.enums.ReasonObjectType;
import com.cytevik.mpos.model.enums.CancelReasonAction;
import com.cytevik.mpos.model.v2invoices.CancellationCheck;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceResponse;
import com.cytevik.mpos.model.v2invoices.InvoiceVoidRequest;
import com.cytevik.mpos.model.v2invoices.PaymentResponse;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;

import addon.QuantityListener;

import app.addons.InvoiceView;
import app.addons.LoadingListener;
import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import app.session.FeatureFlags;
import app.settings.model.AppSettings;
import app.settings.model.OrgSettings;

import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

import appointment.AppointmentStatus;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActions {

    /**
     * The screen every callback reports into, set once by the constructor and never reassigned
     * here. Some callbacks test it for null and others call it directly, so it has to stay usable
     * for the life of any queued request.
     */
    private InvoiceView view;
    /**
     * Optional listener raised while an add-on is added, changed or removed, and lowered when that
     * request ends. Every use is null-checked, so leaving it unset only skips those calls.
     */
    private LoadingListener busyListener;

    /**
     * Package-private, so instances are made from inside the appointment-detail package. The given
     * view is kept for every later callback.
     */
    AppointmentActions(InvoiceView view) {
        this.view = view;
    }

    /**
     * Second broadcast path, used when the org settings ask to skip the database call in SignalR.
     * It first loads the group's appointment book events for the center, and only then invokes the
     * hub with them. Both failure callbacks only log, so nothing is broadcast when the events call
     * fails. The token comes from the session, not a parameter.
     */
    private void sendSignalrNewApi(final Context context, final String centerId, final String appointmentGroupId,
                                   final String hubmethod) {
        String accessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getAppointmentBookEvents(accessToken, appointmentGroupId, centerId).enqueue(new BaseCallback<AppointmentsResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                AppLog.error("PR : SignalR new api response is error");
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.error("PR : SignalR new api response is error");
            }

            @Override
            protected void onSuccess(AppointmentsResponse response) {
                AppLog.info("PR : SignalR new api response is success");
                // Checked before the request is built, so no payload is prepared without a hub
                // connection. invokeHub checks again because it is also reached directly from
                // notifyAppointmentChanged.
                if (SignalrConnector.getInstance().getHubProxy() != null) {
                    AppointmentBookRequest signalRequest = new AppointmentBookRequest();
                    signalRequest.setCenterId(centerId);
                    signalRequest.setAppointmentGroupId(appointmentGroupId);
                    // A null events list leaves the events unset. The center and group ids are
                    // sent either way.
                    if (response.getAppointmentBookEventsList() != null)
                        signalRequest.setAppointmentBookEventsList(response.getAppointmentBookEventsList());
                    invokeHub(signalRequest, hubmethod);
                }
            }
        });
    }

    /**
     * Sends the request to the named hub method on the shared SignalrConnector proxy. With no
     * proxy the call does nothing at all. The done and error handlers only log, so callers never
     * learn whether the broadcast arrived.
     */
    private void invokeHub(final AppointmentBookRequest appointmentBookRequest, final String hubMethod) {
        if (SignalrConnector.getInstance().getHubProxy() != null) {
            SignalRFuture<Void> call = SignalrConnector.getInstance().getHubProxy().invoke(hubMethod, appointmentBookRequest);
            call.done(new Action<Void>() {
                @Override
                public void run(Void result) {
                    AppLog.info(hubMethod + " is success");
                }
            });

            // Failure is logged at info level only, with no retry and no user message.
            call.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    AppLog.info(hubMethod + "is failure");
                }
            });
        }
    }

    /**
     * Mark an appointment as No show
     */
    public void markNoShow(final Context context, final String centerId, final String appointmentGroupId, final String appointmentId, String accessToken, String comments) {


        // Progress is shown before the request. Every outcome below turns it off again.
        view.showProgress(true);
        // The center's term for an appointment, lower-cased into the failure message shown by both
        // error callbacks.
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        AppointmentGroupComment comment = new AppointmentGroupComment();
        comment.setAppointmentGroupId(appointmentGroupId);
        comment.setComments(comments);

        // The group id and comments travel together in one AppointmentGroupComment body. The
        // appointmentId parameter is used only when prompting after success.
        ApiClient2.getService().markNoShow(accessToken, comment).enqueue(new BaseCallback<NoShowAppointmentResponse>(context) {

            @Override
            protected void onSuccess(NoShowAppointmentResponse response) {

                // A successful call can still carry an error object. In that case its message is
                // shown and the view is set inactive, with no broadcast and no analytics.
                if (response.getError() == null) {

                    // Broadcasts under the hub method notifyNoShowAppointment. It then passes the
                    // group id, the appointment id and whether the server applied a no-show charge
                    // to showPrompt.
                    notifyAppointmentChanged(context, centerId, appointmentGroupId,
                            "notifyNoShowAppointment");
                    view.showPrompt(appointmentGroupId, appointmentId, response.isNoShowChargeApplied());
                    Analytics.getInstance().trackEvent("appt-change-status");
                    Analytics.getInstance().trackEvent("appt-noshow-appointment");

                } else {
                    view.setActive(false);
                    view.showTitle(response.getError().getMessage());
                }
                view.showProgress(false);
            }

            @Override
            protected void onError(Throwable error) {
                view.setActive(false);
                view.showProgress(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_status_changing_failed, statuslabel.toLowerCase()));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_status_changing_failed, statuslabel.toLowerCase()));
            }
        });
    }

    /**
     * Sets the status of the appointment group
     */
    public void setAppointmentGroupStatus(final Context context, final String centerId, final String appointmentGroupId, String appointmentId, String token, AppointmentStatus status) {


        // The enum value's status field is what the server receives. Only the group id and that
        // status go into the update body.
        AppointmentGroupUpdate groupUpdate = new AppointmentGroupUpdate();
        groupUpdate.setStatus(status.status);
        view.showProgress(true);
        groupUpdate.setAppointmentGroupId(appointmentGroupId);
        ApiClient2.getService().setAppointmentStatus(token, groupUpdate).enqueue(new BaseCallback<AppointmentStatusResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                if (view != null) {
                    view.onSetStatusToAppointmentGroupFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                if (view != null) {
                    view.onSetStatusToAppointmentGroupFailure();
                }
            }

            // Success is taken from the callback alone. The response is not checked for an
            // embedded error before the notifyUpdateAppointment broadcast and showStatus.
            @Override
            protected void onSuccess(AppointmentStatusResponse response) {
                notifyAppointmentChanged(context, centerId, appointmentGroupId,
                        "notifyUpdateAppointment");
                view.showProgress(false);
                if (view != null) {
                    view.showStatus(response);
                }
                Analytics.getInstance().trackEvent("appt-change-status");

            }

        });
    }

    /**
     * Undo an appointment start service
     */
    public void undoStartAppointment(final Context context, final InvoiceServiceItem item, String accessToken,
                              final String centerId,
                              final String groupId,
                              SetProgressRequestModel progressRequest) {
        // Uses the same progress endpoint as startAppointment. The caller's
        // SetProgressRequestModel decides that this is an undo; this method only interprets the
        // reply.
        view.showProgress(true);
        // Lower-cased once here because every failure path shows it inside the same localized
        // message.
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context).toLowerCase();
        ApiClient2.getService().setAppointmentProgress(accessToken, groupId, progressRequest).enqueue(new BaseCallback<AppointmentServiceResponse>(context) {
            @Override
            protected void onSuccess(AppointmentServiceResponse response) {

                // Success needs a response, no embedded error and a service object. Missing any of
                // these falls to the generic failure message, the same as when the server did not
                // set progress.
                if (response != null && response.getError() == null && response.getAppointmentService() != null) {

                    if (response.isAppointmentProgressSet()) { // this means undo start was successful
                        notifyAppointmentChanged(context, centerId, groupId, "notifyUndoStartAppointment");
                        // On a confirmed undo the broadcast goes out first under
                        // notifyUndoStartAppointment. The local item is then reset to progress 0,
                        // takes the server's actual start time, and is redrawn through
                        // showInvoice.
                        item.setProgress(0);
                        item.setActualStartTime(response.getAppointmentService().getActualStartTime());
                        view.showInvoice(item);
                    } else {
                        // Failure paths clear the loading overlay. The success path leaves that to
                        // whatever showInvoice does.
                        view.setLoadingOverlay(false);
                        view.showTitle(Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
                    }
                } else {
                    view.setLoadingOverlay(false);
                    view.showTitle(Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
                }
                view.showProgress(false);
            }

            @Override
            protected void onError(Throwable error) {
                // Logs an empty string when the throwable has no message, then reports the same
                // failure text as an API error.
                AppLog.info(TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage());
                view.setLoadingOverlay(false);
                view.showProgress(false);
                view.showTitle(Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setLoadingOverlay(false);
                view.showProgress(false);
                view.showTitle(Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
            }
        });
    }

    /**
     * Moves an appointment service to its next progress step
     */
    public void startAppointment(final Context context, final InvoiceServiceItem item, String accessToken, final String centerId,
                          final String groupId,
                          SetProgressRequestModel progressRequest) {
        // Advances a service one progress step per call. The progress the server returns picks the
        // broadcast: 1 sends notifyStartAppointment, 2 sends notifyCompleteAppointment, and any
        // other value sends nothing.
        view.showProgress(true);
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context).toLowerCase();
        ApiClient2.getService().setAppointmentProgress(accessToken, groupId, progressRequest).enqueue(new BaseCallback<AppointmentServiceResponse>(context) {

            @Override
            protected void onSuccess(AppointmentServiceResponse response) {
                if (response.getError() == null && response.getAppointmentService() != null) {
                    // Example: an item at progress 0 gets the answer 1, so the start broadcast
                    // goes out and the item moves to 1. A second call gets 2, which sends the
                    // complete broadcast and moves the item to 2.
                    if (response.getAppointmentService().getProgress() == 1) {
                        notifyAppointmentChanged(context, centerId, groupId, "notifyStartAppointment");
                    } else if (response.getAppointmentService().getProgress() == 2) {
                        notifyAppointmentChanged(context, centerId, groupId, "notifyCompleteAppointment");
                    }
                    // The item's progress is bumped by one from its own value, not copied from the
                    // response. The actual start time, by contrast, is copied from the server.
                    item.setProgress(item.getProgress() + 1);
                    item.setActualStartTime(response.getAppointmentService().getActualStartTime());
                    view.showInvoice(item);
                } else {
                    view.setLoadingOverlay(false);
                    // Prefers the server's error message. It falls back to the localized progress
                    // message when there is no error object or its message is null.
                    view.showTitle(response.getError() != null && response.getError().getMessage() != null ? response.getError().getMessage() : Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
                }
                view.showProgress(false);
            }

            @Override
            protected void onError(Throwable error) {
                AppLog.info(TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage());
                view.setLoadingOverlay(false);
                view.showProgress(false);
                // A throwable's own message is shown when it has one, otherwise the localized
                // text.
                view.showTitle(error.getMessage() != null ? error.getMessage() : Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setLoadingOverlay(false);
                view.showProgress(false);
                view.showTitle(error.getMessage() != null ? error.getMessage() : Localizer.getInstance().getString(R.string.unable_to_change_appointment_progress, statuslabel));
            }
        });
    }

    /**
     * Nest child items into the parent.
     */
    public Invoice nestChildInvoices(Invoice response, boolean isFromCheckOut) {
        // Only invoices tied to an appointment group are processed. Anything else, including null,
        // is returned untouched.
        if (response != null && response.getAppointmentGroupId() != null) {
            // Line items come from AppUtils. From checkout, the matching invoice items are
            // appended too, so a child can attach to a parent in either set.
            List<InvoiceServiceItem> services = AppUtils.getInvoiceLineItems(response);

            if (isFromCheckOut)
                services.addAll(AppUtils.getMatchingInvoiceItems(response));

            if (services != null) {
                // Each child scans the whole list for the first item whose appointment id equals
                // its parent id. Example: a child with parent id A and an item with appointment id
                // A puts the child into that item's addOnServices. It also adds an InvoiceItem
                // copy of the child's service to the parent service's addOnItems.
                for (InvoiceServiceItem child : services) {
                    // Items without a parent id are treated as top level and left alone. Children
                    // are not removed from the list after being attached.
                    if (child.getParentAppointmentId() != null) {


                        for (InvoiceServiceItem parent : services) {
                            if (child.getParentAppointmentId().equals(parent.getAppointmentId())) {
                                // Lists are created only when the first child arrives. A parent
                                // that receives no child keeps whatever value it already had.
                                if (parent.getAddOnServices() == null) {
                                    parent.setAddOnServices(new ArrayList<InvoiceServiceItem>(2));
                                }
                                parent.getAddOnServices().add(child);

                                // The copy carries only id, name, duration, price and category id
                                // from the child's service. Quantity and other fields are not
                                // carried over.
                                InvoiceItem childInvoice = new InvoiceItem();
                                childInvoice.setId(child.getService().getId());
                                childInvoice.setName(child.getService().getName());
                                childInvoice.setDuration(child.getService().getDuration());
                                childInvoice.setPrice(child.getService().getPrice());
                                childInvoice.setCategoryId(child.getService().getCategoryId());
                                if (parent.getService().getAddOnItems() == null) {
                                    ArrayList<InvoiceItem> invoiceItems = new ArrayList<>();
                                    parent.getService().setAddOnItems(invoiceItems);
                                }
                                parent.getService().getAddOnItems().add(childInvoice);
                                // Stops at the first match, so a child joins one parent even if
                                // several items share that appointment id. Nothing checks for an
                                // existing entry, so running the method again over the same items
                                // appends the children a second time.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The same reference passed in is returned. The changes were made to the item objects
        // gathered above.
        return response;
    }

    /**
     * Called when added addons
     */
    public void addAddons(final Context context, String serviceId, final String centerId, final int quantity, final InvoiceItem invoiceItem, final String appointmentId, final QuantityListener listener) {
        // Changes the quantity of an existing invoice item by sending a SaleLineItem to
        // updateInvoiceItem for the center and service id. Progress and the busy listener are
        // raised here and lowered by each callback that finds the view present.
        view.showProgress(true);

        if (busyListener != null) {
            busyListener.setLoading(true);
        }
        // Token comes from the session, unlike most methods here, which receive it as a parameter.
        String accessToken = AppSession.getInstance().getAccessToken();

        SaleLineItem item = new SaleLineItem();
        item.setQuantity(quantity);

        ApiClient2.getService().updateInvoiceItem(accessToken, centerId, serviceId, item).enqueue(new BaseCallback<InvoiceResult>(context) {
            @Override
            protected void onError(Throwable error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    view.onAddonAddFailed(invoiceItem);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    AppLog.info(error.toString());
                    view.onAddonAddFailed(invoiceItem);
                }
            }

            @Override
            protected void onSuccess(InvoiceResult invoiceResult) {
                // A finished view skips the whole block. That includes lowering progress and the
                // busy listener, and telling the QuantityListener.
                if (view != null && !view.isFinished()) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    if (invoiceResult.getError() == null) {
                        // The item is tagged with the caller's appointment id before the view
                        // hears the new quantity. The optional listener is told last.
                        invoiceItem.setAppointmentId(appointmentId);
                        view.onAddonQuantityChanged(serviceId, quantity);
                        Analytics.getInstance().trackEvent("appt-add-addons");

                        if (listener != null) {
                            listener.onQuantityChanged();
                        }
                    } else {
                        // An error inside a successful response goes to onGroupUpdated with the
                        // item. onAddonAddFailed is kept for thrown and API errors.
                        view.onGroupUpdated(invoiceResult.getError(), invoiceItem);
                    }
                }
            }
        });
    }

    /**
     * update the appointment
     */
    public void updateAppointment(final Context context, String accessToken, AppointmentRequest request) {
        final String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        // No progress is shown here. Every failure path clears the view's busy flag, while the
        // success path only shows the returned group and broadcasts.
        ApiClient2.getService().updateAppointment(accessToken, request).enqueue(new BaseCallback<AppointmentUpdateResponse>(context) {
            @Override
            protected void onApiError(ApiError error) {
                view.showTitle(error.getMessage());
                view.setBusy(false);
                AppLog.info("updateAppointment  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onSuccess(AppointmentUpdateResponse result) {
                // Success needs a response with no API error and the updated flag set.
                if (result != null && result.getApiError() == null && result.isAppointmentUpdated()) {
                    view.showSettings(result.getAppointmentGroup());
                    // The broadcast uses the session's current center and the returned group's
                    // appointment id in the group-id position, under notifyUpdateAppointment.
                    notifyAppointmentChanged(context, AppSession.getInstance().getCenterId(), result.getAppointmentGroup().getAppointmentId(), "notifyUpdateAppointment");
                } else {
                    AppLog.info("updateAppointment  Failed" + (result != null ? result.getApiError() + " " + result.isAppointmentUpdated() : null));
                    if (result != null && result.getApiError() != null) {
                        int code = result.getApiError().getCode();
                        // The error code picks the message: 447 shows the localized emp_busy text,
                        // 4062 shows the server's own message, and any other code shows the
                        // saving-failed text. A response with no API error that is still not
                        // updated shows nothing and only clears busy.
                        if (code == 447) {
                            view.showTitle(Localizer.getInstance().getString(R.string.emp_busy));
                        } else if (code == 4062) {
                            view.showTitle(result.getApiError().getMessage());
                        } else {
                            view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
                        }

                    }
                    view.setBusy(false);
                }
            }

            @Override
            protected void onError(Throwable error) {
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
                view.setBusy(false);
                AppLog.info("updateAppointment  Throwable error " + error.getMessage());
            }
        });
    }


    /**
     * Add an addon from invoice items
     */
    public void addInvoiceAddons(final Context context, final String accessToken, final String centerId, final InvoiceItem item,
                          final QuantityListener listener) {
        // Adds a new add-on, whereas addAddons changes a quantity. The item's id and quantity go
        // in a BookedService to addOnService for the center.
        view.showProgress(true);
        if (busyListener != null) {
            busyListener.setLoading(true);
        }

        BookedService request = new BookedService();
        request.setServiceId(item.getId());
        request.setQuantity(item.getQuantity());

        ApiClient2.getService().addOnService(accessToken, centerId, request).enqueue(new BaseCallback<AddOnServiceResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    view.onAddonAddFailed(item);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    AppLog.info(error.toString());
                    view.onAddonAddFailed(item);
                }
            }


            @Override
            protected void onSuccess(AddOnServiceResponse response) {
                if (view != null && !view.isFinished()) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    if (response.getError() == null) {
                        // The server gives the add-on its own appointment id. That id is stored on
                        // the item and sent to showAddon along with the quantity and the new
                        // invoice item id, before the listener is told.
                        item.setAppointmentId(response.getAddOnAppointmentId());
                        view.showAddon(item, response.getAddOnAppointmentId(), item.getQuantity(), response.getInvoiceItemId());

                        if (listener != null) {
                            listener.onQuantityChanged();
                        }


                        Analytics.getInstance().trackEvent("appt-add-addons");

                    } else {
                        // Errors in a successful response go to onGroupUpdated, the same routing
                        // as in addAddons.
                        view.onGroupUpdated(response.getError(), item);
                    }
                }
            }
        });

    }


    /**
     * Set up payment information
     */
    public void setupAutopayment(final Context context, final String centerId, final String appointmentGroupId,
                          String appointmentId, String accessToken,
                          GroupInvoiceRequest request) {
        // Authorizes a payment for the appointment using the group invoice request.
        // setOptional(false) runs on every outcome, and failures also call setRefreshing(false).
        ApiClient2.getService().authorizePayment(appointmentId, accessToken, request).enqueue(new BaseCallback<IntializeAuthorizationResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                AppLog.info("Autopayment api throwable " + error.getMessage());
                view.setOptional(false);
                view.setRefreshing(false);
            }

            @Override
            protected void onApiError(ApiError error) {

                view.setOptional(false);
                view.setRefreshing(false);
                AppLog.info("Autopayment api error msg:  " + error.getMessage()
                        + " code: " + error.getCode());
            }

            @Override
            protected void onSuccess(IntializeAuthorizationResponse response) {
                view.setOptional(false);

                // The broadcast goes out for any successful call before the success flag is read,
                // so it is also sent when the server declines.
                notifyAppointmentChanged(context, centerId, appointmentGroupId,
                        "notifyUpdateAppointment");
                // Refreshing is switched on only when the server reports success. A declined
                // response with an error object shows its message, and one without an error object
                // changes nothing more.
                if (response.getSuccess()) {
                    view.setRefreshing(response.getSuccess());
                } else if (response.getError() != null) {
                    view.showError(response.getError().getMessage());
                }
            }
        });
    }

    /**
     * Captures an autopayment
     */
    public void capturePayment(final Context context, String accessToken, final String appointmentGroupId,
                        InvoicePaymentRequest request) {
        // Analytics is recorded before the request, so an attempt is counted even when the capture
        // fails.
        Analytics.getInstance().trackEvent("autopay-capture");
        ApiClient2.getService().capturePayment(accessToken, appointmentGroupId, request).enqueue(new BaseCallback<AcceptAuthorizationResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                AppLog.info("capturePayment api throwable " + error.getMessage());
                // Both failure paths only log and call setBackVisible(false). No message is shown
                // to the user.
                view.setBackVisible(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info("capturePayment api error msg: " + error.getMessage()
                        + "  code: " + error.getCode());
                view.setBackVisible(false);
            }

            @Override
            protected void onSuccess(AcceptAuthorizationResponse response) {
                // A null body is ignored. Otherwise success calls onSaveDone, a server error shows
                // its message, and a failure without one shows the localized capture error.
                if (response != null) {

                    if (response.getSuccess()) {
                        view.onSaveDone();
                    } else if (response.getError() != null) {
                        view.showMessage(response.getError().getMessage());
                    } else {
                        view.showMessage(Localizer.getInstance().getString(R.string.payment_capture_error));
                    }
                }
            }
        });
    }

    /**
     * Checks whether the appointment has payments or redemptions and whether a cancellation fee applies
     */
    public void cancelAppointment(final Context context, String accessToken, String centerId, String groupId, String invoiceId) {
        // The failure message is built once, up front, from the lower-cased label and shared by
        // both failure callbacks.
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        final String errorMessage = Localizer.getInstance().getString(R.string.unable_to_cancel_the_appointment, statuslabel.toLowerCase());
        // Only asks the server for the cancel checks; cancelAppointmentWithReason performs the
        // cancellation. The flags for payments or redemptions present and cancellation fee
        // applicable go to setVisibility in that order.
        ApiClient2.getService().getCancelChecks(accessToken, centerId, groupId, invoiceId).enqueue(new BaseCallback<CancellationCheck>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showTitle(errorMessage);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showTitle(errorMessage);
            }

            @Override
            protected void onSuccess(CancellationCheck response) {
                view.setVisibility(response.getHasPaymentsOrRedemptions(), response.getCanApplyCancellationFee());
            }
        });
    }

    /**
     * Checks whether the appointment has payments or redemptions and whether a cancellation fee applies
     */
    public void cancelAppointmentRemote(final Context context, String accessToken, String centerId, String groupId, String invoiceId) {
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        final String errorMessage = Localizer.getInstance().getString(R.string.unable_to_cancel_the_appointment, statuslabel.toLowerCase());
        // Same shape as cancelAppointment, but queries the no-show checks endpoint and hands the
        // same two flags to setChecked. Its failure text is still the cancel message.
        ApiClient2.getService().getNoShowChecks(accessToken, centerId, groupId, invoiceId).enqueue(new BaseCallback<CancellationCheck>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showTitle(errorMessage);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showTitle(errorMessage);
            }

            @Override
            protected void onSuccess(CancellationCheck response) {
                view.setChecked(response.getHasPaymentsOrRedemptions(), response.getCanApplyCancellationFee());
            }
        });
    }

    /**
     * Fetch an invoice
     */
    public void fetchInvoice(final Context context, InvoiceReference reference) {
        // Sends the reference to the closeInvoice endpoint and hands the resulting status to
        // showSummary. The dirty flag is set for the request and cleared on every outcome.
        // Failures pass null, so showSummary must accept it.
        view.setDirty(true);
        String accessToken = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().closeInvoice(accessToken, reference).enqueue(new BaseCallback<InvoiceStatusResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.setDirty(false);
                view.showSummary(null);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setDirty(false);
                view.showSummary(null);
            }

            @Override
            protected void onSuccess(InvoiceStatusResponse invoiceResult) {
                view.setDirty(false);
                view.showSummary(invoiceResult);
            }
        });
    }


    /**
     * Asks the server to round the appointment's invoice and reports whether it was rounded
     * through setButtonsEnabled. The caller's isSelected flag is passed back unchanged, and
     * failures report false as if not rounded.
     */
    public void doInvoiceRound(final Context context, String accessToken, String appointmentId, final boolean isSelected) {
        ApiClient2.getService().roundInvoice(accessToken, appointmentId).enqueue(new BaseCallback<RoundingResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                view.setButtonsEnabled(false, isSelected);
                AppLog.info("doInvoiceRound api throwable " + error.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info("doInvoiceRound api error msg:  " + error.getMessage()
                        + " code: " + error.getCode());
                view.setButtonsEnabled(false, isSelected);
            }

            @Override
            protected void onSuccess(RoundingResponse response) {
                view.setButtonsEnabled(response.getRounded(), isSelected);
            }
        });
    }

    /**
     * Fetch addons for a given service
     */
    public void fetchAddons(final Context context, String token, String addonId, final InvoiceServiceItem item) {
        // Looks up add-ons for the item's service and category, so the item must carry both. The
        // center and device ids come from BookingBaseActivity's static current booking, which must
        // be present when this runs.
        view.showProgress(true);
        String serviceId = item.getService().getId();
        String categoryId = item.getServiceCategory().getId();
        ApiClient2.getService().getServiceAddOns(token, serviceId, addonId, categoryId,
                BookingBaseActivity.getCurrentBooking().getCenterId(), BookingBaseActivity.getDeviceId()).enqueue(new BaseCallback<AddOnsResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                if (view != null) {
                    view.showProgress(false);
                    view.showTitle(Localizer.getInstance().getString(R.string.unable_to_get_addons));
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.showProgress(false);
                    AppLog.info(error.toString());
                    view.showTitle(Localizer.getInstance().getString(R.string.unable_to_get_addons));
                }
            }

            @Override
            protected void onSuccess(AddOnsResponse response) {

                if (view != null) {
                    view.showProgress(false);
                    if (response.getError() == null) {
                        // The add-ons and the item they were fetched for are passed together. An
                        // embedded error shows its message instead.
                        view.showAddons(response.getAddOns(), item);
                    } else {
                        view.showTitle(response.getError().getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches the appointment details
     */
    public void fetchAppointmentData(final Context context, String addonId, String token) {
        // setDisplay moves through three states: true,false while loading, false,false on success,
        // and false,true on any failure. Failures also mark the view inactive, show the localized
        // error and call hideProgress as well as showProgress(false).
        view.showProgress(true);
        view.setDisplay(true, false);

        ApiClient2.getService().getInvoiceDetailsForPackage(token, addonId).enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable error) {
                String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.error_occurred_getting_appointment_data, statuslabel));
                view.setDisplay(false, true);
                view.hideProgress();
            }

            @Override
            protected void onApiError(ApiError error) {
                String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.error_occurred_getting_appointment_data, statuslabel));
                view.setDisplay(false, true);
                view.hideProgress();
            }

            @Override
            protected void onSuccess(GroupInvoiceResult response) {
                // Only the appointment-details part of the group invoice result reaches the view.
                // The response is not checked for an embedded error.
                view.showGroupStatus(response.getAppointmentDetails());
                view.showProgress(false);
                view.setDisplay(false, false);
            }
        });
    }

    /**
     * fetch appointment settings for a center
     */
    public void fetchAppointmentSettings(final Context context, final String centerId, String token) {
        view.showProgress(true);
        ApiClient2.getService().getAppointmentSettings(centerId, token).enqueue(new BaseCallback<AppointmentSettingsResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.onGetAppointmentSettingsFailed();
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.onGetAppointmentSettingsFailed();
            }

            @Override
            protected void onSuccess(AppointmentSettingsResponse response) {
                // An error inside the response is treated like a failed call.
                if (response.getError() == null) {
                    view.showProgress(false);
                    // Settings are stored on the session before the view is told, so anything it
                    // reads from AppSession already sees them.
                    AppSession.getInstance().setCenterSettings(response.getAppointmentSettings());
                    view.onGetAppointmentSettings(response.getAppointmentSettings());
                } else {
                    view.showProgress(false);
                    view.onGetAppointmentSettingsFailed();
                }
            }
        });
    }

    /**
     * Fetch cancellation reasons
     */
    public void fetchCancellationReasons(final Context context, String accessToken) {
        view.showProgress(true);
        // Requests reasons for the appointment object type and the cancel action, using the two
        // enum codes.
        ApiClient2.getService().getCancellationReasons(accessToken, ReasonObjectType.Appointment.getReasonObjectType(),
                CancelReasonAction.Cancel.getReasonActionType()).enqueue(new BaseCallback<ValidationResponse2>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.unable_to_get_cancellation_reasons));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.unable_to_get_cancellation_reasons));
            }

            @Override
            protected void onSuccess(ValidationResponse2 response) {
                if (response.getError() == null) {
                    // An empty or missing list counts as a failure and shows the same text as a
                    // failed call. A non-empty list is saved on the session through
                    // setPaymentMethods, then shown with showServices.
                    if (response.getReasons() != null && response.getReasons().size() > 0) {
                        AppSession.getInstance().setPaymentMethods(response.getReasons());
                        view.showServices(response.getReasons());
                    } else {
                        view.setActive(false);
                        view.showTitle(Localizer.getInstance().getString(R.string.unable_to_get_cancellation_reasons));
                    }
                } else {
                    view.setActive(false);
                    view.showTitle(response.getError().getMessage());
                }
                // Cleared last on the success path, after whichever branch ran.
                view.showProgress(false);
            }
        });
    }

    /**
     * Update the signalR queue with a change
     */
    public void notifyAppointmentChanged(final Context co, String centerId, String id, String method) {

        // Chooses the broadcast path from the account's app settings. Only an explicit true for
        // skipDbCallInSignalR routes through sendSignalrNewApi, which fetches book events first. A
        // missing account, missing settings, or a null or false flag invokes the hub at once with
        // only the center and group ids.
        final OrgSettings orgSettings = AppSession.getInstance().getAccountInfo();
        AppSettings appSettings = null;
        if (orgSettings != null) {
            appSettings = orgSettings.getAppSettings();
        }

        // Example: with the flag true, a call with notifyUpdateAppointment first loads the group's
        // events, then invokes notifyUpdateAppointment with them. With the flag null, the same
        // call invokes at once without events.
        if (appSettings != null && appSettings.getSkipDbCallInSignalR() != null && appSettings.getSkipDbCallInSignalR()) {
            sendSignalrNewApi(co, centerId, id, method);
        } else {
            AppointmentBookRequest signalRequest = new AppointmentBookRequest();
            signalRequest.setCenterId(centerId);
            signalRequest.setAppointmentGroupId(id);
            invokeHub(signalRequest, method);
        }
    }

    /**
     * Check if the appointment has conflicts
     */
    public void checkAppointmentConflicts(final Context context, String accessToken, String centerId, String appointmentId,
                                          String appointmentGroupId, String startTime, String date, String endTime, String
                                                  serviceId, String guestId, String invoiceId) {
        // Busy is set before the query and failures clear it. On a clean result only the conflict
        // type goes to showProgressCount, and busy is left set here.
        view.setBusy(true);
        final String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        ApiClient2.getService().getAppointmentConflicts(accessToken, centerId, appointmentId,
                appointmentGroupId, startTime, date, endTime, serviceId, guestId, invoiceId).enqueue(new BaseCallback<AppointmentConflict>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
                view.setBusy(false);
                AppLog.info("Throwable Error in hasConflictsInAppointment api " + error.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
                view.setBusy(false);
                AppLog.info("hasConflictsInAppointment  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onSuccess(AppointmentConflict result) {
                // A null result or an embedded error is shown as a saving failure, the same as a
                // failed call.
                if (result != null && result.getError() == null) {
                    view.showProgressCount(result.getType());
                } else {
                    AppLog.info("Error in hasConflictAppointment API "+(result != null ? result.getError() : null));
                    view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
                    view.setBusy(false);
                }
            }
        });
    }

    /**
     * Process an autopayment
     */
    public void processAutopay(final Context context, String accessToken, String appointmentId,
                               CashRegisterRef cashRegisterRef, final boolean isAuto) {

        // Processes the invoice payment for the appointment at the given cash register. The
        // server's success flag and the caller's isAuto go to setSaveEnabled, and both failures
        // report false.
        ApiClient2.getService().processInvoicePayment(accessToken, appointmentId, cashRegisterRef).enqueue(new BaseCallback<SuccessResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                view.setSaveEnabled(false, isAuto);
                AppLog.info("processAutopay api throwable " + error.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                AppLog.info("processAutopay api error msg:  " + error.getMessage()
                        + " code: " + error.getCode());
                view.setSaveEnabled(false, isAuto);
            }

            @Override
            protected void onSuccess(SuccessResponse response) {
                view.setSaveEnabled(response.getSuccess(), isAuto);
            }
        });
    }


    /**
     * Processes basic pricing for an appointment
     */
    public void processBasicPricing(final Context context, String accessToken, final String appointmentId, final int serviceType) {
        // Progress and the pricing-in-progress flag are raised here, and every outcome lowers both
        // before showParams runs. Failures pass a null response, so showParams must accept null.
        // The caller's serviceType is passed back unchanged.
        view.showProgress(true);
        view.setPricingInProgress(true);
        ApiClient2.getService().processBasicPricing(accessToken, appointmentId).enqueue(new BaseCallback<InvoiceResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.setPricingInProgress(false);
                view.showParams(null, serviceType);
                AppLog.info("processBasicPricing  Throwable error " + error.getMessage());
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.setPricingInProgress(false);
                view.showParams(null, serviceType);
                AppLog.info("processBasicPricing  apierror code " + error.getCode() + " error msg " + error.getMessage());
            }

            @Override
            protected void onSuccess(InvoiceResponse response) {
                view.showProgress(false);
                view.setPricingInProgress(false);
                view.showParams(response, serviceType);
                AppLog.info("processBasicPricing  result:" + response.isSuccess());
            }
        });
    }

    /**
     * Release an autopayment
     */
    public void releaseAutopayment(final Context context, final String centerId, final String invoiceId, String accessToken,
                                   final String appointmentId, InvoiceVoidRequest requestObject) {
        // setEnabled(true) marks the release as running, and failures set it back to false.
        // Success leaves it as is and reports through onPaymentReleased.
        view.setEnabled(true);
        Analytics.getInstance().trackEvent("autopay-release");
        ApiClient2.getService().releasePayment(accessToken, appointmentId, requestObject).enqueue(new BaseCallback<PaymentResponse>(context) {

            @Override
            protected void onError(Throwable error) {
                view.setEnabled(false);
            }

            @Override
            protected void onApiError(ApiError error) {
                view.setEnabled(false);
            }

            @Override
            protected void onSuccess(PaymentResponse response) {
                // The invoice id fills the group-id position of the broadcast. The broadcast goes
                // out for any successful call, before isSuccess is reported to the view.
                notifyAppointmentChanged(context, centerId, invoiceId, "notifyUpdateAppointment");
                view.onPaymentReleased(response.isSuccess(), appointmentId);
            }
        });
    }

    /**
     * Removes an add-on from the invoice.
     */
    public void refreshInvoice(final Context context, String token, String invoiceId, final String appointmentId, final InvoiceItem item, final InvoiceServiceItem lineItem, final QuantityListener listener) {
        // Deletes the add-on appointment from the invoice. Progress and the busy listener are
        // raised here and lowered by each callback that finds the view present. Unlike the add
        // methods, the success path does not check whether the view is finished.
        view.showProgress(true);
        if (busyListener != null) {
            busyListener.setLoading(true);
        }
        ApiClient2.getService().deleteAddon(token, invoiceId, appointmentId).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            protected void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }

                    // An error in the response goes to onAddonRemoveFailed with the error, the
                    // add-on and its line item. Thrown and API failures go to onAddonRemoveError
                    // without an error object.
                    if (response.getError() == null) {
                        view.onAddonRemoved(item);
                        if (listener != null) {
                            listener.onQuantityChanged();
                        }
                    } else {
                        view.onAddonRemoveFailed(response.getError(), item, lineItem);
                    }
                }
            }

            @Override
            protected void onError(Throwable error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }

                    view.onAddonRemoveError(item, lineItem);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.showProgress(false);
                    if (busyListener != null) {
                        busyListener.setLoading(false);
                    }
                    AppLog.info(error.toString());
                    view.onAddonRemoveError(item, lineItem);
                }
            }
        });
    }

    /**
     * Re-open an appointment group
     */
    public void reopenAppointmentGroup(final Context context, String accessToken, final String centerId, final String groupId, final InvoiceComment invoiceComment) {
        view.showProgress(true);
        ApiClient2.getService().reopenInvoice(accessToken, invoiceComment).enqueue(new BaseCallback<InvoiceReopenResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                // Logs an empty string when the throwable has no message.
                AppLog.info(TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage());
                if (view != null) {
                    view.showProgress(false);
                    view.onAppointmentGroupReOpenFailure();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.showProgress(false);
                    view.onAppointmentGroupReOpenFailure();
                }
            }

            @Override
            protected void onSuccess(InvoiceReopenResponse invoiceReopenResponse) {
                // Three outcomes. An embedded error goes to the failure overload that takes it. No
                // error but the reopen flag unset goes to the bare failure. A confirmed reopen
                // broadcasts notifyUpdateAppointment and reports the invoice id taken from the
                // request's comment.
                if (invoiceReopenResponse.getError() == null) {
                    if (invoiceReopenResponse.isInvoiceReOpen()) {
                        notifyAppointmentChanged(context, centerId, groupId,
                                "notifyUpdateAppointment");
                        if (view != null) {
                            view.onAppointmentReOpenSuccess(invoiceComment.getInvoiceId());
                        }
                    } else {
                        if (view != null) {
                            view.onAppointmentGroupReOpenFailure();
                        }
                    }
                } else {
                    if (view != null) {
                        view.onAppointmentGroupReOpenFailure(invoiceReopenResponse.getError());
                    }
                }
                // Cleared after every success-path branch, whichever outcome it reported.
                if (view != null) {
                    view.showProgress(false);
                }
            }
        });
    }

    /**
     * Update an existing appointment
     */
    public void editAppointment(final Context context, String accessToken, final String centerId,
                                final InvoiceRequest invoiceRequest, final int position) {
        // Sends the invoice request through the updateAppointment overload that takes the request
        // before the token. This is not the AppointmentRequest overload that updateAppointment
        // uses.
        view.showProgress(true);
        final String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        ApiClient2.getService().updateAppointment(invoiceRequest, accessToken).enqueue(new BaseCallback<AppointmentResponse>(context) {
            @Override
            protected void onSuccess(AppointmentResponse appointmentResponse) {
                view.showProgress(false);
                if (appointmentResponse.getError() == null) {
                    // Broadcasts with the returned group detail's appointment id in the group-id
                    // position. It then passes the response and the caller's list position to
                    // showItem.
                    notifyAppointmentChanged(context, centerId, appointmentResponse.getAppointmentGroupDetail().getAppointmentId(),
                            "notifyUpdateAppointment");
                    view.showItem(appointmentResponse, position);
                    Analytics.getInstance().trackEvent("appt-edit-appointment");

                } else {
                    view.setActive(false);
                    view.showTitle(appointmentResponse.getError().getMessage());
                }

            }

            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.setActive(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_saving_failed, statuslabel));
            }
        });
    }

    /**
     * Sets the listener told while add-on requests are running
     */
    public void setBusyListener(LoadingListener listener) {
        // Replaces any earlier listener. Queued requests read the field when they finish, so they
        // report to whichever listener is set at that moment.
        this.busyListener = listener;
    }

    /**
     * Performs the cancellation: the group id, the free-text message and the reason id go in one
     * AppointmentGroupCancellation. On success it broadcasts notifyCancelAppointment and passes
     * the group, the invoice and whether a cancellation charge applied to showConfirm. An embedded
     * error or failed call clears the loading overlay and shows a message.
     */
    public void cancelAppointmentWithReason(final Context context, final String centerId, final String groupId, String invoiceId, String accessToken,
                                            String cancel_message, int cancel_reason_id) {
        view.showProgress(true);
        String statuslabel = FeatureFlags.instance.getAppointmentLabel(context);
        final AppointmentGroupCancellation groupUpdate = new AppointmentGroupCancellation();
        groupUpdate.setAppointmentGroupId(groupId);
        groupUpdate.setComments(cancel_message);
        groupUpdate.setReasonId(cancel_reason_id);
        ApiClient2.getService().cancelAppointment(accessToken, groupUpdate).enqueue(new BaseCallback<CancelChargeResponse>(context) {
            @Override
            protected void onSuccess(CancelChargeResponse response) {
                if (response.getError() == null) {
                    notifyAppointmentChanged(context, centerId, groupId,
                            "notifyCancelAppointment");
                    view.showConfirm(groupId, invoiceId, response.isCancelChargeApplied());
                    Analytics.getInstance().trackEvent("appt-change-status");
                    Analytics.getInstance().trackEvent("appt-cancel-appointment");
                } else {
                    view.setLoadingOverlay(false);
                    view.showTitle(response.getError().getMessage());
                }
                // Cleared after either branch of the success path, including the embedded-error
                // case.
                view.showProgress(false);
            }

            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.setLoadingOverlay(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_cancelling_failed, statuslabel));
            }

            @Override
            protected void onApiError(ApiError error) {
                view.showProgress(false);
                view.setLoadingOverlay(false);
                view.showTitle(Localizer.getInstance().getString(R.string.appointment_cancelling_failed, statuslabel));
            }
        });
    }
}
