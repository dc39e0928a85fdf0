/*
 * Sends a discount request for one invoice to the server and reports the outcome to a screen held
 * only weakly. applyDiscount turns on the progress display, queues the request, and each callback
 * later hides it and picks one view method. A successful reply can still fail: a server error
 * message, or an invoice with no price, leads to an error rather than the applied state.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

import app.analytics.Analytics;
import app.model.dto.InvoiceResponse;
import app.form.ErrorMessages;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

public class DiscountPresenter implements DiscountInteractor {

    /**
     * Weak, so a pending request does not keep a closed screen alive; every callback reads it
     * again and checks for null.
     */
    private WeakReference<DiscountView> viewRef;

    public DiscountPresenter(DiscountView view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void applyDiscount(final Context context, String invoiceId, DiscountRequest request) {
        // The view must still be held here, since this first get() has no null check.
        viewRef.get().showProgress(true);
        ApiClient2.getService().applyDiscountV2(invoiceId, request).enqueue(new BaseCallback<InvoiceResponse>(context) {
            @Override
            protected void onError(Throwable e) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showDiscountError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a_) {
                if (viewRef.get() != null && !viewRef.get().isFinished()) {
                    viewRef.get().showDiscountError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(InvoiceResponse response) {
                // Unlike the failure paths, success checks only that the view exists, not whether
                // it has finished.
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A reply carrying an error message wins over any invoice in it and is shown
                    // as a toast through the context rather than the view, so the view gets no
                    // call here beyond hiding progress.
                    if (response.getError() != null && !CommonUtils.isNullOrEmpty(response.getError().getMessage())) {
                        CommonUtils.showErrorToast(context, ErrorMessages.getErrorMessage(context, response.getError().getCode(), response.getError().getMessage()));
                    } else if (response.getInvoice() != null && response.getInvoice().getPrice() != null) {
                        viewRef.get().showDiscountApplied(response);
                        Analytics.getInstance().trackEvent("pos-apply-discount");
                    } else {
                        viewRef.get().showDiscountError();
                    }
                }
            }
        });
    }

}
