/*
 * Shows transaction progress prompts on a payment accessory's display. report formats the
 * transaction's amount with its currency into one extra string, or uses an empty string when there
 * is no transaction. It then passes that string with the prompt to the display helper, which
 * reports the outcome to the given listener or to a shared listener that ignores it.
 * reportAdditionalInfo shows queued info screens one after another and tells the caller's listener
 * it succeeded once the queue is empty. Contactless indicator and PIN information updates go
 * straight to the helper and the displayer created in the constructor.
 */
package io.mpos.accessories.displayupdate;

import bolts.Task;

import io.mpos.internal.modules.display.text.PaymentTextDisplayer;
import io.mpos.internal.modules.display.text.PaymentTextDisplayerCommon;
import io.mpos.internal.modules.display.PaymentTextDisplayerHelper;
import io.mpos.internal.modules.display.PaymentTextHelperSource;
import io.mpos.accessories.Accessory;
import io.mpos.accessories.displayupdate.infoscreen.AdditionalInfo;
import io.mpos.accessories.displayupdate.infoscreen.InformationToDisplay;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.paymentdetails.ContactlessIndicatorState;
import io.mpos.shared.accessories.modules.listener.EmptySuccessListener;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListenerFactory;
import io.mpos.shared.localization.LocalizationPrompt;
import io.mpos.shared.paymentdetails.DefaultPinInformation;
import io.mpos.shared.transactions.CurrencyWrapper;
import io.mpos.transactions.Transaction;

public class TransactionProgressReporter {

    private static final String TAG = "TransactionProgressReporter";
    private PaymentTextDisplayerHelper paymentTextDisplayerHelper;
    private PaymentTextDisplayer paymentTextDisplayer;

    /**
     * Shared no-op listener for callers that don't need to know whether the prompt was shown: both
     * the success and the failure callbacks do nothing.
     */
    private static final GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt> ignoreResults = GenericOperationSuccessFailureListenerFactory
            .genericOperationSuccessFailureListener((paymentAccessory, localizationPrompt) -> {
            }, (paymentAccessory, mposError) -> {
            });

    public TransactionProgressReporter() {
        this.paymentTextDisplayer = new PaymentTextDisplayerCommon();
        this.paymentTextDisplayerHelper = new PaymentTextHelperSource();
    }

    public void report(PaymentAccessory paymentAccessory, Transaction transaction, LocalizationPrompt localizationPrompt) {
        this.report(paymentAccessory, transaction, localizationPrompt, ignoreResults);
    }

    public void report(PaymentAccessory paymentAccessory, Transaction transaction, LocalizationPrompt localizationPrompt, GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt> opResultListener) {
        // The helper takes an array of extra strings, and here one slot carries the formatted
        // amount.
        String[] additionalInfoStrings = new String[1];
        if (transaction == null) {
            additionalInfoStrings[0] = "";
        } else {
            CurrencyWrapper currencyWrapper = new CurrencyWrapper(transaction.getCurrency());
            additionalInfoStrings[0] = currencyWrapper.formatAmountAndCurrency(transaction.getAmount());
        }
        this.paymentTextDisplayerHelper.showPrompt(paymentAccessory, opResultListener, localizationPrompt, additionalInfoStrings);
    }

    public void reportAdditionalInfo(PaymentAccessory paymentAccessory, Transaction transaction, AdditionalInfo additionalInfo, EmptySuccessListener emptySuccessListener) {
        // With a null or empty queue the caller is told it succeeded at once, on the calling
        // thread, and nothing is shown.
        if (additionalInfo == null || !additionalInfo.hasNext()) {
            emptySuccessListener.onOperationSuccess();
            return;
        }

        // The first screen is popped here so that the listener below can start with it as
        // currentInfo. Popping also marks its kind as displayed in AdditionalInfo.
        final InformationToDisplay info = additionalInfo.popNextInfo();

        this.report(paymentAccessory, transaction, info.getLocalizationPrompt(), new GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt>() {
            // Keeps a reference to this anonymous listener so the same instance, with its changing
            // currentInfo, is passed to every later report call.
            private GenericOperationSuccessFailureListener<Accessory, LocalizationPrompt> innerListener = this;

            // The screen currently being shown, whose display time applies after it succeeds.
            private InformationToDisplay currentInfo = info;

            // A screen that fails to show is skipped without waiting. The chain still ends by
            // reporting success to the caller, never failure.
            @Override
            public void onOperationFailure(Accessory accessory, MposError error) {
                continueAfterShowingInfo(additionalInfo, paymentAccessory);
            }

            @Override
            public void onOperationSuccess(Accessory accessory, LocalizationPrompt localizationPrompt) {
                // Bolts Task.delay waits the screen's display time in milliseconds before
                // continuing. continueWith runs whatever the outcome of the delay task.
                Task.delay(currentInfo.getDisplayTime()).continueWith(task -> {
                    continueAfterShowingInfo(additionalInfo, paymentAccessory);
                    return null;
                });
            }

            // Advances the shared queue, and currentInfo must be updated before report so the next
            // delay uses the new screen's time. For example, with PIN status and test card queued,
            // the PIN screen shows and waits its time, then the test card screen shows and waits
            // its time, then emptySuccessListener fires.
            private void continueAfterShowingInfo(AdditionalInfo additionalInfo, PaymentAccessory paymentAccessory) {
                if (additionalInfo.hasNext()) {
                    InformationToDisplay nextInfo = additionalInfo.popNextInfo();
                    currentInfo = nextInfo;
                    TransactionProgressReporter.this.report(paymentAccessory, transaction, nextInfo.getLocalizationPrompt(), innerListener);
                } else {
                    emptySuccessListener.onOperationSuccess();
                }
            }
        });
    }

    public void reportContactlessIndicatorState(PaymentAccessory paymentAccessory, ContactlessIndicatorState contactlessIndicatorState) {
        this.paymentTextDisplayerHelper.showContactlessIndicatorState(paymentAccessory, contactlessIndicatorState);
    }

    public void reportPinInformation(PaymentAccessory paymentAccessory, DefaultPinInformation defaultPinInformation) {
        this.paymentTextDisplayer.showPinInformation(paymentAccessory, defaultPinInformation);
    }
}
