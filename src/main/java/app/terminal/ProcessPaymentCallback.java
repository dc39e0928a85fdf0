/*
 * Handles a payment intent result by passing a successful intent straight to
 * plugin.processPayment. On failure it clears plugin.paymentIntent at once, then on the main
 * looper lets TerminalManager handle the error, reports a PaymentError with code 400, stores the
 * intent carried by the exception back into paymentIntent, resets the cancel status and calls
 * processPayment with that intent.
 */
package app.terminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.TerminalException;

class ProcessPaymentCallback implements PaymentIntentCallback {

    private StripeTerminalPlugin plugin;

    ProcessPaymentCallback(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        plugin.processPayment(paymentIntent);
    }

    @Override
    public void onFailure(TerminalException e) {
        // Clearing before the post means the plugin holds no intent from the failed attempt until
        // the posted task stores the exception's intent.
        plugin.paymentIntent = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TerminalManager.getInstance().handleError(e);
                if (TerminalManager.getInstance().terminal.getConnectedReader() != null) {
                    if (TerminalManager.getInstance().terminal.getConnectedReader().getSerialNumber() != null) {
                        String readerSymbol = TerminalManager.getInstance().terminal.getConnectedReader().getSerialNumber();
                    }
                }
                plugin.sendFailureReasonUpdate(new PaymentError(e.getErrorMessage(), e.getErrorMessage(), 400));
                plugin.paymentIntent = e.getPaymentIntent();
                plugin.onCancelStatus(false);
                plugin.processPayment(e.getPaymentIntent());
            }
        });
    }

}
