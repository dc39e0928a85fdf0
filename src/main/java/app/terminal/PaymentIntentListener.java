/*
 * Handles a payment intent result: success clears the failure reason on the main looper, confirms
 * the intent and drops the stored collectCancelable; failure lets TerminalManager handle the
 * error, resets the cancel status, reports a PaymentError with code 400, drops the cancelable and
 * calls processPayment with null.
 */
package app.terminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.TerminalException;

class PaymentIntentListener implements PaymentIntentCallback {

    private StripeTerminalPlugin plugin;

    PaymentIntentListener(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                plugin.sendFailureReasonUpdate(null);
            }
        });
        // confirmPayment is called without waiting for the posted task, so it may start before the
        // failure reason is cleared.
        plugin.confirmPayment(paymentIntent);
        plugin.collectCancelable = null;
    }

    @Override
    public void onFailure(TerminalException e) {
        TerminalManager.getInstance().handleError(e);
        plugin.onCancelStatus(false);
        if (TerminalManager.getInstance().terminal.getConnectedReader() != null) {
            if (TerminalManager.getInstance().terminal.getConnectedReader().getSerialNumber() != null) {
                String readerSymbol = TerminalManager.getInstance().terminal.getConnectedReader().getSerialNumber();
            }
        }
        plugin.sendFailureReasonUpdate(new PaymentError(e.getErrorMessage(), e.getErrorMessage(), 400));
        plugin.collectCancelable = null;
        plugin.processPayment(null);
    }
}
