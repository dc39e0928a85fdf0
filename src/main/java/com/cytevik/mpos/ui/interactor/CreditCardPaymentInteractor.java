/*
 * Callbacks for card payment work: listing and saving cards, and paying with a saved card or a new
 * card. They also cover reading the center's payment gateway, creating processor accounts and
 * adding a card reader. Failures generally come as an Error-carrying overload and a bare one.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.CreatePayworksAccountResponse;
import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.PayworksReaderResponse;
import com.cytevik.mpos.model.SavedCard;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.StripeSettingsResponse;

import java.util.List;

/**
 * Interactor for Credit card payment activity
 */

public interface CreditCardPaymentInteractor extends BaseInteractor {

    void onGetSaveCardsSuccess(List<SavedCard> savedCardList);

    void onGetSaveCardsFailed(Error error);

    void onGetSaveCardsFailed();

    /**
     * Both payment successes, saved card here and new card below, return a CheckoutModel.
     */
    void addPaymentSavedCardSuccess(CheckoutModel checkoutModel);

    void addPaymentSavedCardFailure(Error error);

    void addPaymentSavedCardFailure();

    void onSaveCardSuccess(SavedCard savedCard);

    void onSaveCardFailed(Error error);

    void onSaveCardFailed();

    /**
     * Carries the amount and a tipPercentage with the response, both as doubles.
     */
    void onInitiatePaymentCreditCardSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel, double amount, double tipPercentage);

    /**
     * Has only a bare failure form, with no Error overload.
     */
    void onInitiatePaymentCreditCardFailure();

    void addPaymentCreditCardSuccess(CheckoutModel checkoutModel);

    void addPaymentCreditCardFailure(Error error);

    void addPaymentCreditCardFailure();

    void onCreatePayworksAccountSuccess(CreatePayworksAccountResponse createPayworksAccountResponse);

    void onCreatePayworksAccountFailure(Error error);

    void onCreatePayworksAccountFailure();

    void onGetCenterInvoiceSettingsSuccess(PaymentGateway paymentGateway);

    void onGetCenterInvoiceSettingsFailed();

    /**
     * Gateway settings failure carries a ServiceError instead of Error.
     */
    void onGetCenterInvoiceSettingsFailed(ServiceError error);

    void onAddPayworksReaderSuccess(PayworksReaderResponse payworksReaderResponse);

    void onAddPayworksReaderFailure(Error error);

    void onAddPayworksReaderFailure();

    void onCreateStripeAccountSuccess(StripeSettingsResponse stripeSettingsResponse);

    void onCreateStripeAccountFailure(Error error);

    void onCreateStripeAccountFailure();
}
