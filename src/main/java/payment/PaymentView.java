/*
 * Callbacks a presenter uses to give the screen card-list and payment results, failures, an error
 * message and the loading state.
 */
package payment;

import com.cytevik.mpos.model.CreditCardsResponse;
import com.cytevik.mpos.model.InvoicePaymentResponse2;

public interface PaymentView {
    void onTokenSuccess(CreditCardsResponse response);

    void onPaymentSuccess(InvoicePaymentResponse2 response);

    void onFailure();

    void setErrorMessage(String message);

    void setLoading(boolean loading);
}
