/*
 * Applies a discount value to one invoice by sending it with a username and password, and reports
 * the changed invoice or a no-invoice state to the detail view. Transport errors, API errors and
 * an unchanged reply all end in the same no-invoice call.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import app.contract.InvoiceDetailView;
import app.contract.PaymentSender;
import app.model.dto.LoginRequest;
import app.model.dto.SsgChangedResponse;
import app.model.dto.SsgUpdateRequest;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;

class ServiceDiscountInteractor implements PaymentSender {

    /**
     * A strong reference, unlike the other interactors here: the view stays reachable until the
     * request's callback has run and is called without a null check.
     */
    private InvoiceDetailView view;

    ServiceDiscountInteractor(InvoiceDetailView view) {
        this.view = view;
    }

    @Override
    public void sendPayment(Context context, String guestId, String invoiceId, String username, String password, double discount) {
        view.showProgress(true);
        // The credentials go in the same request body as the discount value.
        SsgUpdateRequest request = new SsgUpdateRequest();
        request.setCredentials(new LoginRequest(username, password));
        request.setSSG(discount);
        ApiClient2.getService().applySsg(guestId, invoiceId, request).enqueue(new BaseCallback<SsgChangedResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                view.showProgress(false);
                view.showNoInvoice();
            }

            @Override
            protected void onApiError(ApiError a_) {
                view.showProgress(false);
                view.showNoInvoice();
            }

            @Override
            protected void onSuccess(SsgChangedResponse response) {
                view.showProgress(false);
                // Only a reply flagged as changed shows the returned invoice; any other reply is
                // shown exactly like a failed request.
                if (response.isSSGChanged()) {
                    view.showInvoiceDetail(response.getInvoice());
                } else {
                    view.showNoInvoice();
                }
            }
        });
    }

}
