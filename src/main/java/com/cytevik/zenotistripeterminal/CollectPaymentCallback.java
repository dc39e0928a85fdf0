/*
 * Handles the result of collecting a payment. Success clears the failure reason and hands the
 * intent to confirm. Failure reports the error globally, marks the payment unsuccessful, records a
 * FailureReason with code 400 and calls processPayment with null. Both paths clear the plugin's
 * attachSourceCancelable.
 */
package com.cytevik.zenotistripeterminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.TerminalException;

class CollectPaymentCallback implements PaymentIntentCallback {

    private ZenotistripeterminalPlugin plugin;

    CollectPaymentCallback(ZenotistripeterminalPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        // Only the clearing of the failure reason is posted to the main looper, while confirm runs
        // at once on the calling thread, so confirm can start before the reason is cleared.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                plugin.setFailureReason(null);
            }
        });
        plugin.confirm(paymentIntent);
        plugin.attachSourceCancelable = null;
    }

    @Override
    public void onFailure(TerminalException e) {
        StripePOSManager.getInstance().handleTerminalGlobalError(e);
        plugin.setIsSuccess(false);
        String serialNumber = null;
        if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader() != null) {
            if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber() != null) {
                serialNumber = StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber();
            }
        }
        plugin.setFailureReason(new FailureReason(e.getErrorMessage(), e.getErrorMessage(), 400));
        plugin.attachSourceCancelable = null;
        plugin.processPayment(null);
    }
}
