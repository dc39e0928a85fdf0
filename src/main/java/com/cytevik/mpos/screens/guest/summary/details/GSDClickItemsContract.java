/*
 * Defines the view, presenter and interactor roles for loading checkout data for an invoice. The
 * presenter calls the interactor, and the interactor's listener results flow back through the
 * presenter to the view along with progress toggles.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import com.cytevik.mpos.model.modelnew.CheckoutResponseModel;

public interface GSDClickItemsContract {
    interface View {

        void showProgress(boolean isShowProgress);

        void onCheckoutSuccess(CheckoutResponseModel scheduleResponseModel);

        void onFailedReturningResponse(String message);
    }

    interface Presenter {

        void requestInvoiceCheckout(String invoiceId);

    }

    interface Interactor {

        interface StatusUpdateListener {
            void onCheckoutSuccess(CheckoutResponseModel scheduleResponseModel);

            void onFailedReturningResponse(String message);

        }

        void invoiceCheckout(String invoiceId, StatusUpdateListener statusUpdateListener);

    }
}
