/*
 * Declares the outcomes of loading the invoice to refund and of assigning a cash register, each
 * with a success method and two failure overloads, plus a method to close the activity.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.CheckoutModel;

public interface RefundStartInteractor extends BaseInteractor {
    void onGetInvoice(CheckoutModel invoice);

    void onGetInvoiceFailed();

    void onGetInvoiceFailed(com.cytevik.mpos.model.Error error);

    void onAssignCashRegisterSuccess(AssignCashRegisterResponse assignCashRegisterResponse);

    void onAssignCashRegisterFailed();

    void onAssignCashRegisterFailed(com.cytevik.mpos.model.Error error);

    /**
     * Carries no outcome data, unlike the other methods here.
     */
    void closeActivity();
}
