/*
 * Declares the outcomes of starting a credit card payment, adding a credit card payment and saving
 * employee tips.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.EmployeeTip;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;

public interface MirrorInvoiceInteractor extends BaseInteractor {
    /**
     * Two double amounts accompany the response, so the implementer receives both beside the
     * payment result.
     */
    void onInitiatePaymentCreditCardSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCard,
                                            double amount,
                                            double amountPaid);

    void onInitiatePaymentCreditCardFailure();

    /**
     * On success an Invoice model is handed over rather than the payment response.
     */
    void addPaymentCreditCardSuccess(Invoice invoice);

    void addPaymentCreditCardFailure();

    void addPaymentCreditCardFailure(com.cytevik.mpos.model.Error error);

    void onSaveEmployeeTipsSuccess(ArrayList<EmployeeTip> employeeTipsResponse);

    void onSaveEmployeeTipsFailure();

    /**
     * This tips failure overload takes a ServiceError, not the Error model used by the payment
     * failure above.
     */
    void onSaveEmployeeTipsFailure(com.cytevik.mpos.model.ServiceError error);
}
