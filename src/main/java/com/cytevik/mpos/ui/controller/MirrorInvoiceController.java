/*
 * Sends a card payment through three steps for an invoice on the mirror screen: it asks the
 * backend to initiate the payment, records the finished card-SDK transaction, and saves the
 * employee tips. Each step shows progress, queues a `RestClient` call and routes the outcome to a
 * weakly held `MirrorInvoiceInteractor`. Every callback checks that the interactor is still
 * reachable before it touches it. After a payment is recorded, the SignalR hub is told about it,
 * and `notifyTipsAdded` forwards tip notifications to the same hub. The selected cash register
 * from `AppGlobals`, when there is one, is attached to each request and to the hub notification.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.AddPaymentCreditCardRequestModel;
import com.cytevik.mpos.model.CheckoutModel;
import com.cytevik.mpos.model.ClearingDetails;
import com.cytevik.mpos.model.EmployeeTipsRequest;
import com.cytevik.mpos.model.EmployeeTipsResponse;
import com.cytevik.mpos.model.HubPaymentAddedNotification;
import com.cytevik.mpos.model.HubTipsAddedNotification;
import com.cytevik.mpos.model.InitiatePaymentCreditCardRequestModel;
import com.cytevik.mpos.model.InitiatePaymentCreditCardResponseModel;
import com.cytevik.mpos.model.InvoiceTransaction;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.signalr.SignalrConnectorMirror;
import com.cytevik.mpos.ui.interactor.MirrorInvoiceInteractor;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Transaction;

import java.lang.ref.WeakReference;
import java.util.Date;

import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class MirrorInvoiceController extends BaseController {

    /**
     * Weak so that a pending network callback does not keep the screen alive; each callback calls
     * get() again and does nothing once the interactor has been collected.
     */
    private WeakReference<MirrorInvoiceInteractor> weakReference;


    public MirrorInvoiceController(MirrorInvoiceInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Sends the invoice id, amount and tip. The captured amount and tipAmount are handed back
     * unchanged on success, so the interactor can start the card transaction with the same figures
     * it asked for.
     */
    public void initiatePaymentCreditCard(final Context context, String authToken, String invoiceId,
                                          final double amount, final double tipAmount) {
        weakReference.get().showProgress(true);
        InitiatePaymentCreditCardRequestModel initiatePaymentCreditCardRequestModel
                = new InitiatePaymentCreditCardRequestModel();
        initiatePaymentCreditCardRequestModel.setInvoiceId(invoiceId);
        initiatePaymentCreditCardRequestModel.setAmount(amount);
        initiatePaymentCreditCardRequestModel.setTipAmount(tipAmount);

        // Without a selected register the request goes out with no cash register id, rather than
        // failing.
        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            initiatePaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }
        RestClient.get().initiatePaymentCreditCard(authToken, initiatePaymentCreditCardRequestModel)
                .enqueue(new ApiCallback<InitiatePaymentCreditCardResponseModel>(context) {
            @Override
            protected void onSuccess(InitiatePaymentCreditCardResponseModel initiatePaymentCreditCardResponseModel) {
                if (weakReference.get() != null) {

                    // A reply that parsed but carries no gateway settings is reported as a
                    // failure, because the card payment cannot be set up without them.
                    if (initiatePaymentCreditCardResponseModel.getGatewaySettings() != null) {
                        weakReference.get().onInitiatePaymentCreditCardSuccess(initiatePaymentCreditCardResponseModel, amount, tipAmount);
                    } else {
                        weakReference.get().onInitiatePaymentCreditCardFailure();
                    }
                    // Progress is hidden only after the success or failure callback has run, so
                    // the spinner is still visible while the interactor handles the result.
                    weakReference.get().showProgress(false);
                }
            }

            // Both error overloads end the same way: a failure with no details, then progress
            // hidden.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().onInitiatePaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (weakReference.get() != null) {
                    weakReference.get().onInitiatePaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });

    }

    /**
     * Turns the card SDK's `Transaction` into the app's invoice transaction model and posts it as
     * a payment on the invoice. The transaction must be non-null, and so must its amount, status
     * and type.
     */
    public void addPaymentCreditCard(Context context, String authToken, String invoiceId,
                                     Transaction transaction, String transactionType,
                                     ProviderMode providerMode, String gateway, HubTipsAddedNotification tipsAddedNotification) {
        weakReference.get().showProgress(true);
        ClearingDetails clearingDetails = new ClearingDetails();

        // Missing clearing details become empty strings, not nulls, so both fields are always
        // present in the request.
        if (transaction.getClearingDetails() != null) {

            clearingDetails.setAuthorizationCode(transaction.getClearingDetails().getAuthorizationCode());
            clearingDetails.setTransactionIdentifier(transaction.getClearingDetails().getTransactionIdentifier());
        } else {

            clearingDetails.setAuthorizationCode("");
            clearingDetails.setTransactionIdentifier("");
        }

        // Fully qualified because the SDK's `Transaction` type is already imported under the same
        // simple name.
        com.cytevik.mpos.model.Transaction invoiceTran = new com.cytevik.mpos.model.Transaction();
        invoiceTran.setAmount(transaction.getAmount().doubleValue());
        invoiceTran.setClearingDetails(clearingDetails);
        invoiceTran.setCustomIdentifier(transaction.getCustomIdentifier());
        invoiceTran.setIdentifier(transaction.getIdentifier());
        // The provider mode, status and type enums are sent by constant name.
        invoiceTran.setMode(providerMode.name());
        invoiceTran.setStatus(transaction.getStatus().name());
        invoiceTran.setType(transaction.getType().name());

        InvoiceTransaction addPaymentTransaction = new InvoiceTransaction();
        // The SDK timestamp is in seconds and `Date` expects milliseconds, so 1,700,000,000
        // becomes 1,700,000,000,000. The long literal keeps the product in long arithmetic.
        addPaymentTransaction.setCreated(Utilities.getDateString(new Date(transaction.getCreatedTimestamp() * 1000L), "yyyy-MM-dd'T'HH:mm:ss"));
        // The wrapper takes the SDK's custom identifier, while the inner transaction keeps both
        // the SDK identifier and the custom one.
        addPaymentTransaction.setIdentifier(transaction.getCustomIdentifier());
        addPaymentTransaction.setType(transactionType);
        addPaymentTransaction.setTransaction(invoiceTran);

        AddPaymentCreditCardRequestModel addPaymentCreditCardRequestModel = new AddPaymentCreditCardRequestModel();
        addPaymentCreditCardRequestModel.setInvoiceId(invoiceId);
        addPaymentCreditCardRequestModel.setAmount(transaction.getAmount().doubleValue());
        addPaymentCreditCardRequestModel.setCreditCardGateway(gateway);
        // The tip comes from the SDK's included tip first. Only if that is absent is the hub
        // notification's tip used, and only when it is positive. For example, with no included tip
        // and a notification tip of 2.5 the tip is 2.5; with a notification tip of 0 no tip is
        // set.
        if (transaction.getDetails() != null && transaction.getDetails().getIncludedTipAmount() != null) {
            addPaymentCreditCardRequestModel.setTipAmount(transaction.getDetails().getIncludedTipAmount().doubleValue());
        } else if (tipsAddedNotification != null && tipsAddedNotification.getTip() > 0) {
            addPaymentCreditCardRequestModel.setTipAmount(tipsAddedNotification.getTip());
        }
        addPaymentCreditCardRequestModel.setTransaction(addPaymentTransaction);

        if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
            addPaymentCreditCardRequestModel.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
        }
        RestClient.get().addPaymentCreditCard(authToken, addPaymentCreditCardRequestModel)
                .enqueue(new ApiCallback<CheckoutModel>(context) {
            @Override
            protected void onSuccess(CheckoutModel checkoutModel) {
                if (weakReference.get() != null) {

                    // An HTTP success can still carry an error in the body. Only when there is
                    // none is the hub notified and the invoice passed on, and the code expects an
                    // invoice to be present in that case.
                    if (checkoutModel.getError() == null) {
                        // The hub is notified before the interactor hears of success, using the
                        // invoice id from the server's reply.
                        notifyPaymentAdded(checkoutModel.getInvoice().getInvoiceId());
                        weakReference.get().addPaymentCreditCardSuccess(checkoutModel.getInvoice());
                    } else {
                        weakReference.get().addPaymentCreditCardFailure(checkoutModel.getError());
                    }

                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    // Transport and API errors use the no-argument failure variant, while body
                    // errors pass the server's error object.
                    weakReference.get().addPaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (weakReference.get() != null) {
                    weakReference.get().addPaymentCreditCardFailure();
                    weakReference.get().showProgress(false);
                }
            }
        });

    }

    /**
     * The notification must be non-null. Its invoice id and employee tips, converted by
     * `Utilities`, form the request.
     */
    public void saveEmployeeTips(Context context, String authToken, HubTipsAddedNotification tipsAddedNotification) {
        weakReference.get().showProgress(true);
        EmployeeTipsRequest request = new EmployeeTipsRequest();
        request.setInvoiceId(tipsAddedNotification.getInvoiceId());
        request.setEmployeeTips(Utilities.getEmployeeTips(tipsAddedNotification.getEmployeeTips()));

        RestClient.get().saveEmployeeTips(authToken, request).enqueue(new ApiCallback<EmployeeTipsResponse>(context) {
            @Override
            protected void onSuccess(EmployeeTipsResponse response) {
                if (weakReference.get() != null) {
                    // Unlike the other two requests, progress is hidden before the result callback
                    // runs.
                    weakReference.get().showProgress(false);

                    if (response.getError() == null) {
                        weakReference.get().onSaveEmployeeTipsSuccess(response.getEmployeeTips());
                    } else {
                        weakReference.get().onSaveEmployeeTipsFailure(response.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSaveEmployeeTipsFailure();
                }
            }

            @Override
            protected void onApiError(Throwable error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSaveEmployeeTipsFailure();
                }
            }
        });
    }

    /**
     * Notifies the hub that a payment was added to the invoice.
     */
    private void notifyPaymentAdded(String invoiceId) {

        // With no hub proxy the notification is skipped silently, and the payment itself is
        // already saved.
        if (SignalrConnectorMirror.getInstance().getHubProxy() != null) {
            HubPaymentAddedNotification paymentAddedNotification = new HubPaymentAddedNotification();
            paymentAddedNotification.setInvoiceId(invoiceId);
            if (AppGlobals.getInstance().getSelectedCashRegister() != null) {
                paymentAddedNotification.setCashRegisterId(AppGlobals.getInstance().getSelectedCashRegister().getId());
            }
            // Only the invoice and cash register ids carry data; the total, tip and currency are
            // sent as zero.
            paymentAddedNotification.setTotalAmount(0);
            paymentAddedNotification.setTip(0.0);
            paymentAddedNotification.setCurrencyId(0);
            // Invokes the hub method named "notifyPaymentAdded" asynchronously and returns a
            // future rather than blocking.
            SignalRFuture<Void> mra = SignalrConnectorMirror.getInstance().getHubProxy().invoke("notifyPaymentAdded", paymentAddedNotification);
            // The outcome is only logged. The caller is never told whether the hub received the
            // call, and nothing retries.
            mra.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("notifyPaymentAdded is success");
                }
            });

            mra.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Trace.d("notifyPaymentAdded is failure");
                }
            });
        }
    }

    // Notifies the hub that tips were added
    public void notifyTipsAdded(HubTipsAddedNotification tipsAddedNotification) {

        // The notification object is sent to the hub method "notifyTipsAdded" as is. Like the
        // payment notice, it is skipped when no hub proxy exists and its result is only logged.
        if (SignalrConnectorMirror.getInstance().getHubProxy() != null) {
            SignalRFuture<Void> mra = SignalrConnectorMirror.getInstance().getHubProxy().invoke("notifyTipsAdded", tipsAddedNotification);

            mra.done(new Action<Void>() {
                @Override
                public void run(Void aVoid) throws Exception {
                    Trace.d("notifyTipsAdded is success");
                }
            });
            mra.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable throwable) {
                    Trace.d("notifyTipsAdded is failure");
                }
            });
        }
    }
}
