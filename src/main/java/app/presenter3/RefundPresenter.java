/*
 * Sends two kinds of refund request, one built from RefundRequest and one from the class-based
 * request model, and shows the outcome on a ReceiptView held weakly. Both methods turn progress
 * on, make one ApiClient2 call and turn progress off in every callback that finds the view. A
 * success without error shows the result, tracks the same analytics event and logs a RefundInvoice
 * action against the request's invoice id; an error in the body goes to showBookingDetails.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ReceiptView;

import com.cytevik.mpos.model.RefundRequest;
import com.cytevik.mpos.model.RefundResponse;
import com.cytevik.mpos.model.enums.InvoiceAction;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.InvoiceLogger;

import refund.RefundRequestModelForClasses;
import refund.RefundResponseModelForClasses;

import java.lang.ref.WeakReference;

public class RefundPresenter extends BasePresenter {
    /**
     * Once this is cleared, callbacks skip all view work, logging and analytics, since each sits
     * inside the null check.
     */
    private WeakReference<ReceiptView> viewRef;

    public RefundPresenter(ReceiptView viewRef) {
        super(viewRef);
        this.viewRef = new WeakReference<>(viewRef);
    }

    public void refundInvoice(Context context, String authToken,
                              final RefundRequest request) {

        // Read without a null check, so the view must be alive when the method is called.
        viewRef.get().showProgress(true);

        ApiClient2.getService().refund(authToken, request)
                .enqueue(new BaseCallback<RefundResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            // Network failures print the stack trace, while API errors are logged
                            // through AppLog; both end at showReceiptEmpty.
                            throwable.printStackTrace();
                            viewRef.get().showReceiptEmpty();
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            AppLog.info(error.toString());
                            viewRef.get().showReceiptEmpty();
                        }
                    }

                    @Override
                    protected void onSuccess(RefundResponse response) {
                        if (viewRef.get() != null) {
                            viewRef.get().showProgress(false);
                            if (response.getError() == null) {
                                viewRef.get().showReceipt(response);
                                Analytics.getInstance().trackEvent("pos-refund-payment");
                                // The request is captured as final so its invoice id can be read
                                // here after the call completes.
                                InvoiceLogger.logInvoiceEvent(context, request.getInvoiceId(),
                                        InvoiceAction.RefundInvoice);
                            } else {
                                viewRef.get().showBookingDetails(response.getError());
                            }
                        }
                    }
                });
    }

    public void refundPayment(Context context, String authToken, final RefundRequestModelForClasses request) {

        viewRef.get().showProgress(true);

        // This method calls the service's refundInvoice endpoint, while the method named
        // refundInvoice above calls refund.
        ApiClient2.getService().refundInvoice(authToken, request).enqueue(new BaseCallback<RefundResponseModelForClasses>(context) {

            @Override
            protected void onError(Throwable throwable) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    throwable.printStackTrace();
                    viewRef.get().showReceiptEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    AppLog.info(error.toString());
                    viewRef.get().showReceiptEmpty();
                }
            }

            @Override
            protected void onSuccess(RefundResponseModelForClasses response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() == null) {
                        // The class-based response goes to showPayment rather than showReceipt,
                        // but the analytics event and the logged action match those of the other
                        // refund.
                        viewRef.get().showPayment(response);
                        Analytics.getInstance().trackEvent("pos-refund-payment");
                        InvoiceLogger.logInvoiceEvent(
                                context,
                                request.getInvoiceId(),
                                InvoiceAction.RefundInvoice);
                    } else {
                        viewRef.get().showBookingDetails(response.getError());
                    }
                }
            }
        });
    }
}
