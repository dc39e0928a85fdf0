/*
 * Declares the presenter and view for the cash-register step of payment. The presenter assigns a
 * cash register and loads the center's invoice settings, each needing a Context for its callback.
 * The view gets a progress toggle, the assignment result or an assignment error, and the invoice
 * settings result.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.content.Context;

import com.cytevik.mpos.model.AssignCashRegisterRequest;
import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface PaymentCashRegisterContract {
    public interface PaymentCashRegisterPresenter extends BasePresenter {
        public void assignCashRegisterCall(Context context, AssignCashRegisterRequest assignCashRegisterRequest);

        public void callInvoiceSetting(Context context);

    }

    public interface PaymentCashRegisterView extends BaseView {
        public void showCircularProgressBar(boolean show);

        public void assignCashRegisterResult(AssignCashRegisterResponse assignCashRegisterResponse);

        public void assignCashRegisterResultError();

        public void getInvoiceSettingResult(InvoiceSettingsResponse invoiceSettingsResponse);

    }
}
