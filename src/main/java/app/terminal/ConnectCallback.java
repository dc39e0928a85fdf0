/*
 * Stripe Terminal callback whose success handler does nothing; a failure is sent to the plugin
 * through sendError with false and an ErrorDetail holding the SDK message and code 400.
 */
package app.terminal;

import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.models.TerminalException;

class ConnectCallback implements Callback {

    private StripeTerminalPlugin plugin;

    ConnectCallback(StripeTerminalPlugin mPlugin) {
        plugin = mPlugin;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(TerminalException e) {
        plugin.sendError(false, new ErrorDetail(e.getErrorMessage(), 400));
    }

}
