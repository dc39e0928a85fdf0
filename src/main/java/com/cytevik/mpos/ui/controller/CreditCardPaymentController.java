/*
 * Sends card-payment and payment-gateway requests to the backend through RestClient and reports
 * each outcome back to a CreditCardPaymentInteractor. Each public method builds a request model or
 * takes one from the caller, enqueues the call, and handles the reply in an ApiCallback with three
 * paths: onSuccess, and two onApiError overloads that report failure without an error object. In
 * onSuccess, a response body that still carries a non-null error is treated as a failure and that
 * error is forwarded. The interactor is held only through a weak reference, so every callback
 * checks it first and does nothing more for it when it has been collected. AppGlobals is shared
 * state here: several requests read the selected cash register from it, and the invoice-settings
 * request writes its results into it.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.AddPaymentSavedCardRequest;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.ClearingDetails;
import com.cytevik.mpos.model.CreatePayworksAccountRequest;
import com.cytevik.mpos.model.CreatePayworksAccountResponse;
import com.cytevik.mpos.model.CreateStripeAccountRequest;
import com.cytevik.mpos.model.CreditCardsOnFileResponse;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.InvoiceTransaction;
import com.cytevik.mpos.model.PayworksReaderRequest;
import com.cytevik.mpos.model.PayworksReaderResponse;
import com.cytevik.mpos.model.SaveCardRequestModel;
import com.cytevik.mpos.model.SaveCardResponseModel;
import com.cytevik.mpos.model.StripeSettingsResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.CreditCardPaymentInteractor;
import com.cytevik.mpos.util.Utilities;

import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Transaction;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * None of these methods returns a result; outcomes arrive later through the interactor's
 * callbacks, once the enqueued call completes.
 */
public class CreditCardPaymentController extends BaseController {

  /**
   * Weak, so a request still in flight does not by itself keep the interactor reachable; every
   * callback reads it again with get() and must allow for null.
   */
  private WeakReference<CreditCardPaymentInteractor> creditCardPaymentInteractorWeakRef;

  /**
   * The same interactor is handed to BaseController and also wrapped in the weak reference that
   * this class's callbacks use.
   */
  public CreditCardPaymentController(CreditCardPaymentInteractor creditCardPaymentInteractor) {
    super(creditCardPaymentInteractor);
    creditCardPaymentInteractorWeakRef = new WeakReference<>(creditCardPaymentInteractor);
  }

  /**
   * Save credit card on file
   * @param centerId center id
   * @param guestId  guest id
   * @param authToken authentication token
   */
  public void saveCardOnFile(final Context context, String centerId, String guestId,
                             String authToken, String stripeToken) {

    // The card token is sent with the gateway name fixed to "StripeConnect", whatever the token's
    // source, together with the center and guest the card is saved for.
    SaveCardRequestModel saveCardRequestModel = new SaveCardRequestModel();
    saveCardRequestModel.setCenterId(centerId);
    saveCardRequestModel.setGuestId(guestId);
    saveCardRequestModel.setCardToken(stripeToken);
    saveCardRequestModel.setCreditCardGateway("StripeConnect");
    // The cash register id is optional. It is set only when AppGlobals has a selected register;
    // otherwise the field keeps its default.
    if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
      saveCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
    }

