/*
 * Handles creation of a payment intent. On success the failure reason is cleared and the intent
 * goes straight to collectPayment. On failure the error is reported globally, a FailureReason with
 * code 400 is recorded, the payment is marked unsuccessful and processPayment is called with null.
 */
package com.cytevik.zenotistripeterminal;

import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.TerminalException;

class CreatePaymentIntentCallback implements PaymentIntentCallback {

    private ZenotistripeterminalPlugin plugin;

    CreatePaymentIntentCallback(ZenotistripeterminalPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        plugin.setFailureReason(null);
        plugin.collectPayment(paymentIntent);
    }

    @Override
    public void onFailure(TerminalException e) {
        StripePOSManager.getInstance().handleTerminalGlobalError(e);
        plugin.setFailureReason(new FailureReason(e.getErrorMessage(),
                e.getErrorMessage(), 400));
        plugin.setIsSuccess(false);
        plugin.processPayment(null);
    }
}
