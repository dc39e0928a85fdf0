/*
 * Runs the receipt screen's three network requests (email a receipt, load an invoice, load a
 * receipt's appointment group) and reports each outcome to a view that is held only weakly. Each
 * method turns on progress, enqueues an asynchronous request on the ApiClient2 service, and lets
 * BaseCallback route the reply to one of three handlers: a thrown error, an API error or a success
 * payload. Every handler first checks that the view is still referenced and not finished, so
 * replies that arrive after the screen has closed are dropped. The presenter keeps no state
 * besides the view reference.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Context;

import checkout.CheckoutPayload;

import com.cytevik.mpos.model.AppointmentGroupResponse;
import com.cytevik.mpos.model.InvoiceEmailRequest;
import com.cytevik.mpos.model.ReceiptMailResponse;
import com.cytevik.mpos.model.enums.InvoiceAction;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.InvoiceLogger;

import contract.ReceiptPresenter;
import contract.ReceiptView;

import java.lang.ref.WeakReference;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

public class ReceiptPresenterImpl implements ReceiptPresenter {

    /**
     * The weak reference stops the presenter and its pending callbacks from keeping the view
     * alive; this is why every callback checks get() for null before using it.
     */
    private WeakReference<ReceiptView> viewRef;

    ReceiptPresenterImpl(ReceiptView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void emailReceipt(final Context context, String centerId, final String invoiceId) {
        viewRef.get().showProgress(true);
        InvoiceEmailRequest invoiceEmailRequest = new InvoiceEmailRequest();
        invoiceEmailRequest.setInvoiceId(invoiceId);
        ApiClient2.getService().sendReceiptMail(centerId, invoiceEmailRequest).enqueue(new BaseCallback<ReceiptMailResponse>(context) {
            @Override
            protected void onError(Throwable throwable) {
                // Both failure handlers pass null because they have no server message to show, and
                // both turn progress off only while the view is still usable.
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().onEmailReceiptFailed(null);
                    viewRef.get().showProgress(false);

                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().onEmailReceiptFailed(null);
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ReceiptMailResponse response) {
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);
                    // A successful reply can still report that no mail was sent, so there are
                    // three outcomes: sent, in which case the view is notified and the event is
                    // logged; not sent with an error from the server, which is passed on; and not
                    // sent with no error, which is reported as null.
                    if (response.isReceiptMailSent()) {
                        viewRef.get().onEmailReceiptSent();
                        // The invoice event is logged only once the server confirms that the mail
                        // was sent, never on failure.
                        InvoiceLogger.logInvoiceEvent(context, invoiceId, InvoiceAction.EmailReceipt);
                    } else if (response.getError() != null) {
                        viewRef.get().onEmailReceiptFailed(response.getError());
                    } else {
                        viewRef.get().onEmailReceiptFailed(null);
                    }
                }
            }
        });
    }

    @Override
    public void loadInvoice(Context context, String centerId, String invoiceId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getInvoiceDetailsForPackage(centerId, invoiceId).enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable throwable) {
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().onInvoiceLoadFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().onInvoiceLoadFailed();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult payload) {
                if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                    viewRef.get().showProgress(false);

                    if (payload.getError() == null) {
                        // A reply with no error but no appointment details is still treated as a
                        // failure, so onInvoiceLoaded only ever receives a payload that has
                        // details.
                        if (payload.getAppointmentDetails() == null) {
                            viewRef.get().onInvoiceLoadFailed();
                        } else {
                            // AppUtils.convertViaJson maps the GroupInvoiceResult into the
                            // CheckoutPayload type that the view expects.
                            viewRef.get().onInvoiceLoaded(AppUtils.convertViaJson(CheckoutPayload.class, payload));
                        }
                    } else {
                        viewRef.get().onInvoiceLoadFailed();
                    }
                }
            }
        });
    }

    @Override
    public void loadReceipt(Context context, String invoiceId, String centerId) {
        // Only therapist users make the request; anyone else gets onAppointmentGroupFailed("") at
        // once, with no request sent and no progress shown.
        if (AppUtils.isTherapistUser()) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getInvoiceBasic(centerId, invoiceId).enqueue(new BaseCallback<AppointmentGroupResponse>(context) {
                @Override
                protected void onError(Throwable throwable) {
                    if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                        viewRef.get().showProgress(false);
                        throwable.printStackTrace();
                        // Both failure handlers report an empty message; the cause goes only to
                        // the stack trace or to AppLog.
                        viewRef.get().onAppointmentGroupFailed("");
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                        viewRef.get().showProgress(false);
                        AppLog.info(error.toString());
                        viewRef.get().onAppointmentGroupFailed("");
                    }
                }

                @Override
                protected void onSuccess(AppointmentGroupResponse response) {
                    if ((viewRef.get() != null) && !viewRef.get().isFinished()) {
                        viewRef.get().onAppointmentGroupLoaded(response.getAppointmentGroup());
                    }
                }
            });
        } else {
            viewRef.get().onAppointmentGroupFailed("");
        }

    }
}