    Call<SaveCardResponseModel> saveCardResponseModelCall = RestClient.get()
            .saveCardOnFile(authToken, saveCardRequestModel);
    // enqueue sends the request asynchronously, so the callbacks below run after this method has
    // already returned.
    saveCardResponseModelCall.enqueue(new ApiCallback<SaveCardResponseModel>(context) {
      @Override
      protected void onSuccess(SaveCardResponseModel saveCardResponseModel) {
        // If the interactor was collected while the request was in flight, this returns early and
        // no analytics event is posted either.
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        // Only a null error in the body counts as success. The same "pos-new-card-added" event is
        // posted on both branches, and only its status property differs: "success" or "failed".
        if(saveCardResponseModel.getError() == null) {
          creditCardPaymentInteractorWeakRef.get().onSaveCardSuccess(saveCardResponseModel.getSavedCard());
          final Map<String, String> props = new HashMap<>();
          props.put("status", "success");
          AnalyticsTracker.getInstance().post("pos-new-card-added", props);
        } else {
          creditCardPaymentInteractorWeakRef.get().onSaveCardFailed(saveCardResponseModel.getError());
          final Map<String, String> props = new HashMap<>();
          props.put("status", "failed");
          AnalyticsTracker.getInstance().post("pos-new-card-added", props);
        }
      }

      // This failure path passes no error object to onSaveCardFailed, unlike the body-error case
      // above, and posts no analytics event.
      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onSaveCardFailed();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onSaveCardFailed();
      }
    });
  }

  /**
   * Get saved cards on file
   *
   * @param centerId  center id
   * @param userId    user id
   * @param authToken authentication token
   */
  public void getSavedCardsOnFile(final Context context, final String centerId, final String userId,
                                  final String authToken) {

    // Progress is turned on before the request is built; each of the three callbacks turns it off
    // again.
    creditCardPaymentInteractorWeakRef.get().showProgress(true);
    Call<CreditCardsOnFileResponse> creditCardsOnFileResponseCall = RestClient.get()
            .getCreditCardsOnFile(authToken, userId, userId, centerId);
    creditCardsOnFileResponseCall.enqueue(new ApiCallback<CreditCardsOnFileResponse>(context) {
      @Override
      protected void onSuccess(CreditCardsOnFileResponse creditCardsOnFileResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        // On success the interactor gets the list from the response. A body error goes to
        // onGetSaveCardsFailed with that error, while the onApiError paths call the no-argument
        // overload.
        if(creditCardsOnFileResponse.getError() == null){
          creditCardPaymentInteractorWeakRef.get().onGetSaveCardsSuccess(creditCardsOnFileResponse.getCreditCardsOnFile());
        } else {
          creditCardPaymentInteractorWeakRef.get().onGetSaveCardsFailed(creditCardsOnFileResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onGetSaveCardsFailed();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onGetSaveCardsFailed();
      }
    });
  }

  /**
   * Initiate payment by credit card
   *
   * @param invoiceId
   * @param amount
   * @param tipAmount
   * @param authToken
   */
  public void initiatePaymentCreditCard(Context context, String authToken, final String invoiceId,
                                        final double amount, final double tipAmount) {

    // Starts a card payment for an invoice. The backend's reply decides whether the payment can go
    // on, based on whether gateway settings come back.
    creditCardPaymentInteractorWeakRef.get().showProgress(true);

    // The request carries the invoice id, amount and tip exactly as passed in. The cash register
    // id is added only when one is selected.
    InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel =
            new InitiatePaymentCreditCardRequestModel();
    initiatePaymentCreditCardRequestModel.setInvoiceId(invoiceId);
    initiatePaymentCreditCardRequestModel.setAmount(amount);
    initiatePaymentCreditCardRequestModel.setTipAmount(tipAmount);
    if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
      initiatePaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
    }

    Call<InitiatePaymentCreditCardResponseModel> creditCardResponseModelCall = RestClient.get()
            .initiatePaymentCreditCard(authToken, initiatePaymentCreditCardRequestModel);
    creditCardResponseModelCall.enqueue(new ApiCallback<InitiatePaymentCreditCardResponseModel>(context) {
      @Override
      protected void onSuccess(InitiatePaymentCreditCardResponseModel
                                        initiatePaymentCreditCardResponseModel) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        // Success is judged by getGatewaySettings() being non-null, not by an error field, so a
        // reply without gateway settings is reported as a failure. The amount and tipAmount given
        // to the interactor are this method's own final arguments, not values read from the
        // response.
        if (initiatePaymentCreditCardResponseModel.getGatewaySettings() != null) {
          creditCardPaymentInteractorWeakRef.get()
                  .onInitiatePaymentCreditCardSuccess(initiatePaymentCreditCardResponseModel,
                          amount, tipAmount);
        } else {
          creditCardPaymentInteractorWeakRef.get().onInitiatePaymentCreditCardFailure();
        }
        // Here the result callback runs first and progress is turned off after it; the callbacks
        // in this method all keep that order.
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().onInitiatePaymentCreditCardFailure();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().onInitiatePaymentCreditCardFailure();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }
    });
  }

  /**
   * Finish payment by credit card
   *
   * @param invoiceId  invoice id
   * @param tipAmount  tip amount
   * @param transaction
   */
  public void addPaymentCreditCard(Context context, String authToken, String invoiceId,
                                   double tipAmount, Transaction transaction,
                                   String transactionType, ProviderMode providerMode, String gateway) {

    // Turns the card reader's finished Transaction into the app's own request models and records
    // it against the invoice.
    creditCardPaymentInteractorWeakRef.get().showProgress(true);

    ClearingDetails clearingDetails = new ClearingDetails();
    // When the reader gives no clearing details, both fields become empty strings, so the request
    // always holds a ClearingDetails object rather than null.
    if (transaction.getClearingDetails() != null) {
      clearingDetails.setAuthorizationCode(transaction.getClearingDetails().getAuthorizationCode());
      clearingDetails.setTransactionIdentifier(transaction.getClearingDetails().getTransactionIdentifier());
    } else {
      clearingDetails.setAuthorizationCode("");
      clearingDetails.setTransactionIdentifier("");
    }
    // The full name is needed because io.mpos.transactions.Transaction is imported under the same
    // simple name.
    com.cytevik.mpos.model.Transaction trans = new com.cytevik.mpos.model.Transaction();
    // The reader's amount is converted with doubleValue(), so the request carries a double, not
    // the reader's own amount type.
    trans.setAmount(transaction.getAmount().doubleValue());
    trans.setClearingDetails(clearingDetails);
    trans.setCustomIdentifier(transaction.getCustomIdentifier());
    trans.setIdentifier(transaction.getIdentifier());
    // Mode, status and type are sent as enum constant names via name(), so renaming a constant in
    // the reader library would change the string the backend receives.
    trans.setMode(providerMode.name());
    trans.setStatus(transaction.getStatus().name());
    trans.setType(transaction.getType().name());

    InvoiceTransaction jsonInvoiceTransaction = new InvoiceTransaction();
    // The created timestamp is treated as seconds and multiplied by 1000L to get milliseconds for
    // Date: 1,600,000,000 becomes 1,600,000,000,000. The L suffix keeps the product in long
    // arithmetic even if the timestamp is an int. The pattern has no zone offset and no fractional
    // seconds.
    jsonInvoiceTransaction.setCreated(Utilities.getDateString(new Date(transaction.getCreatedTimestamp() * 1000L),
            "yyyy-MM-dd'T'HH:mm:ss"));
    // The outer invoice transaction is identified by the reader's custom identifier, while the
    // nested transaction keeps both the custom identifier and the reader's own identifier.
    jsonInvoiceTransaction.setIdentifier(transaction.getCustomIdentifier());
    jsonInvoiceTransaction.setType(transactionType);
    jsonInvoiceTransaction.setTransaction(trans);


    AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel = new AddPaymentCreditCardRequestModel();
    addPaymentCreditCardRequestModel.setInvoiceId(invoiceId);
    // The amount charged comes from the reader transaction, not from a caller argument; tipAmount
    // is sent separately, exactly as passed in.
    addPaymentCreditCardRequestModel.setAmount(transaction.getAmount().doubleValue());
    addPaymentCreditCardRequestModel.setCreditCardGateway(gateway);
    addPaymentCreditCardRequestModel.setTipAmount(tipAmount);
    addPaymentCreditCardRequestModel.setTransaction(jsonInvoiceTransaction);
    if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
      addPaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
    }
    // The props map is built once and captured by the callbacks. Its payment_type "card_reader"
    // tells this path apart from addPaymentSavedCard, which posts "card".
    final Map<String, String> props = new HashMap<>();
    props.put("payment_type", "card_reader");
    Call<CheckoutModel> addPaymentCreditCardResponseModelCall = RestClient.get()
            .addPaymentCreditCard(authToken, addPaymentCreditCardRequestModel);
    addPaymentCreditCardResponseModelCall.enqueue(new ApiCallback<CheckoutModel>(context) {
      @Override
      protected void onSuccess(CheckoutModel checkoutModel) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        // A body error leads to addPaymentCreditCardFailure with that error and a
        // "pos-failed-payment" event. The onApiError paths below report failure but post no
        // analytics event.
        if(checkoutModel.getError() == null){
          creditCardPaymentInteractorWeakRef.get().addPaymentCreditCardSuccess(checkoutModel);
          AnalyticsTracker.getInstance().post("pos-successful-payment", props);
        } else {
          creditCardPaymentInteractorWeakRef.get().addPaymentCreditCardFailure(checkoutModel.getError());
          AnalyticsTracker.getInstance().post("pos-failed-payment", props);
        }
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().addPaymentCreditCardFailure();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().addPaymentCreditCardFailure();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }
    });
  }

  /**
   * Finish payment by saved credit card
   *
   * @param addPaymentSavedCardRequestModel
   * @param token
   */
  public void addPaymentSavedCard(Context context, String token,
                                  AddPaymentSavedCardRequest addPaymentSavedCardRequestModel) {

    // Charges a saved card. The caller builds the whole request model; this method only adds
    // progress handling, interactor callbacks and analytics.
    final Map<String, String> props = new HashMap<>();
    props.put("payment_type", "card");
    creditCardPaymentInteractorWeakRef.get().showProgress(true);
    Call<CheckoutModel> addPaymentSavedCardResponseModelCall = RestClient.get()
            .addPaymentSavedCard(token, addPaymentSavedCardRequestModel);
    addPaymentSavedCardResponseModelCall.enqueue(new ApiCallback<CheckoutModel>(context) {
      @Override
      protected void onSuccess(CheckoutModel checkoutModel) {
        // An early return here skips analytics as well, so a response that arrives after the
        // interactor is collected is not tracked.
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        if(checkoutModel.getError() == null){
          creditCardPaymentInteractorWeakRef.get().addPaymentSavedCardSuccess(checkoutModel);
          AnalyticsTracker.getInstance().post("pos-successful-payment", props);
        } else {
          creditCardPaymentInteractorWeakRef.get().addPaymentSavedCardFailure(checkoutModel.getError());
          AnalyticsTracker.getInstance().post("pos-failed-payment", props);
        }
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(APIError ex) {
        // Unlike onSuccess, the failed-payment event here sits outside the null check, so it is
        // posted even when the interactor is gone.
        if(creditCardPaymentInteractorWeakRef.get() != null) {
          creditCardPaymentInteractorWeakRef.get().addPaymentSavedCardFailure();
          creditCardPaymentInteractorWeakRef.get().showProgress(false);
        }
        AnalyticsTracker.getInstance().post("pos-failed-payment", props);
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() != null) {
          creditCardPaymentInteractorWeakRef.get().addPaymentSavedCardFailure();
          creditCardPaymentInteractorWeakRef.get().showProgress(false);
        }
        AnalyticsTracker.getInstance().post("pos-failed-payment", props);
      }
    });
  }

  /**
   * Create new Stripe account
   *
   * @param createStripeAccountRequestModel
   * @param authToken
   */
  public void createNewStripeAccount(Context context, String authToken,
                                     CreateStripeAccountRequest createStripeAccountRequestModel) {

    // Building the Call sends nothing; the request goes out only at enqueue, after progress has
    // been turned on.
    Call<StripeSettingsResponse> stripeSettingsResponseCall = RestClient.get()
            .createStripeAccount(authToken, createStripeAccountRequestModel);
    creditCardPaymentInteractorWeakRef.get().showProgress(true);
    stripeSettingsResponseCall.enqueue(new ApiCallback<StripeSettingsResponse>(context) {
      @Override
      protected void onSuccess(StripeSettingsResponse stripeSettingsResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        // Only a successful account creation posts "pos-signup-zenotipayments", and it is sent
        // without properties. A body error forwards the error to onCreateStripeAccountFailure.
        if(stripeSettingsResponse.getError() == null){
          creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountSuccess(stripeSettingsResponse);
          AnalyticsTracker.getInstance().post("pos-signup-zenotipayments");
        } else {
          creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure(stripeSettingsResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure();
      }
    });
  }

  /**
   * Get stripe settings
   *
   * @param centerId
   * @param authToken
   */
  public void getStripeSettings(Context context, String authToken, String centerId) {
    // Fetching settings reports through the same onCreateStripeAccountSuccess and
    // onCreateStripeAccountFailure callbacks as account creation, so the interactor handles
    // fetched and newly created settings with the same code. No analytics event is posted here.
    Call<StripeSettingsResponse> stripeSettingsResponseCall = RestClient.get()
            .getStripeSettings(authToken, centerId);
    creditCardPaymentInteractorWeakRef.get().showProgress(true);
    stripeSettingsResponseCall.enqueue(new ApiCallback<StripeSettingsResponse>(context) {
      @Override
      protected void onSuccess(StripeSettingsResponse stripeSettingsResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        if(stripeSettingsResponse.getError() == null){
          creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountSuccess(stripeSettingsResponse);
        } else {
          creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure(stripeSettingsResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreateStripeAccountFailure();
      }
    });
  }

  /**
   * Only the center id is set on the request. On success the whole response object is handed to
   * onCreatePayworksAccountSuccess.
   */
  public void createNewPayworksAccount(Context context, String authToken, String centerId) {
    CreatePayworksAccountRequest request = new CreatePayworksAccountRequest();
    request.setCenterId(centerId);
    Call<CreatePayworksAccountResponse> payworksSettingsResponseCall = RestClient.get()
            .createPayworksAccount(authToken, request);

    creditCardPaymentInteractorWeakRef.get().showProgress(true);
    payworksSettingsResponseCall.enqueue(new ApiCallback<CreatePayworksAccountResponse>(context) {
      @Override
      protected void onSuccess(CreatePayworksAccountResponse payworksSettingsResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        if(payworksSettingsResponse.getError() == null){
          creditCardPaymentInteractorWeakRef.get().onCreatePayworksAccountSuccess(payworksSettingsResponse);
        } else {
          creditCardPaymentInteractorWeakRef.get().onCreatePayworksAccountFailure(payworksSettingsResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreatePayworksAccountFailure();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onCreatePayworksAccountFailure();
      }
    });
  }

  /**
   * Registers a card reader for the center by its serial number. As in the other methods, a body
   * error is forwarded with its error object, while the onApiError paths call the no-argument
   * failure callback.
   */
  public void addPayworksReader(Context context, String authToken, String centerId, String serialNumber) {
    PayworksReaderRequest request = new PayworksReaderRequest();
    request.setCenterId(centerId);
    request.setSerialNumber(serialNumber);
    Call<PayworksReaderResponse> payworksReaderResponseCall = RestClient.get()
            .addPayworksReader(authToken, request);

    payworksReaderResponseCall.enqueue(new ApiCallback<PayworksReaderResponse>(context) {
      @Override
      protected void onSuccess(PayworksReaderResponse payworksReaderResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        if(payworksReaderResponse.getError() == null){
          creditCardPaymentInteractorWeakRef.get().onAddPayworksReaderSuccess(payworksReaderResponse);
        } else {
          creditCardPaymentInteractorWeakRef.get().onAddPayworksReaderFailure(payworksReaderResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onAddPayworksReaderFailure();
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        creditCardPaymentInteractorWeakRef.get().onAddPayworksReaderFailure();
      }
    });
  }

  /**
   * Get center invoice settings
   *
   * @param authToken             Authentication token
   */
  public void getCenterInvoiceSettings(Context context,String authToken, String centerId) {
    // Progress is turned on before the request; every callback turns it off once the interactor is
    // still present.
    creditCardPaymentInteractorWeakRef.get().showProgress(true);

    Call<InvoiceSettingsResponse> invoiceSettingsResponseCall = RestClient.get()
            .getCenterInvoiceSettings(authToken, centerId);
    invoiceSettingsResponseCall.enqueue(new ApiCallback<InvoiceSettingsResponse>(context) {
      @Override
      protected void onSuccess(InvoiceSettingsResponse invoiceSettingsResponse) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
        // On success four values are copied into AppGlobals before the interactor is told, so code
        // run from onGetCenterInvoiceSettingsSuccess already sees the new settings. The payment
        // gateway is also passed to it directly. On a body error AppGlobals is left as it was.
        if(invoiceSettingsResponse.getError() == null) {
          AppGlobals.getInstance().setInvoiceSettings(invoiceSettingsResponse.getInvoiceSettings());
          AppGlobals.getInstance().setPaymentGatewaySettings(invoiceSettingsResponse.getPaymentGateway());
          AppGlobals.getInstance().setStripePaymentSignUpUrl(invoiceSettingsResponse.getStripePaymentSignUpUrl());
          AppGlobals.getInstance().setAutoPayEnabled(invoiceSettingsResponse.isAutopayEnabled());
          creditCardPaymentInteractorWeakRef.get().onGetCenterInvoiceSettingsSuccess(invoiceSettingsResponse.getPaymentGateway());
        } else {
          creditCardPaymentInteractorWeakRef.get().onGetCenterInvoiceSettingsFailed(invoiceSettingsResponse.getError());
        }
      }

      @Override
      protected void onApiError(APIError ex) {
        // A failed request leaves AppGlobals unchanged, so any settings stored by an earlier
        // successful call stay in place.
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().onGetCenterInvoiceSettingsFailed();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }

      @Override
      protected void onApiError(Throwable t) {
        if(creditCardPaymentInteractorWeakRef.get() == null) return;
        creditCardPaymentInteractorWeakRef.get().onGetCenterInvoiceSettingsFailed();
        creditCardPaymentInteractorWeakRef.get().showProgress(false);
      }
    });
  }
}
