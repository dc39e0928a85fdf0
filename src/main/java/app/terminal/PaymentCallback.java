/*
 * Handles a payment intent result: success clears the failure reason and passes the intent to
 * startCollectPayment; failure lets TerminalManager handle the error, reports a PaymentError with
 * code 400, resets the cancel status and calls processPayment with null. Unlike the other intent
 * listeners, it calls the plugin on the SDK's callback thread without posting to the main looper.
 */
package app.terminal;

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.TerminalException;

class PaymentCallback implements PaymentIntentCallback {

    private StripeTerminalPlugin plugin;

    PaymentCallback(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onSuccess(PaymentIntent paymentIntent) {
        plugin.sendFailureReasonUpdate(null);
        plugin.startCollectPayment(paymentIntent);
    }

    @Override
    public void onFailure(TerminalException e) {
        TerminalManager.getInstance().handleError(e);
        plugin.sendFailureReasonUpdate(new PaymentError(e.getErrorMessage(), e.getErrorMessage(), 400));
        plugin.onCancelStatus(false);
        plugin.processPayment(null);
    }

}
