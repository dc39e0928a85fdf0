/*
 * Declares the callback interfaces of the payment screen's presenter and view: a presenter that
 * starts server requests, a view that receives their results and toggles a progress indicator, and
 * a separate interface for pushing checkout, balance and toolbar updates. PaymentPresenter in this
 * package implements the presenter half and reports back only through the PaymentView methods.
 */
package com.cytevik.mpos.screens.payment;

import android.content.Context;

import com.cytevik.mpos.model.AddCashPaymentRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.CloseInvoiceResponseModel;
import com.cytevik.mpos.model.InvoiceRequestModel;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.StripeSettingsResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentContract {

    /**
     * PaymentPresenter calls these methods from inside its network callbacks, and each of its
     * three implemented requests ends with showCircularProgressBar(false), whatever the outcome.
     */
    interface PaymentView extends BaseView {
        void closeInvoiceResult(CloseInvoiceResponseModel closeInvoiceResponseModel);

        void handleError(String msg);

        void invoiceResultCall(AppointmentGroupResponseModel appointmentGroupResponseModel);

        void stripeSettingResultCall(StripeSettingsResponse stripeSettingsResponse);

        void showCircularProgressBar(boolean flag);
    }

    /**
     * The first three methods take the Context that is passed on to the network callback;
     * callApplyCash and callSaveOnCard take plain strings and a request model instead.
     */
    interface PaymentPresenter extends BasePresenter {
        void callStripeSetting(Context context);

        void callCheckout(Context context, String invoiceId);

        void closeInvoice(Context context, InvoiceRequestModel invoiceRequestModel);

        void callApplyCash(String str, String str2, AddCashPaymentRequestModel addCashPaymentRequestModel);

        void callSaveOnCard(String str, SaveCardRequestModel saveCardRequestModel);
    }

    interface PaymentUpdateInterface {
        void updateCheckoutModel(CheckoutModel checkoutModel);

        void updatedBalanceText(String str, String str2);

        void updatetoolbar(String str);
    }
}
