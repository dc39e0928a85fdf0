/*
 * Receives the result of a Stripe Terminal payment-intent call and hands it to the plugin's
 * processPayment. On success the intent goes straight through on the calling thread. On failure
 * the plugin's paymentIntent is cleared at once. Then, on the main thread, the error goes to
 * StripePOSManager's global handler, a failure reason with code 400 is recorded, success is set
 * false, and processPayment still runs with the intent the exception carries.
 */
package com.cytevik.zenotistripeterminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.TerminalException;

class ProcessPaymentCallback implements PaymentIntentCallback {
     private ZenotistripeterminalPlugin plugin;

     ProcessPaymentCallback(ZenotistripeterminalPlugin plugin){
         this.plugin = plugin;
     }
    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        plugin.processPayment(paymentIntent);
    }

    @Override
    public void onFailure(TerminalException e) {
        plugin.paymentIntent = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                StripePOSManager.getInstance().handleTerminalGlobalError(e);
                String deviceNo = "";
                if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader()!=null){
                    if (StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber()!=null){
                        deviceNo = StripePOSManager.getInstance().stripeTerminal.getConnectedReader().getSerialNumber();
                    }
                }
                // The exception message fills both text fields of the failure reason, and 400 is a
                // fixed code rather than one taken from the exception.
                plugin.setFailureReason(new FailureReason(e.getErrorMessage(),e.getErrorMessage(),400));
                // The intent attached to the exception replaces the null set before the post, so
                // the plugin ends up holding the intent the failure refers to.
                plugin.paymentIntent = e.getPaymentIntent();
                plugin.setIsSuccess(false);
                plugin.processPayment(e.getPaymentIntent());
            }
        });
    }
}
