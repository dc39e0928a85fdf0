package app.terminal;

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback;
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.external.models.ConnectionTokenException;

/**
 * The connection token provider that TerminalManager gives the SDK: the authorization that the
 * Dart side sent with setInitialValues. Without one, the connection fails.
 */
class TerminalInitListener implements ConnectionTokenProvider {
    @Override
    public void fetchConnectionToken(ConnectionTokenCallback callback) {
        String authorization = TerminalManager.getInstance().authorization;
        if (authorization == null || authorization.isEmpty()) {
            callback.onFailure(new ConnectionTokenException("No authorization: setInitialValues has not been called"));
        } else {
            callback.onSuccess(authorization);
        }
    }
}
