package auth;

import lb.i_2;

/**
 * An interface for services that provide authentication tokens.
 */
public interface TokenProvider {
    /**
     * Listener type passed to {@link #setTokenListener(TokenListener)}.
     */
    public static interface TokenListener {
    }

    /**
     * Sets the auth token listener
     */
    public void setTokenListener(TokenListener listener);

    /**
     * Requests an auth token.
     */
    public i_2<String> requestToken();

    /**
     * Get the auth token for the user.
     */
    public String getToken();
}
