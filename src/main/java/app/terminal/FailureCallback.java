/*
 * Generic Stripe Terminal callback with an empty success handler; a failure is reported to the
 * plugin through sendError with false and an ErrorDetail carrying the SDK message and code 400.
 */
package app.terminal;

import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.models.TerminalException;

class FailureCallback implements Callback {

    private StripeTerminalPlugin plugin;

    FailureCallback(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onFailure(TerminalException e) {
        plugin.sendError(false, new ErrorDetail(e.getErrorMessage(), 400));
    }


}
